/*
 * Shows the detail screen of one goods listing and lets the user call its contacts or open its
 * route on a map. getBundleExtras first puts the goods and order ids into the view model. initView
 * then creates the map helper, finds every view in initStatusBar and attaches listeners in
 * setListener, in that order, because the listeners need both the views and the map helper.
 * refreshData takes a loaded ProjectDetailBean and fills the header, contacts, distance, goods and
 * vehicle text, one row per loading and unloading stop, and the grouped sub-goods rows. The click
 * handlers and the route callback read the view model's projectDetailBean, and a single
 * StringBuilder is shared as scratch space while text is built; navigation, login and offer
 * handling are left as empty methods for subclasses to override.
 */
package com.jalvidor.common.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmelin.baselib.ABTelephoneCall;
import com.velmelin.baselib.Log;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.widget.viewloading.VaryConfig;
import com.velmelin.baselib.widget.viewloading.VaryConfigBuilder;
import com.velmelin.dialoglib.dialog.listener.OnBtnClickL;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.ABMapDistanceUtils;
import com.velmelin.map.mapview.route.driving.ABDrivingRouteLine;
import com.velmelin.map.mapview.route.driving.ABDrivingRoutePlanOptionsContext;
import com.velmelin.map.mapview.route.driving.ABDrivingRouteResult;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.FlowTagBean;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.bean.SourceBean;
import com.jalvidor.common.interfaces.OnMyGetDrivingRouteResultListener;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.operation.MapOperation;
import com.jalvidor.common.utils.ArithUtil;
import com.jalvidor.common.utils.BaseShareMethodUtils;
import com.jalvidor.common.utils.CheckRule;
import com.jalvidor.common.utils.DialogUtils;
import com.jalvidor.common.utils.StringUtil;
import com.jalvidor.common.utils.ToastUtils;
import com.jalvidor.common.view.adapter.FlowTagItemAdapter;
import com.jalvidor.common.view.widget.CustomLinearLayout;
import com.jalvidor.common.view.widget.CustomRelativeLayoutBtn;
import com.jalvidor.common.view.widget.DottedLineView;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.common.view.widget.windowdialog.ShareGoodsInfoDialog;
import com.jalvidor.common.viewmodel.BaseGoodsDetailVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 货源详情
 */
public abstract class BaseGoodsDetailActivity<T extends BaseGoodsDetailVM<BaseGoodsDetailActivity>> extends BaseActivity<BaseGoodsDetailActivity, T> implements View.OnClickListener, IView {
    /**
     * Extra key for the goods id, read only when the SourceBean extra is missing or has an empty
     * goods id.
     */
    public final static String GOODID = "GOODID";
    /**
     * Extra key for the order id, with the same fallback rule as GOODID.
     */
    public static final String ORDERID = "ORDERID";
    protected LinearLayout llBjnow;
    protected LinearLayout llTellphoto;
    protected TextView tvFromProvinceCity;
    protected TextView tvToProvinceCity;
    protected TextView orderType;
    protected TextView tvDistance;
    protected TextView tvTime;
    protected TextView publishTime;
    protected TextView tv_goodsBuyIt;
    protected RelativeLayout rl_input;
    protected RelativeLayout rl_goodsBuyIt;

    protected LinearLayout llLocation;
    protected LinearLayout ll_driverport;
    protected LinearLayout llOrder;
    protected LinearLayout ll_bottom;
    protected View content;
    protected ItemView publisherName;
    protected ItemView dispatcher;
    protected ItemView orderNum;
    protected ItemView goodsInfo;
    protected TextView tv_bidInfo;
    protected ItemView projectName;
    protected ItemView carDemand;
    protected ItemView remarks;
    protected ImageView ivSwitch;
    protected TextView tvBjNow;
    protected Toolbar baseToolbar;
    protected RelativeLayout rl_root;
    protected CustomRelativeLayoutBtn custom_btn;
    protected LinearLayout ll_buttons;
    protected CustomLinearLayout custom_view;
    protected TextView tv_del;
    protected TextView again_edit;

    protected RelativeLayout rl_agent;
    protected LinearLayout ll_agent_dirver;
    //我要买
    protected ImageView iv_buyit;

    /**
     * Destroyed in onDestroy when it is not null; this class does not create it.
     */
    protected ShareGoodsInfoDialog shareGoodsInfoDialog;
    /**
     * Created and initialised in initView, gives the driving-route callback set in setListener,
     * and is released and set to null in onDestroy.
     */
    private MapOperation mapOperation;

    //目的地的父布局
    protected LinearLayout toAddr_root;
    //收货方地址
    protected LinearLayout ll_toAddr;
    //发货方地址
    protected LinearLayout ll_fromAddr;

    /**
     * Replaced by a new dialog each time showPhoneCall runs, so it always refers to the most
     * recent call prompt.
     */
    protected NormalDialog callDialog;
    protected NormalDialog deleteDialog;
    /**
     * Created the first time showBidDialog runs and reused after that.
     */
    protected NormalDialog bidDialog;
    /**
     * Copied from the dispatcher phone in refreshData and dialled from the ll_tellphoto click
     * branch.
     */
    protected String phoneNum;

    /**
     * Scratch buffer shared by refreshData and addAddressItems; each use calls setLength(0) first,
     * because text left from the previous address would otherwise be appended to.
     */
    protected StringBuilder sb = new StringBuilder();
    protected FlowTagItemAdapter flowTagItemAdapter;
    protected List<FlowTagBean> remarksList = new ArrayList<>();
    /**
     * Values for isQuotedPrice; the field starts at -1, which matches neither constant.
     */
    public static final int QPRICE_NO = 0, QPRICE_YES = 1;
    public int isQuotedPrice = -1;

