/*
 * Screen for adding or editing a saved address, or for building a one-point fence with a fee and
 * radius. getBundleExtras reads the type, mode and saved address from the launch bundle, and
 * initView depends on those values. The region comes from a three-level picker over lists held by
 * the view model. Typing the detail address asks the map layer for suggestions and geocodes the
 * text. Picking a suggestion also sets coordinates. The view model's province, city, area, lat and
 * lng are the state these paths share. Confirm either hands that state to the view model's add or
 * edit request, or returns it as a FenceBean result.
 */
package com.jalvidor.user.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.SystemTool;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.map.mapview.Strategy;
import com.velmelin.map.mapview.geocode.ABGeoCodeResult;
import com.velmelin.map.mapview.poi.ABSuggestionInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.jalvidor.common.bean.AddressBean;
import com.jalvidor.common.bean.CityBean;
import com.jalvidor.common.db.address.AreaInDB;
import com.jalvidor.common.db.address.AreaInDBDao;
import com.jalvidor.common.db.dao.DbUtil;
import com.jalvidor.common.interfaces.OnMyGetABSuggestionResultListener;
import com.jalvidor.common.interfaces.OnMyGetGeoCodeListener;
import com.jalvidor.common.operation.MapOperation;
import com.jalvidor.common.utils.ToastUtils;
import com.jalvidor.common.view.widget.CustomCityPop;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.common.view.widget.optionspickerview.OptionsPickerView;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.FenceBean;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.CAddOftenAddressVM;

import java.util.ArrayList;
import java.util.List;

