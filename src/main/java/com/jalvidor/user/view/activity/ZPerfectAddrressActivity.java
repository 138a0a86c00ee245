/*
 * Lets the user complete the loading and unloading addresses of a ProjectDetailBean received in
 * the "bean" extra, with one row per address in two SwipeMenuRecyclerView lists driven by
 * FromAddrAdapter and ToAddrAdapter. Row callbacks record the active row and side in shared fields
 * (currentPosition, currentAutoComplete, isFromSide, isFromAddr). The area picker, typed text,
 * suggestion picks or the ZAreaChoiceActivity result then write province, city, district, address
 * and coordinates into both the bean's info lists and the adapter items, re-deriving from_infos or
 * to_infos each time. Geocoding runs on fromGeoOperation and toGeoOperation. When the first
 * loading row or the last unloading row gains coordinates, setDistance records a straight-line
 * distance and asks routeOperation for a driving route, whose result sets distance.
 */
package com.jalvidor.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.SystemTool;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.thread.ThreadPoolClient;
import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.ABMapDistanceUtils;
import com.velmelin.map.mapview.geocode.ABGeoCodeResult;
import com.velmelin.map.mapview.poi.ABPoiInfo;
import com.velmelin.map.mapview.poi.ABSuggestionInfo;
import com.velmelin.map.mapview.route.driving.ABDrivingRouteLine;
import com.velmelin.map.mapview.route.driving.ABDrivingRoutePlanOptionsContext;
import com.velmelin.map.mapview.route.driving.ABDrivingRouteResult;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.interfaces.NoDoubleClickListener;
import com.jalvidor.common.interfaces.OnMyGetABSuggestionResultListener;
import com.jalvidor.common.interfaces.OnMyGetDrivingRouteResultListener;
import com.jalvidor.common.interfaces.OnMyGetGeoCodeListener;
import com.jalvidor.common.operation.MapOperation;
import com.jalvidor.common.utils.ArithUtil;
import com.jalvidor.common.utils.ToastUtils;
import com.jalvidor.common.view.widget.FullyLinearLayoutManager;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.common.view.widget.SpaceItemDecoration;
import com.jalvidor.common.view.widget.StateButton;
import com.jalvidor.common.view.widget.optionspickerview.OptionsPickerView;
import com.jalvidor.user.R;
import com.jalvidor.user.utils.JudgeUtil;
import com.jalvidor.user.utils.ShareMethodUtils;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.view.adapter.FromAddrAdapter;
import com.jalvidor.user.view.adapter.ToAddrAdapter;
import com.jalvidor.user.view.widget.menurecyclerview.OnAddressTextChangedListener;
import com.jalvidor.user.view.widget.menurecyclerview.OnItemClickListener;
import com.jalvidor.user.view.widget.menurecyclerview.SwipeMenuRecyclerView;
import com.jalvidor.user.viewmodel.ZPerfectAddrressVM;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * BaseActivity is typed with this class and ZPerfectAddrressVM, the class getViewModelClass
 * returns, so getViewModel() below reaches that view model's option lists and methods directly.
 */
