/*
 * A title-style drop-down that opens a `CustomCityPop` province and city picker and turns the
 * chosen city into coordinates. The constructor creates a `MapOperation`, inflates a title
 * `TextView`, styles it from `FilterView` attributes and registers itself as the geocode listener.
 * Picking "全国" reports 0.0, 0.0 straight away. Any other city shows a loading view and starts
 * geocoding, and `onGetGeoCodeResult` then passes the coordinates to the listener and updates the
 * title and the `province`/`city` fields. `provinceBean` and `cityBean` hold the pending pick
 * between request and result, so a second request made before the first returns replaces them.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmelin.baselib.Log;
import com.velmelin.map.mapview.geocode.ABGeoCodeResult;
import com.velmelin.map.mapview.poi.ABPoiCitySearchOption;
import com.velmelin.map.mapview.poi.ABPoiInfo;
import com.velmelin.map.mapview.poi.ABPoiResult;
import com.velmelin.map.mapview.poi.ABPoiSearch;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.CityBean;
import com.jalvidor.common.interfaces.OnMyGetGeoCodeListener;
import com.jalvidor.common.interfaces.OnMyGetPoiSearchResultListener;
import com.jalvidor.common.operation.MapOperation;
import com.jalvidor.common.utils.DensityUtil;
import com.jalvidor.common.view.fragment.BaseFragment;
import com.jalvidor.user.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的常用城市选择器，内部自带地理编码解析功能
 */
public class CityView extends LinearLayout implements View.OnClickListener,OnMyGetGeoCodeListener, OnMyGetPoiSearchResultListener {

    private Context context;

    private TextView titleView; /*即时出来的标题 */
    private View anchorView; /*锚点view */
    private Drawable arrowDrawable; /*下拉箭头图标 */
    private String titleText; /*默认展示的标题 */

    /**
     * Names of the current pick. They are passed to the popup to preselect it and updated after
     * each successful pick.
     */
    private String province, city;
    /**
     * The list handed to the popup. A new list from `setData` reaches the popup on the next
     * `showPopu`.
     */
    private List<CityBean> cityDataList = new ArrayList<>();

    private float textSize; /*字体的大小 */
    private int selectedColor, unselectedColor; /*选中的和未选中的颜色 */

    private CustomCityPop popup;
    private MapOperation mapOperation;

    private OnCityViewItemClickListener itemClickListener;
    private OnCityViewDismissListener dismissListener;

    /**
     * Both heights are in dp, which `CustomCityPop` converts. They are only applied when positive,
     * and only when the popup is first created.
     */
    private int popupHeight; /*传递的自定义pop的高度 */
    private int topHeight;

    private ABPoiCitySearchOption poiCitySearchOption;
    private ABPoiSearch poiSearch;

    /**
     * The pick waiting for a geocode or POI result. It is read when that result arrives.
     */
    private CityBean provinceBean,cityBean;

    private BaseFragment fragment;

    private BaseActivity activity;


