/*
 * Lets a user complete a waybill loaded from DataCache: loading rows with their 3PL contact,
 * unloading rows with their receiver, a region and street address for each row, the freight total
 * split into prepaid and final cash and fuel-card parts, payment types and the payee. Address rows
 * live in two recycler adapters, and each edit is written both into the matching adapter item and
 * into projectDetailBean's from_info or to_info list, then serialised to JSON by buildFromInfoJson
 * or buildToInfoJson. Street text drives map suggestions and geocoding through three MapOperation
 * instances. Their asynchronous results land on the row held in currentIndex and, for the first
 * loading row or last unloading row, trigger setDistance. Confirming validates every row, rebuilds
 * both JSON strings from the validated rows and asks the ViewModel to submit.
 */
package com.jalvidor.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.SystemTool;
import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.thread.ThreadPoolClient;
import com.velmelin.baselib.widget.viewloading.VaryConfig;
import com.velmelin.baselib.widget.viewloading.VaryConfigBuilder;
import com.velmelin.dialoglib.dialog.listener.OnBtnClickL;
import com.velmelin.dialoglib.dialog.listener.OnOperItemClickL;
import com.velmelin.dialoglib.dialog.widget.ActionSheetDialog;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.ABMapDistanceUtils;
import com.velmelin.map.mapview.Strategy;
import com.velmelin.map.mapview.geocode.ABGeoCodeResult;
import com.velmelin.map.mapview.poi.ABSuggestionInfo;
import com.velmelin.map.mapview.route.driving.ABDrivingRouteLine;
import com.velmelin.map.mapview.route.driving.ABDrivingRoutePlanOptionsContext;
import com.velmelin.map.mapview.route.driving.ABDrivingRouteResult;
import com.jalvidor.common.bean.AddressBean;
import com.jalvidor.common.bean.HtmlUrlBean;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.interfaces.NoDoubleClickListener;
import com.jalvidor.common.interfaces.OnMyGetABSuggestionResultListener;
import com.jalvidor.common.interfaces.OnMyGetDrivingRouteResultListener;
import com.jalvidor.common.interfaces.OnMyGetGeoCodeListener;
import com.jalvidor.common.operation.MapOperation;
import com.jalvidor.common.utils.ArithUtil;
import com.jalvidor.common.utils.DialogUtils;
import com.jalvidor.common.utils.JSONUtil;
import com.jalvidor.common.utils.MatcherUtil;
import com.jalvidor.common.utils.StringUtil;
import com.jalvidor.common.utils.ToastUtils;
import com.jalvidor.common.view.activity.HtmlActivity;
import com.jalvidor.common.view.widget.FullyLinearLayoutManager;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.common.view.widget.NoScrollListView;
import com.jalvidor.common.view.widget.SpaceItemDecoration;
import com.jalvidor.common.view.widget.StateButton;
import com.jalvidor.common.view.widget.optionspickerview.OptionsPickerView;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.GumEnterpriseBean;
import com.jalvidor.user.bean.GumReceiverBean;
import com.jalvidor.user.bean.ReceiverInfoBean;
import com.jalvidor.user.bean.StaffInfoBean;
import com.jalvidor.user.utils.JudgeUtil;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.view.adapter.FromAddrAdapter;
import com.jalvidor.user.view.adapter.ToAddrAdapter;
import com.jalvidor.user.view.adapter.YunAdapter;
import com.jalvidor.user.view.widget.menurecyclerview.OnAddressTextChangedListener;
import com.jalvidor.user.view.widget.menurecyclerview.OnItemClickListener;
import com.jalvidor.user.view.widget.menurecyclerview.SwipeMenuRecyclerView;
import com.jalvidor.user.viewmodel.CPerfectInfoVM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity bound to CPerfectInfoVM. It also receives per-row freight edits and split-order clicks
 * from YunAdapter through the two adapter listener interfaces it implements.
 */