public class ZPerfectAddrressActivity extends BaseActivity<ZPerfectAddrressActivity, ZPerfectAddrressVM>
        implements IView {

    /**
     * Row indices passed to the listeners below index these adapters and
     * projectDetailBean.from_info or to_info alike.
     */
    @Bind(R.id.from_recycler_view)
    SwipeMenuRecyclerView fromRecyclerView;
    @Bind(R.id.to_recycler_view)
    SwipeMenuRecyclerView toRecyclerView;

    /**
     * Bound by the view binder, then hidden at the start of initView.
     */
    @Bind(R.id.rl_zhuanghuo)
    RelativeLayout rlZhuanghuo;
    @Bind(R.id.rl_xiehuo)
    RelativeLayout rlXiehuo;
    @Bind(R.id.tv_save)
    StateButton tvSave;
    /**
     * Rebuilt on every showAreaPicker call, so each opening uses the view model's current lists
     * and that side's saved indices.
     */
    private OptionsPickerView areaPicker;
    private AutoCompleteTextView currentAutoComplete;// 当前需要提示地址的AutoCompleteTextView
    private boolean isFromAddr;       // 是否是装货地址
    /**
     * Index of the row last touched by an area click, a detail click or an accepted text change.
     * The geocode listeners and onTipSelected read it when their result arrives, not when the
     * request was sent.
     */
    private int currentPosition;
    /**
     * Set only by onAreaClick and read by showAreaPicker and its callback. isFromAddr is set by
     * detail-address clicks and text changes and read by onTipSelected and onActivityResult, so
     * the two flags can refer to different sides.
     */
    private boolean isFromSide;

    /**
     * Reused buffer for the picker's display text; each selection empties it with setLength(0)
     * before rebuilding it.
     */
    private StringBuilder areaText = new StringBuilder();
    /**
     * Row view saved by the last detail-address click and handed to ShareMethodUtils.detailAddress
     * in onActivityResult.
     */
    private ItemView currentItemView;
    public FromAddrAdapter fromAddrAdapter;
    public ToAddrAdapter toAddrAdapter;
    private ABPoiInfo poiInfo;
    /**
     * Starts as an empty bean so its fields exist before getBundleExtras runs. It is replaced by
     * the "bean" extra, and again by every ShareMethodUtils call that returns a bean.
     */
    public ProjectDetailBean projectDetailBean = new ProjectDetailBean();
    public List<ProjectDetailBean.FromInfoBean> fromBeanDatas = new ArrayList<>();
    public List<ProjectDetailBean.ToInfoBean> toBeanDatas = new ArrayList<>();
    /**
     * Province, city and district joined together for the first loading row and the last unloading
     * row. applyFromInfo and applyToInfo fill them when those lists are not empty.
     */
    public String fromArea;
    public String toArea;
    private List<Map<String, String>> fromMapList = new ArrayList<>();
    private List<Map<String, String>> toMapList = new ArrayList<>();
    /**
     * While true, geocode results do not overwrite a row's coordinates, so the picked suggestion's
     * point stays in place. Every accepted text change resets it to false.
     */
    private boolean addrFromSuggestion = false;//地址来自于suggestion
    private MapOperation fromGeoOperation;
    private MapOperation toGeoOperation;//发起到哪里的地址解析
    private MapOperation routeOperation;//线路规划
    /**
     * Starts false, so the first accepted text change sends no suggestion request and only sets
     * this to true. Every later change requests suggestions.
     */
    private boolean suggestionReady;//为false时跳过本次suggestion请求
    /**
     * Province and city of the row before the current picker selection, loaded in onAreaClick and
     * overwritten after each selection. The picker callback compares them with the new choice to
     * decide whether to clear the typed address.
     */
    private String lastProvince;
    private String lastCity;
    /**
     * onTipSelected uses the dropdown index directly as an index into this list. The list must
     * therefore hold the suggestions in the same order as the adapter installed through
     * getInputtips.
     */
    public List<ABSuggestionInfo> tipList = new ArrayList<>(); //suggestion结果数据

    /**
     * Request code for ZAreaChoiceActivity; onActivityResult handles only results that carry it.
     */
    public int detailAddressCode = 1113;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_zperfectaddrress;
    }

    @Override
    public Class<ZPerfectAddrressVM> getViewModelClass() {
        return ZPerfectAddrressVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("完善装卸地址");
        rlZhuanghuo.setVisibility(View.GONE);
        rlXiehuo.setVisibility(View.GONE);
        // The three MapOperation objects must exist before initListeners registers callbacks on
        // them. Geocoding has one operation per side, so each geocode listener writes only to its
        // own list.
        fromGeoOperation = new MapOperation(context);
        toGeoOperation = new MapOperation(context);
        routeOperation = new MapOperation(context);
        fromGeoOperation.init(6);
        toGeoOperation.init(6);
        routeOperation.init(7);
        initRecyclerViews();
        initListeners();
    }

    private void initRecyclerViews() {
        int space = getResources().getDimensionPixelSize(R.dimen.dimen_5dp);
        // Each RecyclerView gets its own layout manager instance, because RecyclerView does not
        // allow one LayoutManager to be attached to two views.
        FullyLinearLayoutManager fullyLayoutManager = new FullyLinearLayoutManager(ZPerfectAddrressActivity.this);
        fullyLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fromRecyclerView.setLayoutManager(fullyLayoutManager);
        fromRecyclerView.addItemDecoration(new SpaceItemDecoration(space));
        fromAddrAdapter = new FromAddrAdapter(fromRecyclerView);
        fromAddrAdapter.setInput(true);
        fromRecyclerView.setAdapter(fromAddrAdapter);

        FullyLinearLayoutManager fullyLayoutManager_to = new FullyLinearLayoutManager(ZPerfectAddrressActivity.this);
        fullyLayoutManager_to.setOrientation(LinearLayoutManager.VERTICAL);
        toRecyclerView.setLayoutManager(fullyLayoutManager_to);
        toRecyclerView.addItemDecoration(new SpaceItemDecoration(space));
        toAddrAdapter = new ToAddrAdapter(toRecyclerView);
        toAddrAdapter.setInput(true);
        toRecyclerView.setAdapter(toAddrAdapter);

        // Both adapters share one click listener and one text watcher; the isFromAddr argument
        // each callback receives tells the two lists apart.
        fromAddrAdapter.setOnItemClickListener(itemClickListener);
        toAddrAdapter.setOnItemClickListener(itemClickListener);
        fromAddrAdapter.setAddressTextChangedListener(addressTextWatcher);
        toAddrAdapter.setAddressTextChangedListener(addressTextWatcher);
    }

    /**
     * Attached again on every accepted text change, so the listener sits on whichever field was
     * edited last. A dropdown pick hides the keyboard and passes the picked index to
     * onTipSelected.
     */
    private void setAutoCompleteListener(AutoCompleteTextView autoCompleteTextView) {
        autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                SystemTool.hideKeyboardSafe(context);
                onTipSelected(i);
            }
        });
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // Replaces the default bean with the serialized "bean" extra. If that key is absent,
        // getSerializable returns null and projectDetailBean becomes null.
        projectDetailBean = (ProjectDetailBean) extras.getSerializable("bean");
    }

    private void initListeners() {
        // Tapping tvSave calls getViewModel().editAddr(); this class does not save anything
        // directly.
        tvSave.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                getViewModel().editAddr();
            }
        });

        // Suggestion requests for both sides go through fromGeoOperation, so this single listener
        // forwards every result list to the view model's getInputtips.
        fromGeoOperation.setOnMyGetABSuggestionResultListener(new OnMyGetABSuggestionResultListener() {
            @Override
            public void onMyGetSuggestionResult(List<ABSuggestionInfo> res) {
                getViewModel().getInputtips(res);
            }
        });

        routeOperation.setonMyGetDrivingRouteResultListener(new OnMyGetDrivingRouteResultListener() {
            @Override
            public void onGetDrivingRouteResult(ABDrivingRouteResult result, int i) {
                // A null result, or one without route lines, leaves projectDetailBean.distance
                // unchanged; otherwise only the first route line is used.
                if (result != null && result.getRouteLines() != null && result.getRouteLines().size() > 0) {
                    float distance = ((ABDrivingRouteLine) result.getRouteLines().get(0)).getDistance();
                    // The route length is divided by 1000 before rounding, so 12345 becomes 12.345
                    // and is then passed to ArithUtil.keepFloatCountTwo.
                    projectDetailBean.distance = ArithUtil.keepFloatCountTwo(distance / 1000F);
                    Log.d("zheng", "规划距离=" + ArithUtil.keepFloatCountTwo(distance / 1000F));
                }
            }
        });
        // Receives geocode results for loading rows, started by area picks and by typed addresses.
        fromGeoOperation.setOnMyGetGeoCodeListener(new OnMyGetGeoCodeListener() {
            @Override
            public void onGetGeoCodeResult(ABGeoCodeResult geoCodeResult) {
                Log.d("zheng", "正向查询详细地址经纬度：" + geoCodeResult.getLocation().latitude + "  " + geoCodeResult.getLocation().longitude);
                // Coordinates go into the bean fields, the bean's row and the adapter's row only
                // when the address did not come from a suggestion, so a picked suggestion point is
                // kept.
                if (!addrFromSuggestion) {
                    addrFromSuggestion = false;
                    Log.d("zheng", "已执行-正向查询详细地址经纬度");
                    projectDetailBean.from_lat = geoCodeResult.getLocation().latitude + "";
                    projectDetailBean.from_lng = geoCodeResult.getLocation().longitude + "";
                    projectDetailBean.from_info.get(currentPosition).setLat(geoCodeResult.getLocation().latitude + "");
                    projectDetailBean.from_info.get(currentPosition).setLng(geoCodeResult.getLocation().longitude + "");
                    fromAddrAdapter.getItem(currentPosition).setLat(geoCodeResult.getLocation().latitude + "");
                    fromAddrAdapter.getItem(currentPosition).setLng(geoCodeResult.getLocation().longitude + "");
                    // from_infos is re-derived from the adapter's full list after each row change,
                    // so it follows the per-row data.
                    projectDetailBean.from_infos = ShareMethodUtils.setFromInfoValue(projectDetailBean, fromAddrAdapter.getDatas());
                }
                // Only the first loading row is a route end point, so only it triggers
                // setDistance. setDistance still does nothing while the last unloading row lacks
                // coordinates.
                if (currentPosition == 0)
                    setDistance();
            }
        });

        // Same flow as the loading side, but for to_info, toAddrAdapter and to_infos.
        toGeoOperation.setOnMyGetGeoCodeListener(new OnMyGetGeoCodeListener() {
            @Override
            public void onGetGeoCodeResult(ABGeoCodeResult geoCodeResult) {
                Log.d("zheng", "正向查询详细地址经纬度：" + geoCodeResult.getLocation().latitude + "  " + geoCodeResult.getLocation().longitude);
                if (!addrFromSuggestion) {
                    addrFromSuggestion = false;
                    Log.d("zheng", "已执行-正向查询详细地址经纬度");
                    projectDetailBean.to_lat = geoCodeResult.getLocation().latitude + "";
                    projectDetailBean.to_lng = geoCodeResult.getLocation().longitude + "";
                    projectDetailBean.to_info.get(currentPosition).setLat(geoCodeResult.getLocation().latitude + "");
                    projectDetailBean.to_info.get(currentPosition).setLng(geoCodeResult.getLocation().longitude + "");
                    toAddrAdapter.getItem(currentPosition).setLat(geoCodeResult.getLocation().latitude + "");
                    toAddrAdapter.getItem(currentPosition).setLng(geoCodeResult.getLocation().longitude + "");
                    projectDetailBean.to_infos = ShareMethodUtils.setToInfoValue(projectDetailBean, toAddrAdapter.getDatas());
                }
                // The last unloading row is the route's end point, so only it triggers
                // setDistance; with 3 rows that is currentPosition 2.
                if (currentPosition == toAddrAdapter.getDatas().size() - 1)
                    setDistance();
            }
        });
    }

    /**
     * Row callbacks shared by both adapters; in this class only the area and detail-address clicks
     * act.
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position, boolean isFromAddr) {

        }

        @Override
        public void onAreaClick(int position, ItemView itemView, AutoCompleteTextView autoCompleteTextView, boolean isFromAddr) {
            // Saves the side, row views and index so the picker callback knows which row and field
            // to update.
            SystemTool.hideKeyboardSafe(context);
            isFromSide = isFromAddr;
            currentItemView = itemView;
            currentAutoComplete = autoCompleteTextView;
            currentPosition = position;
            // The row's current province and city become lastProvince and lastCity before the
            // picker opens. This lets the callback tell a changed region from a re-pick of the
            // same one.
            if (isFromAddr) {
                lastProvince = fromAddrAdapter.getItem(position).province;
                lastCity = fromAddrAdapter.getItem(position).city;
            } else {
                lastProvince = toAddrAdapter.getItem(position).province;
                lastCity = toAddrAdapter.getItem(position).city;
            }
            showAreaPicker(position, itemView, autoCompleteTextView);
        }

        @Override
        public void onTimeClick(int position, ItemView itemView, boolean isFromAddr) {

        }

        @Override
        public void onReceiveClick(int position, ItemView itemView, ItemView reportSource, ItemView uploadProof, AutoCompleteTextView autoCompleteTextView) {

        }

        @Override
        public void onCommonAddressClick(int position, ItemView itemView, AutoCompleteTextView autoCompleteTextView, boolean isFromAddr) {

        }

        @Override
        public void on3PLClick(int position, ItemView cubicMetre, ItemView goodsWeight, AutoCompleteTextView autoCompleteTextView) {

        }

        // Opens ZAreaChoiceActivity to choose a detailed address. The chosen POI comes back
        // through onActivityResult, which uses the side, row and views saved here.
        @Override
        public void onDetailAddressClick(int position, ItemView itemView, AutoCompleteTextView autoCompleteTextView, boolean isFromAddr) {
            currentItemView = itemView;
            currentAutoComplete = autoCompleteTextView;
            ZPerfectAddrressActivity.this.isFromAddr = isFromAddr;
            currentPosition = position;
            Bundle bundle = new Bundle();
            if (isFromAddr) {
                // Loading rows send fromArea and unloading rows send toArea, both under
                // DETAILADDR, with the row's city under AREACITY.
                bundle.putString("DETAILADDR", fromAddrAdapter.getItem(currentPosition).fromArea);
                bundle.putString("AREACITY", fromAddrAdapter.getItem(currentPosition).city);
            } else {
                bundle.putString("DETAILADDR", toAddrAdapter.getItem(currentPosition).toArea);
                bundle.putString("AREACITY", toAddrAdapter.getItem(currentPosition).city);
            }
            readyGoForResult(ZAreaChoiceActivity.class, detailAddressCode, bundle);
        }
    };
    /**
     * Runs for each text change in a row's address field: it stores the text, may ask for
     * suggestions, and geocodes the area plus the text for that row.
     */
    private OnAddressTextChangedListener addressTextWatcher = new OnAddressTextChangedListener() {

        @Override
        public void addressTextChanged(String text, int position, AutoCompleteTextView autoCompleteTextView, boolean isFromAddr) {
            // Empty text is ignored entirely, so clearing a field leaves the stored address
            // unchanged.
            if (!TextUtils.isEmpty(text)) {
                if (isFromAddr) {
                    // Typing in a row that has no province yet is refused: a toast is shown and
                    // the field is emptied before any state changes.
                    if (TextUtils.isEmpty(fromAddrAdapter.getItem(position).province)) {
                        ToastUtils.showCustomMessage("请先选择装货省市区");
                        autoCompleteTextView.setText("");
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(toAddrAdapter.getItem(position).province)) {
                        ToastUtils.showCustomMessage("请先选择卸货省市区");
                        autoCompleteTextView.setText("");
                        return;
                    }
                }
                // Only accepted text moves currentPosition and currentAutoComplete, so a refused
                // edit leaves the previously active row in place.
                currentPosition = position;
                currentAutoComplete = autoCompleteTextView;
                setAutoCompleteListener(currentAutoComplete);
                if (isFromAddr) {
                    ZPerfectAddrressActivity.this.isFromAddr = true;
                    // Fresh typing means the address no longer comes from a suggestion, so the
                    // next geocode result may write coordinates again.
                    addrFromSuggestion = false;
                    projectDetailBean.from_addr = text;
                    projectDetailBean.from_info.get(position).setAddr(text);
                    fromAddrAdapter.getItem(position).setAddr(text);
                    projectDetailBean.from_infos = ShareMethodUtils.setFromInfoValue(projectDetailBean, fromAddrAdapter.getDatas());
                    if (suggestionReady) {
                        fromGeoOperation.requestSuggestion(fromAddrAdapter.getItem(position).city, text);
                    } else {
                        suggestionReady = true;
                    }
                    // The geocode query is the row's area text followed by the typed text, within
                    // the row's city. With fromArea "AB" and text "12 Road", the query is "AB12
                    // Road".
                    fromGeoOperation.geoCode(fromAddrAdapter.getItem(position).city, fromAddrAdapter.getItem(position).fromArea + text);
                } else {
                    ZPerfectAddrressActivity.this.isFromAddr = false;
                    addrFromSuggestion = false;
                    projectDetailBean.to_addr = text;
                    projectDetailBean.to_info.get(position).setAddr(text);
                    toAddrAdapter.getItem(position).setAddr(text);
                    projectDetailBean.to_infos = ShareMethodUtils.setToInfoValue(projectDetailBean, toAddrAdapter.getDatas());
                    if (suggestionReady) {
                        // Unloading suggestions are also requested on fromGeoOperation, whose
                        // listener is the one set for suggestions; the geocode below uses
                        // toGeoOperation.
                        fromGeoOperation.requestSuggestion(toAddrAdapter.getItem(position).city, text);
                    } else {
                        suggestionReady = true;
                    }
                    toGeoOperation.geoCode(toAddrAdapter.getItem(position).city, toAddrAdapter.getItem(position).toArea + text);
                }

            }
        }
    };

    /**
     * Installs a suggestion adapter on the field edited last. currentAutoComplete must already be
     * set, which an accepted text change does before it sends any suggestion request.
     */
    public void getInputtips(ArrayAdapter<String> adapter) {
        currentAutoComplete.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds and shows a province, city and district picker for one row. The selection is written
     * to the bean, the adapter row and the row's right text, and may clear the typed address and
     * start a geocode.
     */
    private void showAreaPicker(final int position, final ItemView itemView, final AutoCompleteTextView autoCompleteTextView) {
        // With no province data in the view model, no picker is built and only a toast is shown.
        if (getViewModel().options1Items.size() <= 0) {
            ToastUtils.showCustomMessage("城市数据未加载完成，请点击重试！");
        } else {
            areaPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    String tx1 = "";
                    String tx2 = "";
                    String tx3 = "";
                    // Each level is read only if the view model holds data for it. A province with
                    // no city list gives an empty tx2, and one with no district lists gives an
                    // empty tx3.
                    if (getViewModel().options1Items.size() > 0) {
                        tx1 = getViewModel().options1Items.get(options1).getPickerViewText();
                    }
                    if (getViewModel().options2Items.size() > 0 && getViewModel().options2Items.get(options1).size() > 0) {
                        tx2 = getViewModel().options2Items.get(options1).get(options2);
                    }
                    if (getViewModel().options3Items.size() > 0 && getViewModel().options3Items.get(options1).size() > 0) {
                        tx3 = (String) getViewModel().options3Items.get(options1).get(options2).get(options3);
                    }
                    areaText.setLength(0);
                    // Province and city are joined by a space, or the city stands alone when both
                    // are equal; the district is then appended unless it equals the city. For "A",
                    // "A", "C" the text is "A C"; for "P", "Q", "Q" it is "P Q".
                    if (!TextUtils.isEmpty(tx1) && !TextUtils.isEmpty(tx2)) {
                        areaText.append(tx1 + " " + tx2);

                        if (tx1.equals(tx2)) {
                            areaText.setLength(0);
                            areaText.append(tx2);
                        }
                    } else if (!TextUtils.isEmpty(tx1)) {
                        areaText.setLength(0);

                        areaText.append(tx1);
                    } else if (!TextUtils.isEmpty(tx2)) {
                        areaText.setLength(0);
                        areaText.append(tx2);
                    }
                    if (!TextUtils.isEmpty(tx3) && !tx3.equals(tx2)) {
                        areaText.append(" " + tx3);
                    }
                    if (isFromSide) {
                        // The stored area drops the spaces, so "P Q R" is kept as "PQR", while the
                        // row displays the spaced text.
                        projectDetailBean.from_info.get(position).fromArea = areaText.toString().replace(" ", "");
                        fromAddrAdapter.getItem(position).fromArea = areaText.toString().replace(" ", "");
                    } else {
                        projectDetailBean.to_info.get(position).toArea = areaText.toString().replace(" ", "");
                        toAddrAdapter.getItem(position).toArea = areaText.toString().replace(" ", "");
                    }
                    // Negative indices are not stored, so the side's saved picker position keeps
                    // its previous value for that level.
                    if (isFromSide) {
                        if (options1 >= 0) {
                            fromOption1 = options1;
                            fromAddrAdapter.getItem(position).start_options1 = options1;
                        }
                        if (options2 >= 0) {
                            fromOption2 = options2;
                            fromAddrAdapter.getItem(position).start_options2 = options2;
                        }
                        if (options3 >= 0) {
                            fromOption3 = options3;
                            fromAddrAdapter.getItem(position).start_options3 = options3;
                        }
                        // Read before setDistrict overwrites it, so the branch below can tell
                        // whether the district changed.
                        String fromDistrictBefore = fromAddrAdapter.getItem(position).getDistrict();
                        projectDetailBean.from_province = tx1;
                        projectDetailBean.from_city = tx2;
                        projectDetailBean.from_info.get(position).province = tx1;
                        projectDetailBean.from_info.get(position).city = tx2;
                        fromAddrAdapter.getItem(position).province = tx1;
                        fromAddrAdapter.getItem(position).city = tx2;
                        // With no district, the bean's from_district falls back to the city, while
                        // the row's district keeps its previous value.
                        if (!TextUtils.isEmpty(tx3)) {
                            projectDetailBean.from_district = tx3;
                            projectDetailBean.from_info.get(position).setDistrict(tx3);
                            fromAddrAdapter.getItem(position).setDistrict(tx3);
                        } else {
                            projectDetailBean.from_district = tx2;
                        }
                        projectDetailBean.from_infos = ShareMethodUtils.setFromInfoValue(projectDetailBean, fromAddrAdapter.getDatas());
                        // The row's right text shows the spaced area text; this is skipped when
                        // itemView is null or the text is empty.
                        if (!TextUtils.isEmpty(areaText.toString()) && itemView != null) {
                            itemView.setRightText(areaText.toString());
                            itemView.setRightTextColor(getResources().getColor(R.color.C4));
                        }
                        // The region changed from a known earlier one, so the old address no
                        // longer fits. Address and coordinates are cleared in the bean, the
                        // adapter and the field, and the new area is geocoded, including the
                        // district when there is one.
                        if (!TextUtils.isEmpty(lastProvince) && !TextUtils.isEmpty(lastCity) && (!lastProvince.equals(tx1) || !lastCity.equals(tx2))) {
                            projectDetailBean.from_addr = "";
                            autoCompleteTextView.setText("");
                            projectDetailBean.from_info.get(position).setAddr("");
                            projectDetailBean.from_info.get(position).setLat("");
                            projectDetailBean.from_info.get(position).setLng("");
                            fromAddrAdapter.getItem(position).setAddr("");
                            fromAddrAdapter.getItem(position).setLat("");
                            fromAddrAdapter.getItem(position).setLng("");
                            projectDetailBean.from_infos = ShareMethodUtils.setFromInfoValue(projectDetailBean, fromAddrAdapter.getDatas());
                            if (!TextUtils.isEmpty(tx3)) {
                                fromGeoOperation.geoCode(tx2, tx1 + tx2 + tx3);
                            } else {
                                fromGeoOperation.geoCode(tx2, tx1 + tx2);
                            }
                        } else if (!TextUtils.isEmpty(lastProvince) && !TextUtils.isEmpty(lastCity)) {
                            // Province and city were just set to tx1 and tx2, so this geocodes
                            // province, city and district only when the earlier district was
                            // non-empty and differs from tx3. The typed address is kept.
                            if (!TextUtils.isEmpty(fromAddrAdapter.getItem(position).province)
                                    && !TextUtils.isEmpty(fromAddrAdapter.getItem(position).city)
                                    && fromAddrAdapter.getItem(position).province.equals(tx1)
                                    && fromAddrAdapter.getItem(position).city.equals(tx2)
                                    && (TextUtils.isEmpty(fromDistrictBefore)
                                        || !fromDistrictBefore.equals(tx3))
                                    && !TextUtils.isEmpty(fromDistrictBefore)
                                    && !fromDistrictBefore.equals(tx3)) {
                                fromGeoOperation.geoCode(tx2, tx1 + tx2 + tx3);
                            }
                        } else if (TextUtils.isEmpty(lastProvince) && TextUtils.isEmpty(lastCity)) {
                            // First pick for a row with no earlier region: any address and
                            // coordinates are cleared and the new area is geocoded.
                            projectDetailBean.from_addr = "";
                            autoCompleteTextView.setText("");

                            projectDetailBean.from_info.get(position).setAddr("");
                            projectDetailBean.from_info.get(position).setLat("");
                            projectDetailBean.from_info.get(position).setLng("");
                            fromAddrAdapter.getItem(position).setAddr("");
                            fromAddrAdapter.getItem(position).setLat("");
                            fromAddrAdapter.getItem(position).setLng("");
                            projectDetailBean.from_infos = ShareMethodUtils.setFromInfoValue(projectDetailBean, fromAddrAdapter.getDatas());
                            if (!TextUtils.isEmpty(tx3)) {
                                fromGeoOperation.geoCode(tx2, tx1 + tx2 + tx3);
                            } else {
                                fromGeoOperation.geoCode(tx2, tx1 + tx2);
                            }
                        } else {
                            // Only one of lastProvince and lastCity was set: the area is geocoded
                            // without clearing the address.
                            if (!TextUtils.isEmpty(tx3)) {
                                fromGeoOperation.geoCode(tx2, tx1 + tx2 + tx3);
                            } else {
                                fromGeoOperation.geoCode(tx2, tx1 + tx2);
                            }
                        }
                    } else {
                        // The unloading side follows the same steps with end_options, the toOption
                        // fields, to_info and toGeoOperation.
                        if (options1 >= 0) {
                            toOption1 = options1;
                            toAddrAdapter.getItem(position).end_options1 = options1;
                        }
                        if (options2 >= 0) {
                            toOption2 = options2;
                            toAddrAdapter.getItem(position).end_options2 = options2;
                        }
                        if (options3 >= 0) {
                            toOption3 = options3;
                            toAddrAdapter.getItem(position).end_options3 = options3;
                        }
                        String toDistrictBefore = toAddrAdapter.getItem(position).getDistrict();
                        projectDetailBean.to_province = tx1;
                        projectDetailBean.to_city = tx2;
                        projectDetailBean.to_info.get(position).province = tx1;
                        projectDetailBean.to_info.get(position).city = tx2;
                        toAddrAdapter.getItem(position).province = tx1;
                        toAddrAdapter.getItem(position).city = tx2;

                        if (!TextUtils.isEmpty(tx3)) {
                            projectDetailBean.to_district = tx3;
                            projectDetailBean.to_info.get(position).setDistrict(tx3);
                            toAddrAdapter.getItem(position).setDistrict(tx3);
                        } else {
                            projectDetailBean.to_district = tx2;
                        }
                        projectDetailBean.to_infos = ShareMethodUtils.setToInfoValue(projectDetailBean, toAddrAdapter.getDatas());
                        if (!TextUtils.isEmpty(areaText.toString())) {
                            itemView.setRightText(areaText.toString());
                            itemView.setRightTextColor(getResources().getColor(R.color.C4));
                        }
                        // Same region-change rule as on the loading side, applied to to_addr and
                        // the unloading row.
                        if (!TextUtils.isEmpty(lastProvince) && !TextUtils.isEmpty(lastCity) && (!lastProvince.equals(tx1) || !lastCity.equals(tx2))) {
                            projectDetailBean.to_addr = "";
                            autoCompleteTextView.setText("");
                            projectDetailBean.to_info.get(position).setAddr("");
                            projectDetailBean.to_info.get(position).setLat("");
                            projectDetailBean.to_info.get(position).setLng("");
                            toAddrAdapter.getItem(position).setAddr("");
                            toAddrAdapter.getItem(position).setLat("");
                            toAddrAdapter.getItem(position).setLng("");
                            projectDetailBean.to_infos = ShareMethodUtils.setToInfoValue(projectDetailBean, toAddrAdapter.getDatas());
                            if (!TextUtils.isEmpty(tx3)) {
                                toGeoOperation.geoCode(tx2, tx1 + tx2 + tx3);
                            } else {
                                toGeoOperation.geoCode(tx2, tx1 + tx2);
                            }
                        } else if (!TextUtils.isEmpty(lastProvince) && !TextUtils.isEmpty(lastCity)) {
                            if (!TextUtils.isEmpty(toAddrAdapter.getItem(position).province)
                                    && !TextUtils.isEmpty(toAddrAdapter.getItem(position).city)
                                    && toAddrAdapter.getItem(position).province.equals(tx1)
                                    && toAddrAdapter.getItem(position).city.equals(tx2)
                                    && (TextUtils.isEmpty(toDistrictBefore)
                                        || !toDistrictBefore.equals(tx3))
                                    && !TextUtils.isEmpty(toDistrictBefore)
                                    && !toDistrictBefore.equals(tx3)) {
                                toGeoOperation.geoCode(tx2, tx1 + tx2 + tx3);
                            }
                        } else if (TextUtils.isEmpty(lastProvince) && TextUtils.isEmpty(lastCity)) {
                            // A first pick on an unloading row clears the address and geocodes
                            // province and city only, even when a district was chosen.
                            projectDetailBean.to_addr = "";
                            autoCompleteTextView.setText("");
                            projectDetailBean.to_info.get(position).setAddr("");
                            projectDetailBean.to_info.get(position).setLat("");
                            projectDetailBean.to_info.get(position).setLng("");
                            toAddrAdapter.getItem(position).setAddr("");
                            toAddrAdapter.getItem(position).setLat("");
                            toAddrAdapter.getItem(position).setLng("");
                            projectDetailBean.to_infos = ShareMethodUtils.setToInfoValue(projectDetailBean, toAddrAdapter.getDatas());
                            toGeoOperation.geoCode(tx2, tx1 + tx2);
                        } else {
                            if (!TextUtils.isEmpty(tx3)) {
                                toGeoOperation.geoCode(tx2, tx1 + tx2 + tx3);
                            } else {
                                toGeoOperation.geoCode(tx2, tx1 + tx2);
                            }
                        }
                    }
                    // Keeps lastProvince and lastCity in step with the row just edited, until the
                    // next onAreaClick reloads them from a row.
                    lastProvince = tx1;
                    lastCity = tx2;
                }
            })
                    .setTitleText("")
                    .setDividerColor(getResources().getColor(R.color.C7))
                    .setTextColorCenter(getResources().getColor(R.color.C2))
                    .setCancelColor(getResources().getColor(R.color.C1))
                    .setSubmitColor(getResources().getColor(R.color.C1))
                    .setCancelColor(getResources().getColor(R.color.C5))
                    .setLineSpacingMultiplier(2.0f)
                    .setCyclic(true, false, false)
                    .setSubmitText("确定")
                    .setSubCalSize(15)
                    .setContentTextSize(15)//设置滚轮文字大小
                    .setSelectOptions(5)
                    .setOutSideCancelable(true)
                    .build();
            // Loads all three levels, then preselects the indices saved from that side's last
            // selection. These start at 0 and are shared by every row of the side.
            areaPicker.setPicker(getViewModel().options1Items, getViewModel().options2Items, getViewModel().options3Items);
            if (isFromSide) {
                areaPicker.setSelectOptions(fromOption1, fromOption2, fromOption3);
            } else {
                areaPicker.setSelectOptions(toOption1, toOption2, toOption3);
            }
            areaPicker.show();
        }
    }

    /**
     * Applies a picked suggestion to the row at currentPosition on the side given by isFromAddr; a
     * suggestion without a point changes nothing.
     */
    private void onTipSelected(int position) {
        if (tipList.get(position).getPt() != null) {
            // Set before writing, so that later geocode results for the typed text do not replace
            // these coordinates.
            addrFromSuggestion = true;
            if (isFromAddr) {
                Log.d("zheng", "装货详细地址经纬度：" + tipList.get(position).getPt().latitude + "  " + tipList.get(position).getPt().longitude + " " + tipList.get(position).getKey());
                projectDetailBean.from_lat = tipList.get(position).getPt().latitude + "";
                projectDetailBean.from_lng = tipList.get(position).getPt().longitude + "";
                projectDetailBean.from_addr = tipList.get(position).getKey();
                projectDetailBean.from_info.get(currentPosition).setLat(tipList.get(position).getPt().latitude + "");
                projectDetailBean.from_info.get(currentPosition).setLng(tipList.get(position).getPt().longitude + "");
                projectDetailBean.from_info.get(currentPosition).setAddr(tipList.get(position).getKey());
                fromAddrAdapter.getItem(currentPosition).setLat(tipList.get(position).getPt().latitude + "");
                fromAddrAdapter.getItem(currentPosition).setLng(tipList.get(position).getPt().longitude + "");
                fromAddrAdapter.getItem(currentPosition).setAddr(tipList.get(position).getKey());
                projectDetailBean.from_infos = ShareMethodUtils.setFromInfoValue(projectDetailBean, fromAddrAdapter.getDatas());
                // As with geocoding, only the first loading row or the last unloading row
                // refreshes the distance.
                if (currentPosition == 0)
                    setDistance();
            } else {
                Log.d("zheng", "卸货详细地址经纬度：" + tipList.get(position).getPt().latitude + "  " + tipList.get(position).getPt().longitude + " " + tipList.get(position).getKey());
                projectDetailBean.to_lat = tipList.get(position).getPt().latitude + "";
                projectDetailBean.to_lng = tipList.get(position).getPt().longitude + "";
                projectDetailBean.to_addr = tipList.get(position).getKey();
                projectDetailBean.to_info.get(currentPosition).setLat(tipList.get(position).getPt().latitude + "");
                projectDetailBean.to_info.get(currentPosition).setLng(tipList.get(position).getPt().longitude + "");
                projectDetailBean.to_info.get(currentPosition).setAddr(tipList.get(position).getKey());
                toAddrAdapter.getItem(currentPosition).setLat(tipList.get(position).getPt().latitude + "");
                toAddrAdapter.getItem(currentPosition).setLng(tipList.get(position).getPt().longitude + "");
                toAddrAdapter.getItem(currentPosition).setAddr(tipList.get(position).getKey());
                projectDetailBean.to_infos = ShareMethodUtils.setToInfoValue(projectDetailBean, toAddrAdapter.getDatas());
                if (currentPosition == toAddrAdapter.getDatas().size() - 1)
                    setDistance();

            }
        }
    }

    /**
     * Needs both lists non-empty and non-empty lat and lng on the first loading row and the last
     * unloading row; otherwise it does nothing.
     */
    public void setDistance() {
        if (fromAddrAdapter.getDatas().size() > 0 && toAddrAdapter.getDatas().size() > 0
                && !TextUtils.isEmpty(fromAddrAdapter.getItem(0).getLat()) && !TextUtils.isEmpty(fromAddrAdapter.getItem(0).getLng())
                && !TextUtils.isEmpty(toAddrAdapter.getItem(toAddrAdapter.getDatas().size() - 1).getLat()) && !TextUtils.isEmpty(toAddrAdapter.getItem(toAddrAdapter.getDatas().size() - 1).getLng())) {
            // Coordinates are stored as strings and parsed here. Double.parseDouble throws
            // NumberFormatException for non-numeric text, so rows must hold only numeric or empty
            // coordinates.
            double distance = ABMapDistanceUtils.getDistance(
                    new ABLatLng(Double.parseDouble(fromAddrAdapter.getItem(0).getLat()), Double.parseDouble(fromAddrAdapter.getItem(0).getLng()))
                    , new ABLatLng(Double.parseDouble(toAddrAdapter.getItem(toAddrAdapter.getDatas().size() - 1).getLat())
                            , Double.parseDouble(toAddrAdapter.getItem(toAddrAdapter.getDatas().size() - 1).getLng()))
            );
            // The straight-line distance is divided by 1000 before rounding, so 8500 becomes 8.5.
            projectDetailBean.lineDistance = ArithUtil.keepFloatCountTwo(distance / 1000);
            Log.d("zheng", "直线距离=" + ArithUtil.keepFloatCountTwo(distance / 1000));
            // The driving search uses ECAR_TIME_FIRST and a null last argument. Its result arrives
            // later in routeOperation's listener, which sets projectDetailBean.distance.
            routeOperation.drivingSearch(
                    new ABLatLng(Double.parseDouble(fromAddrAdapter.getItem(0).getLat()), Double.parseDouble(fromAddrAdapter.getItem(0).getLng()))
                    , new ABLatLng(Double.parseDouble(toAddrAdapter.getItem(toAddrAdapter.getDatas().size() - 1).getLat()), Double.parseDouble(toAddrAdapter.getItem(toAddrAdapter.getDatas().size() - 1).getLng()))
                    , ABDrivingRoutePlanOptionsContext.ABDrivingPolicy.ECAR_TIME_FIRST
                    , null);
        }
    }

    /**
     * Last picker indices for each side, copied into the rows' start_options or end_options and
     * used to preselect the next picker; they start at 0.
     */
    private int fromOption1, fromOption2, fromOption3, toOption1, toOption2, toOption3;

    /**
     * Fills both lists from projectDetailBean. The adapter flags are set on the calling thread,
     * then both info lists load on a ThreadPoolClient worker.
     */
    public void initData() {
        fromAddrAdapter.setIndividual(projectDetailBean.individual);
        toAddrAdapter.setIndividual(projectDetailBean.individual);
        // When JudgeUtil.isContract accepts project_id, both adapters get projected type 1;
        // otherwise they get 0.
        if (JudgeUtil.isContract(projectDetailBean.project_id)) {
            fromAddrAdapter.setProjectedType(1);
            toAddrAdapter.setProjectedType(1);
        } else {
            fromAddrAdapter.setProjectedType(0);
            toAddrAdapter.setProjectedType(0);
        }
        ThreadPoolClient.getInstance().excute(new Runnable() {
            @Override
            public void run() {
                // The loading info is applied before the unloading info on the same worker, and
                // each posts its own adapter update to the UI thread.
                applyFromInfo(projectDetailBean.from_info);
                applyToInfo(projectDetailBean.to_info);
            }
        });
    }

    /**
     * Runs on the worker thread: it rebuilds projectDetailBean from the given list, then the UI
     * thread sets the adapter's data.
     */
    private void applyFromInfo(List<ProjectDetailBean.FromInfoBean> to_info) {
        //装货信息加载
        projectDetailBean = ShareMethodUtils.setFromInfoView(projectDetailBean,to_info);
        // Called on the worker thread before the adapters receive the new lists, so it reads
        // whatever rows the adapters held at that moment.
        setDistance();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fromAddrAdapter.setDatas(projectDetailBean.from_info);
                // An empty list makes ShareMethodUtils.initFromView supply the adapter instead.
                // Otherwise fromArea joins the first row's province, city and district, so "P",
                // "C" and "D" give "PCD".
                if (fromAddrAdapter.getDatas().size() <= 0) {
                    fromAddrAdapter = ShareMethodUtils.initFromView(projectDetailBean, fromAddrAdapter);
                } else {
                    fromArea = projectDetailBean.from_info.get(0).province + projectDetailBean.from_info.get(0).city + projectDetailBean.from_info.get(0).getDistrict();
                }
            }
        });
    }

    private void applyToInfo(List<ProjectDetailBean.ToInfoBean> to_info) {
        //卸货信息加载
        projectDetailBean = ShareMethodUtils.setToInfoView(projectDetailBean, to_info);
        setDistance();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toAddrAdapter.setDatas(projectDetailBean.to_info);
                if (toAddrAdapter.getDatas().size() <= 0) {
                    toAddrAdapter = ShareMethodUtils.initToView(projectDetailBean, toAddrAdapter);
                } else {
                    // toArea uses the last unloading row, the same row setDistance uses as the end
                    // point.
                    toArea = projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).province + projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).city + projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).getDistrict();
                }
            }
        });
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data for detailAddressCode is used; a cancelled choice
        // leaves the row unchanged.
        if (requestCode == detailAddressCode && resultCode == RESULT_OK && data != null) {
            poiInfo = (ABPoiInfo) data.getSerializableExtra("bean");
            // The side, row, field and row view saved by onDetailAddressClick decide where the
            // returned POI goes. The returned bean replaces projectDetailBean before the distance
            // is refreshed.
            projectDetailBean = ShareMethodUtils.detailAddress(this,isFromAddr,projectDetailBean, fromAddrAdapter, toAddrAdapter, currentPosition,poiInfo,currentAutoComplete,currentItemView);
            setDistance();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each MapOperation is released after the base teardown and then dropped.
        fromGeoOperation.onDestroy();
        toGeoOperation.onDestroy();
        routeOperation.onDestroy();
        fromGeoOperation = null;
        toGeoOperation = null;
        routeOperation = null;
    }
}