    public CityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mapOperation = new MapOperation(context);
        mapOperation.init(4);
        initTitleView();
        // Must come after `initTitleView`, because it styles `titleView`.
        applyAttributes(attrs);
        bindListeners();
    }

    private void bindListeners(){
        //地理编码解析结果监听
        mapOperation.setOnMyGetGeoCodeListener(this);

        setOnClickListener(this);
    }
    private void initTitleView(){
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_title, null, false);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        addView(rootView);
    }

    private void applyAttributes(AttributeSet attrs){
        // Reuses the `FilterView` styleable, with defaults `C1`, `C3` and `Z5`. `getDimension`
        // returns pixels, which is why the size is set with `COMPLEX_UNIT_PX`.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FilterView, 0, 0);
        selectedColor = array.getColor(R.styleable.FilterView_selected_color,context.getResources().getColor(R.color.C1));
        unselectedColor = array.getColor(R.styleable.FilterView_unselected_color,context.getResources().getColor(R.color.C3));
        textSize = array.getDimension(R.styleable.FilterView_tv_size, context.getResources().getDimension(R.dimen.Z5));
        titleText = array.getString(R.styleable.FilterView_title);

        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        titleView.setTextColor(unselectedColor);
        // A missing or empty title attribute shows "不限".
        if(!TextUtils.isEmpty(titleText)){
            titleView.setText(titleText);
        }else{
            titleView.setText("不限");
        }
    }

    /**
     * 获取地图操作对象，用来进行地理编码解析等操作
     * @return
     */
    public MapOperation getMapOperation(){
        return mapOperation;
    }

    public void setData(List<CityBean> list){
        this.cityDataList = list;
    }

    public int getPopuViewHeight() {
        return popupHeight;
    }

    public void setPopuViewHeight(int height) {
        this.popupHeight = height;
    }

    public void setTopHeight(int topHeight) {
        this.topHeight = topHeight;
    }

    public void setAnchorView(View view) {
        this.anchorView = view;
    }

    public void showPopu() {
        setDrawable(true);
        titleView.setCompoundDrawables(null, null, arrowDrawable, null);
        titleView.setTextColor(selectedColor);

        // The popup is built only on the first call. Later calls just refresh the data and show it
        // again, so anchor or height changes made after the first show are not applied.
        if (popup == null) {
            cityDataList = getCityData();
            popup = new CustomCityPop(context, province, city, cityDataList);
            popup.alignCenter(true)
                    .anchorView(anchorView)
                    .gravity(Gravity.BOTTOM)
                    .offset(0, 0)
                    .dimEnabled(false)
                    .show();

            // A value of 0 or less keeps the popup's own default size.
            if (popupHeight > 0)
                popup.setPopuViewHeight(popupHeight);

            if (topHeight > 0)
                popup.setTopHeight(topHeight);

            popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Closing restores the down arrow and the unselected color, then tells
                    // `dismissListener`.
                    setDrawable(false);
                    titleView.setCompoundDrawables(null, null, arrowDrawable, null);
                    titleView.setTextColor(unselectedColor);
                    if (dismissListener != null)
                        dismissListener.onCityViewDismiss(dialog);
                }
            });

            popup.setOnCustomPopItemClickListener(new CustomCityPop.OnCustomPopItemClickListener() {
                @Override
                public void onCustomPopItemClick(int position, CityBean provinceBean,
                                                 final CityBean cityBean) {
                    // "全国" skips geocoding: the listener gets 0.0, 0.0 and the title shows the
                    // province name.
                    if("全国".equals(cityBean.getAreaName())){
                        if (itemClickListener != null)
                            itemClickListener.onCityViewClick(provinceBean, cityBean,0.0f,0.0f);
                        titleView.setText(provinceBean.getAreaName());
                        province = provinceBean.getAreaName();
                        city = cityBean.getAreaName();
                        popup.dismiss();
                    }else{
                        // If the context is not a `BaseActivity`, the cast fails and the error is
                        // printed, but geocoding still starts.
                        try{
                            ((BaseActivity) getContext()).showLoadingView("");
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // The city name is passed as both arguments of `geoCode`.
                        geoCode(cityBean.getAreaName(), cityBean.getAreaName(), provinceBean, cityBean);
                    }
                }
            });
        } else {
            popup.setCityData(province, city, cityDataList);
            popup.show();
        }
    }

    @Override
    public void onClick(View v) {

    }

    private List<CityBean> getCityData() {
        return cityDataList;
    }

    /**
     * Loads the up or down arrow and sizes it to its minimum width and height, since
     * `setCompoundDrawables` does not size drawables.
     */
    private void setDrawable(boolean up) {
        if (up)
            arrowDrawable = getResources().getDrawable(R.mipmap.goods_up);
        else
            arrowDrawable = getResources().getDrawable(R.mipmap.goods_down);
        arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setTitle(String titles){
        titleView.setText(titles);
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setActivity(BaseActivity activity){
        this.activity = activity;
    }

    public void setFragment(BaseFragment baseFragment){
        this.fragment = baseFragment;
    }

    public BaseActivity getActivity(){
        return activity;
    }

    public BaseFragment getFragment(){
        return fragment;
    }

    /**
     * 地理解析
     * @param mode
     * @param city
     */
    public void geoCode(String mode, String city,CityBean provinceBean,CityBean cityBean){
        // The pick is stored before the request so `onGetGeoCodeResult` can report it together
        // with the coordinates.
        this.provinceBean = provinceBean;
        this.cityBean = cityBean;
        mapOperation.geoCode(mode,city);
    }

    /**
     * 地址解析结果
     * @param abGeoCodeResult
     */
    @Override
    public void onGetGeoCodeResult(ABGeoCodeResult abGeoCodeResult) {
        // A null result or location closes the popup and loading view and leaves the title
        // unchanged.
        if(abGeoCodeResult != null && abGeoCodeResult.getLocation() != null){
            Log.d("zheng","onGetGeoCodeResult"+abGeoCodeResult.getLocation().latitude +"  "+abGeoCodeResult.getLocation().longitude);
            // Popup and loading view are closed before the listener gets the coordinates. After
            // that, the title and the stored names become the picked city.
            popup.dismiss();
            try{
                ((BaseActivity)getContext()).dissmissLoadingView();
            }catch (Exception e){
                e.printStackTrace();
            }

            if(itemClickListener != null)
                itemClickListener.onCityViewClick(provinceBean, cityBean,abGeoCodeResult.getLocation().latitude,abGeoCodeResult.getLocation().longitude);

            titleView.setText(cityBean.getAreaName());
            province = provinceBean.getAreaName();
            city = cityBean.getAreaName();
        }else{
            // Only this failure path checks for a null popup.
            if(popup != null)
                popup.dismiss();
            try{
                ((BaseActivity)getContext()).dissmissLoadingView();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    /**
     * poi搜索
     * @param cityName
     */
    public void poiResult(String cityName,CityBean provinceBean,CityBean cityBean){
        // Same pending-pick pattern as `geoCode`, but it starts a POI search using the city name
        // for both arguments.
        this.provinceBean = provinceBean;
        this.cityBean = cityBean;
        mapOperation.poiResult(cityName,cityName);
    }
    /**
     * 获取POI搜索结果
     *
     * @param result
     */
    @Override
    public void onGetPoiResult(ABPoiResult result) {
        // An empty result is ignored; otherwise the first POI is used.
        if(result.getAllPoi() == null || result.getAllPoi().isEmpty())
            return;
        Log.d("zheng","onGetPoiResult"+((ABPoiInfo) result.getAllPoi().get(0)).location.latitude +"  "+((ABPoiInfo) result.getAllPoi().get(0)).location.longitude);
        // The first POI's latitude and longitude are what the listener receives.
        popup.dismiss();
        if(itemClickListener != null)
            itemClickListener.onCityViewClick(provinceBean, cityBean,((ABPoiInfo) result.getAllPoi().get(0)).location.latitude,((ABPoiInfo) result.getAllPoi().get(0)).location.longitude);

        titleView.setText(cityBean.getAreaName());
        province = provinceBean.getAreaName();
        city = cityBean.getAreaName();
    }

    /**
     * The owner should call this when the host is destroyed, to release the map operation.
     */
    public void onDestroy() {
        if (mapOperation != null) {
            mapOperation.onDestroy();
        }
    }

    public void setCityViewItemClickListener(OnCityViewItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    public void setOnCityViewDismissListener(OnCityViewDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * City组件的Item 点击的接口回调，用来返回地理编码后的经纬度
     */
    public interface OnCityViewItemClickListener{

        /**
         * Receives 0.0, 0.0 for a "全国" pick.
         */
        void onCityViewClick(CityBean provinceBean, CityBean cityBean,double lantitude, double longitude);
    }


    /**
     * CityView 消失的回调，用来改变CityView 的dropMenu的图标
     */
    public interface OnCityViewDismissListener {

        void onCityViewDismiss(DialogInterface dialog);
    }
}