public class CPerfectInfoActivity extends BaseActivity<CPerfectInfoActivity, CPerfectInfoVM>
        implements View.OnClickListener, IView, YunAdapter.OnFreightTextChangedListener,YunAdapter.OnTitleClickListener{
    /**
     * Bundle key that getBundleExtras reads to seed the ViewModel's goodsId.
     */
    public static final String GOODSID = "GOODSID";
    @Bind(R.id.btn_confirmOrder)    StateButton btn_confirmOrder;
    @Bind(R.id.tv_xiehuo)   TextView tv_xiehuo;
    /**
     * Only the consigneeRequestCode branch of onActivityResult writes to this row.
     */
    @Bind(R.id.consignee)   ItemView consignee;
    @Bind(R.id.final_oilcar)    ItemView final_oilcar;
    /**
     * Shows the chosen 3PL contact as "name phone". It is filled both by the enterprise picker
     * result and by the event carrying a StaffInfoBean.
     */
    @Bind(R.id.zhuchang)    ItemView zhuchang;
    @Bind(R.id.final_cash)  ItemView final_cash;
    @Bind(R.id.oilcar)  ItemView oilcar;
    @Bind(R.id.payment) ItemView payment;
    @Bind(R.id.pay_total)   ItemView pay_total;
    @Bind(R.id.appoint) ItemView appoint;
    @Bind(R.id.prepay_type) ItemView prepay_type;
    @Bind(R.id.final_payType)   ItemView final_payType;
    @Bind(R.id.iv_addFrom)  ImageView iv_addFrom;
    @Bind(R.id.ll_linear)   LinearLayout ll_linear;
    @Bind(R.id.startOftenAddressTv)    TextView startOftenAddressTv;
    @Bind(R.id.itemStart)   ItemView itemStart;
    @Bind(R.id.editStart)   AutoCompleteTextView editStart;
    @Bind(R.id.itemEnd) ItemView itemEnd;
    @Bind(R.id.editEnd) AutoCompleteTextView editEnd;
    /**
     * Must be checked before confirmOrder will call the ViewModel to submit.
     */
    @Bind(R.id.sendGoodCheck)   CheckBox sendGoodCheck;
    @Bind(R.id.tv_zhuanghuo)   TextView tv_zhuanghuo;
    @Bind(R.id.tv_protocol) TextView tv_protocol;
    @Bind(R.id.rl_root) RelativeLayout rl_root;
    @Bind(R.id.receiving_party) ItemView receiving_party;
    @Bind(R.id.from_recycler_view)  SwipeMenuRecyclerView from_recycler_view;
    @Bind(R.id.to_recycler_view)    SwipeMenuRecyclerView to_recycler_view;
    @Bind(R.id.endOftenAddressTv)   TextView endOftenAddressTv;
    @Bind(R.id.iv_addTo)    ImageView iv_addTo;
    @Bind(R.id.v_line)  View vLine;
    @Bind(R.id.v_line2) View vLine2;
    @Bind(R.id.noScrListView)
    NoScrollListView noScrListView;

    /**
     * Row view that gets the 3PL label when the enterprise picker returns. It is set only by
     * on3PLClick and stays null until then, so the label update is skipped for the top-level
     * zhuchang click.
     */
    private ItemView threePLItem;
    /**
     * Region label of the row being edited. Row callbacks set it, and it is rewritten after a
     * common-address pick or a contract receiver pick.
     */
    private ItemView areaItem;
    /**
     * Receiver company label of the current unloading row. onReceiveClick sets it, and receiver
     * results write into it.
     */
    private ItemView receiverCompanyItem;
    private ItemView receiverPersonItem;
    /**
     * Street field of the row being edited. Suggestion adapters are attached to it in
     * getInputtips, and its item-click listener is rebound by bindSuggestionClick.
     */
    private AutoCompleteTextView addrEdit;
    /**
     * Index of the address row that every asynchronous callback writes to: geocode results,
     * suggestion picks, picker results and events. It is read when the result arrives, not when
     * the request is made, so switching rows before a result returns sends that result to the
     * newly selected row.
     */
    private int currentIndex;
    /**
     * Province and city of the row before the area picker is opened. onAreaClick copies them from
     * the adapter item, and the picker callback compares them with the new pick to decide whether
     * the street and coordinates must be cleared.
     */
    private String lastProvince;
    private String lastCity;
    private NormalDialog messageDialog;
    /**
     * Freight still unpaid after both prepayments: pay_amount minus (prepay_cash plus
     * prepay_oilcard). It is the upper bound for the final cash field and the base for the derived
     * final fuel-card value.
     */
    private float remainingCash;
    /**
     * Field text captured in beforeTextChanged. afterTextChanged uses it to skip a change that
     * leaves the value unchanged and to restore the field when a new value is rejected.
     */
    private String lastFinalCashText;
    private String lastPaymentText;
    private String lastOilcardText;
    private View pindanDialogView;
    private NormalDialog pindanDialog;
    private TextView indexText;
    private TextView projectNameText;
    private TextView fromAreaText;
    private TextView toAreaText;
    private TextView goodsNameText;
    private TextView weightText;
    private TextView volumeText;
    private TextView itemsText;
    private View weightLayout;
    private View volumeLayout;
    /**
     * Side that the area picker applies to: true for loading, false for unloading. It is set by
     * onAreaClick and by the itemStart/itemEnd clicks, and it also chooses which saved wheel
     * positions preselect the picker.
     */
    private boolean isFromSelected;
    /**
     * Cleared when the receiver picker is launched. It is set back to true when refreshToArea
     * finds the row already has a street or has no city, or on the first non-empty editEnd text.
     */
    private boolean isToAddrReady;
    /**
     * Gate for map suggestion requests. The first non-empty street change after the flag is
     * cleared only sets it back to true; later changes actually request suggestions. The 3PL
     * pickers clear it, and initData sets it when there is no cached bean.
     */
    private boolean suggestionRequested;
    /**
     * Side used by suggestion picks, common-address results and getInputtips: true for loading,
     * false for unloading. It is separate from isFromSelected, which drives the area picker.
     */
    private boolean isFromSide;
    /**
     * Region text of the current unloading row with spaces removed, as last built by
     * refreshToArea.
     */
    private String toAreaString;
    private FromAddrAdapter fromAddrAdapter;
    private ToAddrAdapter toAddrAdapter;
    private YunAdapter freightAdapter;
    /**
     * Waybill being edited. It is read from DataCache in initView, and nearly every handler
     * dereferences it, so most of the screen expects it to be non-null.
     */
    public ProjectDetailBean projectDetailBean;
    /**
     * Copied from the cached bean. In status 10 it decides whether the freight total stays
     * editable.
     */
    public boolean selfFind;


    /**
     * Request codes that route each picker's result in onActivityResult. fromAddressRequestCode
     * serves both sides of the row-level common-address picker, and isFromSide chooses the side.
     */
    private int enterpriseRequestCode = 1100;
    private int consigneeRequestCode = 1101;
    private int receiverRequestCode = 1102;
    private int fromAddressRequestCode = 1103;
    private int toAddressRequestCode = 1104;
    /**
     * Shared scratch buffer. It is used for region labels in the picker and in results, for amount
     * normalisation through StringUtil.character, and for the goods_payamount string. Each user
     * resets or replaces it before use, so its contents never carry over between calls.
     */
    private StringBuilder areaBuilder = new StringBuilder();
    /**
     * One MapOperation per purpose: loading-side geocoding plus all suggestion requests,
     * unloading-side geocoding, and driving-route search. Each gets its own listener in
     * initToolbar, and onDestroy releases them.
     */
    private MapOperation fromMapOperation;
    private MapOperation toMapOperation;
    /**
     * Set true when a suggestion with coordinates is applied, so a geocode callback arriving
     * afterwards keeps the suggestion's coordinates instead of overwriting them. Any new street
     * text sets it back to false.
     */
    private boolean suppressGeocode = false;
    private OptionsPickerView areaPicker;
    /**
     * Last wheel positions chosen for each side. The picker is preselected to them so it reopens
     * where the user left it.
     */
    private int fromOption1Index;
    private int fromOption2Index;
    private int fromOption3Index;
    private int toOption1Index;
    private int toOption2Index;
    private int toOption3Index;
    private boolean defaultEnabled = true;
    private boolean defaultOn = true;
    /**
     * Suggestions that applySuggestion indexes by the tapped dropdown position. Its order must
     * match the adapter that getInputtips attached to the street fields.
     */
    public List<ABSuggestionInfo> tipList = new ArrayList<>();
    private MapOperation routeMapOperation;
    /**
     * Copies of the loaded rows handed to the ViewModel's sort-and-distance calls, leaving the
     * bean's own lists as the ones shown and edited.
     */
    private List<ProjectDetailBean.FromInfoBean> fromBeans = new ArrayList<>();
    private List<ProjectDetailBean.ToInfoBean> toBeans = new ArrayList<>();
    /**
     * Per-row string maps rebuilt on each JSON serialisation and passed to
     * JSONUtil.getFromToInfoJsonArray.
     */
    private List<Map<String, String>> fromInfoMaps = new ArrayList<>();
    private List<Map<String, String>> toInfoMaps = new ArrayList<>();
    /**
     * Choice dialogs created on first use and reused. Their item listener is replaced each time
     * they are shown.
     */
    private ActionSheetDialog prepayTypeDialog;
    private ActionSheetDialog finalPayTypeDialog;
    private ActionSheetDialog appointDialog;

    /**
     * Row callbacks shared by both address adapters. Each one records which row and views are
     * active, in currentIndex, areaItem and addrEdit, before starting a picker, so the later
     * result knows where to write.
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onTimeClick(int fromOrTo, ItemView itemView, boolean isBeg) {

        }

        @Override
        public void onAreaClick(int maxIndex, final ItemView itemView, final AutoCompleteTextView addressView, boolean isFromSelected) {
            SystemTool.hideKeyboardSafe(context);
            areaItem = itemView;
            addrEdit = addressView;
            CPerfectInfoActivity.this.isFromSelected = isFromSelected;
            currentIndex = maxIndex;
            if (isFromSelected) {
                lastProvince = fromAddrAdapter.getItem(maxIndex).province;
                lastCity = fromAddrAdapter.getItem(maxIndex).city;
            } else {
                lastProvince = toAddrAdapter.getItem(maxIndex).province;
                lastCity = toAddrAdapter.getItem(maxIndex).city;
            }
            showAreaPicker(maxIndex,itemView,addressView);
        }

        @Override
        public void onDetailAddressClick(int fromOrTo, ItemView itemView, AutoCompleteTextView detail_addr, boolean isFromEdit) {

        }

        @Override
        public void onItemClick(int maxIndex, final boolean isFromSelected) {

        }

        @Override
        public void onReceiveClick(int maxIndex, ItemView companyItem, ItemView personItem, ItemView areaItem, AutoCompleteTextView addressView) {
            CPerfectInfoActivity.this.areaItem = areaItem;
            addrEdit = addressView;
            receiverCompanyItem = companyItem;
            receiverPersonItem = personItem;
            currentIndex = maxIndex;
            isToAddrReady = false;
            Bundle bundle = new Bundle();
            bundle.putBoolean("choice", true);
            bundle.putInt("GReceiverDetailActivity", 2);
            // Integer.parseInt runs only when JudgeUtil.isContract accepts the id; any other
            // project sends 0.
            if(JudgeUtil.isContract(projectDetailBean.project_id)){
                bundle.putInt("PROJECT_ID", Integer.parseInt(projectDetailBean.project_id));
            }else {
                bundle.putInt("PROJECT_ID", 0);
            }
            bundle.putString("PROJECT_NAME", projectDetailBean.project_name);
            readyGoForResult(GUserManagerReceiverActivity.class, receiverRequestCode, bundle);
        }

        @Override
        public void onCommonAddressClick(int maxIndex, ItemView itemView, AutoCompleteTextView addressView, boolean isFromSelected) {
            CPerfectInfoActivity.this.isFromSide = isFromSelected;
            currentIndex = maxIndex;
            areaItem = itemView;
            addrEdit = addressView;
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            readyGoForResult(COftenAddressActivity.class, fromAddressRequestCode, bundle);
        }


        @Override
        public void on3PLClick(int maxIndex, ItemView companyItem, ItemView areaItem, AutoCompleteTextView addressView) {
            threePLItem = companyItem;
            CPerfectInfoActivity.this.areaItem = areaItem;
            addrEdit = addressView;
            suggestionRequested = false;
            currentIndex = maxIndex;
            Bundle bundle = new Bundle();
            bundle.putBoolean("choice", true);
            bundle.putInt("EMPLOYEETYPE", 4);
            bundle.putInt("GEnterpriseDetailActivity", 2);
            readyGoForResult(GUserManagerEnterpriseActivity.class, enterpriseRequestCode, bundle);
        }
    };

    /**
     * Handles street text typed in an adapter row. It needs the row's region first, saves the text
     * into bean and adapter, reserialises, optionally asks for suggestions and always geocodes
     * region plus street.
     */
    private OnAddressTextChangedListener addressTextChangedListener = new OnAddressTextChangedListener() {
        @Override
        public void addressTextChanged(String address, int maxIndex, AutoCompleteTextView addressView, boolean isFromSelected) {
            // Empty text is ignored, so clearing a street keeps the old address and coordinates in
            // the bean.
            if (!TextUtils.isEmpty(address)) {
                if (isFromSelected) {
                    // Without a province there is no city to scope the map query. The row rejects
                    // the text and shows a toast asking for the loading region first.
                    if (TextUtils.isEmpty(fromAddrAdapter.getItem(maxIndex).province)) {
                        ToastUtils.showCustomMessage("请先选择装货省市区");
                        addressView.setText("");
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(toAddrAdapter.getItem(maxIndex).province)) {
                        ToastUtils.showCustomMessage("请先选择卸货省市区");
                        addressView.setText("");
                        return;
                    }
                }

                // Must run before bindSuggestionClick and the map calls, because their callbacks
                // resolve the row through currentIndex and addrEdit.
                currentIndex = maxIndex;
                addrEdit = addressView;
                bindSuggestionClick(addrEdit);
                if (isFromSelected) {
                    isFromSide = true;
                    // Lets the coming geocode result write coordinates; a suggestion tap sets the
                    // flag again to override it.
                    suppressGeocode = false;
                    projectDetailBean.from_addr = address;
                    projectDetailBean.from_info.get(currentIndex).setAddr(address);
                    fromAddrAdapter.getItem(maxIndex).setAddr(address);
                    buildFromInfoJson(fromAddrAdapter.getDatas());
                    // The first change after the gate is cleared only arms it. For example, after
                    // on3PLClick, the first keystroke requests nothing and the second one calls
                    // requestSuggestion.
                    if (suggestionRequested) {
                        fromMapOperation.requestSuggestion(fromAddrAdapter.getItem(maxIndex).city, address);
                    } else {
                        suggestionRequested = true;
                    }
                    // The geocode query is the stored region plus the street. For example,
                    // fromArea "浙江省杭州市西湖区" plus "文三路" gives "浙江省杭州市西湖区文三路", searched within the
                    // row's city.
                    fromMapOperation.geoCode(fromAddrAdapter.getItem(maxIndex).city,
                            fromAddrAdapter.getItem(maxIndex).fromArea + address);
                } else {
                    isFromSide = false;
                    suppressGeocode = false;
                    projectDetailBean.to_addr = address;
                    projectDetailBean.to_info.get(currentIndex).setAddr(address);
                    toAddrAdapter.getItem(maxIndex).setAddr(address);
                    buildToInfoJson(toAddrAdapter.getDatas());
                    if (suggestionRequested) {
                        // Suggestions for both sides go through fromMapOperation, the only
                        // instance with a suggestion listener. Unloading-side geocoding still uses
                        // toMapOperation.
                        fromMapOperation.requestSuggestion(toAddrAdapter.getItem(maxIndex).city, address);
                    } else {
                        suggestionRequested = true;
                    }
                    toMapOperation.geoCode(toAddrAdapter.getItem(maxIndex).city,
                            toAddrAdapter.getItem(maxIndex).toArea + address);
                }
            }
        }
    };
    /**
     * Sum of positive per-goods freight prices, recomputed from scratch by updateFreightTotal.
     */
    float freightTotal = 0f;
    @Override
    protected int tellMeLayout() {
        return R.layout.activity_perfectinfo;
    }

    @Override
    public Class<CPerfectInfoVM> getViewModelClass() {
        return CPerfectInfoVM.class;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("完善运单信息");
        fromMapOperation = new MapOperation(context);
        toMapOperation = new MapOperation(context);
        routeMapOperation = new MapOperation(context);
        fromMapOperation.init(6);
        toMapOperation.init(6);
        routeMapOperation.init(7);
        tv_zhuanghuo.setText("驻厂信息");
        tv_xiehuo.setText("收货方信息");
        iv_addFrom.setVisibility(View.GONE);
        iv_addTo.setVisibility(View.GONE);
        initStatusBar();
        initToolbar();

        // The bean may be null here. The non-null checks in this method and in initData cover only
        // part of the handlers that use it.
        projectDetailBean = (ProjectDetailBean) DataCache.getSerializableDirect("ProjectDetailBean");
        if (null != projectDetailBean && !TextUtils.isEmpty(projectDetailBean.goods_id)) {
            selfFind = projectDetailBean.selfFind;
            getViewModel().goodsId = projectDetailBean.goods_id;
        }
        // The final fuel-card amount is derived from the final cash entry, so the user cannot type
        // it.
        final_oilcar.setRightEdit1Enabled(false);

    }

    /**
     * Sets up the two address lists and the freight list. Both address adapters get the same row
     * and text listeners, and each callback's boolean argument says which side fired.
     */
    private void initStatusBar() {
        int space = getResources().getDimensionPixelSize(R.dimen.dimen_5dp);
        FullyLinearLayoutManager fromLayoutManager = new FullyLinearLayoutManager(CPerfectInfoActivity.this);
        fromLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        from_recycler_view.setLayoutManager(fromLayoutManager);
        from_recycler_view.addItemDecoration(new SpaceItemDecoration(space));
        fromAddrAdapter = new FromAddrAdapter(from_recycler_view);
        fromAddrAdapter.setInput(false);
        from_recycler_view.setAdapter(fromAddrAdapter);

        FullyLinearLayoutManager toLayoutManager = new FullyLinearLayoutManager(CPerfectInfoActivity.this);
        toLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        to_recycler_view.setLayoutManager(toLayoutManager);
        to_recycler_view.addItemDecoration(new SpaceItemDecoration(space));
        toAddrAdapter = new ToAddrAdapter(to_recycler_view);
        toAddrAdapter.setInput(false);
        to_recycler_view.setAdapter(toAddrAdapter);

        fromAddrAdapter.setOnItemClickListener(itemClickListener);
        fromAddrAdapter.setAddressTextChangedListener(addressTextChangedListener);
        toAddrAdapter.setOnItemClickListener(itemClickListener);
        toAddrAdapter.setAddressTextChangedListener(addressTextChangedListener);

        freightAdapter = new YunAdapter(context);
        noScrListView.setAdapter(freightAdapter);
    }

    /**
     * 关键词提示-列表项点击事件
     *
     * @param addrEdit
     */
    private void bindSuggestionClick(AutoCompleteTextView addrEdit) {
        addrEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                SystemTool.hideKeyboardSafe(context);
                applySuggestion(i);
            }
        });
    }

    /**
     * 地址建议处理
     *
     * @param position
     */
    private void applySuggestion(int position) {
        if (null == tipList || tipList.get(position).getPt() == null) {
            return;
        }
        // Set before writing, so a geocode result still in flight for this row will not replace
        // the suggestion's coordinates.
        suppressGeocode = true;
        if (isFromSide) {
            Log.d("alex", "装货详细地址经纬度：" + tipList.get(position).getPt().latitude + "  "
                    + tipList.get(position).getPt().longitude
                    + " " + tipList.get(position).getKey());
            if ("0.0".equals(tipList.get(position).getPt().latitude + "") || "0.0".equals(tipList.get(position).getPt().longitude)) {
                return;
            }
            projectDetailBean.from_lat = tipList.get(position).getPt().latitude + "";
            projectDetailBean.from_lng = tipList.get(position).getPt().longitude + "";
            projectDetailBean.from_addr = tipList.get(position).getKey();

            projectDetailBean.from_info.get(currentIndex).setLat(tipList.get(position).getPt().latitude + "");
            projectDetailBean.from_info.get(currentIndex).setLat(tipList.get(position).getPt().longitude + "");
            projectDetailBean.from_info.get(currentIndex).setLat(tipList.get(position).getKey());

            // The adapter row gets latitude, longitude and the suggestion key as its address; this
            // row is what buildFromInfoJson serialises.
            fromAddrAdapter.getItem(currentIndex).setLat(tipList.get(position).getPt().latitude + "");
            fromAddrAdapter.getItem(currentIndex).setLng(tipList.get(position).getPt().longitude + "");
            fromAddrAdapter.getItem(currentIndex).setAddr(tipList.get(position).getKey());
            buildFromInfoJson(fromAddrAdapter.getDatas());
            // Only the first loading row is a distance endpoint, so picks on later rows skip
            // setDistance.
            if (currentIndex == 0) {
                setDistance();
            }
        } else {
            Log.d("alex", "卸货详细地址经纬度：" + tipList.get(position).getPt().latitude + "  " + tipList.get(position).getPt().longitude + " " + tipList.get(position).getKey());
            if ("0.0".equals(tipList.get(position).getPt().latitude + "") || "0.0".equals(tipList.get(position).getPt().longitude)) {
                return;
            }
            projectDetailBean.to_lat = tipList.get(position).getPt().latitude + "";
            projectDetailBean.to_lng = tipList.get(position).getPt().longitude + "";
            projectDetailBean.to_addr = tipList.get(position).getKey();

            projectDetailBean.to_info.get(currentIndex).setLat(tipList.get(position).getPt().latitude + "");
            projectDetailBean.to_info.get(currentIndex).setLat(tipList.get(position).getPt().longitude + "");
            projectDetailBean.to_info.get(currentIndex).setLat(tipList.get(position).getKey());

            toAddrAdapter.getItem(currentIndex).setLat(tipList.get(position).getPt().latitude + "");
            toAddrAdapter.getItem(currentIndex).setLng(tipList.get(position).getPt().longitude + "");
            toAddrAdapter.getItem(currentIndex).setAddr(tipList.get(position).getKey());
            buildToInfoJson(toAddrAdapter.getDatas());
            // The unloading endpoint is the last row. For example, with three unloading rows only
            // a pick at index 2 triggers setDistance.
            if (currentIndex == toAddrAdapter.getDatas().size() - 1) {
                setDistance();
            }
        }
    }

    /**
     * Wires the submit button, the map callbacks, the top-level address fields and the chain of
     * amount watchers. The map operations must already exist when this runs, as initView ensures.
     */
    private void initToolbar() {
        // The submit click is wrapped in NoDoubleClickListener before it reaches confirmOrder.
        btn_confirmOrder.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                confirmOrder();
            }
        });
        //正向查询地址传回经纬度
        fromMapOperation.setOnMyGetGeoCodeListener(new OnMyGetGeoCodeListener() {
            @Override
            public void onGetGeoCodeResult(ABGeoCodeResult abGeoCodeResult) {
                Log.d("alex", "正向查询详细地址经纬度：" + abGeoCodeResult.getLocation().latitude + "  " + abGeoCodeResult.getLocation().longitude);
                if (!suppressGeocode) {
                    Log.d("alex", "已执行-正向查询详细地址经纬度");
                    suppressGeocode = false;
                    projectDetailBean.from_lat = abGeoCodeResult.getLocation().latitude + "";
                    projectDetailBean.from_lng = abGeoCodeResult.getLocation().longitude + "";
                    projectDetailBean.from_info.get(currentIndex).setLat(abGeoCodeResult.getLocation().latitude + "");
                    projectDetailBean.from_info.get(currentIndex).setLng(abGeoCodeResult.getLocation().longitude + "");
                    fromAddrAdapter.getItem(currentIndex).setLat(abGeoCodeResult.getLocation().latitude + "");
                    fromAddrAdapter.getItem(currentIndex).setLng(abGeoCodeResult.getLocation().longitude + "");
                    buildFromInfoJson(fromAddrAdapter.getDatas());
                }
                if (currentIndex == 0) {
                    setDistance();
                }
            }
        });
        // Geocode result for the unloading side. It writes into the row at currentIndex and
        // recomputes distance when that row is the last one.
        toMapOperation.setOnMyGetGeoCodeListener(new OnMyGetGeoCodeListener() {
            @Override
            public void onGetGeoCodeResult(ABGeoCodeResult abGeoCodeResult) {
                Log.d("alex", "正向查询详细地址经纬度：" + abGeoCodeResult.getLocation().latitude + "  " + abGeoCodeResult.getLocation().longitude);
                if (!suppressGeocode) {
                    suppressGeocode = false;
                    Log.d("alex", "已执行-正向查询详细地址经纬度");
                    projectDetailBean.to_lat = abGeoCodeResult.getLocation().latitude + "";
                    projectDetailBean.to_lng = abGeoCodeResult.getLocation().longitude + "";
                    projectDetailBean.to_info.get(currentIndex).setLat(abGeoCodeResult.getLocation().latitude + "");
                    projectDetailBean.to_info.get(currentIndex).setLng(abGeoCodeResult.getLocation().longitude + "");
                    toAddrAdapter.getItem(currentIndex).setLat(abGeoCodeResult.getLocation().latitude + "");
                    toAddrAdapter.getItem(currentIndex).setLng(abGeoCodeResult.getLocation().longitude + "");
                    buildToInfoJson(toAddrAdapter.getDatas());
                }
                if (currentIndex == toAddrAdapter.getDatas().size() - 1) {
                    setDistance();
                }
            }
        });

        // Driving-route result. Empty or missing route lists are ignored, and otherwise the first
        // route line's distance becomes projectDetailBean.distance.
        routeMapOperation.setonMyGetDrivingRouteResultListener(new OnMyGetDrivingRouteResultListener() {
            @Override
            public void onGetDrivingRouteResult(ABDrivingRouteResult result, int distance) {
                if (null == result || result.getRouteLines() == null || result.getRouteLines().size() <= 0) {
                    return;
                }
                //距离
                float distance1 = ((ABDrivingRouteLine) result.getRouteLines().get(0)).getDistance();
                // Metres to kilometres, kept to two decimals by ArithUtil. For example, 12340 m is
                // stored as 12.34.
                projectDetailBean.distance = ArithUtil.keepFloatCountTwo(distance1/1000.0f);
                Log.d("alex", "规划距离=" + ArithUtil.keepFloatCountTwo(distance1/1000.0f));
            }


        });

        // Hands raw suggestions to the ViewModel. getInputtips receives the adapter to show, and
        // tipList holds the list that applySuggestion indexes.
        fromMapOperation.setOnMyGetABSuggestionResultListener(new OnMyGetABSuggestionResultListener() {
            @Override
            public void onMyGetSuggestionResult(List<ABSuggestionInfo> streets) {
                Log.d("alex", "搜索框列表Inputtips查询回调成功");
                getViewModel().getInputtips(streets);
            }


        });

        // The top-level loading street only stores its text and arms suggestionRequested. It
        // triggers neither suggestions nor geocoding itself.
        editStart.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    isFromSide = true;
                    suppressGeocode = false;
                    projectDetailBean.from_addr = s.toString();
                    if (!suggestionRequested) {
                        suggestionRequested = true;
                    }
                }
            }
        });

        // The top-level unloading street stores its text and marks isToAddrReady.
        editEnd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    isFromSide = false;
                    suppressGeocode = false;
                    projectDetailBean.to_addr = s.toString();
                    if (!isToAddrReady) {
                        isToAddrReady = true;
                    }
                }
            }
        });

        // A dropdown tap on the top-level fields goes through the same applySuggestion path as the
        // row fields.
        editStart.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                SystemTool.hideKeyboardSafe(context);
                applySuggestion(i);
            }
        });

        editEnd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                SystemTool.hideKeyboardSafe(context);
                applySuggestion(i);
            }
        });

        // Prepaid fuel-card amount. It is accepted only while the freight total is positive and
        // neither it alone nor it plus prepaid cash exceeds the total. Any accepted change resets
        // final cash to the remainder and final fuel card to 0.
        oilcar.setEdit1AddTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastOilcardText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String editText = s.toString();
                // Skips a callback whose text is unchanged, which stops the nested call that
                // setEdit1Text triggers from inside this watcher from redoing the work.
                if(!TextUtils.isEmpty(editText) && editText.equals(lastOilcardText)){
                    return;
                }
                if (TextUtils.isEmpty(editText)) {
                    return;
                }
                // With no freight total yet the entry is cleared. The listener is removed around
                // setEdit1Text so clearing does not re-enter this watcher.
                if(projectDetailBean.pay_amount <= 0.0001) {
                    oilcar.removeEdit1AddTextChangedListener(this);
                    oilcar.setEdit1Text("");
                    oilcar.setEdit1AddTextChangedListener(this);
                    ToastUtils.showCustomMessage("请输入运费总额");
                    return;
                }
                // The text is passed through StringUtil.character with the shared buffer. A
                // non-empty result replaces both the field text and the value parsed below.
                areaBuilder = StringUtil.character(areaBuilder, editText);
                if (!TextUtils.isEmpty(areaBuilder.toString())) {
                    oilcar.setEdit1Text(areaBuilder.toString());
                    editText = areaBuilder.toString();
                }
                if (!TextUtils.isEmpty(editText)) {
                    if(Float.parseFloat(editText) > projectDetailBean.pay_amount){
                        // A rejected value restores the previous text and moves focus to
                        // ll_linear, so the field loses focus while the dialog explains the limit.
                        oilcar.setEdit1Text(lastOilcardText);
                        ll_linear.setFocusable(true);
                        ll_linear.setFocusableInTouchMode(true);
                        ll_linear.requestFocus();
                        ll_linear.findFocus();
                        DialogUtils.showSingleInfoDialog(context,"预付油卡不能大于运费总额",null);
                    } else if(ArithUtil.add(getViewModel().prepay_cash,Float.parseFloat(editText)) > projectDetailBean.pay_amount){
                        oilcar.setEdit1Text(lastOilcardText);
                        ll_linear.setFocusable(true);
                        ll_linear.setFocusableInTouchMode(true);
                        ll_linear.requestFocus();
                        ll_linear.findFocus();
                        DialogUtils.showSingleInfoDialog(context,"预付款之和不能大于运费总额",null);
                    } else {
                        getViewModel().prepay_oilcard = Float.parseFloat(editText);
                        getViewModel().setPayee(projectDetailBean.payee_type);
                    }
                } else {
                    getViewModel().prepay_oilcard = 0;
                    getViewModel().setPayee(projectDetailBean.payee_type);
                }
                // For example, total 1000, prepay cash 300 and fuel card 200 give a remainder of
                // 500. final_cash is set to "500.0", which in turn sets final_oilcar to 0 through
                // the final_cash watcher.
                remainingCash= ArithUtil.sub(projectDetailBean.pay_amount, ArithUtil.add(getViewModel().prepay_cash, getViewModel().prepay_oilcard));
                final_cash.setEdit1Text(remainingCash + "");
                final_oilcar.setEdit1Text("0");
            }
        });

        // Prepaid cash amount, checked like the fuel card. It must not exceed the total on its own
        // or together with prepay_oilcard, and an accepted change rebuilds the remainder and final
        // fields.
        payment.setEdit1AddTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastPaymentText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String editText = s.toString();
                if(!TextUtils.isEmpty(editText) && editText.equals(lastPaymentText)){
                    return;
                }
                if (TextUtils.isEmpty(editText)) {
                    return;
                }
                if(projectDetailBean.pay_amount <= 0.0001) {
                    payment.removeEdit1AddTextChangedListener(this);
                    payment.setEdit1Text("");
                    payment.setEdit1AddTextChangedListener(this);
                    ToastUtils.showCustomMessage("请输入运费总额");
                    return;
                }
                areaBuilder = StringUtil.character(areaBuilder, editText);
                if (!TextUtils.isEmpty(areaBuilder.toString())) {
                    payment.setEdit1Text(areaBuilder.toString());
                    editText = areaBuilder.toString();
                }
                if (!TextUtils.isEmpty(editText)) {
                    if(Float.parseFloat(editText) > projectDetailBean.pay_amount){
                        payment.setEdit1Text(lastPaymentText);
                        ll_linear.setFocusable(true);
                        ll_linear.setFocusableInTouchMode(true);
                        ll_linear.requestFocus();
                        ll_linear.findFocus();
                        DialogUtils.showSingleInfoDialog(context,"预付现金不能大于运费总额",null);
                    } else if(ArithUtil.add(Float.parseFloat(editText),getViewModel().prepay_oilcard) > projectDetailBean.pay_amount){
                        payment.setEdit1Text(lastPaymentText);
                        ll_linear.setFocusable(true);
                        ll_linear.setFocusableInTouchMode(true);
                        ll_linear.requestFocus();
                        ll_linear.findFocus();
                        DialogUtils.showSingleInfoDialog(context,"预付款之和不能大于运费总额",null);
                    } else {
                        getViewModel().prepay_cash = Float.parseFloat(editText);
                        getViewModel().setPayee(projectDetailBean.payee_type);
                    }
                } else {
                    getViewModel().prepay_cash = 0;
                    getViewModel().setPayee(projectDetailBean.payee_type);
                }
                remainingCash = ArithUtil.sub(projectDetailBean.pay_amount, ArithUtil.add(getViewModel().prepay_cash, getViewModel().prepay_oilcard));
                final_cash.setEdit1Text(remainingCash + "");
                final_oilcar.setEdit1Text("0");
            }
        });

        // Final fuel-card amount. It has no limit check because its value is derived from final
        // cash. The listener is removed around setEdit1Text so normalising the text does not
        // re-enter the watcher.
        final_oilcar.setEdit1AddTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String editText = s.toString();
                areaBuilder = StringUtil.character(areaBuilder, editText);
                if (!TextUtils.isEmpty(areaBuilder.toString())) {
                    final_oilcar.removeEdit1AddTextChangedListener(this);
                    final_oilcar.setEdit1Text(areaBuilder.toString());
                    final_oilcar.setEdit1AddTextChangedListener(this);
                    editText = areaBuilder.toString();
                }
                if (!TextUtils.isEmpty(editText)) {
                    getViewModel().final_oilcard = Float.parseFloat(editText);
                    getViewModel().setPayee(projectDetailBean.payee_type);
                } else {
                    getViewModel().final_oilcard = 0;
                    getViewModel().setPayee(projectDetailBean.payee_type);
                }
            }
        });
        // Final cash portion. It is capped at remainingCash, and whatever is left of the remainder
        // is written to final_oilcar.
        final_cash.setEdit1AddTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastFinalCashText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String editText = s.toString();
                if(!TextUtils.isEmpty(editText) && editText.equals(lastFinalCashText)){
                    return;
                }
                if (TextUtils.isEmpty(editText)) {
                    return;
                }
                if(projectDetailBean.pay_amount <= 0.0001) {
                    ToastUtils.showCustomMessage("请输入运费总额");
                    final_cash.removeEdit1AddTextChangedListener(this);
                    final_cash.setEdit1Text("");
                    final_cash.setEdit1AddTextChangedListener(this);
                    return;
                }
                areaBuilder = StringUtil.character(areaBuilder, editText);
                if (!TextUtils.isEmpty(areaBuilder.toString())) {
                    final_cash.setEdit1Text(areaBuilder.toString());
                    editText = areaBuilder.toString();
                }
                if (!TextUtils.isEmpty(editText)) {
                    // For example, with a remainder of 500, entering 600 restores the previous
                    // text and shows the 500.0 limit in a toast.
                    if(Float.parseFloat(editText) > remainingCash){
                        final_cash.setEdit1Text(lastFinalCashText);
                        ToastUtils.showCustomMessage("不可以大于" + remainingCash + "元");
                    }else {
                        getViewModel().final_cash = Float.parseFloat(editText);
                        getViewModel().setPayee(projectDetailBean.payee_type);
                    }
                } else {
                    getViewModel().final_cash = 0;
                    getViewModel().setPayee(projectDetailBean.payee_type);
                }
                // Derives the final fuel card from the remainder. For example, remainder 500 and
                // final cash 400 give "100.0", and the final_oilcar watcher then stores 100 in the
                // ViewModel.
                float s_final_oilcard = ArithUtil.sub(remainingCash, getViewModel().final_cash);  //末付油卡 = 剩余运费 - 末付现金
                final_oilcar.setEdit1Text("" + s_final_oilcard);

            }
        });

        // Freight total. It sets both pay_amount and qoute_price, resets both prepayments to 0
        // when they no longer fit under the new total, then recomputes the remainder and the final
        // fields.
        pay_total.setEdit1AddTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String editText = s.toString();
                areaBuilder = StringUtil.character(areaBuilder, editText);
                if (!TextUtils.isEmpty(areaBuilder.toString())) {
                    pay_total.removeEdit1AddTextChangedListener(this);
                    pay_total.setEdit1Text(areaBuilder.toString());
                    pay_total.setEdit1AddTextChangedListener(this);
                    editText = areaBuilder.toString();
                }
                if (!TextUtils.isEmpty(editText)) {
                    projectDetailBean.pay_amount = Float.parseFloat(editText);
                    projectDetailBean.qoute_price = Float.parseFloat(editText);
                } else {
                    projectDetailBean.pay_amount = 0;
                    projectDetailBean.qoute_price = 0;
                }
                // For example, lowering the total from 1000 to 400 while the prepayments sum to
                // 500 zeroes both fields. The final cash then shows the full 400.
                if(ArithUtil.add(getViewModel().prepay_cash, getViewModel().prepay_oilcard) > projectDetailBean.pay_amount){
                    getViewModel().prepay_cash = 0;
                    getViewModel().prepay_oilcard = 0;
                    payment.setEdit1Text("0");
                    oilcar.setEdit1Text("0");
                }
                remainingCash = ArithUtil.sub(projectDetailBean.pay_amount, ArithUtil.add(getViewModel().prepay_cash, getViewModel().prepay_oilcard));
                final_cash.setEdit1Text(remainingCash + "");
                final_oilcar.setEdit1Text("0");
            }
        });


        pay_total.setOnLeftClickListener2(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });



    }
    /**
     * Configures the amount inputs, then applies the cached waybill: contract-dependent address
     * options, payee from disp_type, freight-total editability from status, default payment types,
     * and loading of both address lists.
     */
    public void initData() {
        oilcar.setRightEdit1Background(0);
        payment.setRightEdit1Background(0);
        final_cash.setRightEdit1Background(0);
        final_oilcar.setRightEdit1Background(0);
        pay_total.setRightEdit1Background(0);

        oilcar.setEdit1InputType(MatcherUtil.FILTERS);
        payment.setEdit1InputType(MatcherUtil.FILTERS);
        final_cash.setEdit1InputType(MatcherUtil.FILTERS);
        final_oilcar.setEdit1InputType(MatcherUtil.FILTERS);
        pay_total.setEdit1InputType(MatcherUtil.FILTERS);
        pay_total.setEdit1InputType(MatcherUtil.filters(99999.99f, 1));

        oilcar.setEdit1KeyListener(R.string.order_num_input2);
        payment.setEdit1KeyListener(R.string.order_num_input2);
        final_cash.setEdit1KeyListener(R.string.order_num_input2);
        final_oilcar.setEdit1KeyListener(R.string.order_num_input2);

        if (null != projectDetailBean) {
            // Contract projects hide the saved-address shortcuts and switch both address adapters
            // to projected type 1.
            if(JudgeUtil.isContract(projectDetailBean.project_id)){
                endOftenAddressTv.setVisibility(View.GONE);
                startOftenAddressTv.setVisibility(View.GONE);
                vLine.setVisibility(View.GONE);
                vLine2.setVisibility(View.GONE);
                fromAddrAdapter.setProjectedType(1);
                toAddrAdapter.setProjectedType(1);
            }else {
                endOftenAddressTv.setVisibility(View.VISIBLE);
                startOftenAddressTv.setVisibility(View.VISIBLE);
                vLine.setVisibility(View.VISIBLE);
                vLine2.setVisibility(View.VISIBLE);
                fromAddrAdapter.setProjectedType(0);
                toAddrAdapter.setProjectedType(0);
            }
            // disp_type 1 fixes the payee to type 4 and hides the choice. Type 2 defaults the
            // payee to type 2 and shows the first appoint option. Any other value only shows the
            // row.
            if (projectDetailBean.disp_type == 1) {
                projectDetailBean.payee_type = 4;
                appoint.setVisibility(View.GONE);
                projectDetailBean.payee_type = 4;
            } else if (projectDetailBean.disp_type == 2) {
                appoint.setVisibility(View.VISIBLE);
                projectDetailBean.payee_type = 2;
                appoint.setRightText(getViewModel().appointTypeArr[0]);
                appoint.setRightTextColor(getResources().getColor(R.color.C4));
            } else {
                appoint.setVisibility(View.VISIBLE);
            }
            // Status 10 either keeps the total editable when selfFind is set, or locks it to the
            // quoted price and seeds the remainder and final cash from it. Any other status starts
            // with a zero total that the user must enter.
            if (projectDetailBean.status == 10) {
                if (selfFind) {
                    pay_total.setRightEdit1Enabled(true);
                } else {
                    pay_total.setRightEdit1Enabled(false);
                    projectDetailBean.pay_amount = projectDetailBean.qoute_price;
                    remainingCash = projectDetailBean.pay_amount;
                    final_cash.setEdit1Text(projectDetailBean.qoute_price + "");
                    pay_total.setEdit1Text(projectDetailBean.qoute_price + "");
                }
            } else {
                projectDetailBean.pay_amount = 0;
                pay_total.setRightEdit1Enabled(true);
                pay_total.setEdit1KeyListener(R.string.order_num_input2);
            }
            if (projectDetailBean.pub_type == 2) {
            }
            // Both payment types default to 1, matching the first entry shown in the prepay and
            // final pay rows below.
            projectDetailBean.prepay_type = 1;
            projectDetailBean.final_payType = 1;
            // Address lists are copied and serialised in a ThreadPoolClient task. The adapter
            // updates inside are posted back to the UI thread.
            ThreadPoolClient.getInstance().excute(new Runnable() {
                @Override
                public void run() {
                    refreshFromAddrs(projectDetailBean.from_info);
                    refreshToAddrs(projectDetailBean.to_info);
                }
            });
        } else {
            // Without a cached bean both gates start open.
            suggestionRequested = true;
            isToAddrReady = true;
        }
        prepay_type.setRightText(getViewModel().prepayTypeArr[0]);
        prepay_type.setRightTextColor(getResources().getColor(R.color.C4));
        final_payType.setRightText(getViewModel().prepayTypeArr[0]);
        final_payType.setRightTextColor(getResources().getColor(R.color.C4));
    }


    /**
     * Adds a blank loading row when the list is empty so the form always shows at least one. It
     * then points the bean's from_info at the adapter's own list.
     */
    private void ensureFromEntry() {
        if (fromAddrAdapter.getDatas().size() <= 0) {
            ProjectDetailBean.FromInfoBean fromInfoBean = new ProjectDetailBean.FromInfoBean();
            fromAddrAdapter.getDatas().add(fromInfoBean);
            fromAddrAdapter.notifyDataSetChanged();
            projectDetailBean.from_info = fromAddrAdapter.getDatas();
        }
    }

    private void ensureToEntry() {
        if (toAddrAdapter.getDatas().size() <= 0) {
            ProjectDetailBean.ToInfoBean toInfoBean = new ProjectDetailBean.ToInfoBean();
            toAddrAdapter.getDatas().add(toInfoBean);
            toAddrAdapter.notifyDataSetChanged();
            projectDetailBean.to_info = toAddrAdapter.getDatas();
        }
    }

    /**
     * Copies every loaded row into fromBeans for the ViewModel's sort-and-distance call,
     * serialises the bean's list, and then shows it in the adapter on the UI thread, adding a
     * blank row if it is empty.
     */
    private void refreshFromAddrs(List<ProjectDetailBean.FromInfoBean> from_info) {
        fromBeans.clear();
        for (int i = 0; i < from_info.size(); i++) {
            ProjectDetailBean.FromInfoBean fromInfoBean = new ProjectDetailBean.FromInfoBean();
            fromInfoBean.setAddr_id(from_info.get(i).getAddr_id());
            fromInfoBean.setGoods_id(from_info.get(i).getGoods_id());
            fromInfoBean.setAddr_type(from_info.get(i).getAddr_type());
            fromInfoBean.setProvince(from_info.get(i).province);
            fromInfoBean.setCity(from_info.get(i).city);
            fromInfoBean.setDistrict(from_info.get(i).getDistrict());
            fromInfoBean.setAddr(from_info.get(i).getAddr());
            fromInfoBean.setTime_beg(from_info.get(i).getTime_beg());
            fromInfoBean.setTime_end(from_info.get(i).getTime_end());
            fromInfoBean.setLng(from_info.get(i).getLng());
            fromInfoBean.setLat(from_info.get(i).getLat());
            fromInfoBean.setCoord_type(from_info.get(i).getCoord_type());
            fromInfoBean.setCreate_time(from_info.get(i).getCreate_time());
            fromInfoBean.setUpdate_time(from_info.get(i).getUpdate_time());
            fromInfoBean.fromTime_D = from_info.get(i).fromTime_D;
            fromInfoBean.fromTime_H = from_info.get(i).fromTime_H;
            fromInfoBean.fromTime_H2 = from_info.get(i).fromTime_H2;
            fromBeans.add(fromInfoBean);
        }
        getViewModel().getSortFromAndDistance(fromBeans);
        buildFromInfoJson(projectDetailBean.from_info);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fromAddrAdapter.setDatas(projectDetailBean.from_info);
                if (fromAddrAdapter.getDatas().size() <= 0) {
                    ensureFromEntry();
                }
            }
        });
    }

    /**
     * Serialises the given loading rows into projectDetailBean.from_infos. The maps are rebuilt
     * from scratch on every call, so the JSON holds exactly the rows passed in; confirmOrder
     * passes only validated rows.
     */
    private void buildFromInfoJson(List<ProjectDetailBean.FromInfoBean> datas) {
        fromInfoMaps.clear();
        for (int i = 0; i < datas.size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("addr_id", datas.get(i).getAddr_id() + "");
            map.put("goods_id", datas.get(i).getGoods_id());
            map.put("addr_type", datas.get(i).getAddr_type() + "");
            map.put("province", datas.get(i).province);
            map.put("city", datas.get(i).city);
            map.put("district", datas.get(i).getDistrict());
            map.put("addr", datas.get(i).getAddr());
            map.put("company", datas.get(i).getCompany());
            map.put("uid", datas.get(i).getUserid());
            map.put("person", datas.get(i).getPerson());
            map.put("phone", datas.get(i).getPhone());
            map.put("time_beg", datas.get(i).getTime_beg() + "");
            map.put("time_end", datas.get(i).getTime_end() + "");
            map.put("lng", datas.get(i).getLng());
            map.put("lat", datas.get(i).getLat());
            // coord_type is taken from the current map strategy instead of the row's stored
            // coord_type.
            map.put("coord_type", Strategy.getMapType() + "");
            fromInfoMaps.add(map);
        }
        projectDetailBean.from_infos = JSONUtil.getFromToInfoJsonArray(fromInfoMaps);
        Log.d("alex", "from_info=" + projectDetailBean.from_infos);
    }

    /**
     * Same flow as refreshFromAddrs for unloading rows. The copies here also carry company, user
     * id, person and phone.
     */
    private void refreshToAddrs(List<ProjectDetailBean.ToInfoBean> to_info) {
        toBeans.clear();
        for (int i = 0; i < to_info.size(); i++) {
            ProjectDetailBean.ToInfoBean toInfoBean = new ProjectDetailBean.ToInfoBean();
            toInfoBean.setAddr_id(to_info.get(i).getAddr_id());
            toInfoBean.setGoods_id(to_info.get(i).getGoods_id());
            toInfoBean.setAddr_type(to_info.get(i).getAddr_type());
            toInfoBean.setProvince(to_info.get(i).province);
            toInfoBean.setCity(to_info.get(i).city);
            toInfoBean.setDistrict(to_info.get(i).getDistrict());
            toInfoBean.setAddr(to_info.get(i).getAddr());
            toInfoBean.setCompany(to_info.get(i).getCompany());
            toInfoBean.setUserid(to_info.get(i).getUserid());
            toInfoBean.setPerson(to_info.get(i).getPerson());
            toInfoBean.setPhone(to_info.get(i).getPhone());
            toInfoBean.setTime_beg(to_info.get(i).getTime_beg());
            toInfoBean.setTime_end(to_info.get(i).getTime_end());
            toInfoBean.setLng(to_info.get(i).getLng());
            toInfoBean.setLat(to_info.get(i).getLat());
            toInfoBean.setCoord_type(to_info.get(i).getCoord_type());
            toInfoBean.setCreate_time(to_info.get(i).getCreate_time());
            toInfoBean.setUpdate_time(to_info.get(i).getUpdate_time());
            toInfoBean.toTime_D = to_info.get(i).toTime_D;
            toInfoBean.toTime_H = to_info.get(i).toTime_H;
            toInfoBean.toTime_H2 = to_info.get(i).toTime_H2;
            toBeans.add(toInfoBean);
        }
        getViewModel().getSortToAndDistance(toBeans);
        buildToInfoJson(projectDetailBean.to_info);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toAddrAdapter.setDatas(projectDetailBean.to_info);
                if (toAddrAdapter.getDatas().size() <= 0) {
                    ensureToEntry();
                }
            }
        });
    }

    /**
     * Same as the loading variant; coord_type comes from the current map strategy.
     */
    private void buildToInfoJson(List<ProjectDetailBean.ToInfoBean> datas) {
        // Clears the previous maps first, so to_infos always reflects exactly the list passed in,
        // such as the validated list from confirmOrder.
        toInfoMaps.clear();
        for (int i = 0; i < datas.size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("addr_id", datas.get(i).getAddr_id() + "");
            map.put("goods_id", datas.get(i).getGoods_id());
            map.put("addr_type", datas.get(i).getAddr_type() + "");
            map.put("province", datas.get(i).province);
            map.put("city", datas.get(i).city);
            map.put("district", datas.get(i).getDistrict());
            map.put("addr", datas.get(i).getAddr());
            map.put("company", datas.get(i).getCompany());
            map.put("uid", datas.get(i).getUserid());
            map.put("person", datas.get(i).getPerson());
            map.put("phone", datas.get(i).getPhone());
            map.put("time_beg", datas.get(i).getTime_beg() + "");
            map.put("time_end", datas.get(i).getTime_end() + "");
            map.put("lng", datas.get(i).getLng());
            map.put("lat", datas.get(i).getLat());
            map.put("coord_type", Strategy.getMapType() + "");
            toInfoMaps.add(map);
        }
        projectDetailBean.to_infos = JSONUtil.getFromToInfoJsonArray(toInfoMaps);
        Log.d("alex", "to_info=" + projectDetailBean.to_infos);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {
        getViewModel().goodsId = bundle.getString(GOODSID);
    }

    @Override
    protected View getStatusTargetView() {
        return rl_root;
    }

    @Override
    @OnClick({R.id.zhuchang, R.id.final_payType,
            R.id.itemStart,R.id.startOftenAddressTv,
            R.id.receiving_party,R.id.itemEnd,R.id.endOftenAddressTv,R.id.appoint,
    R.id.prepay_type,R.id.tv_protocol})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zhuchang:
                // Opens the enterprise picker. With threePLItem unset, only zhuchang and the
                // current row get the result.
                suggestionRequested = false;
                Bundle bundle = new Bundle();
                bundle.putBoolean("choice", true);
                bundle.putInt("EMPLOYEETYPE", 4);
                bundle.putInt("GEnterpriseDetailActivity", 2);
                readyGoForResult(GUserManagerEnterpriseActivity.class, enterpriseRequestCode,bundle);
                break;
            case R.id.final_payType://末付方式
                showFinalPayTypeDialog();
                break;
            case R.id.itemStart:
                isFromSelected = true;
                SystemTool.hideKeyboardSafe(context);
                break;
            case R.id.startOftenAddressTv:
                isFromSide = true;
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 1);
                readyGoForResult(COftenAddressActivity.class, fromAddressRequestCode, bundle1);
                break;
            case R.id.receiving_party: //收货方
                // Same launch as onReceiveClick, but without recording the row's label views.
                isToAddrReady = false;
                Bundle bundle2 = new Bundle();
                bundle2.putBoolean("choice", true);
                bundle2.putInt("GReceiverDetailActivity", 2);
                if(JudgeUtil.isContract(projectDetailBean.project_id)){
                    bundle2.putInt("PROJECT_ID", Integer.parseInt(projectDetailBean.project_id));
                }else {
                    bundle2.putInt("PROJECT_ID", 0);
                }
                readyGoForResult(GUserManagerReceiverActivity.class, receiverRequestCode,bundle2);
                break;
            case R.id.itemEnd:
                isFromSelected = false;
                SystemTool.hideKeyboardSafe(context);
                break;
            // The top-level unloading shortcut uses type 2 and its own request code. Its result
            // fills only the top-level unloading fields and editEnd.
            case R.id.endOftenAddressTv:
                Bundle bundle4 = new Bundle();
                bundle4.putInt("type", 2);
                readyGoForResult(COftenAddressActivity.class, toAddressRequestCode, bundle4);
                break;
            case R.id.appoint://指派对象
                showAppointDialog();
                break;
            case R.id.prepay_type://支付方式
                showPrepayTypeDialog();
                break;
            case R.id.tv_protocol:
                Bundle bundle3 = new Bundle();
                // The protocol link comes from a HtmlUrlBean cached under "service_protocol_3pl"
                // and opens in HtmlActivity.
                HtmlUrlBean bean = (HtmlUrlBean)DataCache.getSerializableDirect("service_protocol_3pl");
                bundle3.putString("HTML_URL",bean.getValue());
                readyGo(HtmlActivity.class,bundle3);
                break;
        }
    }


    /**
     * Runs JudgeUtil's whole-bean check first, then its row check; a non-empty message from the
     * row check is shown in a dialog. Only after that does it walk every row itself, show the
     * first problem as a toast and stop.
     */
    private void confirmOrder() {
        if (JudgeUtil.judgePerfect(projectDetailBean, context)) {
            String errorMsg = JudgeUtil.judgeAddrInfo(projectDetailBean.from_info, projectDetailBean.to_info);
            if(TextUtils.isEmpty(errorMsg)) {
                List<ProjectDetailBean.FromInfoBean> fromInfoList = new ArrayList<>();
                for (int i = 0; i < fromAddrAdapter.getDatas().size(); i++) {
                    // A loading row needs at least one of user id, person or company, plus a
                    // province and a street. The first failing row aborts the whole submission.
                    if (TextUtils.isEmpty(fromAddrAdapter.getItem(i).getUserid()) && TextUtils.isEmpty(fromAddrAdapter.getItem(i).getPerson())
                            && TextUtils.isEmpty(fromAddrAdapter.getItem(i).getCompany())) {
                        ToastUtils.showCustomMessage("请选择3PL驻厂信息");
                        fromInfoList.clear();
                        return;
                    }
                    if (TextUtils.isEmpty(fromAddrAdapter.getItem(i).province)) {
                        ToastUtils.showCustomMessage("请选择装货省市区");
                        fromInfoList.clear();
                        return;
                    }
                    if (TextUtils.isEmpty(fromAddrAdapter.getItem(i).getAddr())) {
                        ToastUtils.showCustomMessage("装货地址不能为空");
                        fromInfoList.clear();
                        return;
                    }
                    fromInfoList.add(fromAddrAdapter.getItem(i));
                }
                // Empty when there are no loading rows, in which case nothing is submitted and no
                // message is shown.
                if (fromInfoList.size() > 0) {
                    buildFromInfoJson(fromInfoList);
                    List<ProjectDetailBean.ToInfoBean> toInfoList = new ArrayList<>();
                    for (int k = 0; k < toAddrAdapter.getDatas().size(); k++) {
                        // A missing receiver or province breaks out with an empty list, so the
                        // size check below skips submission. A missing street returns directly;
                        // both paths show their toast first.
                        if (TextUtils.isEmpty(toAddrAdapter.getItem(k).getPerson()) && TextUtils.isEmpty(toAddrAdapter.getItem(k).getCompany())) {
                            ToastUtils.showCustomMessage("请选择收货方信息");
                            toInfoList.clear();
                            break;
                        }
                        if (TextUtils.isEmpty(toAddrAdapter.getItem(k).province)) {
                            ToastUtils.showCustomMessage("请选择装货省市区");
                            toInfoList.clear();
                            break;
                        }
                        if (TextUtils.isEmpty(toAddrAdapter.getItem(k).getAddr())) {
                            ToastUtils.showCustomMessage("卸货地址不能为空");
                            toInfoList.clear();
                            return;
                        }
                        toInfoList.add(toAddrAdapter.getItem(k));
                    }
                    if (toInfoList.size() > 0) {
                        buildToInfoJson(toInfoList);
                        // The agreement box is checked only after both address lists are
                        // serialised, so the JSON is already updated when submission is refused.
                        if(!sendGoodCheck.isChecked()){
                            ToastUtils.showCustomMessage("必须同意平台协议");
                            return;
                        }
                        getViewModel().updataAddr();
                    }
                }
            }else {
               showMessageDialog(errorMsg);
            }
        }
    }

    /**
     * Builds a new single-button dialog on every call. Its button only dismisses the dialog.
     */
    private void showMessageDialog(String string) {
        messageDialog = DialogUtils.showSingleDialog(context, "提示",string);
        messageDialog.canceledOnTouchOutside(false);
        messageDialog.contentTextSize(15f);
        messageDialog.titleTextSize(16f);
        messageDialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                messageDialog.dismiss();
            }
        });
        messageDialog.show();
    }

    /**
     * Opens a three-level province/city/district picker that needs the ViewModel's area data to be
     * loaded. The result updates the row's region in bean and adapter, relabels the region views,
     * clears the street when the region changed, and geocodes the region.
     */
    private void showAreaPicker(final int currentIndex, final ItemView start_item, final AutoCompleteTextView start_addr) {
        // The area lists are loaded by the ViewModel. Until options1Items has entries the picker
        // is not built and a toast asks the user to retry.
        if(getViewModel().options1Items.size()<=0){
            ToastUtils.showCustomMessage("城市数据未加载完成，请点击重试！");
            return;
        }
        areaPicker = new OptionsPickerView.Builder(CPerfectInfoActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String province = "";
                String city = "";
                String district="";

                if (getViewModel().options1Items.size() > 0) {
                    province = getViewModel().options1Items.get(options1).getPickerViewText();
                }
                // Some provinces have no city or district list, so each level is read only when
                // its list is non-empty.
                if (getViewModel().options2Items.size() > 0 && getViewModel().options2Items.get(options1).size() > 0) {
                    city = getViewModel().options2Items.get(options1).get(options2);
                }
                if (getViewModel().options3Items.size() > 0 && getViewModel().options3Items.get(options1).size() > 0) {
                    district = (String) getViewModel().options3Items.get(options1).get(options2).get(options3);
                }
                // Builds the display label. For example, 浙江省, 杭州市 and 西湖区 give "浙江省 杭州市 西湖区". For
                // 北京市, 北京市 and 朝阳区 the repeated name collapses to "北京市 朝阳区", and a district equal
                // to the city is dropped.
                areaBuilder.setLength(0);
                if(!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)){
                    areaBuilder.append(province + " " + city);
                    if(province.equals(city)){
                        areaBuilder.setLength(0);
                        areaBuilder.append(city);
                    }
                }else if(!TextUtils.isEmpty(province)){
                    areaBuilder.setLength(0);
                    areaBuilder.append(province);
                }else if(!TextUtils.isEmpty(city)){
                    areaBuilder.setLength(0);
                    areaBuilder.append(city);
                }
                if(!TextUtils.isEmpty(district) && !district.equals(city)){
                    areaBuilder.append(" " + district);
                }
                // The stored area string is the label without spaces, such as "浙江省杭州市西湖区", and it
                // is the prefix used when geocoding street text.
                if (isFromSelected) {
                    projectDetailBean.from_info.get(currentIndex).fromArea = areaBuilder.toString().replace(" ","");
                    fromAddrAdapter.getItem(currentIndex).fromArea = areaBuilder.toString().replace(" ","");
                }else {
                    projectDetailBean.to_info.get(currentIndex).toArea = areaBuilder.toString().replace(" ","");
                    toAddrAdapter.getItem(currentIndex).toArea = areaBuilder.toString().replace(" ","");
                }
                if (isFromSelected) {
                    if (options1 >= 0) {
                        fromOption1Index = options1;
                        fromAddrAdapter.getItem(currentIndex).start_options1 = options1;
                    }
                    if (options2 >= 0) {
                        fromOption2Index = options2;
                        fromAddrAdapter.getItem(currentIndex).start_options2 = options2;
                    }
                    if (options3 >= 0) {
                        fromOption3Index = options3;
                        fromAddrAdapter.getItem(currentIndex).start_options3 = options3;
                    }
                    projectDetailBean.from_province = province;
                    projectDetailBean.from_city = city;
                    projectDetailBean.from_info.get(currentIndex).province = province;//省
                    projectDetailBean.from_info.get(currentIndex).city = city;//市
                    fromAddrAdapter.getItem(currentIndex).province = province;//省
                    fromAddrAdapter.getItem(currentIndex).city = city;//市
                    if(!TextUtils.isEmpty(district)) {
                        projectDetailBean.from_district = district;
                        projectDetailBean.from_info.get(currentIndex).setDistrict(district);//区
                        fromAddrAdapter.getItem(currentIndex).setDistrict(district);
                    }else {
                        // The top-level district falls back to the city when the picker gives no
                        // district. The row's own district is left unchanged in that case.
                        projectDetailBean.from_district = city;
                    }
                    buildFromInfoJson(fromAddrAdapter.getDatas());
                    if (!TextUtils.isEmpty(areaBuilder.toString())) {
                        itemStart.setRightText(areaBuilder.toString());
                        itemStart.setRightTextColor(getResources().getColor(R.color.C4));
                        if(start_item != null) {
                            start_item.setRightText(areaBuilder.toString());
                            start_item.setRightTextColor(getResources().getColor(R.color.C4));
                        }
                    }
                    // A real change of province or city, measured against the values saved in
                    // onAreaClick, wipes the street and coordinates on every copy and geocodes the
                    // new region. For example, moving a row from 浙江省/杭州市 to 江苏省/南京市 clears the
                    // typed street.
                    if (!TextUtils.isEmpty(lastProvince) && !TextUtils.isEmpty(lastCity) && (!lastProvince.equals(province) || !lastCity.equals(city))) {
                        editStart.setText("");
                        projectDetailBean.from_addr = "";
                        start_addr.setText("");
                        projectDetailBean.from_info.get(currentIndex).setAddr("");
                        projectDetailBean.from_info.get(currentIndex).setLat("");
                        projectDetailBean.from_info.get(currentIndex).setLng("");
                        fromAddrAdapter.getItem(currentIndex).setAddr("");
                        fromAddrAdapter.getItem(currentIndex).setLat("");
                        fromAddrAdapter.getItem(currentIndex).setLng("");
                        buildFromInfoJson(fromAddrAdapter.getDatas());
                        if(!TextUtils.isEmpty(district)) {
                            fromMapOperation.geoCode(city, province + city + district);
                        }else {
                            fromMapOperation.geoCode(city, province + city);
                        }
                    }else if(!TextUtils.isEmpty(lastProvince) && !TextUtils.isEmpty(lastCity)){
                            if(!TextUtils.isEmpty(fromAddrAdapter.getItem(currentIndex).province)
                                    && !TextUtils.isEmpty(fromAddrAdapter.getItem(currentIndex).city)
                                    && fromAddrAdapter.getItem(currentIndex).province.equals(province)
                                    && fromAddrAdapter.getItem(currentIndex).city.equals(city)
                                    && (TextUtils.isEmpty(fromAddrAdapter.getItem(currentIndex).getDistrict())
                                    || !fromAddrAdapter.getItem(currentIndex).getDistrict().equals(district))
                                    && !TextUtils.isEmpty(fromAddrAdapter.getItem(currentIndex).getDistrict())
                                    && !fromAddrAdapter.getItem(currentIndex).getDistrict().equals(district)){
                                fromMapOperation.geoCode(city, province + city + district);
                            }
                    }else if(TextUtils.isEmpty(lastProvince) && TextUtils.isEmpty(lastCity)){
                        editStart.setText("");
                        projectDetailBean.from_addr = "";
                        start_addr.setText("");
                        projectDetailBean.from_info.get(currentIndex).setAddr("");
                        projectDetailBean.from_info.get(currentIndex).setLat("");
                        projectDetailBean.from_info.get(currentIndex).setLng("");
                        fromAddrAdapter.getItem(currentIndex).setAddr("");
                        fromAddrAdapter.getItem(currentIndex).setLat("");
                        fromAddrAdapter.getItem(currentIndex).setLng("");
                        buildFromInfoJson(fromAddrAdapter.getDatas());
                        if(!TextUtils.isEmpty(district)) {
                            fromMapOperation.geoCode(city, province + city + district);
                        }else {
                            fromMapOperation.geoCode(city, province + city);
                        }
                    }else{
                        if(!TextUtils.isEmpty(district)) {
                            fromMapOperation.geoCode(city, province + city + district);
                        }else {
                            fromMapOperation.geoCode(city, province + city );
                        }
                    }
                } else {
                    if (options1 >= 0) {
                        toOption1Index = options1;
                        toAddrAdapter.getItem(currentIndex).end_options1 = options1;
                    }
                    if (options2 >= 0) {
                        toOption2Index = options2;
                        toAddrAdapter.getItem(currentIndex).end_options2 = options2;
                    }
                    if (options3 >= 0) {
                        toOption3Index = options3;
                        toAddrAdapter.getItem(currentIndex).end_options3 = options3;
                    }
                    projectDetailBean.to_province = province;
                    projectDetailBean.to_city = city;
                    projectDetailBean.to_info.get(currentIndex).province = province;//省
                    projectDetailBean.to_info.get(currentIndex).city = city;//市
                    toAddrAdapter.getItem(currentIndex).province = province;//省
                    toAddrAdapter.getItem(currentIndex).city = city;//市
                    if(!TextUtils.isEmpty(district)) {
                        projectDetailBean.to_district = district;
                        projectDetailBean.to_info.get(currentIndex).setDistrict(district);//区
                        toAddrAdapter.getItem(currentIndex).setDistrict(district);
                    }else {
                        projectDetailBean.to_district = city;
                    }
                    buildToInfoJson(toAddrAdapter.getDatas());
                    if (!TextUtils.isEmpty(areaBuilder.toString())) {
                        itemEnd.setRightText(areaBuilder.toString());
                        itemEnd.setRightTextColor(getResources().getColor(R.color.C4));
                        // On the unloading side the passed row view is relabelled without a null
                        // check, so this path expects start_item to be non-null.
                        start_item.setRightText(areaBuilder.toString());
                        start_item.setRightTextColor(getResources().getColor(R.color.C4));
                    }
                    if (!TextUtils.isEmpty(lastProvince) && !TextUtils.isEmpty(lastCity) && (!lastProvince.equals(province) || !lastCity.equals(city))) {
                        editEnd.setText("");
                        projectDetailBean.to_addr = "";
                        start_addr.setText("");
                        projectDetailBean.to_info.get(currentIndex).setAddr("");
                        projectDetailBean.to_info.get(currentIndex).setLat("");
                        projectDetailBean.to_info.get(currentIndex).setLng("");
                        toAddrAdapter.getItem(currentIndex).setAddr("");
                        toAddrAdapter.getItem(currentIndex).setLat("");
                        toAddrAdapter.getItem(currentIndex).setLng("");
                        buildToInfoJson(toAddrAdapter.getDatas());
                        if(!TextUtils.isEmpty(district)) {
                            toMapOperation.geoCode(city, province + city + district);
                        }else {
                            toMapOperation.geoCode(city, province + city);
                        }
                    }else if(!TextUtils.isEmpty(lastProvince) && !TextUtils.isEmpty(lastCity)){
                        if(!TextUtils.isEmpty(toAddrAdapter.getItem(currentIndex).province)
                                && !TextUtils.isEmpty(toAddrAdapter.getItem(currentIndex).city)
                                && toAddrAdapter.getItem(currentIndex).province.equals(province)
                                && toAddrAdapter.getItem(currentIndex).city.equals(city)
                                && (TextUtils.isEmpty(toAddrAdapter.getItem(currentIndex).getDistrict())
                                || !toAddrAdapter.getItem(currentIndex).getDistrict().equals(district))
                                && !TextUtils.isEmpty(toAddrAdapter.getItem(currentIndex).getDistrict())
                                && !toAddrAdapter.getItem(currentIndex).getDistrict().equals(district)){
                            toMapOperation.geoCode(city, province + city + district);
                        }
                    }else if(TextUtils.isEmpty(lastProvince) && TextUtils.isEmpty(lastCity)){
                        editEnd.setText("");
                        projectDetailBean.to_addr = "";
                        start_addr.setText("");
                        projectDetailBean.to_info.get(currentIndex).setAddr("");
                        projectDetailBean.to_info.get(currentIndex).setLat("");
                        projectDetailBean.to_info.get(currentIndex).setLng("");
                        toAddrAdapter.getItem(currentIndex).setAddr("");
                        toAddrAdapter.getItem(currentIndex).setLat("");
                        toAddrAdapter.getItem(currentIndex).setLng("");
                        buildToInfoJson(toAddrAdapter.getDatas());
                        // For an unloading row picked for the first time, only province and city
                        // are geocoded, even when a district was chosen.
                        toMapOperation.geoCode(city, province + city );
                    }else {
                        if(!TextUtils.isEmpty(district)) {
                            toMapOperation.geoCode(city, province + city + district);
                        }else {
                            toMapOperation.geoCode(city, province + city );
                        }
                    }
                }
                // Becomes the baseline for the next pick within this picker session.
                lastProvince = province;
                lastCity = city;
            }
        }).setTitleText("")//标题文字
                .setDividerColor(getResources().getColor(R.color.C7))//设置分割线的颜色
                .setTextColorCenter(getResources().getColor(R.color.C2))//设置选中项的颜色
                .setCancelColor(getResources().getColor(R.color.C1))
                .setSubmitColor(getResources().getColor(R.color.C1))
                .setCancelColor(getResources().getColor(R.color.C5))
                .setLineSpacingMultiplier(2f)//设置两横线之间的间隔倍数
                .setCyclic(true, false, false)
                .setSubmitText("确定")//确定按钮文字
                .setSubCalSize(15)
                .setContentTextSize(15)//滚轮文字大小
                .setSelectOptions(5)  //默认选中项
                .setOutSideCancelable(true)//点击外部dismiss default true
                .build();

        // The builder's default selection is overridden by the saved positions of the side being
        // edited.
        areaPicker.setPicker(getViewModel().options1Items, getViewModel().options2Items, getViewModel().options3Items);//三级选择器
        if(isFromSelected){
            areaPicker.setSelectOptions(fromOption1Index, fromOption2Index, fromOption3Index);
        }else {
            areaPicker.setSelectOptions(toOption1Index, toOption2Index, toOption3Index);
        }
        areaPicker.show();
    }


    /**
     * Shows the payment-type choice. Position 0 maps to prepay_type 1 and position 1 to 5; any
     * other position keeps the type but still relabels the row from prepayTypeArr.
     */
    private void showPrepayTypeDialog() {
        if(prepayTypeDialog == null){
            prepayTypeDialog = DialogUtils.showChoiceDialog(context, getViewModel().prepayTypeArr, "请选择付款方式");
            prepayTypeDialog.show();
        }else {
            prepayTypeDialog.show();
        }
        prepayTypeDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    switch (position + 1) {
                        case 1:
                            projectDetailBean.prepay_type = 1;
                            break;
                        case 2:
                            projectDetailBean.prepay_type = 5;
                            break;
                    }
                    prepay_type.setRightText(getViewModel().prepayTypeArr[position]);
                    prepay_type.setRightTextColor(getResources().getColor(R.color.C4));
                    Log.d("alex", "支付方式：" + projectDetailBean.prepay_type);
                    prepayTypeDialog.dismiss();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same mapping as the prepay dialog, stored in final_payType and labelled from the same
     * prepayTypeArr options.
     */
    private void showFinalPayTypeDialog() {
        if(finalPayTypeDialog == null){
            finalPayTypeDialog = DialogUtils.showChoiceDialog(context, getViewModel().prepayTypeArr, "请选择付款方式");
            finalPayTypeDialog.show();
        }else {
            finalPayTypeDialog.show();
        }
        finalPayTypeDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    switch (position + 1) {
                        case 1:
                            projectDetailBean.final_payType = 1;
                            break;
                        case 2:
                            projectDetailBean.final_payType = 5;
                            break;
                    }
                    final_payType.setRightText(getViewModel().prepayTypeArr[position]);
                    final_payType.setRightTextColor(getResources().getColor(R.color.C4));
                    Log.d("alex", "支付方式：" + projectDetailBean.final_payType);
                    finalPayTypeDialog.dismiss();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Payee choice: position 0 maps to payee_type 2 and position 1 to 4. The ViewModel is told
     * through setPayee, which the amount watchers also call.
     */
    private void showAppointDialog() {
        if(appointDialog == null){
            appointDialog = DialogUtils.showChoiceDialog(context, getViewModel().appointTypeArr, "请选择收款对象");
            appointDialog.show();
        }else {
            appointDialog.show();
        }
        appointDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    switch (position + 1) {
                        case 1:
                            projectDetailBean.payee_type = 2;
                            break;
                        case 2:
                            projectDetailBean.payee_type = 4;
                            break;
                    }
                    getViewModel().setPayee(projectDetailBean.payee_type);
                    appoint.setRightText(getViewModel().appointTypeArr[position]);
                    appoint.setRightTextColor(getResources().getColor(R.color.C4));
                    appointDialog.dismiss();
                    Log.d("alex", "指派对象：" + projectDetailBean.payee_type + " " + getViewModel().appointTypeArr[position]);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == enterpriseRequestCode) {
            if (resultCode == RESULT_OK) {
                if (null != data) {
                    // The enterprise contact fills the top-level loading fields, zhuchang and the
                    // current loading row. threePLItem shows name, otherwise company, otherwise a
                    // placeholder.
                    GumEnterpriseBean companys = (GumEnterpriseBean) data.getSerializableExtra("bean");
                    projectDetailBean.from_company = companys.getCompany(); //公司
                    projectDetailBean.from_person = companys.getName();
                    projectDetailBean.from_phone = companys.getPhone();
                    projectDetailBean.from_uid = companys.getUid() + "";
                    zhuchang.setRightText(companys.getName() + " " + companys.getPhone());
                    zhuchang.setRightTextColor(getResources().getColor(R.color.C4));

                    projectDetailBean.from_info.get(currentIndex).setCompany(companys.getCompany());
                    projectDetailBean.from_info.get(currentIndex).setPerson(companys.getName());
                    projectDetailBean.from_info.get(currentIndex).setPhone(companys.getPhone());
                    projectDetailBean.from_info.get(currentIndex).setUserid(companys.getUid() + "");

                    fromAddrAdapter.getItem(currentIndex).setCompany(companys.getCompany());
                    fromAddrAdapter.getItem(currentIndex).setPerson(companys.getName());
                    fromAddrAdapter.getItem(currentIndex).setPhone(companys.getPhone());
                    fromAddrAdapter.getItem(currentIndex).setUserid(companys.getUid() + "");
                    if (threePLItem != null) {
                        if (!TextUtils.isEmpty(companys.getName())) {
                            threePLItem.setRightText(companys.getName() + " " + companys.getPhone());
                            threePLItem.setRightTextColor(getResources().getColor(R.color.C4));
                        } else if (!TextUtils.isEmpty(companys.getCompany())) {
                            threePLItem.setRightText(companys.getCompany() + " " + companys.getPhone());
                            threePLItem.setRightTextColor(getResources().getColor(R.color.C4));
                        } else {
                            threePLItem.setRightText("姓名、电话");
                            threePLItem.setRightTextColor(getResources().getColor(R.color.C6));
                        }
                    }
                    buildFromInfoJson(fromAddrAdapter.getDatas());

                }
            }
        }

        // Fills only the top-level receiver fields and the consignee row. No address row is
        // touched.
        if (requestCode == consigneeRequestCode) {
            if (resultCode == RESULT_OK) {
                if (null != data) {
                    GumReceiverBean receiverBean = (GumReceiverBean) data.getSerializableExtra("bean");
                    consignee.setRightText(receiverBean.getName() + " " + receiverBean.getPhone());
                    consignee.setRightTextColor(getResources().getColor(R.color.C4));

                    projectDetailBean.to_company = receiverBean.getCompany();
                    projectDetailBean.to_person = receiverBean.getName();
                    projectDetailBean.to_phone = receiverBean.getPhone();
                    projectDetailBean.to_uid = receiverBean.getUid() + "";
                }
            }
        }
        // The receiver fills the current unloading row's contact. For contract projects it also
        // replaces the row's region and street, and refreshToArea then relabels them and may
        // geocode.
        if (requestCode == receiverRequestCode) {
            if (resultCode == RESULT_OK) {
                if (null != data) {
                    GumReceiverBean receiverBean = (GumReceiverBean) data.getSerializableExtra("bean");

                    projectDetailBean.to_info.get(currentIndex).setCompany(receiverBean.getCompany());
                    projectDetailBean.to_info.get(currentIndex).setPerson(receiverBean.getName());
                    projectDetailBean.to_info.get(currentIndex).setPhone(receiverBean.getPhone());
                    projectDetailBean.to_info.get(currentIndex).setUserid(receiverBean.getUid() + "");

                    if(JudgeUtil.isContract(projectDetailBean.project_id)) {
                        projectDetailBean.to_info.get(currentIndex).province = receiverBean.getProvince();
                        projectDetailBean.to_info.get(currentIndex).city = receiverBean.getCity();
                        projectDetailBean.to_info.get(currentIndex).setDistrict(receiverBean.getDistrict());
                        projectDetailBean.to_info.get(currentIndex).setAddr(receiverBean.getAddress());

                        toAddrAdapter.getItem(currentIndex).province = receiverBean.getProvince();
                        toAddrAdapter.getItem(currentIndex).city = receiverBean.getCity();
                        toAddrAdapter.getItem(currentIndex).setDistrict(receiverBean.getDistrict());
                        toAddrAdapter.getItem(currentIndex).setAddr(receiverBean.getAddress());
                        refreshToArea();
                    }

                    toAddrAdapter.getItem(currentIndex).setCompany(receiverBean.getCompany());
                    toAddrAdapter.getItem(currentIndex).setPerson(receiverBean.getName());
                    toAddrAdapter.getItem(currentIndex).setPhone(receiverBean.getPhone());
                    toAddrAdapter.getItem(currentIndex).setUserid(receiverBean.getUid() + "");

                    // The company label prefers company, then name, then a placeholder. The person
                    // label shows "name phone", or whichever of the two is present.
                    if (!TextUtils.isEmpty(receiverBean.getCompany())) {
                        receiverCompanyItem.setRightText(receiverBean.getCompany());
                        receiverCompanyItem.setRightTextColor(context.getResources().getColor(R.color.C4));
                    } else if (!TextUtils.isEmpty(receiverBean.getName())) {
                        receiverCompanyItem.setRightText(receiverBean.getName());
                        receiverCompanyItem.setRightTextColor(context.getResources().getColor(R.color.C4));
                    } else {
                        receiverCompanyItem.setRightText("请选择收货方");
                        receiverCompanyItem.setRightTextColor(context.getResources().getColor(R.color.C6));
                    }
                    if (!TextUtils.isEmpty(receiverBean.getName()) && !TextUtils.isEmpty(receiverBean.getPhone())) {
                        receiverPersonItem.setRightText(receiverBean.getName() + " " + receiverBean.getPhone());
                        receiverPersonItem.setRightTextColor(context.getResources().getColor(R.color.C4));
                    } else if (!TextUtils.isEmpty(receiverBean.getName())) {
                        receiverPersonItem.setRightText(receiverBean.getName());
                        receiverPersonItem.setRightTextColor(context.getResources().getColor(R.color.C4));
                    } else if (!TextUtils.isEmpty(receiverBean.getPhone())) {
                        receiverPersonItem.setRightText(receiverBean.getPhone());
                        receiverPersonItem.setRightTextColor(context.getResources().getColor(R.color.C4));
                    } else {
                        receiverPersonItem.setRightText("收货人");
                        receiverPersonItem.setRightTextColor(context.getResources().getColor(R.color.C6));
                    }

                    buildToInfoJson(toAddrAdapter.getDatas());
                }
            }
        }

        // A saved address replaces region, street and coordinates of the current row on the side
        // recorded in isFromSide. It then rebuilds that row's region label and street text and
        // recomputes distance for an endpoint row.
        if (requestCode == fromAddressRequestCode) {
            if (resultCode == RESULT_OK) {
                if (null != data) {
                    AddressBean address = (AddressBean) data.getSerializableExtra("data");
                    if (address != null) {
                        if (isFromSide) {
                            projectDetailBean.from_province = address.getProvince();
                            projectDetailBean.from_city = address.getCity();
                            projectDetailBean.from_district = address.getDistrict();
                            projectDetailBean.from_addr = address.getAddr();
                            projectDetailBean.from_lat = address.getLat();
                            projectDetailBean.from_lng = address.getLng();

                            projectDetailBean.from_info.get(currentIndex).province = address.getProvince();//省
                            projectDetailBean.from_info.get(currentIndex).city = address.getCity();//市
                            projectDetailBean.from_info.get(currentIndex).setDistrict(address.getDistrict());//区
                            projectDetailBean.from_info.get(currentIndex).setAddr(address.getAddr());
                            projectDetailBean.from_info.get(currentIndex).setLat(address.getLat());
                            projectDetailBean.from_info.get(currentIndex).setLng(address.getLng());

                            fromAddrAdapter.getItem(currentIndex).province = address.getProvince();//省
                            fromAddrAdapter.getItem(currentIndex).city = address.getCity();//市
                            fromAddrAdapter.getItem(currentIndex).setDistrict(address.getDistrict());//区
                            fromAddrAdapter.getItem(currentIndex).setAddr(address.getAddr());
                            fromAddrAdapter.getItem(currentIndex).setLat(address.getLat());
                            fromAddrAdapter.getItem(currentIndex).setLng(address.getLng());

                            // Same label rules as the area picker. For example, 上海市, 上海市 and 浦东新区
                            // give "上海市 浦东新区", stored without spaces.
                            areaBuilder.setLength(0);
                            if(!TextUtils.isEmpty(fromAddrAdapter.getItem(currentIndex).province) && !TextUtils.isEmpty(fromAddrAdapter.getItem(currentIndex).city)){
                                areaBuilder.append(fromAddrAdapter.getItem(currentIndex).province + " " + fromAddrAdapter.getItem(currentIndex).city);
                                if(fromAddrAdapter.getItem(currentIndex).province.equals(fromAddrAdapter.getItem(currentIndex).city)){
                                    areaBuilder.setLength(0);
                                    areaBuilder.append(fromAddrAdapter.getItem(currentIndex).city);
                                }
                            }else if(!TextUtils.isEmpty(fromAddrAdapter.getItem(currentIndex).province)){
                                areaBuilder.append(fromAddrAdapter.getItem(currentIndex).province);
                            }else if(!TextUtils.isEmpty(fromAddrAdapter.getItem(currentIndex).city)){
                                areaBuilder.append(fromAddrAdapter.getItem(currentIndex).city);
                            }
                            if(!TextUtils.isEmpty(fromAddrAdapter.getItem(currentIndex).getDistrict()) && !fromAddrAdapter.getItem(currentIndex).getDistrict().equals(fromAddrAdapter.getItem(currentIndex).city)){
                                areaBuilder.append(" " + fromAddrAdapter.getItem(currentIndex).getDistrict());
                            }
                            projectDetailBean.from_info.get(currentIndex).fromArea = areaBuilder.toString().replace(" ", "");
                            fromAddrAdapter.getItem(currentIndex).fromArea = areaBuilder.toString().replace(" ", "");
                            if (areaItem != null) {
                                if (!TextUtils.isEmpty(areaBuilder.toString())) {
                                    areaItem.setRightText(areaBuilder.toString());
                                    areaItem.setRightTextColor(getResources().getColor(R.color.C4));
                                    fromAddrAdapter.getItem(currentIndex).fromArea = areaBuilder.toString().replace(" ", "");
                                } else {
                                    areaItem.setRightText("请选择卸货省、市、区");
                                    areaItem.setRightTextColor(getResources().getColor(R.color.C6));
                                }
                            }
                            if (addrEdit != null) {
                                if (!TextUtils.isEmpty(fromAddrAdapter.getItem(currentIndex).getAddr())) {
                                    addrEdit.setText(fromAddrAdapter.getItem(currentIndex).getAddr());
                                } else {
                                    addrEdit.setText("");
                                    addrEdit.setHint("请输入卸货详细地址");
                                }
                            }
                            if (currentIndex == 0) {
                                setDistance();
                            }
                        }else{
                            projectDetailBean.to_province = address.getProvince();
                            projectDetailBean.to_city = address.getCity();
                            projectDetailBean.to_district = address.getDistrict();
                            projectDetailBean.to_addr = address.getAddr();
                            projectDetailBean.to_lat = address.getLat();
                            projectDetailBean.to_lng = address.getLng();

                            projectDetailBean.to_info.get(currentIndex).province = address.getProvince();//省
                            projectDetailBean.to_info.get(currentIndex).city = address.getCity();//市
                            projectDetailBean.to_info.get(currentIndex).setDistrict(address.getDistrict());//区
                            projectDetailBean.to_info.get(currentIndex).setAddr(address.getAddr());
                            projectDetailBean.to_info.get(currentIndex).setLat(address.getLat());
                            projectDetailBean.to_info.get(currentIndex).setLng(address.getLng());

                            toAddrAdapter.getItem(currentIndex).province = address.getProvince();//省
                            toAddrAdapter.getItem(currentIndex).city = address.getCity();//市
                            toAddrAdapter.getItem(currentIndex).setDistrict(address.getDistrict());//区
                            toAddrAdapter.getItem(currentIndex).setAddr(address.getAddr());
                            toAddrAdapter.getItem(currentIndex).setLat(address.getLat());
                            toAddrAdapter.getItem(currentIndex).setLng(address.getLng());

                            areaBuilder.setLength(0);
                            if(!TextUtils.isEmpty(toAddrAdapter.getItem(currentIndex).province) && !TextUtils.isEmpty(toAddrAdapter.getItem(currentIndex).city)){
                                areaBuilder.append(toAddrAdapter.getItem(currentIndex).province + " " + toAddrAdapter.getItem(currentIndex).city);
                                if(toAddrAdapter.getItem(currentIndex).province.equals(toAddrAdapter.getItem(currentIndex).city)){
                                    areaBuilder.setLength(0);
                                    areaBuilder.append(toAddrAdapter.getItem(currentIndex).city);
                                }
                            }else if(!TextUtils.isEmpty(toAddrAdapter.getItem(currentIndex).province)){
                                areaBuilder.append(toAddrAdapter.getItem(currentIndex).province);
                            }else if(!TextUtils.isEmpty(toAddrAdapter.getItem(currentIndex).city)){
                                areaBuilder.append(toAddrAdapter.getItem(currentIndex).city);
                            }
                            if(!TextUtils.isEmpty(toAddrAdapter.getItem(currentIndex).getDistrict()) && !toAddrAdapter.getItem(currentIndex).getDistrict().equals(toAddrAdapter.getItem(currentIndex).city)){
                                areaBuilder.append(" " + toAddrAdapter.getItem(currentIndex).getDistrict());
                            }
                            projectDetailBean.to_info.get(currentIndex).toArea = areaBuilder.toString().replace(" ", "");
                            toAddrAdapter.getItem(currentIndex).toArea = areaBuilder.toString().replace(" ", "");

                            if (areaItem != null) {
                                if (!TextUtils.isEmpty(areaBuilder.toString())) {
                                    areaItem.setRightText(areaBuilder.toString());
                                    areaItem.setRightTextColor(getResources().getColor(R.color.C4));
                                } else {
                                    areaItem.setRightText("请选择卸货省、市、区");
                                    areaItem.setRightTextColor(getResources().getColor(R.color.C6));
                                    toAddrAdapter.getItem(currentIndex).toArea = areaBuilder.toString().replace(" ", "");
                                }
                            }
                            if (addrEdit != null) {
                                if(!TextUtils.isEmpty(toAddrAdapter.getItem(currentIndex).getAddr())){
                                    addrEdit.setText(toAddrAdapter.getItem(currentIndex).getAddr());
                                }else {
                                    addrEdit.setText("");
                                    addrEdit.setHint("请输入卸货详细地址");
                                }
                            }
                            if (currentIndex == toAddrAdapter.getDatas().size() - 1) {
                                setDistance();
                            }
                        }

                        // The top-level loading row shows the raw province, city and district
                        // joined by spaces, without the de-duplication used for row labels.
                        if (isFromSide) {
                            itemStart.setRightText(address.getProvince() + " " + address.getCity() + " " + address.getDistrict());
                            itemStart.setRightTextColor(getResources().getColor(R.color.C4));
                            editStart.setText(address.getAddr());
                        }
                    }
                }
            }
        }

        // Fills only the top-level unloading fields, joining the region with "、". The address rows
        // are not touched, so setDistance is not triggered.
        if (requestCode == toAddressRequestCode) {
            if (resultCode == RESULT_OK) {
                if (null != data) {
                    AddressBean address = (AddressBean) data.getSerializableExtra("data");
                    if (address != null) {
                        projectDetailBean.to_province = address.getProvince();
                        projectDetailBean.to_city = address.getCity();
                        projectDetailBean.to_district = address.getDistrict();
                        projectDetailBean.to_addr = address.getAddr();
                        projectDetailBean.to_lat = address.getLat();
                        projectDetailBean.to_lng = address.getLng();

                        itemEnd.setRightText(address.getProvince() + "、" + address.getCity() + "、" + address.getDistrict());
                        itemEnd.setRightTextColor(getResources().getColor(R.color.C4));
                        editEnd.setText(address.getAddr());
                    }
                }
            }
        }

    }

    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        getViewModel().getOrigininfo(getViewModel().goodsId);
    }


    @Override
    public void freightTextChanged(String text, int position, ItemView freightItem) {
        if(TextUtils.isEmpty(text)){
            text = "0";
        }
        areaBuilder = StringUtil.character(areaBuilder, text);

        if (!TextUtils.isEmpty(areaBuilder.toString())) {
            ((ProjectDetailBean.SubGoods) freightAdapter.getDatas().get(position)).setFreight_price(Float.parseFloat(areaBuilder.toString()));
            freightItem.setEdit1Text(areaBuilder.toString());
        }else {
            ((ProjectDetailBean.SubGoods) freightAdapter.getDatas().get(position)).setFreight_price(Float.parseFloat(text));
        }
        updateFreightTotal(text);

    }

    /**
     * Sums positive prices and builds goods_payamount as "id_price" pairs. For example, goods 12
     * at 50.0 and 13 at 30.5 give "12_50.0,13_30.5" and a total of 80.5. With no positive price,
     * goods_payamount keeps its previous value.
     */
    private void updateFreightTotal(String text) {
        areaBuilder.setLength(0);
        freightTotal = 0;
        for(int i=0;i < freightAdapter.getDatas().size();i++){
            if(((ProjectDetailBean.SubGoods)freightAdapter.getDatas().get(i)).getFreight_price() > 0){
                areaBuilder.append(((ProjectDetailBean.SubGoods)freightAdapter.getDatas().get(i)).getGoods_id()
                        + "_" + ((ProjectDetailBean.SubGoods)freightAdapter.getDatas().get(i)).getFreight_price() + ",");
                freightTotal = ArithUtil.add(freightTotal, ((ProjectDetailBean.SubGoods)freightAdapter.getDatas().get(i)).getFreight_price());
            }
        }
        if(!TextUtils.isEmpty(areaBuilder.toString())){
            projectDetailBean.goods_payamount = areaBuilder.toString().substring(0,areaBuilder.toString().length()-1);
        }
        // Outside status 10 the per-goods sum becomes the freight total. Setting pay_total fires
        // its watcher, which re-checks prepayments and rebuilds the final fields.
        if (null != projectDetailBean && projectDetailBean.status != 10) {
            projectDetailBean.pay_amount = freightTotal;
            projectDetailBean.qoute_price = freightTotal;
            pay_total.setEdit1Text(freightTotal + "");
        }
    }

    @Override
    public void onPindanClick(int position) {
        showPindanDialog(position);
    }

    /**
     * Shows details of one split-order item. The dialog and its views are inflated once and
     * cached, and each call refills them for the given position.
     */
    private void showPindanDialog(final int position) {
        if(pindanDialog == null){
            pindanDialog = DialogUtils.showCustomNoTitleSingleDialog(context, R.layout.dialog_pdinfo);
            pindanDialog.canceledOnTouchOutside(true);
            pindanDialogView = pindanDialog.getChildView();
            indexText = (TextView) pindanDialogView.findViewById(R.id.tv_index);
            projectNameText = (TextView) pindanDialogView.findViewById(R.id.tv_projectName);
            fromAreaText = (TextView) pindanDialogView.findViewById(R.id.tv_from_province_city);
            toAreaText = (TextView) pindanDialogView.findViewById(R.id.tv_to_province_city);
            goodsNameText = (TextView) pindanDialogView.findViewById(R.id.tv_goodsName);
            weightText = (TextView) pindanDialogView.findViewById(R.id.tv_weigth);
            volumeText = (TextView) pindanDialogView.findViewById(R.id.tv_volume);
            itemsText = (TextView) pindanDialogView.findViewById(R.id.tv_items);
            weightLayout = (View) pindanDialogView.findViewById(R.id.v_weigth);
            volumeLayout = (View) pindanDialogView.findViewById(R.id.v_volume);
            pindanDialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    pindanDialog.dismiss();
                }
            });
            pindanDialog.show();
        }else{
            pindanDialog.show();
        }
        // Display index is 1-based: position 0 shows "拼单1".
        indexText.setText("拼单" + (position + 1) );
        projectNameText.setText(((ProjectDetailBean.SubGoods)freightAdapter.getDatas().get(position)).getProject_name());
        fromAreaText.setText(((ProjectDetailBean.SubGoods)freightAdapter.getDatas().get(position)).getFrom_province() + ((ProjectDetailBean.SubGoods)freightAdapter.getDatas().get(position)).getFrom_city());
        // When province and city are equal, only the city is shown, so 北京市/北京市 reads "北京市" instead
        // of repeating it.
        if(!TextUtils.isEmpty(((ProjectDetailBean.SubGoods)freightAdapter.getDatas().get(position)).from_province)
                && !TextUtils.isEmpty(((ProjectDetailBean.SubGoods)freightAdapter.getDatas().get(position)).from_city)
                && ((ProjectDetailBean.SubGoods)freightAdapter.getDatas().get(position)).from_province.equals(((ProjectDetailBean.SubGoods)freightAdapter.getDatas().get(position)).from_city)){
            fromAreaText.setText(((ProjectDetailBean.SubGoods)freightAdapter.getDatas().get(position)).from_city);
        }
        toAreaText.setText(((ProjectDetailBean.SubGoods)freightAdapter.getDatas().get(position)).getTo_province() + ((ProjectDetailBean.SubGoods)freightAdapter.getDatas().get(position)).getTo_city());
        if(!TextUtils.isEmpty(((ProjectDetailBean.SubGoods)freightAdapter.getDatas().get(position)).to_province)
                && !TextUtils.isEmpty(((ProjectDetailBean.SubGoods)freightAdapter.getDatas().get(position)).to_city)
                && ((ProjectDetailBean.SubGoods)freightAdapter.getDatas().get(position)).to_province.equals(((ProjectDetailBean.SubGoods)freightAdapter.getDatas().get(position)).to_city)){
            toAreaText.setText(((ProjectDetailBean.SubGoods)freightAdapter.getDatas().get(position)).getTo_city());
        }
        goodsNameText.setText(StringUtil.getLengthStr(((ProjectDetailBean.SubGoods)freightAdapter.getDatas().get(position)).getGoods_name()));
        // Weight and volume rows are hidden when the value is 0 or less.
        if(((ProjectDetailBean.SubGoods)freightAdapter.getDatas().get(position)).getWeight() > 0) {
            weightText.setText(((ProjectDetailBean.SubGoods)freightAdapter.getDatas().get(position)).getWeight() + "吨");
            weightText.setVisibility(View.VISIBLE);
            weightLayout.setVisibility(View.VISIBLE);
        }
        else {
            weightText.setVisibility(View.GONE);
            weightLayout.setVisibility(View.GONE);
        }
        if(((ProjectDetailBean.SubGoods)freightAdapter.getDatas().get(position)).getVolume() > 0) {
            volumeText.setText(((ProjectDetailBean.SubGoods)freightAdapter.getDatas().get(position)).getVolume() + "方");
            volumeText.setVisibility(View.VISIBLE);
            volumeLayout.setVisibility(View.VISIBLE);
        }else {
            volumeText.setVisibility(View.GONE);
            volumeLayout.setVisibility(View.GONE);
        }
        itemsText.setText(((ProjectDetailBean.SubGoods)freightAdapter.getDatas().get(position)).getItems() + "件");
    }

    /**
     * Needs coordinates on the first loading row and the last unloading row. It then stores their
     * straight-line distance in km and starts a time-first driving search whose result lands in
     * the route listener.
     */
    public void setDistance() {
        if (fromAddrAdapter.getDatas().size() > 0 && toAddrAdapter.getDatas().size() > 0
                && !TextUtils.isEmpty(fromAddrAdapter.getItem(0).getLat()) && !TextUtils.isEmpty(fromAddrAdapter.getItem(0).getLng())
                && !TextUtils.isEmpty(toAddrAdapter.getItem(toAddrAdapter.getDatas().size() - 1).getLat()) && !TextUtils.isEmpty(toAddrAdapter.getItem(toAddrAdapter.getDatas().size() - 1).getLng())) {
            double distance = ABMapDistanceUtils.getDistance(
                    new ABLatLng(Double.parseDouble(fromAddrAdapter.getItem(0).getLat()), Double.parseDouble(fromAddrAdapter.getItem(0).getLng())),
                    new ABLatLng(Double.parseDouble(toAddrAdapter.getItem(toAddrAdapter.getDatas().size() - 1).getLat()), Double.parseDouble(toAddrAdapter.getItem(toAddrAdapter.getDatas().size() - 1).getLng()))
            );
            // Metres to kilometres with two decimals. For example, 56780 m becomes 56.78.
            projectDetailBean.lineDistance = ArithUtil.keepFloatCountTwo(distance/1000);
            Log.d("alex", "直线距离=" + ArithUtil.keepFloatCountTwo(distance/1000));

            routeMapOperation.drivingSearch(new ABLatLng(Double.parseDouble(fromAddrAdapter.getItem(0).getLat()), Double.parseDouble(fromAddrAdapter.getItem(0).getLng())),
                    new ABLatLng(Double.parseDouble(toAddrAdapter.getItem(toAddrAdapter.getDatas().size() - 1).getLat()), Double.parseDouble(toAddrAdapter.getItem(toAddrAdapter.getDatas().size() - 1).getLng())),
                    ABDrivingRoutePlanOptionsContext.ABDrivingPolicy.ECAR_TIME_FIRST, null);
        }
    }

    /**
     * Attaches the suggestion adapter to the top-level field of the current side and to the row
     * field in addrEdit. addrEdit must already be set, which addressTextChanged does before
     * requesting suggestions.
     */
    public void getInputtips(ArrayAdapter<String> tipAdapter) {
        if (isFromSide) {
            editStart.setAdapter(tipAdapter);
        } else {
            editEnd.setAdapter(tipAdapter);
        }
        addrEdit.setAdapter(tipAdapter);
        tipAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onABEventMain(ABEvent abEvent) {
        if (abEvent.whatEquals(10010)) {
            ReceiverInfoBean receiverBean = (ReceiverInfoBean) abEvent.obj;
            projectDetailBean.to_info.get(currentIndex).setCompany(receiverBean.getCompany());
            projectDetailBean.to_info.get(currentIndex).setPerson(receiverBean.getName());
            projectDetailBean.to_info.get(currentIndex).setPhone(receiverBean.getPhone());
            projectDetailBean.to_info.get(currentIndex).setUserid(receiverBean.getPl3_id() + "");

            // Contract projects take the region from the event, and refreshToArea rebuilds labels
            // and may geocode.
            if(JudgeUtil.isContract(projectDetailBean.project_id)) {

                projectDetailBean.to_info.get(currentIndex).province = receiverBean.getProvince();
                projectDetailBean.to_info.get(currentIndex).city = receiverBean.getCity();
                projectDetailBean.to_info.get(currentIndex).setDistrict(receiverBean.getDistrict());
                projectDetailBean.to_info.get(currentIndex).setAddr(receiverBean.getCompany());

                toAddrAdapter.getItem(currentIndex).province = receiverBean.getProvince();
                toAddrAdapter.getItem(currentIndex).city = receiverBean.getCity();
                toAddrAdapter.getItem(currentIndex).setDistrict(receiverBean.getDistrict());
                toAddrAdapter.getItem(currentIndex).setAddr(receiverBean.getAddress());
                refreshToArea();
            }

            toAddrAdapter.getItem(currentIndex).setCompany(receiverBean.getCompany());
            toAddrAdapter.getItem(currentIndex).setPerson(receiverBean.getName());
            toAddrAdapter.getItem(currentIndex).setPhone(receiverBean.getPhone());
            toAddrAdapter.getItem(currentIndex).setUserid(receiverBean.getPl3_id() + "");

            if (!TextUtils.isEmpty(receiverBean.getCompany())) {
                receiverCompanyItem.setRightText(receiverBean.getCompany());
                receiverCompanyItem.setRightTextColor(context.getResources().getColor(R.color.C4));
            } else if (!TextUtils.isEmpty(receiverBean.getName())) {
                receiverCompanyItem.setRightText(receiverBean.getName());
                receiverCompanyItem.setRightTextColor(context.getResources().getColor(R.color.C4));
            } else {
                receiverCompanyItem.setRightText("请选择收货方");
                receiverCompanyItem.setRightTextColor(context.getResources().getColor(R.color.C6));
            }
            if (!TextUtils.isEmpty(receiverBean.getName()) && !TextUtils.isEmpty(receiverBean.getPhone())) {
                receiverPersonItem.setRightText(receiverBean.getName() + " " + receiverBean.getPhone());
                receiverPersonItem.setRightTextColor(context.getResources().getColor(R.color.C4));
            } else if (!TextUtils.isEmpty(receiverBean.getName())) {
                receiverPersonItem.setRightText(receiverBean.getName());
                receiverPersonItem.setRightTextColor(context.getResources().getColor(R.color.C4));
            } else if (!TextUtils.isEmpty(receiverBean.getPhone())) {
                receiverPersonItem.setRightText(receiverBean.getPhone());
                receiverPersonItem.setRightTextColor(context.getResources().getColor(R.color.C4));
            } else {
                receiverPersonItem.setRightText("收货人");
                receiverPersonItem.setRightTextColor(context.getResources().getColor(R.color.C6));
            }
            buildToInfoJson(toAddrAdapter.getDatas());
        }
        if (abEvent.whatEquals(10011)) {
            StaffInfoBean staffInfoBean = (StaffInfoBean) abEvent.obj;
            projectDetailBean.from_person = staffInfoBean.getName();
            projectDetailBean.from_phone = staffInfoBean.getPhone();
            projectDetailBean.from_company = staffInfoBean.getCompany();
            projectDetailBean.from_uid = staffInfoBean.getPl3_id() + "";
            zhuchang.setRightText(staffInfoBean.getName() + " " + staffInfoBean.getPhone());
            zhuchang.setRightTextColor(getResources().getColor(R.color.C4));

            projectDetailBean.from_info.get(currentIndex).setPerson(staffInfoBean.getName());
            projectDetailBean.from_info.get(currentIndex).setPhone(staffInfoBean.getPhone());
            projectDetailBean.from_info.get(currentIndex).setCompany(staffInfoBean.getName());
            projectDetailBean.from_info.get(currentIndex).setUserid(staffInfoBean.getPl3_id() + "");

            fromAddrAdapter.getItem(currentIndex).setPerson(staffInfoBean.getName());
            fromAddrAdapter.getItem(currentIndex).setPhone(staffInfoBean.getPhone());
            fromAddrAdapter.getItem(currentIndex).setCompany(staffInfoBean.getCompany());
            fromAddrAdapter.getItem(currentIndex).setUserid(staffInfoBean.getPl3_id() + "");
            buildFromInfoJson(fromAddrAdapter.getDatas());

            // Same label precedence as the enterprise result: name with phone, else company with
            // phone, else the placeholder.
            if (!TextUtils.isEmpty(staffInfoBean.getName())) {
                zhuchang.setRightText(staffInfoBean.getName() + " " + staffInfoBean.getPhone());
                zhuchang.setRightTextColor(getResources().getColor(R.color.C4));
            } else if (!TextUtils.isEmpty(staffInfoBean.getCompany())) {
                zhuchang.setRightText(staffInfoBean.getCompany() + " " + staffInfoBean.getPhone());
                zhuchang.setRightTextColor(getResources().getColor(R.color.C4));
            } else {
                zhuchang.setRightText("姓名、电话");
                zhuchang.setRightTextColor(getResources().getColor(R.color.C6));
            }
        }
    }

    /**
     * Rebuilds the region label of the current unloading row, writes it to itemEnd and areaItem,
     * and stores it without spaces as toArea. It mirrors the street into editEnd and addrEdit and
     * geocodes the region when a city is known but no street.
     */
    private void refreshToArea() {
        areaBuilder.setLength(0);
        if(!TextUtils.isEmpty(toAddrAdapter.getItem(currentIndex).province) && !TextUtils.isEmpty(toAddrAdapter.getItem(currentIndex).city)){
            areaBuilder.append(toAddrAdapter.getItem(currentIndex).province + " " + toAddrAdapter.getItem(currentIndex).city);
            if(toAddrAdapter.getItem(currentIndex).province.equals(toAddrAdapter.getItem(currentIndex).city)){
                areaBuilder.setLength(0);
                areaBuilder.append(toAddrAdapter.getItem(currentIndex).city);
            }
        }else if(!TextUtils.isEmpty(toAddrAdapter.getItem(currentIndex).province)){
            areaBuilder.append(toAddrAdapter.getItem(currentIndex).province);
        }else if(!TextUtils.isEmpty(toAddrAdapter.getItem(currentIndex).city)){
            areaBuilder.append(toAddrAdapter.getItem(currentIndex).city);
        }
        if(!TextUtils.isEmpty(toAddrAdapter.getItem(currentIndex).getDistrict()) && !toAddrAdapter.getItem(currentIndex).getDistrict().equals(toAddrAdapter.getItem(currentIndex).city)){
            areaBuilder.append(" " + toAddrAdapter.getItem(currentIndex).getDistrict());
        }
        if (!TextUtils.isEmpty(areaBuilder.toString())) {
            itemEnd.setRightText(areaBuilder.toString());
            itemEnd.setRightTextColor(getResources().getColor(R.color.C4));
            if(areaItem != null) {
                areaItem.setRightText(areaBuilder.toString());
                areaItem.setRightTextColor(getResources().getColor(R.color.C4));
            }
        } else {
            itemEnd.setRightText("请选择卸货省、市、区");
            itemEnd.setRightTextColor(getResources().getColor(R.color.C6));
        }
        toAreaString = areaBuilder.toString().replace(" ", "");
        toAddrAdapter.getItem(currentIndex).toArea = toAreaString;
        projectDetailBean.to_info.get(currentIndex).toArea = toAreaString;

        if(!TextUtils.isEmpty(toAddrAdapter.getItem(currentIndex).getAddr())){
            editEnd.setText(toAddrAdapter.getItem(currentIndex).getAddr());
            if(addrEdit != null) {
                addrEdit.setText(toAddrAdapter.getItem(currentIndex).getAddr());
            }
        }else {
            editEnd.setText("");
            editEnd.setHint("请输入卸货详细地址");
            if(addrEdit != null) {
                addrEdit.setText("");
                addrEdit.setHint("请输入卸货详细地址");
            }
        }

        // A row with a city but no street is geocoded from its region so it still gets
        // coordinates. A row that has a street, or has no city, is marked ready instead.
        if(!TextUtils.isEmpty(toAddrAdapter.getItem(currentIndex).city)){
            if (TextUtils.isEmpty(toAddrAdapter.getItem(currentIndex).getAddr())) {
                toMapOperation.geoCode(toAddrAdapter.getItem(currentIndex).city, toAreaString);
            }else {
                isToAddrReady = true;
            }
        }else {
            isToAddrReady = true;
        }
    }

    @Override
    protected VaryConfig tellMeVaryConfig() {
        return new VaryConfigBuilder()
                .setEmptyBtnVisible(View.GONE)
                .setErrorClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getViewModel().getOrigininfo(getViewModel().goodsId);
                    }
                })
                .createVaryConfig();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if(fromMapOperation != null) {
            fromMapOperation.onDestroy();
            fromMapOperation = null;
        }
        if(toMapOperation != null) {
            toMapOperation.onDestroy();
            toMapOperation = null;
        }
        if(routeMapOperation != null) {
            routeMapOperation.onDestroy();
            routeMapOperation = null;
        }
    }

}