public class CAddOftenAddressActivity extends BaseActivity<CAddOftenAddressActivity, CAddOftenAddressVM> implements IView {
    /**
     * Bundle keys that getBundleExtras reads.
     */
    public static final String STATE = "state";
    public static final String TYPE = "type";
    public static final String ADDRESSBEAN = "bean";
    /**
     * Values for the STATE key; initView treats any value other than STATE_ADD as editing, which
     * needs oldAddress.
     */
    public static final int STATE_EDIT = 2;
    public static final int STATE_ADD = 1;
    /**
     * Values for the TYPE key; the often type hides the fee title, and every other value shows it.
     */
    public static final int TYPE_ELECTRON = 2;
    public static final int TYPE_OFTEN = 1;
    @Bind(R.id.editText)
    AutoCompleteTextView editText;
    @Bind(R.id.btnConfirm)
    Button btnConfirm;
    @Bind(R.id.electronTvTitle)
    TextView electronTvTitle;
    @Bind(R.id.itemAddress)
    ItemView itemAddress;
    @Bind(R.id.spinner1)
    Spinner spinner1;
    @Bind(R.id.baseToolbar)
    Toolbar idToolbar;
    /**
     * Add or edit mode, taken from the bundle.
     */
    private int mode;
    /**
     * Set only when mode is STATE_EDIT; its id is what requestEdit receives.
     */
    private AddressBean oldAddress;
    /**
     * City list and popup used by showCityPop; the popup is built on the first call and reused
     * after that.
     */
    private List<CityBean> cityData = new ArrayList<>();
    private CustomCityPop cityPop;
    /**
     * Fee and radius stored by setPrice and written by setFence as float strings, so 3 becomes
     * "3.0".
     */
    private float fee;
    private float radius;
    private MapOperation mapOperation;
    public int type;
    /**
     * onItemClick indexes this list by dropdown position, so it must hold the same entries, in the
     * same order, as the adapter installed through getInputtips.
     */
    public List<ABSuggestionInfo> tipList = new ArrayList<>();
    /**
     * 自定义地址选择器地址选择
     */
    private OptionsPickerView optionsPicker;
    /**
     * Reused buffer for the picker's region label; it is emptied before each selection is built.
     */
    private StringBuilder addressBuilder = new StringBuilder();
    /**
     * Last picker selection, restored when the picker is opened again.
     */
    private int provinceIndex;
    private int cityIndex;
    private int districtIndex;
    /**
     * Set when a suggestion with a point supplies the coordinates, so the geocode callback leaves
     * them alone; every non-empty edit clears it again.
     */
    private boolean pickedSuggestion = false;
    /**
     * District rows for the city chosen in the city popup, refilled by loadAreas.
     */
    List<AreaInDB> areaList = new ArrayList<>();
    /**
     * When true, the next non-empty text change skips one suggestion request and then resets this
     * flag, so a saved address put into the field in code does not open a dropdown.
     */
    private boolean suppressSuggest = true;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_caddoftenaddress;
    }

    @Override
    public Class<CAddOftenAddressVM> getViewModelClass() {
        return CAddOftenAddressVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Created before the listeners below are registered on it, and released in onDestroy.
        mapOperation = new MapOperation(context);
        mapOperation.init(6);
        if (mode == STATE_ADD) {
            setTitle(getResources().getString(R.string.add_often_address));
            itemAddress.setTitleColor2(getResources().getColor(R.color.C5));
            // Nothing is prefilled in add mode, so the first keystroke should already fetch
            // suggestions.
            suppressSuggest = false;
        } else {
            // Shows the saved region as Province-City-District.
            itemAddress.setTitleText2(oldAddress.getProvince() + "-" + oldAddress.getCity() + "-" + oldAddress.getDistrict());
            itemAddress.setTitleColor2(getResources().getColor(R.color.C4));
            if (!TextUtils.isEmpty(oldAddress.getAddr())) {
                // setText below fires onTextChanged, and this flag stops that first change from
                // requesting suggestions.
                suppressSuggest = true;
                editText.setText(oldAddress.getAddr());
            } else {
                suppressSuggest = false;
            }

            setTitle(getResources().getString(R.string.edit_often_address));
            // Copies the saved region and coordinates into the view model, so confirming without
            // changes resubmits them unchanged.
            getViewModel().area = oldAddress.getDistrict();
            getViewModel().province = oldAddress.getProvince();
            getViewModel().city = oldAddress.getCity();
            getViewModel().lat = oldAddress.getLat();
            getViewModel().lng = oldAddress.getLng();
        }
        // Geocode results arrive as doubles and are stored as strings in the view model, unless a
        // picked suggestion already supplied them.
        mapOperation.setOnMyGetGeoCodeListener(new OnMyGetGeoCodeListener() {
            @Override
            public void onGetGeoCodeResult(ABGeoCodeResult result) {
                Log.d("zheng", "正向查询详细地址经纬度：" + result.getLocation().latitude + "  " + result.getLocation().longitude);
                if (!pickedSuggestion) {
                    pickedSuggestion = false;
                    Log.d("zheng", "已执行-正向查询详细地址经纬度");
                    getViewModel().lat = result.getLocation().latitude + "";
                    getViewModel().lng = result.getLocation().longitude + "";
                }
            }
        });
        // Suggestion results are passed to the view model; getInputtips(ArrayAdapter) on this
        // activity is the method that puts a dropdown adapter on editText.
        mapOperation.setOnMyGetABSuggestionResultListener(new OnMyGetABSuggestionResultListener() {
            @Override
            public void onMyGetSuggestionResult(List<ABSuggestionInfo> list) {
                getViewModel().getInputtips(list);
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // An empty field triggers nothing, so lat and lng keep their last values.
                if (!TextUtils.isEmpty(s.toString())) {
                    pickedSuggestion = false;
                    String newText = editText.getText().toString().trim();
                    Log.i("ww", "newText:" + editText.getText().toString().trim());
                    // Suggestions are limited to the view model's current city.
                    if (!suppressSuggest) {//如果不抑制联想
                        mapOperation.requestSuggestion(getViewModel().city, newText);
                    } else {
                        suppressSuggest=false;
                    }
                    if (!pickedSuggestion) {
                            // The geocode query joins the region and the typed text with no
                            // separators. For example, Zhejiang, Hangzhou, Xihu and "Wensan Road"
                            // give "ZhejiangHangzhouXihuWensan Road", searched in city Hangzhou.
                            mapOperation.geoCode(getViewModel().city, getViewModel().province + getViewModel().city + getViewModel().area + newText);

                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A suggestion without a point leaves the coordinates from geocoding in place.
                if (tipList.get(position).getPt() != null) {
                    pickedSuggestion = true;
                    getViewModel().lat = tipList.get(position).getPt().latitude + "";
                    getViewModel().lng = tipList.get(position).getPt().longitude + "";
                }
            }
        });
    }


    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {
        // getInt returns 0 for a missing key, and 0 matches neither constant. A type of 0 shows
        // the fee title, and a mode of 0 leaves oldAddress null.
        type = bundle.getInt(TYPE);
        mode = bundle.getInt(STATE);
        if (type == TYPE_OFTEN) {
            electronTvTitle.setVisibility(View.GONE);
        } else {
            electronTvTitle.setVisibility(View.VISIBLE);
            // Shows a zero fee until real values arrive through setPrice.
            setPrice(0, 0);
        }
        if (mode == STATE_EDIT) {
            oldAddress = (AddressBean) bundle.getSerializable(ADDRESSBEAN);
        }
    }


    /**
     * Keeps fee and radius for setFence and shows the fee in the title text. The float is
     * formatted by string concatenation, so 5 is shown as "5.0".
     */
    public void setPrice(float fee, float radius) {
        this.radius = radius;
        this.fee = fee;
        electronTvTitle.setText(getString(R.string.take_service_money, fee + ""));
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    public void onDestroy() {
        // Releases the map search resources before the base class tears down the activity.
        mapOperation.onDestroy();
        super.onDestroy();
    }

    /**
     * Installs the suggestion adapter on the field, then notifies it so the dropdown shows the
     * current entries.
     */
    public void getInputtips(ArrayAdapter<String> adapter) {
        editText.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds a fence with a single point from the view model's region and coordinates plus the
     * typed text. It returns the fence to the caller under the "data" extra with RESULT_OK and
     * closes the screen, without any request through the view model.
     */
    public void setFence() {
        FenceBean fenceBean = new FenceBean();
        fenceBean.setCoord_type(Strategy.MAP_TYPE);
        fenceBean.setFee(fee + "");
        fenceBean.setRadius(radius + "");
        List<FenceBean.ListBean> list = new ArrayList<>();
        FenceBean.ListBean listBean = new FenceBean.ListBean();
        listBean.setProvince_name(getViewModel().province);
        listBean.setCity_name(getViewModel().city);
        listBean.setArea_name(getViewModel().area);
        listBean.setAddr(editText.getText().toString());
        listBean.setLat(getViewModel().lat);
        listBean.setLng(getViewModel().lng);
        list.add(listBean);
        fenceBean.setList(list);
        Intent intent = new Intent();
        intent.putExtra("data", fenceBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The first call loads city data from the view model and shows the popup below the toolbar.
     * Later calls reuse the popup, set its selection to the current province and city, and pass
     * the cityData loaded the first time.
     */
    private void showCityPop() {
        if (cityPop == null) {
            cityData = getViewModel().getCityData();
            cityPop = new CustomCityPop(context, getViewModel().province, getViewModel().city, cityData);
            cityPop
                    .alignCenter(true)
                    .anchorView(idToolbar)
                    .gravity(Gravity.BOTTOM)
                    .offset(0, 0)
                    .dimEnabled(false)
                    .show();

            cityPop.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });

            cityPop.setOnCustomPopItemClickListener(new CustomCityPop.OnCustomPopItemClickListener() {
                @Override
                public void onCustomPopItemClick(int position, CityBean province, CityBean city) {
                    // Stores the chosen province and city, shows them separated by a space, then
                    // loads that city's districts.
                    cityPop.dismiss();
                    getViewModel().province = province.getAreaName();
                    getViewModel().city = city.getAreaName();
                    itemAddress.setTitleText2(province.getAreaName() + " " + city.getAreaName());
                    loadAreas(city.getAreaCode());
                }
            });
        } else {
            cityPop.setCityData(getViewModel().province, getViewModel().city, cityData);
            cityPop.show();
        }
    }

    /**
     * Loads the AreaInDB rows whose Code equals subID into the spinner. The first row becomes the
     * default area. With no rows, the spinner is empty and the area stays as it was.
     */
    private void loadAreas(String subID) {
        areaList.clear();
        areaList.addAll(DbUtil.instance.getAreaInDBDao().queryBuilder().where(AreaInDBDao.Properties.Code.eq(subID)).list());
        final List<String> names = new ArrayList<>();
        if (areaList != null && areaList.size() > 0) {
            getViewModel().area = areaList.get(0).getName();
            for (int i = 0; i < areaList.size(); i++) {
                names.add(i, areaList.get(i).getName());
            }
        }

        // The adapter holds names in the same order as areaList, so a spinner position maps
        // directly to a district name.
        ArrayAdapter adapter = new ArrayAdapter(context, R.layout.item_add_address, R.id.addressTv, names);
        spinner1.setAdapter(adapter);
        //当选择一项时
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The captured names list belongs to this loadAreas call, so a later call installs
                // a new listener with its own list.
                getViewModel().area = names.get(position);

            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @OnClick({R.id.btnConfirm, R.id.itemAddress})
    public void onClick(View view) {
        // Tapping the region row hides the keyboard first so the picker is not covered. Confirm
        // routes by mode and type.
        switch (view.getId()) {
            case R.id.itemAddress:
                SystemTool.hideKeyboardSafe(context);
                showOptionsPicker();
                break;
            case R.id.btnConfirm:
                if (mode == STATE_ADD) {
                    if (type == TYPE_OFTEN) {
                        // Only the often-address add path checks that the text, province and city
                        // are filled before sending; the fence path returns whatever is set.
                        if (!TextUtils.isEmpty(editText.getText().toString()) && !TextUtils.isEmpty(getViewModel().province) && !TextUtils.isEmpty(getViewModel().city)) {
                            getViewModel().requestAdd(editText.getText().toString());
                        } else {
                            ToastUtils.showCustomMessage("地址不能为空");
                        }
                    } else {
                        setFence();
                    }
                } else {
                    // The registered geocode listener has kept the coordinates up with the typed address.
                    getViewModel().requestEdit(oldAddress.getId(), editText.getText().toString());

                }
                break;
        }
    }


    /**
     * On a geocode result, stores the coordinates and then submits by the same mode and type rules
     * as the confirm button.
     */
    OnGetGeoCoderResultListener geoCoderListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            if (result != null && result.error != SearchResult.ERRORNO.NO_ERROR) {
            }
            Log.i("lat", result.getLocation() + "");
            getViewModel().lat = result.getLocation().latitude + "";
            getViewModel().lng = result.getLocation().longitude + "";
            if (mode == STATE_ADD) {
                if (type == TYPE_OFTEN) {
                    getViewModel().requestAdd(editText.getText().toString());
                } else {
                    setFence();
                }

            } else {
                getViewModel().requestEdit(oldAddress.getId(), editText.getText().toString());
            }
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result != null && result.error != SearchResult.ERRORNO.NO_ERROR) {
            }
            Log.i("lat", result.getLocation() + "");
        }
    };

    /*
          * 自定义条件选择器
         */
    private void showOptionsPicker() {

        if (getViewModel().options1Items.size() <= 0) {
            ToastUtils.showCustomMessage("城市数据未加载完成，请点击重试！");
        } else {
            if (optionsPicker == null) {
                optionsPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = getViewModel().options1Items.get(options1).getPickerViewText()
                                + getViewModel().options2Items.get(options1).get(options2)
                                + getViewModel().options3Items.get(options1).get(options2).get(options3);

                        String province = getViewModel().options1Items.get(options1).getPickerViewText();
                        String city = getViewModel().options2Items.get(options1).get(options2);
                        String area = getViewModel().options3Items.get(options1).get(options2).get(options3);

                        provinceIndex = options1;
                        cityIndex = options2;
                        districtIndex = options3;
                        // Builds the shown label. For example, Zhejiang, Hangzhou, Xihu gives
                        // "Zhejiang Hangzhou Xihu", and Beijing, Beijing, Dongcheng drops the
                        // repeated name to give "Beijing Dongcheng".
                        addressBuilder.setLength(0);
                        if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
                            addressBuilder.append(province + " " + city);
                            if (province.equals(city)) {
                                addressBuilder.setLength(0);
                                addressBuilder.append(city);
                            }
                        } else if (!TextUtils.isEmpty(province)) {
                            addressBuilder.setLength(0);
                            addressBuilder.append(province);
                        } else if (!TextUtils.isEmpty(city)) {
                            addressBuilder.setLength(0);
                            addressBuilder.append(city);
                        }
                        if (!TextUtils.isEmpty(area)) {
                            addressBuilder.append(" " + area);
                        }
                        // An empty label leaves the previously shown text.
                        if (!TextUtils.isEmpty(addressBuilder.toString())) {
                            itemAddress.setTitleText2(addressBuilder.toString());
                            itemAddress.setTitleColor2(getResources().getColor(R.color.C4));
                        }


                        // A previous region that differs in province or city makes the typed
                        // address stale, so it is cleared and the new region is geocoded to reset
                        // the coordinates. Clearing fires onTextChanged with empty text, which
                        // does nothing.
                        if (!TextUtils.isEmpty(getViewModel().province) && !TextUtils.isEmpty(getViewModel().city)
                                && !(getViewModel().province.equals(province)
                                && getViewModel().city.equals(city))) {
                            editText.setText("");
                            if (!TextUtils.isEmpty(area)) {
                                mapOperation.geoCode(city, province + city + area);
                            } else {
                                mapOperation.geoCode(city, province + city);
                            }
                        } else if (!TextUtils.isEmpty(getViewModel().province) && !TextUtils.isEmpty(getViewModel().city)) {


                            // Same province and city: the typed text is kept, and the region is
                            // geocoded again only when a previous non-empty area differs from the
                            // new one.
                            if (!TextUtils.isEmpty(getViewModel().province) && !TextUtils.isEmpty(getViewModel().city)
                                    && (getViewModel().province.equals(province)
                                    && getViewModel().city.equals(city))
                                    && (TextUtils.isEmpty(getViewModel().area) || !getViewModel().area.equals(area))
                                    && !TextUtils.isEmpty(getViewModel().area) && !getViewModel().area.equals(area)) {
                                mapOperation.geoCode(city, province + city + area);
                            }
                        } else {
                            // No previous province or city, as on a fresh add, so the picked
                            // region alone sets the starting coordinates.
                            if (!TextUtils.isEmpty(area)) {
                                mapOperation.geoCode(city, province + city + area);
                            } else {
                                mapOperation.geoCode(city, province + city);
                            }
                        }
                        // The new values are stored only after the branches above have compared
                        // them against the old ones. With no district, the city name stands in as
                        // the area.
                        getViewModel().province = province;
                        getViewModel().city = city;
                        if (!TextUtils.isEmpty(area)) {
                            getViewModel().area = area;
                        } else {
                            getViewModel().area = city;
                        }


                    }
                }).setTitleText("").setDividerColor(getResources().getColor(R.color.C7))
                        .setTextColorCenter(getResources().getColor(R.color.C2))
                        .setSubmitColor(getResources().getColor(R.color.C1))
                        .setCancelColor(getResources().getColor(R.color.C5))
                        .setLineSpacingMultiplier(2.0f)
                        .setCyclic(true, false, false)
                        .setSubCalSize(15)
                        .setContentTextSize(15)
                        .setSelectOptions(5)
                        .setOutSideCancelable(true).build();
                optionsPicker.setPicker(getViewModel().options1Items, getViewModel().options2Items, getViewModel().options3Items);
                optionsPicker.show();
            } else {
                // Reopens at the indexes saved on the last selection.
                optionsPicker.setSelectOptions(provinceIndex, cityIndex, districtIndex);
                optionsPicker.show();
            }
        }

    }
}