    /**
     * Cleared at the start of every refreshData that has a non-null bean.
     */
    protected SpannableStringBuilder multiWord = new SpannableStringBuilder();

    /**
     * Holds a default instance until getBundleExtras replaces it with the "SourceBean" extra,
     * which can be null when that extra is absent.
     */
    public SourceBean sourceBean = new SourceBean();
    /**
     * Set by each refreshData call; the values "app_qrcode_agent" and "app_qrcode_driver" change
     * which contact row and button switch are shown, and only the driver value is passed on to the
     * map preview.
     */
    public String appType;
    protected StringBuilder stringBuilder = new StringBuilder();

    @Override
    protected int tellMeLayout() {
        // Layout whose view ids initStatusBar looks up; an id missing from this layout leaves the
        // matching field null.
        return R.layout.activity_cgoodsdetail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The base class runs first; the steps below rely on the context it sets up and on this
        // layout being inflated already.
        super.initView(savedInstanceState);
        // The map helper must exist before setListener, which registers the route callback on it.
        mapOperation = new MapOperation(context);
        mapOperation.init(7);
        setTitleRes("货源详情", 0, 0);
        // Finds the views before setListener, which calls setOnClickListener on several of them
        // and would fail on null fields.
        initStatusBar();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Must run after initStatusBar; subclasses that override it should call this version, or the
     * contact, location and route listeners are lost.
     */
    protected void setListener() {
        llLocation.setOnClickListener(this);
        llTellphoto.setOnClickListener(this);
        rl_agent.setOnClickListener(this);
        again_edit.setOnClickListener(this);
        tv_del.setOnClickListener(this);
        publisherName.setOnClickListener(this);
        dispatcher.setOnClickListener(this);
        mapOperation.setonMyGetDrivingRouteResultListener(new OnMyGetDrivingRouteResultListener() {
            @Override
            public void onGetDrivingRouteResult(ABDrivingRouteResult result, int error) {
                // Only the first route line is used; a null result or an empty route list leaves
                // the distance from updateDistance on screen.
                if (result != null && result.getRouteLines() != null && result.getRouteLines().size() > 0) {
                    ABDrivingRouteLine route = (ABDrivingRouteLine) result.getRouteLines().get(0);
                    // The route distance is in metres; for example 12345 becomes 12.345 and is
                    // then cut to two decimals by ArithUtil.keepFloatCountTwo before "公里" is
                    // added.
                    float totaldistance = route.getDistance();
                    tvDistance.setText(ArithUtil.keepFloatCountTwo(totaldistance / 1000f) + "公里");
                    // Stores the driving distance on the view model's bean as text, so it replaces
                    // the straight-line figure updateDistance wrote earlier.
                    getViewModel().projectDetailBean.distance = ArithUtil.keepFloatCountTwo(totaldistance / 1000f) + "";
                    Log.d("zheng", "规划距离=" + ArithUtil.keepFloatCountTwo(totaldistance / 1000f));
                }
            }
        });
        // Tapping the right-hand part of the publisher row runs the same phone check and call
        // prompt as the publisherName branch of onClick.
        publisherName.setRightAllClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty phone shows a "no number" toast; a phone that fails
                // CheckRule.checkTelephone shows a format toast and opens no dialog.
                if (!TextUtils.isEmpty(getViewModel().projectDetailBean.publisher_phone)) {
                    if (!CheckRule.checkTelephone(getViewModel().projectDetailBean.publisher_phone)) {
                        ToastUtils.showCustomMessage("手机号码格式不正确");
                    } else {
                        showPhoneCall(getViewModel().projectDetailBean.publisher_realname, getViewModel().projectDetailBean.publisher_phone);
                    }
                } else {
                    ToastUtils.showCustomMessage("无号码");
                }
            }
        });
    }

    /**
     * Finds every view field in the layout once; custom_btn is linked to custom_view at the end,
     * so both must be found first.
     */
    private void initStatusBar() {
        llBjnow = (LinearLayout) findViewById(R.id.ll_bjnow);
        llTellphoto = (LinearLayout) findViewById(R.id.ll_tellphoto);
        tvFromProvinceCity = (TextView) findViewById(R.id.tv_from_province_city);
        tvToProvinceCity = (TextView) findViewById(R.id.tv_to_province_city);
        orderType = (TextView) findViewById(R.id.orderType);
        tvDistance = (TextView) findViewById(R.id.tv_distance);
        tvTime = (TextView) findViewById(R.id.tv_time);
        publishTime = (TextView) findViewById(R.id.publish_time);
        tv_goodsBuyIt = (TextView) findViewById(R.id.tv_goodsBuyIt);
        rl_input = (RelativeLayout) findViewById(R.id.rl_input);
        rl_goodsBuyIt = (RelativeLayout) findViewById(R.id.rl_goodsBuyIt);
        llLocation = (LinearLayout) findViewById(R.id.ll_location);
        ll_driverport = (LinearLayout) findViewById(R.id.ll_driverport);
        llOrder = (LinearLayout) findViewById(R.id.ll_order);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        content = findViewById(R.id.content);
        orderNum = (ItemView) findViewById(R.id.order_num);
        goodsInfo = (ItemView) findViewById(R.id.goods_info);
        projectName = (ItemView) findViewById(R.id.projectName);
        carDemand = (ItemView) findViewById(R.id.car_demand);
        publisherName = (ItemView) findViewById(R.id.publisherName);
        dispatcher = (ItemView) findViewById(R.id.dispatcher);
        remarks = (ItemView) findViewById(R.id.remarks);
        ivSwitch = (ImageView) findViewById(R.id.iv_switch);
        tvBjNow = (TextView) findViewById(R.id.tv_bjNow);
        baseToolbar = (Toolbar) findViewById(R.id.baseToolbar);
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);
        tv_del = (TextView) findViewById(R.id.tv_del);
        again_edit = (TextView) findViewById(R.id.again_edit);
        ll_agent_dirver = findViewById(R.id.ll_agent_dirver);
        ll_buttons = findViewById(R.id.ll_buttons);
        ll_fromAddr = findViewById(R.id.ll_fromAddr);
        ll_toAddr = findViewById(R.id.ll_toAddr);
        rl_agent = findViewById(R.id.rl_agent);
        iv_buyit = findViewById(R.id.iv_buyit);
        tv_bidInfo = findViewById(R.id.tv_bidInfo);
        toAddr_root = findViewById(R.id.toAddr_root);
        custom_btn = findViewById(R.id.custom_btn);
        custom_view = findViewById(R.id.custom_view);
        // Lets the custom button control the custom layout that belongs to it.
        custom_btn.setCustomLinearLayout(custom_view);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // The SourceBean extra is checked first; the string extras are only a fallback.
        sourceBean = (SourceBean) extras.getSerializable("SourceBean");
        // A non-empty goods id inside SourceBean takes precedence; otherwise GOODID is read, which
        // gives null if that key is also absent.
        if (sourceBean != null && !TextUtils.isEmpty(sourceBean.getGoods_id())) {
            getViewModel().goods_id = sourceBean.getGoods_id();
        } else {
            getViewModel().goods_id = extras.getString(GOODID);
        }
        // The order id is chosen separately, so one id can come from SourceBean and the other from
        // the string extras.
        if (sourceBean != null && !TextUtils.isEmpty(sourceBean.getOrder_id())) {
            getViewModel().order_id = sourceBean.getOrder_id();
        } else {
            getViewModel().order_id = extras.getString(ORDERID);
        }

    }

    /**
     * Fills the whole screen from one detail bean; with a null bean only appType and custom_btn's
     * app type are updated.
     */
    public void refreshData(ProjectDetailBean projectDetailBean, String changeApp) {
        this.appType = changeApp;
        // Runs before the null check, so the button always gets the latest app type.
        custom_btn.setAppType(appType);
        if (projectDetailBean != null) {
            multiWord.clear();

            publisherName.setTitleText2("录入人    ");
            // With both name and phone, the phone part is coloured; a two-character name gives the
            // text "name phone", and the span runs from index 3 to the end of the string.
            if (!TextUtils.isEmpty(projectDetailBean.publisher_realname) && !TextUtils.isEmpty(projectDetailBean.publisher_phone)) {
                String str = projectDetailBean.publisher_realname + " " + projectDetailBean.publisher_phone;
                publisherName.setRightSpanText(StringUtil.getSpanString(context, R.color.C1, (projectDetailBean.publisher_realname + " ").length(), (projectDetailBean.publisher_realname + " " + projectDetailBean.publisher_phone).length(), str, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE));
            } else if (!TextUtils.isEmpty(projectDetailBean.publisher_realname)) {
                publisherName.setRightText(projectDetailBean.publisher_realname);
            } else if (!TextUtils.isEmpty(projectDetailBean.publisher_phone)) {
                publisherName.setRightText(projectDetailBean.publisher_phone);
            }

            dispatcher.setTitleText2("调度员    ");
            // Uses the same name-and-phone colouring as the publisher row above.
            if (!TextUtils.isEmpty(projectDetailBean.dispatcher_name) && !TextUtils.isEmpty(projectDetailBean.dispatcher_phone)) {
                String str = projectDetailBean.dispatcher_name + " " + projectDetailBean.dispatcher_phone;
                dispatcher.setRightSpanText(StringUtil.getSpanString(context, R.color.C1, (projectDetailBean.dispatcher_name + " ").length(), (projectDetailBean.dispatcher_name + " " + projectDetailBean.dispatcher_phone).length(), str, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE));
            } else if (!TextUtils.isEmpty(projectDetailBean.dispatcher_name)) {
                dispatcher.setRightText(projectDetailBean.dispatcher_name);
            } else if (!TextUtils.isEmpty(projectDetailBean.dispatcher_phone)) {
                dispatcher.setRightText(projectDetailBean.dispatcher_phone);
            } else {
                // Unlike the publisher row, the dispatcher row is hidden when it has neither a
                // name nor a phone.
                dispatcher.setVisibility(View.GONE);
            }

            // For the two QR-code app types the publisher row is hidden and the first button
            // switch is turned off; for any other type the publisher row is shown and the second
            // switch is turned off instead.
            if (!TextUtils.isEmpty(appType) && ("app_qrcode_agent".equals(appType) || "app_qrcode_driver".equals(appType))) {
                publisherName.setVisibility(View.GONE);
                custom_btn.setSwitchOne(false);
            } else {
                publisherName.setVisibility(View.VISIBLE);
                custom_btn.setSwitchTwo(false);
            }

            // An empty, "0" or "0.0" distance from the server is calculated from coordinates
            // instead; any other value is shown as it is.
            if (TextUtils.isEmpty(projectDetailBean.getDistance()) || "0".equals(projectDetailBean.getDistance()) || "0.0".equals(projectDetailBean.getDistance())) {
                // updateDistance is only attempted when both stop lists have entries.
                if (projectDetailBean.from_info.size() > 0 && projectDetailBean.to_info.size() > 0) {
                    updateDistance(projectDetailBean);
                }
            } else {
                tvDistance.setText(projectDetailBean.getDistance() + "公里");
            }
            // The order number row shows factory_sn by default; for individual goods it is
            // replaced further down.
            orderNum.setRightText2(projectDetailBean.factory_sn);
            sb.setLength(0);
            // The header reads the first loading stop and the last unloading stop, so from_info
            // and to_info each need at least one entry here.
            sb.append(BaseShareMethodUtils.setFromToAddr(BaseGoodsDetailActivity.this, null, projectDetailBean.from_info.get(0).province, projectDetailBean.from_info.get(0).city,
                    "", "", ""));
            if (!TextUtils.isEmpty(sb.toString())) {
                // Text longer than 5 characters becomes its first 4 characters plus "..."; a
                // 6-character place name shows 4 characters, while a 5-character one is shown in
                // full.
                if (sb.toString().length() > 5) {
                    tvFromProvinceCity.setText(sb.toString().substring(0, 4) + "...");
                } else {
                    tvFromProvinceCity.setText(sb.toString());
                }
            }
            sb.setLength(0);
            // The destination header uses the last unloading stop, so on multi-unload goods it
            // shows the final destination.
            sb.append(BaseShareMethodUtils.setFromToAddr(BaseGoodsDetailActivity.this, null, projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).province,
                    projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).city,
                    "", "", ""));
            if (!TextUtils.isEmpty(sb.toString())) {
                if (sb.toString().length() > 5) {
                    tvToProvinceCity.setText(sb.toString().substring(0, 4) + "...");
                } else {
                    tvToProvinceCity.setText(sb.toString());
                }
            }
            // The call button dials the dispatcher phone, not the publisher phone.
            phoneNum = projectDetailBean.getDispatcher_phone();
            //货源备注方法
            BaseShareMethodUtils.setRemark(BaseGoodsDetailActivity.this, remarks, projectDetailBean.getLabels(), projectDetailBean.remark);

            // The load/unload type label only appears when one side has more than one stop; with
            // one stop each, its visibility is left as it was.
            if (projectDetailBean.from_info.size() > 1 || projectDetailBean.to_info.size() > 1) {
                orderType.setVisibility(View.VISIBLE);
                orderType.setTextColor(getResources().getColor(R.color.C1));
                orderType.setBackgroundResource(R.drawable.bg_border_blue2);
                // One loading stop with several unloading stops gives "一装多卸", several with one
                // gives "多装一卸", and several on both sides gives "多装多卸".
                if (projectDetailBean.from_info.size() == 1 && projectDetailBean.to_info.size() > 1) {
                    orderType.setText("一装多卸");
                } else if (projectDetailBean.from_info.size() > 1 && projectDetailBean.to_info.size() == 1) {
                    orderType.setText("多装一卸");
                } else if (projectDetailBean.from_info.size() > 1 && projectDetailBean.to_info.size() > 1) {
                    orderType.setText("多装多卸");
                }
            }
            // Every pub_type except 2 is treated as a single listing: goods info is built from
            // goods_name, volume, weight and items.
            if (projectDetailBean.getPub_type() != 2) {
                // projectName is hidden in both branches; in the contract case its text is set
                // first.
                if (getViewModel().isContract(projectDetailBean.project_id)) {
                    if(!TextUtils.isEmpty(projectDetailBean.project_name)){
                        projectName.setRightText2(projectDetailBean.project_name);
                    }
                    projectName.setVisibility(View.GONE);
                } else {
                    projectName.setVisibility(View.GONE);
                }
                BaseShareMethodUtils.setGoodsInfos(BaseGoodsDetailActivity.this, goodsInfo, projectDetailBean, projectDetailBean.getGoods_name(), projectDetailBean.getVolume() + "", projectDetailBean.getWeight() + "", projectDetailBean.getItems(), R.color.C5, " ");
            }

            if (projectDetailBean.pub_type == 1) {
            }

            // pub_type 2 is a grouped listing: goods info uses the totals with an empty goods
            // name, and each sub-goods entry gets its own row in llOrder.
            if (projectDetailBean.getPub_type() == 2) {
                projectName.setVisibility(View.GONE);
                BaseShareMethodUtils.setGoodsInfos(BaseGoodsDetailActivity.this, goodsInfo, projectDetailBean, "", projectDetailBean.total_volume + "", projectDetailBean.total_weight + "", projectDetailBean.total_items, R.color.C5, " ");
                if (projectDetailBean.sub_goods != null) {
                    addSubGoodsItems(projectDetailBean.sub_goods);
                }
            }
            // Vehicle requirements are written for every pub_type, after the goods info above.
            BaseShareMethodUtils.setCarDemand(BaseGoodsDetailActivity.this, projectDetailBean, carDemand, true, projectDetailBean.sub_type, projectDetailBean.board_flag, projectDetailBean.getVehicle_long(), projectDetailBean.getVehicle_type(), R.color.C5, " ");
            // Stop rows are rebuilt after the header, so sb is free for addAddressItems to reuse.
            addAddressItems(projectDetailBean.from_info, projectDetailBean.to_info, changeApp);
            remarks.setTitleText2("备注        ");
            //个人货源不显示调度员、装卸类型和联系电话
            if (projectDetailBean.individual == 1) {
                // As well as hiding these rows, the order number row switches to the waybill title
                // and order_id, replacing the factory_sn set above.
                dispatcher.setVisibility(View.GONE);
                orderType.setVisibility(View.GONE);
                llTellphoto.setVisibility(View.GONE);
                orderNum.setTitleText2("运单号    ");
                orderNum.setRightText2(projectDetailBean.order_id);
            }
        }
    }

    /**
     * 一装（多装）一（多）卸信息
     *
     * @param from_info
     * @param to_info
     */
    private void addAddressItems(List<ProjectDetailBean.FromInfoBean> from_info, final List<ProjectDetailBean.ToInfoBean> to_info, String changeApp) {
        //一装 || 多装
        if (from_info.size() > 0) {
            // Existing rows are removed first, so repeated refreshData calls do not add the same
            // stops twice.
            ll_fromAddr.removeAllViews();
            for (int i = 0; i < from_info.size(); i++) {
                View shipmentItem = View.inflate(context, R.layout.item_from_addr, null);
                ItemView shipmentTime = shipmentItem.findViewById(R.id.shipmentTime);
                ItemView shipmentAddress = shipmentItem.findViewById(R.id.shipmentAddress);
                DottedLineView dotLine = shipmentItem.findViewById(R.id.dotLine);
                ImageView shipment_iv = shipmentItem.findViewById(R.id.iv_locationDot);
                // The dotted connector is hidden under the last stop, and the stop marker is made
                // INVISIBLE rather than GONE when there is only one stop, so the layout keeps its
                // space.
                if (i == from_info.size() - 1) {
                    dotLine.setVisibility(View.GONE);
                }
                if (from_info.size() <= 1) {
                    shipment_iv.setVisibility(View.INVISIBLE);
                } else {
                    shipment_iv.setVisibility(View.VISIBLE);
                }
                // A time is shown only when both begin and end are positive, but only the begin
                // time is formatted; otherwise the text is cleared.
                if (from_info.get(i).getTime_beg() > 0 && from_info.get(i).getTime_end() > 0) {
                    shipmentTime.setRightText(BaseShareMethodUtils.getFromToTime(from_info.get(i).getTime_beg() + ""));
                } else {
                    shipmentTime.setRightText("");
                }
                sb.setLength(0);
                // Individual goods show each stop's own street address.
                if (BaseShareMethodUtils.getIndividual(getViewModel().projectDetailBean.individual)) {
                    sb.append(BaseShareMethodUtils.setFromToAddr(BaseGoodsDetailActivity.this, shipmentAddress, from_info.get(i).province, from_info.get(i).city,
                            from_info.get(i).getDistrict(), from_info.get(i).getAddr(), " "));
                } else {
                    sb.append(BaseShareMethodUtils.setFromToAddr(BaseGoodsDetailActivity.this, shipmentAddress, from_info.get(i).province, from_info.get(i).city,
                            from_info.get(i).getDistrict(), "", " "));
                }
                // setFromToAddr also receives the ItemView; the text is set again here and
                // coloured C3 when it is not empty.
                if (!TextUtils.isEmpty(sb.toString())) {
                    shipmentAddress.setRightText(sb.toString());
                    shipmentAddress.setRightTextColor(context.getResources().getColor(R.color.C3));
                } else {
                    shipmentAddress.setRightText("");
                }
                ll_fromAddr.addView(shipmentItem);
            }
        }
        //一卸 || 多卸
        if (to_info.size() > 0) {
            // Unloading rows follow the same rebuild rule as the loading rows above.
            ll_toAddr.removeAllViews();
            for (int i = 0; i < to_info.size(); i++) {
                // sb is cleared here for the contact text and again below for the address.
                sb.setLength(0);
                View toItem = View.inflate(context, R.layout.item_to_addr, null);
                ItemView takeCompany = toItem.findViewById(R.id.takeCompany);
                ItemView takeName = toItem.findViewById(R.id.take_name);
                ItemView toTime = toItem.findViewById(R.id.toTime);
                ItemView takeAddress = toItem.findViewById(R.id.takeAddress);
                DottedLineView dotLine = toItem.findViewById(R.id.dotLine);
                ImageView take_iv = toItem.findViewById(R.id.iv_locationDot);
                if (i == to_info.size() - 1) {
                    dotLine.setVisibility(View.GONE);
                }
                if (to_info.size() <= 1) {
                    take_iv.setVisibility(View.INVISIBLE);
                } else {
                    take_iv.setVisibility(View.VISIBLE);
                }
                takeCompany.setTitleText2("收货方    ");
                takeName.setTitleText2("收货人    ");
                // The receiving company falls back to the person name, and the row is hidden when
                // neither is set.
                if (!TextUtils.isEmpty(to_info.get(i).getCompany())) {
                    takeCompany.setRightText(to_info.get(i).getCompany());
                } else if (!TextUtils.isEmpty(to_info.get(i).getPerson())) {
                    takeCompany.setRightText(to_info.get(i).getPerson());
                } else {
                    takeCompany.setVisibility(View.GONE);
                }
                // Contact text is the person name, or the company if there is no person, followed
                // by a space, then the phone; with a phone only, the text is just the phone.
                if (!TextUtils.isEmpty(to_info.get(i).getPerson())) {
                    sb.append(to_info.get(i).getPerson() + " ");
                } else if (!TextUtils.isEmpty(to_info.get(i).getCompany())) {
                    sb.append(to_info.get(i).getCompany() + " ");
                }
                if (!TextUtils.isEmpty(to_info.get(i).getPhone())) {
                    sb.append(to_info.get(i).getPhone());
                }
                if (!TextUtils.isEmpty(sb.toString())) {
                    takeName.setRightText(sb.toString());
                    if (!TextUtils.isEmpty(to_info.get(i).getPhone())) {
                        // The span starts at the first space and colours the phone part. With no
                        // name there is no space, so the span starts at 0 and covers the phone.
                        takeName.setRightSpanText(StringUtil.getSpanString(context, R.color.C1, Math.max(0, sb.toString().indexOf(" ")), sb.toString().length(), sb.toString(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE));
                    }
                } else {
                    takeName.setVisibility(View.GONE);
                }
                // Unlike the loading rows, an unloading row without both times is hidden rather
                // than cleared.
                if (to_info.get(i).getTime_beg() > 0 && to_info.get(i).getTime_end() > 0) {
                    toTime.setRightText(BaseShareMethodUtils.getFromToTime(to_info.get(i).getTime_beg() + ""));
                } else {
                    toTime.setVisibility(View.GONE);
                }
                // Clears the contact text before building the address in the same buffer.
                sb.setLength(0);
                if (BaseShareMethodUtils.getIndividual(getViewModel().projectDetailBean.individual)) {
                    sb.append(BaseShareMethodUtils.setFromToAddr(BaseGoodsDetailActivity.this, takeAddress, to_info.get(i).province, to_info.get(i).city,
                            to_info.get(i).getDistrict(), to_info.get(i).getAddr(), " "));
                } else {
                    sb.append(BaseShareMethodUtils.setFromToAddr(BaseGoodsDetailActivity.this, takeAddress, to_info.get(i).province, to_info.get(i).city,
                            to_info.get(i).getDistrict(), "", " "));
                }
                if (!TextUtils.isEmpty(sb.toString())) {
                    takeAddress.setRightText(sb.toString());
                    takeAddress.setRightTextColor(context.getResources().getColor(R.color.C3));
                } else {
                    takeAddress.setRightText("");
                }

                // 收货方、收货人和到达时间不显示
                takeCompany.setVisibility(View.GONE);
                takeName.setVisibility(View.GONE);
                toTime.setVisibility(View.GONE);
                // The row index is stored as the tag so the shared click listener can look up the
                // right stop in to_info, which is final for this reason.
                takeName.setTag(i);
                takeName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag was set from the loop index just above, so the cast to int
                        // matches.
                        int position = (int) v.getTag();
                        showPhoneCall(to_info.get(position).getPerson(), to_info.get(position).getPhone());
                    }
                });
                ll_toAddr.addView(toItem);
            }
        }
    }

    /**
     * Shows each sub-goods entry of a grouped listing as its own row, numbered from 1, for example
     * "拼单货源1" for the first entry.
     */
    private void addSubGoodsItems(List<ProjectDetailBean.SubGoods> subGoods) {
        // Old rows are removed first so a refresh does not add them twice.
        llOrder.removeAllViews();
        //如果是拼单，并且有关联货源，展示关联货源信息
        for (int i = 0; i < subGoods.size(); i++) {
            View pinDanGoods = View.inflate(context, R.layout.item_pindanlist, null);
            TextView tvFromCity = pinDanGoods.findViewById(R.id.tv_from_province_city);
            TextView tvToCity = pinDanGoods.findViewById(R.id.tv_to_province_city);
            TextView orderIndex = pinDanGoods.findViewById(R.id.tv_orderIndex);
            TextView tvProject = pinDanGoods.findViewById(R.id.project_name);
            TextView tvGoodsName = pinDanGoods.findViewById(R.id.tv_goodsName);
            TextView tvWeight = pinDanGoods.findViewById(R.id.tv_weigth);
            TextView tvVolume = pinDanGoods.findViewById(R.id.tv_volume);
            TextView tvLen = pinDanGoods.findViewById(R.id.tv_len);
            TextView tvType = pinDanGoods.findViewById(R.id.tv_type);
            TextView tvItems = pinDanGoods.findViewById(R.id.tv_items);
            TextView tvTime = pinDanGoods.findViewById(R.id.tv_from_time);
            LinearLayout llProjectInfo = pinDanGoods.findViewById(R.id.ll_projectInfo);
            View vGoodsName = pinDanGoods.findViewById(R.id.v_goodsName);
            View vWeight = pinDanGoods.findViewById(R.id.v_weigth);
            View vVolume = pinDanGoods.findViewById(R.id.v_volume);

            View vLen = pinDanGoods.findViewById(R.id.v_len);
            View vType = pinDanGoods.findViewById(R.id.v_type);

            orderIndex.setText("拼单货源" + (i + 1));
            if (!TextUtils.isEmpty(subGoods.get(i).getProject_name())) {
                tvProject.setText(subGoods.get(i).getProject_name());
            }

            tvFromCity.setText(BaseShareMethodUtils.setFromToAddr(context, null, subGoods.get(i).getFrom_province(), subGoods.get(i).getFrom_city(), "", "", ""));
            tvToCity.setText(BaseShareMethodUtils.setFromToAddr(context, null, subGoods.get(i).getTo_province(), subGoods.get(i).getTo_city(), "", "", ""));

            // Each attribute is shown together with its separator view only when it has a value
            // (non-empty text or a number greater than zero); otherwise both are hidden so no
            // stray separators are left.
            if (!TextUtils.isEmpty(subGoods.get(i).getGoods_name())) {

                tvGoodsName.setText(StringUtil.getLengthStr(subGoods.get(i).getGoods_name()));
                tvGoodsName.setVisibility(View.VISIBLE);
                vGoodsName.setVisibility(View.VISIBLE);
            } else {
                tvGoodsName.setVisibility(View.GONE);
                vGoodsName.setVisibility(View.GONE);
            }
            if (subGoods.get(i).getWeight() > 0) {
                tvWeight.setText(subGoods.get(i).getWeight() + "吨");
                tvWeight.setVisibility(View.VISIBLE);
                vWeight.setVisibility(View.VISIBLE);
            } else {
                tvWeight.setVisibility(View.GONE);
                vWeight.setVisibility(View.GONE);
            }

            if (subGoods.get(i).getVolume() > 0) {
                tvVolume.setText(subGoods.get(i).getVolume() + "方");
                tvVolume.setVisibility(View.VISIBLE);
                vVolume.setVisibility(View.VISIBLE);
            } else {
                tvVolume.setVisibility(View.GONE);
                vVolume.setVisibility(View.GONE);
            }

            // A zero vehicle length still sets the default length text, but the view is hidden
            // anyway.
            if (subGoods.get(i).getVehicle_long() > 0) {
                tvLen.setText(subGoods.get(i).getVehicle_long() + "米");
                tvLen.setVisibility(View.VISIBLE);
                vLen.setVisibility(View.VISIBLE);
            } else {
                tvLen.setText(getResources().getString(R.string.carlength));
                tvLen.setVisibility(View.GONE);
                vLen.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(subGoods.get(i).getVehicle_type())) {
                tvType.setText(subGoods.get(i).getVehicle_type());
                // The value "不限" is replaced by the car_type string resource, while other vehicle
                // types are shown as they are.
                if ("不限".equals(subGoods.get(i).getVehicle_type())) {
                    tvType.setText(getResources().getString(R.string.car_type));
                }
                tvType.setVisibility(View.VISIBLE);
                vType.setVisibility(View.VISIBLE);
            } else {
                tvType.setVisibility(View.GONE);
                vType.setVisibility(View.GONE);
            }

            // The item count has no separator view, so only the text is shown or hidden.
            if (subGoods.get(i).getItems() > 0) {
                tvItems.setText(subGoods.get(i).getItems() + "件");
                tvItems.setVisibility(View.VISIBLE);
            } else {
                tvItems.setVisibility(View.GONE);
            }
            // The loading time is always written, even when the begin time is zero.
            tvTime.setText(BaseShareMethodUtils.getFromToTime(subGoods.get(i).getFrom_time_beg() + ""));
            llOrder.addView(pinDanGoods);
        }
    }

    /**
     * Shows the straight-line distance from the first loading stop to the last unloading stop at
     * once, then asks for a driving route; the route callback in setListener later replaces the
     * figure with the driving distance.
     */
    private void updateDistance(ProjectDetailBean bean) {
        if (bean.from_info.size() > 0 && bean.to_info.size() > 0) {
            // All four coordinate strings must be non-empty; they are only checked for emptiness
            // before Double.parseDouble.
            if (!TextUtils.isEmpty(bean.from_info.get(0).getLng()) && !TextUtils.isEmpty(bean.from_info.get(0).getLat()) &&
                    !TextUtils.isEmpty(bean.to_info.get(bean.to_info.size() - 1).getLng()) && !TextUtils.isEmpty(bean.to_info.get(bean.to_info.size() - 1).getLat())) {
                double distance = ABMapDistanceUtils.getDistance(new ABLatLng(Double.parseDouble(bean.from_info.get(0).getLat()), Double.parseDouble(bean.from_info.get(0).getLng())), new ABLatLng(Double.parseDouble(bean.to_info.get(bean.to_info.size() - 1).getLat()), Double.parseDouble(bean.to_info.get(bean.to_info.size() - 1).getLng())));
                // The distance comes in metres and is stored on the bean as kilometres with two
                // decimals, so later refreshes of this bean show it without calculating it again.
                bean.setDistance(ArithUtil.keepFloatCountTwo(distance / 1000));
                tvDistance.setText(bean.getDistance() + "公里");
                Log.d("zheng", "距离=" + ArithUtil.keepFloatCountTwo(distance / 1000));
                // The route search uses the time-first driving policy between the same two points
                // used for the straight-line distance.
                mapOperation.drivingSearch(new ABLatLng(Double.parseDouble(bean.from_info.get(0).getLat()), Double.parseDouble(bean.from_info.get(0).getLng())), new ABLatLng(Double.parseDouble(bean.to_info.get(bean.to_info.size() - 1).getLat()), Double.parseDouble(bean.to_info.get(bean.to_info.size() - 1).getLng())), ABDrivingRoutePlanOptionsContext.ABDrivingPolicy.ECAR_TIME_FIRST, null);
            }
        }
    }

    @Override
    protected View getStatusTargetView() {
        // rl_root is the view the base class uses for its status display.
        return rl_root;
    }

    public void goToMyApprove() {
        //由子类实现
    }

    public void setHasoffer(int i) {
    }

    public void setBottomInfo(float price1, float price2, float price3, int priceType) {

    }

    /**
     * Builds a new two-button prompt each time; the first button only closes it, and the second
     * closes it and dials the given phone.
     */
    protected void showPhoneCall(final String name, final String phone) {
        callDialog = DialogUtils.showDoubleNoTitleDialog(context, "确定拨打 " + name + " 电话?");
        callDialog.contentTextSize(15f);
        callDialog.show();
        callDialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                callDialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                callDialog.dismiss();
                ABTelephoneCall.dial(context, phone);
            }
        });
    }

    /**
     * The dialog is built only once, so later calls show the message from the first call and
     * ignore msg; both buttons only close it.
     */
    private void showBidDialog(String msg) {
        if (bidDialog == null) {
            bidDialog = DialogUtils.showDoubleNoTitleDialog(context, msg);
            bidDialog.contentTextSize(15f);
            bidDialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    bidDialog.dismiss();
                }
            }, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    bidDialog.dismiss();
                }
            });
            bidDialog.show();
        } else {
            bidDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // Each view id is checked with its own if, and a click only matches one branch.
        if (v.getId() == R.id.dispatcher) {
            if (!TextUtils.isEmpty(getViewModel().projectDetailBean.dispatcher_phone)) {
                if (!CheckRule.checkTelephone(getViewModel().projectDetailBean.dispatcher_phone)) {
                    ToastUtils.showCustomMessage("手机号码格式不正确");
                } else {
                    showPhoneCall(getViewModel().projectDetailBean.dispatcher_name, getViewModel().projectDetailBean.dispatcher_phone);
                }
            } else {
                ToastUtils.showCustomMessage("无号码");
            }
        }
        if (v.getId() == R.id.publisherName) {
            if (!TextUtils.isEmpty(getViewModel().projectDetailBean.publisher_phone)) {
                if (!CheckRule.checkTelephone(getViewModel().projectDetailBean.publisher_phone)) {
                    ToastUtils.showCustomMessage("手机号码格式不正确");
                } else {
                    showPhoneCall(getViewModel().projectDetailBean.publisher_realname, getViewModel().projectDetailBean.publisher_phone);
                }
            } else {
                ToastUtils.showCustomMessage("无号码");
            }

        }
        // Needs a logged-in user; otherwise reLogin is called and no number is checked.
        if (v.getId() == R.id.ll_tellphoto) {
            if (NetCommon.isLogin()) {
                if (!TextUtils.isEmpty(phoneNum)) {
                    if (!CheckRule.checkTelephone(phoneNum)) {
                        ToastUtils.showCustomMessage("手机号码格式不正确");
                    } else {
                        // Dials phoneNum, which refreshData copied from the dispatcher phone, and
                        // names the dispatcher in the prompt.
                        showPhoneCall(getViewModel().projectDetailBean.dispatcher_name, phoneNum);
                    }
                } else {
                    ToastUtils.showCustomMessage("暂无电话号码");
                }
            } else {
                reLogin();
            }
        }
        if (v.getId() == R.id.ll_location) {
            // The map preview needs coordinates for the first loading stop and the last unloading
            // stop, the same two points that updateDistance uses.
            if (getViewModel().projectDetailBean != null && getViewModel().projectDetailBean.from_info.size() > 0 && getViewModel().projectDetailBean.to_info.size() > 0
                    && !TextUtils.isEmpty(getViewModel().projectDetailBean.from_info.get(0).getLat()) && !TextUtils.isEmpty(getViewModel().projectDetailBean.from_info.get(0).getLng())
                    && !TextUtils.isEmpty(getViewModel().projectDetailBean.to_info.get(getViewModel().projectDetailBean.to_info.size() - 1).getLat()) && !TextUtils.isEmpty(getViewModel().projectDetailBean.to_info.get(getViewModel().projectDetailBean.to_info.size() - 1).getLng())) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ProjectDetailBean", getViewModel().projectDetailBean);
                // APPTYPE is added to the bundle only for the QR-code driver type.
                if (!TextUtils.isEmpty(appType) && "app_qrcode_driver".equals(appType)) {
                    bundle.putString("APPTYPE", appType);
                }
                goToShowPreviewMap(bundle);
            } else {
                ToastUtils.showCustomMessage("无经纬度信息");
            }
        }
    }

    @Override
    protected VaryConfig tellMeVaryConfig() {
        // The empty-state button is hidden, and tapping the error view loads the goods data again
        // through the view model.
        return new VaryConfigBuilder()
                .setEmptyBtnVisible(View.GONE)
                .setErrorClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getViewModel().getGoodsData();
                    }
                })
                .createVaryConfig();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map helper is destroyed and set to null, so a second onDestroy does not destroy it
        // again.
        if (mapOperation != null) {
            mapOperation.onDestroy();
            mapOperation = null;
        }
        if (shareGoodsInfoDialog != null) {
            shareGoodsInfoDialog.onDestroy();
        }
    }

    /**
     * Called by the phone-row click when NetCommon.isLogin() is false; this version does nothing.
     */
    public void reLogin() {
        //未登录时跳转登录，由子类实现
    }

    /**
     * Receives the bundle built in onClick, with the bean under "ProjectDetailBean" and, for the
     * QR-code driver type, "APPTYPE"; this version does nothing.
     */
    public void goToShowPreviewMap(Bundle bundle) {
        //位置预览，由子类实现
    }
}
