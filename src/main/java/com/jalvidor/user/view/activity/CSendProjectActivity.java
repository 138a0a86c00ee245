/*
 * Runs the screen that enters or edits a goods order and publishes it. It keeps one
 * ProjectDetailBean in step with two lists of loading and unloading stops shown by FromAddrAdapter
 * and ToAddrAdapter. Row callbacks record the row and widgets being edited in shared fields such
 * as currentIndex, areaItemView, addrTextView and the isFrom flags. The area picker, the time
 * popup, the map replies and onActivityResult all read those fields later, so each result lands on
 * the row touched last. Geocoding, suggestions and routing come from three MapOperation instances,
 * and setDistance measures from the first loading stop to the last unloading stop. Saving,
 * publishing, splitting and combining go to CSendProjectVM after permission and field checks, and
 * pub_type and individual decide which views show and which clicks are honoured.
 */
package com.jalvidor.user.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmelin.baselib.ActivityManager;
import com.velmelin.baselib.Log;
import com.velmelin.baselib.SystemTool;
import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.event.ABEventBusManager;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.thread.ThreadPoolClient;
import com.velmelin.dialoglib.dialog.listener.OnBtnClickL;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.ABMapDistanceUtils;
import com.velmelin.map.mapview.Strategy;
import com.velmelin.map.mapview.geocode.ABGeoCodeResult;
import com.velmelin.map.mapview.poi.ABPoiInfo;
import com.velmelin.map.mapview.poi.ABSuggestionInfo;
import com.velmelin.map.mapview.route.driving.ABDrivingRoutePlanOptionsContext;
import com.velmelin.map.mapview.route.driving.ABDrivingRouteResult;
import com.jalvidor.common.authority.AuthorityUtil;
import com.jalvidor.common.bean.AddressBean;
import com.jalvidor.common.bean.ContractProjectBean;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.interfaces.NoDoubleClickListener;
import com.jalvidor.common.interfaces.OnMyGetABSuggestionResultListener;
import com.jalvidor.common.interfaces.OnMyGetDrivingRouteResultListener;
import com.jalvidor.common.interfaces.OnMyGetGeoCodeListener;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.operation.MapOperation;
import com.jalvidor.common.utils.ArithUtil;
import com.jalvidor.common.utils.DateUtils;
import com.jalvidor.common.utils.DialogUtils;
import com.jalvidor.common.utils.JSONUtil;
import com.jalvidor.common.utils.MatcherUtil;
import com.jalvidor.common.utils.StringUtil;
import com.jalvidor.common.utils.ToastUtils;
import com.jalvidor.common.view.widget.FullyLinearLayoutManager;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.common.view.widget.MultiDirectionSlidingDrawer;
import com.jalvidor.common.view.widget.SpaceItemDecoration;
import com.jalvidor.common.view.widget.StateButton;
import com.jalvidor.common.view.widget.WheelViews;
import com.jalvidor.common.view.widget.optionspickerview.OptionsPickerView;
import com.jalvidor.common.view.widget.pickerview.TimePickerDialog;
import com.jalvidor.common.view.widget.pickerview.data.Type;
import com.jalvidor.common.view.widget.pickerview.listener.OnDateSetListener;
import com.jalvidor.user.R;
import com.jalvidor.user.application.MyApplication;
import com.jalvidor.user.bean.GoodInfoBean;
import com.jalvidor.user.bean.GumEnterpriseBean;
import com.jalvidor.user.bean.GumReceiverBean;
import com.jalvidor.user.bean.ReceiverInfoBean;
import com.jalvidor.user.bean.SchemeBean;
import com.jalvidor.user.bean.StaffInfoBean;
import com.jalvidor.user.bean.UserCarInfoBean;
import com.jalvidor.user.utils.JudgeUtil;
import com.jalvidor.user.utils.ShareMethodUtils;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.view.adapter.FromAddrAdapter;
import com.jalvidor.user.view.adapter.ToAddrAdapter;
import com.jalvidor.user.view.widget.menurecyclerview.Closeable;
import com.jalvidor.user.view.widget.menurecyclerview.OnAddressTextChangedListener;
import com.jalvidor.user.view.widget.menurecyclerview.OnItemClickListener;
import com.jalvidor.user.view.widget.menurecyclerview.OnItemLongClickListener;
import com.jalvidor.user.view.widget.menurecyclerview.OnItemMoveListener;
import com.jalvidor.user.view.widget.menurecyclerview.OnSwipeMenuItemClickListener;
import com.jalvidor.user.view.widget.menurecyclerview.SwipeMenu;
import com.jalvidor.user.view.widget.menurecyclerview.SwipeMenuCreator;
import com.jalvidor.user.view.widget.menurecyclerview.SwipeMenuItem;
import com.jalvidor.user.view.widget.menurecyclerview.SwipeMenuRecyclerView;
import com.jalvidor.user.viewmodel.CSendProjectVM;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 录入、编辑货源及发布询价
 */

public class CSendProjectActivity extends BaseActivity<CSendProjectActivity, CSendProjectVM> implements View.OnClickListener, IView {
    @Bind(R.id.content)
    View content;
    @Bind(R.id.rl_root)
    RelativeLayout rlRoot;
    @Bind(R.id.ll_shade)
    LinearLayout ll_shade;
    /**
     * Drawer that checkDrawer and onBackPressed open and close. The ll_shade overlay fades in and
     * out with it, and a click on ll_shade calls checkDrawer again, which closes it.
     */
    @Bind(R.id.drawer)
    MultiDirectionSlidingDrawer multiDirectionSlidingDrawer;
    @Bind(R.id.rl_current)
    RelativeLayout rl_current;
    @Bind(R.id.tv_current)
    TextView tv_current;
    @Bind(R.id.iv_down)
    ImageView iv_down;
    @Bind(R.id.tv_one)
    TextView tv_one;
    @Bind(R.id.tv_two)
    TextView tv_two;
    @Bind(R.id.iv_infor)
    ImageView iv_infor;
    @Bind(R.id.rl_order_num)
    RelativeLayout rl_order_num;
    @Bind(R.id.iv_scan)
    ImageView iv_scan;
    @Bind(R.id.order_num)
    ItemView order_num;
    @Bind(R.id.startOftenAddressTv)
    TextView startOftenAddressTv;
    @Bind(R.id.endOftenAddressTv)
    TextView endOftenAddressTv;
    @Bind(R.id.notice)
    ItemView notice;
    @Bind(R.id.from_recycler_view)
    SwipeMenuRecyclerView from_recycler_view;


    @Bind(R.id.iv_addFrom)
    ImageView iv_addFrom;
    /**
     * Form-level loading area and address views. showAreaPicker and the common-address result
     * update them next to the per-row views inside from_recycler_view.
     */
    @Bind(R.id.itemStart)
    ItemView itemStart;
    @Bind(R.id.editStart)
    AutoCompleteTextView editStart;
    @Bind(R.id.goods_info)
    ItemView goods_info;
    @Bind(R.id.car_demand)
    ItemView car_demand;
    @Bind(R.id.remarks)
    ItemView iv_remarks;
    @Bind(R.id.receiving_party)
    ItemView receivingParty;

    @Bind(R.id.to_recycler_view)
    SwipeMenuRecyclerView to_recycler_view;

    @Bind(R.id.follow_plan)
    ItemView follow_plan;
    @Bind(R.id.dispatcher)
    ItemView dispatcher;
    @Bind(R.id.v_one)
    View v_one;
    @Bind(R.id.v_two)
    View v_two;

    @Bind(R.id.iv_addTo)
    ImageView iv_addTo;
    /**
     * Form-level unloading area and address views. showAreaPicker, updateToAddress and the end
     * common-address result update them next to the per-row views inside to_recycler_view.
     */
    @Bind(R.id.itemEnd)
    ItemView itemEnd;
    @Bind(R.id.editEnd)
    AutoCompleteTextView editEnd;
    @Bind(R.id.choiceProject)
    ItemView choiceProject;
    @Bind(R.id.hope_price)
    ItemView hope_price;
    @Bind(R.id.rl_zhuanghuo)
    RelativeLayout rl_zhuanghuo;
    @Bind(R.id.rl_xiehuo)
    RelativeLayout rl_xiehuo;
    @Bind(R.id.creaTime)
    ItemView creaTime;
    @Bind(R.id.tv_insurance)
    TextView tv_insurance;

    @Bind(R.id.v_line)
    View vLine;
    @Bind(R.id.v_line2)
    View vLine2;
    @Bind(R.id.tv_confirmGoods)
    StateButton tv_confirmGoods;

    @Bind(R.id.btn_choice)
    StateButton btn_choice;

    /**
     * initAnimations loads these once and they are reused. Each open or close calls
     * setAnimationListener just before startAnimation, which replaces any earlier listener, so
     * only the latest close or show action reacts when an animation ends.
     */
    private Animation popupInBottomAnim, backupPopupInBottomAnim, popupOutBottomAnim, backupPopupOutBottomAnim;
    private Animation popupTimeInAnim, backupPopupTimeInAnim, popupTimeOutAnim, backupPopupTimeOutAnim;
    private Animation shadeHideAnim, shadeShowAnim;
    private OptionsPickerView optionsPickerView;
    public ToAddrAdapter toAddrAdapter;
    public FromAddrAdapter fromAddrAdapter;
    private NormalDialog confirmDialog;
    private NormalDialog successDialog, saveFirstDialog;
    /**
     * currentIndex is the adapter position of the row being edited. Geocode replies,
     * onTipSelected, onActivityResult and updateToAddress all index from_info, to_info and the
     * adapters with it, so it must still point at that row when their results arrive. The
     * fromOptions and toOptions fields keep the last area-picker wheel positions for each side.
     */
    private int currentIndex, fromOptions1, fromOptions2, fromOptions3, toOptions1, toOptions2, toOptions3;
    /**
     * individual 0 selects the project form and 1 the inquiry form (initData sets the title 发布询价
     * for 1). It also chooses the branch each button takes in showSrueDialog.
     */
    public int individual;
    /**
     * isFromArea picks the side the area picker writes to. isFromAddr picks the side for
     * common-address, detail-address and suggestion results. isFromTime picks the side for the
     * time popup and starts true. suggestionReady holds back the first suggestion request, and
     * receiverFlag is set true where updateToAddress or initData need no geocode.
     */
    private boolean isFromArea,isFromAddr, isFromTime = true,receiverFlag,suggestionReady;
    /**
     * lastProvince and lastCity hold a row's region as it was before the area picker opens.
     * showAreaPicker compares them with the new pick to decide whether the typed address and
     * coordinates must be cleared. selectedDay and selectedHour hold the wheel's current day and
     * hour text.
     */
    private String noticeTime, lastProvince, lastCity, selectedDay, selectedHour;
    public boolean isEditProject;// 是编辑旧项目
    public boolean isReEditProject;//是否重新编辑
    /**
     * Time strings in yyyy-MM-dd HH:mm form. The wheel callback builds them, and tvSure converts
     * them to seconds only on confirmation. The to-times persist between popups, so a later
     * loading-time confirmation can push them back.
     */
    private String fromStartTime, toStartTime, fromEndTime, toEndTime, remark;
    private long notifyTimeCompare,fromTimeDiff,toTimeDiff;
    /**
     * wheelOffset 3 is passed to the wheel and is also subtracted from selectIndex before a column
     * index is stored on a row, so selectIndex 5 is stored as 2. The from index fields seed the
     * first popup. The to index fields start at wheelOffset - 1, which is 2.
     */
    private int wheelOffset = 3, fromDayIndex, fromHourIndex, fromHour2Index, toDayIndex, toHourIndex, toHour2Index;
    /**
     * Set by the wheel callback when the chosen loading time is replaced. It is shown once as a
     * toast on confirmation and then cleared.
     */
    String timeErrorMsg;

    /**
     * Request codes that onActivityResult compares against. Each must differ from every other code
     * here and from the public codes below, or one result would be routed to the wrong branch.
     */
    private int startOftenAddressRequest = 1101, endOftenAddressRequest = 1102,
            goodsInfoRequest = 1103, carRequireRequest = 1104, remarksRequest = 1105, dispatcherRequest = 1107,
            followSchemeRequest = 1110, receiverRequest = 1111;
    /**
     * Public request codes. onActivityResult handles all four: pindanRequestCode and
     * chaidanRequestCode switch the tab labels, scanCode fills the order number, and
     * detailAddressCode writes a picked place into a row.
     */
    public int pindanRequestCode = 1108, chaidanRequestCode = 1109, scanCode = 1112,
            detailAddressCode = 1113;

    /**
     * The single bean that holds everything to be saved. getBundleExtras may replace it, and
     * several ShareMethodUtils helpers return a bean that is assigned back to this field, so other
     * code must not keep an old reference to it.
     */
    public ProjectDetailBean projectDetailBean = new ProjectDetailBean();
    public ContractProjectBean contractProjectBean;
    /**
     * Scratch buffer shared by the area picker, onActivityResult, showTimeDialog and
     * updateToAddress. Each user starts with setLength(0), and its content is only valid until the
     * next user runs.
     */
    private StringBuilder areaBuilder = new StringBuilder();
    private String goodsId;

    /**
     * Extra keys read in getBundleExtras. Callers that start this screen must use the same
     * strings.
     */
    public static final String CONTRACTPROJECTBEAN = "ContractProjectBean";
    public static final String ISRELOAD = "ISRELOAD";
    public static final String EDITPROJECT = "editproject";
    public static final String REEDITPROJECT = "REEDITPROJECT";
    TextView tvCancel, tvSure;
    private View timePopupView;
    private RelativeLayout timeRootLayout;
    private LinearLayout timeViewLayout;
    private WheelViews wheelViews;

    /**
     * Region strings of the first loading stop and the last unloading stop, formed as province +
     * city + district with no separator, taken as the rows were loaded. onCoalitionClick compares
     * them with the current rows to detect unsaved region edits, and deleting a row that was never
     * saved clears them.
     */
    public String fromArea;
    public String toArea;
    /**
     * Suggestions listed in the same order as the adapter attached to addrTextView. onTipSelected
     * indexes this list with the clicked position, so the two must stay aligned.
     */
    public List<ABSuggestionInfo> tipList = new ArrayList<>();
    private AutoCompleteTextView addrTextView;
    private ItemView areaItemView;

    /**
     * Key-value forms of the seeded sender and receiver stops. initData uses them only to build
     * the first from_infos and to_infos JSON through JSONUtil for a contract project.
     */
    private List<Map<String, String>> fromAddrMaps = new ArrayList<>();
    private List<Map<String, String>> toAddrMaps = new ArrayList<>();
    private Map<String, String> fromAddrMap = new HashMap<>();
    private Map<String, String> toAddrMap = new HashMap<>();

    /**
     * Row lists seeded in initData with one stop each for a contract project, then handed to both
     * the bean and the adapters.
     */
    public List<ProjectDetailBean.FromInfoBean> fromBeanDatas = new ArrayList<>();
    public List<ProjectDetailBean.ToInfoBean> toBeanDatas = new ArrayList<>();
    private PopupWindow timePopup;
    /**
     * fromMapOperation serves loading-side geocodes and every address suggestion. toMapOperation
     * serves unloading-side geocodes, and routeMapOperation serves driving routes. Each gets its
     * own listener in initListeners and is released in onDestroy.
     */
    private MapOperation fromMapOperation, toMapOperation, routeMapOperation;
    private ItemView receiverItemView, receiverItemView2;
    private ABPoiInfo poiInfo;
    /**
     * Becomes true once a suggestion is picked, so a later geocode reply does not overwrite the
     * tip's coordinates. It is reset to false whenever the address text changes.
     */
    private boolean tipSelected=false;
    /**
     * 172,800,000 ms is 2 × 24 × 3,600,000, i.e. 48 hours.
     */
    long twoDayMillis = 172800000L;
    /**
     * 63,072,000,000 ms is 730 × 86,400,000. The notice-time picker allows from now up to now plus
     * this span.
     */
    long twoYearMillis = 63072000000L;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_sendproject;
    }

    @Override
    public Class<CSendProjectVM> getViewModelClass() {
        return CSendProjectVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Separate instances keep the three result listeners apart. The two geocoders are
        // initialised with the same argument and the router with a different one.
        fromMapOperation = new MapOperation(context);
        toMapOperation = new MapOperation(context);
        routeMapOperation = new MapOperation(context);
        fromMapOperation.init(6);
        toMapOperation.init(6);
        routeMapOperation.init(7);
        initAnimations();
        // initRecyclerViews creates fromAddrAdapter and toAddrAdapter, which almost every later
        // handler dereferences, so it must run before any user input is possible.
        initRecyclerViews();
        initListeners();
    }

    private void initRecyclerViews() {
        // Gap in pixels between rows, taken from the dimen_5dp resource and applied to both lists
        // through SpaceItemDecoration.
        int spanSpace = getResources().getDimensionPixelSize(R.dimen.dimen_5dp);

        FullyLinearLayoutManager fullyLayoutManager = new FullyLinearLayoutManager(this);
        fullyLayoutManager.setOrientation(FullyLinearLayoutManager.VERTICAL);
        from_recycler_view.setLayoutManager(fullyLayoutManager);
        from_recycler_view.addItemDecoration(new SpaceItemDecoration(spanSpace));
        fromAddrAdapter = new FromAddrAdapter(from_recycler_view);
        fromAddrAdapter.setInput(true);
        from_recycler_view.setAdapter(fromAddrAdapter);


        FullyLinearLayoutManager fullyLayoutManager2 = new FullyLinearLayoutManager(this);
        fullyLayoutManager2.setOrientation(FullyLinearLayoutManager.VERTICAL);
        to_recycler_view.setLayoutManager(fullyLayoutManager2);
        to_recycler_view.addItemDecoration(new SpaceItemDecoration(spanSpace));
        toAddrAdapter = new ToAddrAdapter(to_recycler_view);
        toAddrAdapter.setInput(true);
        to_recycler_view.setAdapter(toAddrAdapter);

        // Both adapters share one click listener and one text listener. Each callback carries an
        // isFrom or isStart flag that tells the two lists apart, and that flag decides which bean
        // list and adapter are written.
        fromAddrAdapter.setOnItemClickListener(itemClickListener);
        fromAddrAdapter.setAddressTextChangedListener(addressTextChangedListener);
        toAddrAdapter.setOnItemClickListener(itemClickListener);
        toAddrAdapter.setAddressTextChangedListener(addressTextChangedListener);
    }

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // The delete button's width is the item_height dimension, and its height fills the
            // row.
            int height = getResources().getDimensionPixelSize(R.dimen.item_height);

            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                    .setBackgroundDrawable(R.drawable.selector_red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(height)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // The menu has exactly one item, so menuPosition 0 in the swipe click listeners always
            // means delete.
            rightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧侧菜单。
        }
    };


    private OnSwipeMenuItemClickListener fromSwipeClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            // The menu closes before any dialog so the row slides back first. A single remaining
            // loading row is never offered for deletion; only a toast appears.
            closeable.smoothCloseMenu();
            // -1 为右侧菜单，1 为左侧菜单
            if (direction == -1) {
                Log.d("devlog", "list第" + adapterPosition + "; 右侧菜单第" + menuPosition);
            } else if (direction == 1) {
                Log.d("devlog", "list第" + adapterPosition + "; 左侧菜单第" + menuPosition);
            }
            if (menuPosition == 0) {// 删除按钮
                if (fromAddrAdapter.getDatas().size()>1) {
                    showDeleteDialog(adapterPosition,true,"是否删除该条装货信息？");
                } else {
                    ToastUtils.showCustomMessage("必须保留一条装货信息");
                }
            }
        }
    };

    /**
     * Confirms deleting row adapterPosition on the side given by isFrom. Rows with addr_id > 0 are
     * not removed here: they are flagged is_del = 1 and sent through getViewModel().addAddr. Rows
     * without an id are removed from the adapter and the bean at once. The dialog is rebuilt on
     * each call, so its buttons capture the current position.
     */
    private void showDeleteDialog(int adapterPosition,boolean isFrom,String msg) {
        confirmDialog = DialogUtils.showDoubleNoTitleDialog(context, msg);
        confirmDialog.canceledOnTouchOutside(false);
        confirmDialog.contentTextSize(15);
        confirmDialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                confirmDialog.dismiss();

            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                confirmDialog.dismiss();
                if (isFrom){
                    // A positive addr_id marks a row that already exists on the server side. Its
                    // deletion travels as the is_del flag inside from_infos to the view model.
                    if (fromAddrAdapter.getItem(adapterPosition).getAddr_id()>0) {
                        fromAddrAdapter.getItem(adapterPosition).is_del = 1;
                        projectDetailBean.from_infos=ShareMethodUtils.setFromInfoValue(projectDetailBean,fromAddrAdapter.getDatas());
                        getViewModel().addAddr(projectDetailBean,isFrom,adapterPosition);
                    } else {
                        // Clearing fromArea makes onCoalitionClick show the save-first dialog,
                        // because the stored region no longer describes the current first stop.
                        fromArea = "";
                        fromAddrAdapter.getDatas().remove(adapterPosition);
                        fromAddrAdapter.notifyItemRemoved(adapterPosition);
                        projectDetailBean.from_info = fromAddrAdapter.getDatas();
                        projectDetailBean.from_infos=ShareMethodUtils.setFromInfoValue(projectDetailBean,fromAddrAdapter.getDatas());
                        // Position 0 is the stop setDistance measures from, so only its removal
                        // changes the distance. With rows A and B, deleting A makes B the start.
                        if (adapterPosition==0) {
                            setDistance();
                        }
                    }
                } else {
                    if (toAddrAdapter.getItem(adapterPosition).getAddr_id()>0) {
                        toAddrAdapter.getItem(adapterPosition).is_del = 1;
                        projectDetailBean.to_infos=ShareMethodUtils.setToInfoValue(projectDetailBean,toAddrAdapter.getDatas());
                        getViewModel().addAddr(projectDetailBean,isFrom,adapterPosition);
                    } else {
                        // Clearing toArea forces the save-first dialog in onCoalitionClick, as on
                        // the loading side.
                        toArea = "";
                        toAddrAdapter.getDatas().remove(adapterPosition);
                        toAddrAdapter.notifyItemRemoved(adapterPosition);
                        projectDetailBean.to_info = toAddrAdapter.getDatas();
                        projectDetailBean.to_infos=ShareMethodUtils.setToInfoValue(projectDetailBean,toAddrAdapter.getDatas());
                        // The check runs after removal: the removed row was the end point when its
                        // old position equals the new size.
                        if (adapterPosition==toAddrAdapter.getDatas().size()) {
                            setDistance();
                        }
                    }
                }

            }
        });
        confirmDialog.show();
    }

    private OnSwipeMenuItemClickListener toSwipeClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            closeable.smoothCloseMenu();
            // -1 为右侧菜单，1 为左侧菜单
            if (direction == -1) {
                Log.d("devlog", "list第" + adapterPosition + "; 右侧菜单第" + menuPosition);
            } else if (direction == 1) {
                Log.d("devlog", "list第" + adapterPosition + "; 左侧菜单第" + menuPosition);
            }
            if (menuPosition == 0) {// 删除按钮
                if (toAddrAdapter.getDatas().size()>1) {
                    showDeleteDialog(adapterPosition,false,"是否删除该条卸货信息？");
                } else {
                    ToastUtils.showCustomMessage("必须保留一条卸货信息");
                }
            }
        }
    };

    private OnItemMoveListener fromItemMoveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {
            // The list is swapped in place so the adapter's data already matches the move it then
            // reports.
            Collections.swap(fromAddrAdapter.getDatas(), fromPosition, toPosition);
            fromAddrAdapter.notifyItemMoved(fromPosition, toPosition);
            //只有在停止滚动的时候执行
            if (from_recycler_view.getScrollState() == 0
                    && !from_recycler_view.isComputingLayout()) {
                // The bean is updated only while the list is idle (scroll state 0) and not
                // computing layout. During a drag or layout pass the assignment is skipped.
                Log.d("devlog", "" + fromAddrAdapter.getDatas());
                projectDetailBean.from_info = fromAddrAdapter.getDatas();
            }
            return true;
        }

        @Override
        public void onItemDismiss(int position) {

        }
    };

    private OnItemMoveListener toItemMoveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {
            // Same swap and notify as on the loading side, applied to the unloading list.
            Collections.swap(toAddrAdapter.getDatas(), fromPosition, toPosition);
            toAddrAdapter.notifyItemMoved(fromPosition, toPosition);
            //只有在停止滚动的时候执行
            if (to_recycler_view.getScrollState() == 0
                    && !to_recycler_view.isComputingLayout()) {
                // to_info is assigned only when the list is idle and not laying out, as on the
                // loading side.
                Log.d("devlog", "" + toAddrAdapter.getDatas());
                projectDetailBean.to_info = toAddrAdapter.getDatas();
            }
            return true;
        }

        @Override
        public void onItemDismiss(int position) {

        }
    };

    /**
     * Opens the same delete confirmation as the swipe menus, but without the check that keeps at
     * least one row on each side.
     */
    private OnItemLongClickListener itemLongClickListener = new OnItemLongClickListener() {
        @Override
        public void onItemLongClick(int position, boolean isFrom) {
           if (isFrom){
               showDeleteDialog(position,isFrom,"是否删除该条装货信息？");
           } else {
               showDeleteDialog(position,isFrom,"是否删除该条卸货信息？");
           }
        }
    };

    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position, boolean isFirst) {

        }

        // isFromTime is set from isStart before the popup opens, because showTimeDialog and its
        // wheel and confirm listeners read that field to pick the side.
        @Override
        public void onTimeClick(int aroundIndex, ItemView itemView, boolean isStart) {
            SystemTool.hideKeyboardSafe(context);
            isFromTime = isStart;
            showTimeDialog(aroundIndex,itemView,false);
        }

        @Override
        public void onAreaClick(int position, ItemView itemView, AutoCompleteTextView itemView1, boolean isFrom) {
            SystemTool.hideKeyboardSafe(context);
            isFromArea = isFrom;
            areaItemView = itemView;
            addrTextView = itemView1;
            currentIndex = position;
            if (isFrom){
                lastProvince = fromAddrAdapter.getItem(position).province;
                lastCity = fromAddrAdapter.getItem(position).city;
            } else {
                lastProvince = toAddrAdapter.getItem(position).province;
                lastCity = toAddrAdapter.getItem(position).city;
            }
            showAreaPicker(position,itemView,itemView1);
        }

        @Override
        public void onReceiveClick(int position, ItemView receiveItem, ItemView planeItem, ItemView areaItem, AutoCompleteTextView itemView) {
            // Keeps both receiver item views and the area views so that the receiver result, from
            // onActivityResult or from event 10010, can fill them for row currentIndex.
            areaItemView = areaItem;
            addrTextView = itemView;
            receiverItemView = receiveItem;
            receiverItemView2 = planeItem;
            currentIndex = position;
            receiverFlag = false;
            Bundle bundle = new Bundle();
            bundle.putBoolean("choice", true);
            bundle.putInt("GReceiverDetailActivity", 2);
            // PROJECT_ID is 0 unless JudgeUtil.isContract accepts project_id. In that case
            // project_id is parsed as an int, and Integer.parseInt throws if it is not numeric.
            if (!JudgeUtil.isContract(projectDetailBean.project_id)){
                bundle.putInt("PROJECT_ID",0);
            } else {
                bundle.putInt("PROJECT_ID", Integer.parseInt(projectDetailBean.project_id));
            }
            bundle.putString("PROJECT_NAME",projectDetailBean.project_name);
            readyGoForResult(GUserManagerReceiverActivity.class, receiverRequest, bundle);
        }

        @Override
        public void onCommonAddressClick(int position, ItemView itemView, AutoCompleteTextView itemView1, boolean isFrom) {
            // The list opens with type 1 and startOftenAddressRequest for either side. isFromAddr
            // later decides in onActivityResult whether the chosen address fills a loading row or
            // an unloading row.
            isFromAddr = isFrom;
            currentIndex = position;
            areaItemView = itemView;
            addrTextView = itemView1;
            // 进入常用地址
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            readyGoForResult(COftenAddressActivity.class, startOftenAddressRequest, bundle);
        }

        @Override
        public void on3PLClick(int position, ItemView areaItem, ItemView itemView, AutoCompleteTextView addrView) {
        }

        @Override
        public void onDetailAddressClick(int position, ItemView itemView, AutoCompleteTextView addrView,boolean isFrom) {
            //详细地址
            areaItemView = itemView;
            addrTextView = addrView;
            isFromAddr=isFrom;
            currentIndex = position;
            Bundle bundle = new Bundle();
            if (isFrom){
                bundle.putString("DETAILADDR",fromAddrAdapter.getItem(currentIndex).fromArea);
                bundle.putString("AREACITY",fromAddrAdapter.getItem(currentIndex).city);
            } else {
                bundle.putString("DETAILADDR",toAddrAdapter.getItem(currentIndex).toArea);
                bundle.putString("AREACITY",toAddrAdapter.getItem(currentIndex).city);
            }

            readyGoForResult(ZAreaChoiceActivity.class, detailAddressCode, bundle);

        }
    };

    private OnAddressTextChangedListener addressTextChangedListener = new OnAddressTextChangedListener() {
        @Override
        public void addressTextChanged(String addr, int position, AutoCompleteTextView addrView, boolean isFrom) {
            // Empty text is ignored. This also covers the setText("") calls below, which re-enter
            // this listener. Text typed before a province is chosen for that row is wiped with a
            // toast.
            if (!TextUtils.isEmpty(addr)) {
                if (isFrom) {
                    if (TextUtils.isEmpty(fromAddrAdapter.getItem(position).province)) {
                        ToastUtils.showCustomMessage("请先选择装货省市区");
                        addrView.setText("");
                        return;
                    }
                } else if (TextUtils.isEmpty(toAddrAdapter.getItem(position).province)) {
                    ToastUtils.showCustomMessage("请先选择卸货省市区");
                    addrView.setText("");
                    return;
                }
                // Records the row and view for the suggestion and geocode replies, and reinstalls
                // the item-click listener on this view so a tip click targets the field being
                // typed in.
                currentIndex = position;
                addrTextView = addrView;
                setTipClickListener(addrTextView);
                if (isFrom) {
                    isFromAddr = true;
                    // tipSelected returns to false so the geocode reply for the new text is
                    // applied to the row.
                    tipSelected = false;
                    projectDetailBean.from_addr = addr;
                    projectDetailBean.from_info.get(position).setAddr(addr);
                    fromAddrAdapter.getItem(position).setAddr(addr);
                    projectDetailBean.from_infos = ShareMethodUtils.setFromInfoValue(projectDetailBean, fromAddrAdapter.getDatas());
                    // 第一次文本变化不请求联想
                    if (suggestionReady) {
                        // suggestionReady is one flag for both sides. After the first edit on
                        // either list, every later edit on both lists requests suggestions.
                        fromMapOperation.requestSuggestion(fromAddrAdapter.getItem(position).city, addr);
                    } else {
                        suggestionReady = true;
                    }
                    // Geocodes the row's stored area string joined to the typed text within the
                    // row's city. For example, area "PC" and text "12 Road" are sent as "PC12
                    // Road", and the reply reaches fromMapOperation's geocode listener.
                    fromMapOperation.geoCode(fromAddrAdapter.getItem(position).city, fromAddrAdapter.getItem(position).fromArea + addr);
                } else {
                    isFromAddr = false;
                    tipSelected = false;
                    projectDetailBean.to_addr = addr;
                    projectDetailBean.to_info.get(position).setAddr(addr);
                    toAddrAdapter.getItem(position).setAddr(addr);
                    projectDetailBean.to_infos = ShareMethodUtils.setToInfoValue(projectDetailBean, toAddrAdapter.getDatas());
                    // 联想结果统一由 fromMapOperation 回调
                    if (suggestionReady) {
                        // The unloading side also requests suggestions through fromMapOperation,
                        // because only that instance has a suggestion listener registered in
                        // initListeners.
                        fromMapOperation.requestSuggestion(toAddrAdapter.getItem(position).city, addr);
                    } else {
                        suggestionReady = true;
                    }
                    // The unloading geocode goes through toMapOperation, so its reply updates
                    // to_info rather than from_info.
                    toMapOperation.geoCode(toAddrAdapter.getItem(position).city, toAddrAdapter.getItem(position).toArea + addr);
                }
            }
        }
    };

    private void initAnimations() {
        // 时间弹窗内容动画
        popupInBottomAnim = AnimationUtils.loadAnimation(this, R.anim.popup_in_bottom);
        popupOutBottomAnim = AnimationUtils.loadAnimation(this, R.anim.popup_out_bottom);
        // 时间弹窗背景动画
        popupTimeInAnim = AnimationUtils.loadAnimation(this, R.anim.popup_time_in);
        popupTimeOutAnim = AnimationUtils.loadAnimation(this, R.anim.popup_time_out);

        // 备用动画，未使用
        backupPopupInBottomAnim = AnimationUtils.loadAnimation(this, R.anim.popup_in_bottom);
        backupPopupOutBottomAnim = AnimationUtils.loadAnimation(this, R.anim.popup_out_bottom);
        backupPopupTimeInAnim = AnimationUtils.loadAnimation(this, R.anim.popup_time_in);
        backupPopupTimeOutAnim = AnimationUtils.loadAnimation(this, R.anim.popup_time_out);
        // 遮罩动画
        shadeHideAnim = AnimationUtils.loadAnimation(this, R.anim.popup_time_out);
        // The shade reuses the popup_time in and out animations. checkDrawer attaches listeners
        // that switch ll_shade's visibility at the start of showing and at the end of hiding.
        shadeShowAnim = AnimationUtils.loadAnimation(this, R.anim.popup_time_in);
    }

    private void initListeners() {
        // Clears both the split and the combine flags on the view model, then runs the same checks
        // and edit call as saving without the permission test. Its own view id is passed on to
        // editGoods.
        tv_insurance.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //查看保险
                getViewModel().doCoalition = false;
                getViewModel().doSplit = false;
                checkAndEditGoods(v.getId());

            }
        });
        // Used by the entry form. Both view-model flags are cleared first, so a new save is never
        // treated as a split or a combine.
        tv_confirmGoods.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                getViewModel().doCoalition = false;
                getViewModel().doSplit = false;
                //确认录货
                onConfirmGoods();
            }
        });
        // Used by the edit form. Unlike the insurance button, it goes through the permission check
        // in checkAuthAndEditGoods.
        btn_choice.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //编辑保存
                getViewModel().doCoalition = false;
                getViewModel().doSplit = false;
                checkAuthAndEditGoods(v.getId());
            }
        });

        fromMapOperation.setOnMyGetGeoCodeListener(new OnMyGetGeoCodeListener() {
            @Override
            public void onGetGeoCodeResult(ABGeoCodeResult geoCodeResult) {
                Log.d("devlog", "正向查询详细地址经纬度：" + geoCodeResult.getLocation().latitude + "  " + geoCodeResult.getLocation().longitude);
                // Skipped when a suggestion was picked since the last text change, which keeps the
                // tip's coordinates. Otherwise the reply's latitude and longitude are written to
                // the bean, to from_info and to the adapter row at currentIndex. currentIndex is
                // read when the reply arrives, not when the request was sent.
                if (tipSelected==false) {
                    tipSelected=false;
                    Log.d("devlog", "已执行-正向查询详细地址经纬度");
                    projectDetailBean.from_lat = geoCodeResult.getLocation().latitude + "";
                    projectDetailBean.from_lng = geoCodeResult.getLocation().longitude + "";
                    projectDetailBean.from_info.get(currentIndex).setLat(geoCodeResult.getLocation().latitude + "");
                    projectDetailBean.from_info.get(currentIndex).setLng(geoCodeResult.getLocation().longitude + "");
                    fromAddrAdapter.getItem(currentIndex).setLat(geoCodeResult.getLocation().latitude + "");
                    fromAddrAdapter.getItem(currentIndex).setLng(geoCodeResult.getLocation().longitude + "");
                    projectDetailBean.from_infos = ShareMethodUtils.setFromInfoValue(projectDetailBean, fromAddrAdapter.getDatas());
                }

                // Only the first loading stop feeds setDistance, so replies for other rows leave
                // the distance alone.
                if (currentIndex == 0) {
                    setDistance();
                }
            }
        });

        toMapOperation.setOnMyGetGeoCodeListener(new OnMyGetGeoCodeListener() {
            @Override
            public void onGetGeoCodeResult(ABGeoCodeResult geoCodeResult) {
                Log.d("devlog", "正向查询详细地址经纬度：" + geoCodeResult.getLocation().latitude + "  " + geoCodeResult.getLocation().longitude);
                if (tipSelected==false) {
                    tipSelected=false;
                    Log.d("devlog", "已执行-正向查询详细地址经纬度");
                    projectDetailBean.to_lat = geoCodeResult.getLocation().latitude + "";
                    projectDetailBean.to_lng = geoCodeResult.getLocation().longitude + "";
                    projectDetailBean.to_info.get(currentIndex).setLat(geoCodeResult.getLocation().latitude + "");
                    projectDetailBean.to_info.get(currentIndex).setLng(geoCodeResult.getLocation().longitude + "");
                    toAddrAdapter.getItem(currentIndex).setLat(geoCodeResult.getLocation().latitude + "");
                    toAddrAdapter.getItem(currentIndex).setLng(geoCodeResult.getLocation().longitude + "");
                    projectDetailBean.to_infos = ShareMethodUtils.setToInfoValue(projectDetailBean, toAddrAdapter.getDatas());
                }



                // Only the last unloading stop feeds setDistance. With three unloading rows that
                // is currentIndex 2.
                if (currentIndex == (toAddrAdapter.getDatas().size() - 1)) {
                    setDistance();
                }
            }
        });

        routeMapOperation.setonMyGetDrivingRouteResultListener(new OnMyGetDrivingRouteResultListener() {
            @Override
            public void onGetDrivingRouteResult(ABDrivingRouteResult drivingRouteResult, int distance) {
                // Takes the first route line's distance, divides it by 1000 and passes it through
                // ArithUtil.keepFloatCountTwo into distance. For example, 12,345 becomes 12.345
                // before that helper. A null or empty result leaves distance as it was.
                if (drivingRouteResult != null && drivingRouteResult.getRouteLines() != null && drivingRouteResult.getRouteLines().size() > 0) {
                    float disGaoDe = drivingRouteResult.getRouteLines().get(0).getDistance();
                    projectDetailBean.distance=ArithUtil.keepFloatCountTwo((disGaoDe) / 1000f);
                    Log.d("devlog", "规划距离=" + ArithUtil.keepFloatCountTwo((disGaoDe) / 1000f));
                }

            }
        });

        fromMapOperation.setOnMyGetABSuggestionResultListener(new OnMyGetABSuggestionResultListener() {
            @Override
            public void onMyGetSuggestionResult(List<ABSuggestionInfo> result) {
                // The raw suggestion list goes to the view model. The activity's own
                // getInputtips(ArrayAdapter) is what attaches an adapter to the current address
                // field.
                getViewModel().getInputtips(result);
            }
        });

        order_num.setEdit1AddTextChangedListener(new TextWatcher() {
            String lastText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The text before each edit is kept so that an invalid change can be undone.
                lastText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Validation applies only when pub_type is neither 1 nor 2. Non-empty text must be
                // 1–16 letters or digits: "AB12" is kept and copied to factory_sn, while "AB-12"
                // is replaced by the earlier text with the cursor moved to its end. Clearing the
                // field leaves factory_sn unchanged.
                if (!((projectDetailBean != null) && (projectDetailBean.pub_type == 1))
                        && !((projectDetailBean != null) && (projectDetailBean.pub_type == 2))) {
                    if (!"".equals(s.toString()) && !s.toString().matches("[a-zA-Z0-9]{1,16}")) {
                        // setEdit1Text re-enters this watcher with lastText, which then passes the
                        // check when it was valid.
                        order_num.setEdit1Text(lastText);
                        order_num.setEdit1TextSelection(order_num.getEdit1Text().toString().length());
                        ToastUtils.showCustomMessage("请输入字母与数字");
                    } else {
                        if (!TextUtils.isEmpty(s.toString())) {
                            projectDetailBean.factory_sn = s.toString();
                        }
                    }
                }
            }
        });

        hope_price.setEdit1AddTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                    // An empty field sets expect_price to 0. Otherwise StringUtil.character is
                    // applied: when it returns text, that text replaces the field and is parsed,
                    // otherwise the raw input is parsed. Float.parseFloat throws on text that is
                    // not a number. Writing the field here re-enters this watcher.
                    if (TextUtils.isEmpty(s.toString())) {
                        projectDetailBean.expect_price = 0f;
                    } else {
                        String price = StringUtil.character(s.toString());
                        if (TextUtils.isEmpty(price)) {
                            projectDetailBean.expect_price = Float.parseFloat(s.toString());
                        } else {
                            hope_price.setEdit1Text(price);
                            projectDetailBean.expect_price = Float.parseFloat(price);
                        }
                    }

            }
        });
    }

    private void setTipClickListener(AutoCompleteTextView addrView) {
        // The listener is replaced on each text change, so a tip click always runs onTipSelected
        // against the current currentIndex and isFromAddr.
        addrView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SystemTool.hideKeyboardSafe(context);
                onTipSelected(position);
            }
        });
    }

    //选中联想地址
    private void onTipSelected(int position) {
        // Tips without a point are ignored. A picked tip sets tipSelected so the next geocode
        // reply does not override it, then writes the tip's point and key as coordinates and
        // address to the bean, the row and the adapter item on the isFromAddr side.
        if (tipList.get(position).getPt() != null) {
            tipSelected = true;
            if (isFromAddr) {
                Log.d("devlog", "装货详细地址经纬度：" + tipList.get(position).getPt().latitude
                        + "  " + tipList.get(position).getPt().longitude + " " + tipList.get(position).getKey());
                projectDetailBean.from_lat = tipList.get(position).getPt().latitude + "";
                projectDetailBean.from_lng = tipList.get(position).getPt().longitude + "";
                projectDetailBean.from_addr = tipList.get(position).getKey();
                projectDetailBean.from_info.get(currentIndex).setLat(tipList.get(position).getPt().latitude + "");
                projectDetailBean.from_info.get(currentIndex).setLng(tipList.get(position).getPt().longitude + "");
                projectDetailBean.from_info.get(currentIndex).setAddr(tipList.get(position).getKey());
                fromAddrAdapter.getItem(currentIndex).setLat(tipList.get(position).getPt().latitude + "");
                fromAddrAdapter.getItem(currentIndex).setLng(tipList.get(position).getPt().longitude + "");
                fromAddrAdapter.getItem(currentIndex).setAddr(tipList.get(position).getKey());
                projectDetailBean.from_infos = ShareMethodUtils.setFromInfoValue(projectDetailBean, fromAddrAdapter.getDatas());
                // Only the first loading stop changes the measured distance.
                if (currentIndex == 0) {
                    setDistance();
                }
            } else {
                Log.d("devlog", "卸货详细地址经纬度：" + tipList.get(position).getPt().latitude
                        + "  " + tipList.get(position).getPt().longitude + " " + tipList.get(position).getKey());
                projectDetailBean.to_lat = tipList.get(position).getPt().latitude + "";
                projectDetailBean.to_lng = tipList.get(position).getPt().longitude + "";
                projectDetailBean.to_addr = tipList.get(position).getKey();
                projectDetailBean.to_info.get(currentIndex).setLat(tipList.get(position).getPt().latitude + "");
                projectDetailBean.to_info.get(currentIndex).setLng(tipList.get(position).getPt().longitude + "");
                projectDetailBean.to_info.get(currentIndex).setAddr(tipList.get(position).getKey());
                toAddrAdapter.getItem(currentIndex).setLat(tipList.get(position).getPt().latitude + "");
                toAddrAdapter.getItem(currentIndex).setLng(tipList.get(position).getPt().longitude + "");
                toAddrAdapter.getItem(currentIndex).setAddr(tipList.get(position).getKey());
                projectDetailBean.to_infos = ShareMethodUtils.setToInfoValue(projectDetailBean, toAddrAdapter.getDatas());
                // Only the last unloading stop changes the measured distance.
                if (currentIndex == toAddrAdapter.getDatas().size() - 1) {
                    setDistance();
                }
            }
        }
    }


    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // ContractProjectBean fields are applied to the default bean first. A full
        // ProjectDetailBean extra then replaces that bean entirely, so the project name, id and
        // order_type 2 survive only when no bean is passed.
        individual = extras.getInt("INDIVIDUAL");
        contractProjectBean = (ContractProjectBean) extras.getSerializable(CONTRACTPROJECTBEAN);
        if (contractProjectBean != null) {
            projectDetailBean.project_name = contractProjectBean.getName();
            projectDetailBean.project_id = contractProjectBean.getProject_id();
            projectDetailBean.order_type = 2;
        }
        isEditProject = extras.getBoolean(EDITPROJECT);
        // This local variable shadows the field, which is why the assignment below uses this.
        ProjectDetailBean projectDetailBean = (ProjectDetailBean) extras.getSerializable("ProjectDetailBean");
        if (projectDetailBean != null) {
            this.projectDetailBean = projectDetailBean;
        } else {
            goodsId = extras.getString("GOODID");
            // The goods id is read only when no full bean is passed. Later, initData uses a
            // non-empty goods_id to decide whether to load details.
            if (!TextUtils.isEmpty(goodsId)) {
                this.projectDetailBean.goods_id = goodsId;
            }
        }
        // isReload is stored on the view model because initData and the choiceProject click both
        // read it there.
        getViewModel().isReload = extras.getBoolean(ISRELOAD);
        isReEditProject = extras.getBoolean(REEDITPROJECT);
    }

    @Override
    protected View getStatusTargetView() {
        return rlRoot;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens here, so the @Bind fields are set only from this point on.
        ButterKnife.bind(this);
    }

    @OnClick({2131755731, 2131756492, 2131756494, 2131755296, 2131755691, 2131755692, 2131755687, 2131755729,
            2131755230, 2131756224, 2131756222, 2131755229, 2131755377, 2131755353, 2131755728, 2131755348, 2131755350,
            2131755690, 2131755695, 2131755351, 2131755352})

    @Override
    public void onClick(View v) {
        // Three switches run in turn. The first handles the drawer, scan, mode tabs and add
        // buttons for any pub_type. pub_type 2 returns before the second switch (sub-screens,
        // addresses, times), and pub_type 1 also returns before the third (dispatcher, project,
        // notice). Each view id appears in exactly one switch.
        switch (v.getId()) {
            case R.id.rl_current:
                SystemTool.hideKeyboardSafe(context);
                // pub_type 2 opens CoalitionOrderActivity only with permission 4 for this project.
                // pub_type 1 goes through onCoalitionClick. Any other value toggles the drawer,
                // first painting both choices C8 when either side has more than one stop,
                // otherwise white.
                if (projectDetailBean != null && projectDetailBean.pub_type == 2) {//连连拼单
                    if (AuthorityUtil.check(getResources().getInteger(R.integer.ORDER), 4, projectDetailBean.project_id)) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ProjectDetailBean", projectDetailBean);
                        readyGoForResult(CoalitionOrderActivity.class, pindanRequestCode, bundle);
                    } else {
                        ToastUtils.showCustomMessage(getResources().getString(R.string.no_auth));
                    }
                } else if (projectDetailBean != null && projectDetailBean.pub_type == 1) {
                    onCoalitionClick();
                } else {
                    if (projectDetailBean.from_info.size() > 1 || projectDetailBean.to_info.size() > 1) {
                        tv_one.setBackgroundColor(getResources().getColor(R.color.C8));
                        tv_two.setBackgroundColor(getResources().getColor(R.color.C8));
                    } else {
                        tv_one.setBackgroundColor(getResources().getColor(R.color.bg_white));
                        tv_two.setBackgroundColor(getResources().getColor(R.color.bg_white));
                    }
                    checkDrawer();
                }
                break;
            case R.id.ll_shade:
                checkDrawer();
                break;
            case R.id.iv_scan:
                //扫一扫
                if (projectDetailBean != null) {
                    // Scanning is offered only for pub_type 0.
                    if (projectDetailBean.pub_type == 0){
                        onScanClick();
                    }
                }
                break;
            case R.id.tv_one:
                // The tapped tab's text, not its position, decides the mode, because the tabs'
                // labels rotate as modes change.
                onPubTypeChanged(tv_one.getText().toString());
                break;
            case R.id.tv_two:
                onPubTypeChanged(tv_two.getText().toString());
                break;
            case R.id.iv_addFrom:
                // Stops cannot be added for pub_type 2; the method returns before any later switch
                // runs.
                if ((projectDetailBean != null) && (projectDetailBean.pub_type == 2)) {
                    return;
                }
                addFromAddr();
                break;
            case R.id.iv_addTo:
                if ((projectDetailBean != null) && (projectDetailBean.pub_type == 2)) {
                    return;
                }
                addToAddr();
                break;
        }
        if ((projectDetailBean != null) && (projectDetailBean.pub_type == 2)) {
            return;
        }
        switch (v.getId()) {
            case R.id.follow_plan://跟进方式
                readyGoForResult(CFollowSchemeActivity.class, followSchemeRequest);
                break;
            case R.id.goods_info:// 货物信息
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("ProjectDetailBean", projectDetailBean);
                readyGoForResult(CGoodsInfoActivity.class, goodsInfoRequest, bundle2);
                break;
            case R.id.car_demand:// 车辆要求
                Bundle bundle3 = new Bundle();
                bundle3.putSerializable("ProjectDetailBean", projectDetailBean);
                readyGoForResult(CarRequireActivity.class, carRequireRequest, bundle3);
                break;
            case R.id.remarks:// 备注
                Bundle bundle4 = new Bundle();
                bundle4.putSerializable("ProjectDetailBean", projectDetailBean);
                readyGoForResult(CRemarksActivity.class, remarksRequest, bundle4);
                break;
            case R.id.startOftenAddressTv:
                // 常用地址填入第一个装货点
                View firstStop = from_recycler_view.findViewHolderForAdapterPosition(0).itemView;
                itemClickListener.onCommonAddressClick(0, firstStop.findViewById(R.id.itemStart), firstStop.findViewById(R.id.editStart), true);
                break;
            case R.id.receiving_party:
                receiverFlag = false;
                Bundle bundle1 = new Bundle();
                bundle1.putBoolean("choice", true);
                bundle1.putInt("GReceiverDetailActivity", 2);
                // setupProjectType makes this item visible only for contract projects, and
                // project_id is parsed directly as an int.
                bundle1.putInt("PROJECT_ID", Integer.parseInt(projectDetailBean.project_id));
                bundle1.putString("PROJECT_NAME",projectDetailBean.project_name);
                readyGoForResult(GUserManagerReceiverActivity.class, receiverRequest, bundle1);
                break;
            case R.id.itemEnd:
                isFromArea = false;
                SystemTool.hideKeyboardSafe(context);
                break;
            case R.id.endOftenAddressTv:
                // 常用地址填入最后一个卸货点
                isFromAddr = false;
                // Targets the last unloading row, whose holder must be laid out.
                // endOftenAddressRequest makes onActivityResult fill both that row and the
                // form-level itemEnd.
                currentIndex = toAddrAdapter.getDatas().size() - 1;
                View lastStop = to_recycler_view.findViewHolderForAdapterPosition(currentIndex).itemView;
                areaItemView = lastStop.findViewById(R.id.itemEnd);
                addrTextView = lastStop.findViewById(R.id.editEnd);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                readyGoForResult(COftenAddressActivity.class, endOftenAddressRequest, bundle);
                break;
            case R.id.creaTime://装货时间
                isFromTime = true;
                SystemTool.hideKeyboardSafe(context);
                // creaTime is shown only on the inquiry form, and it always edits the time of
                // loading row 0.
                showTimeDialog(0,creaTime,false);
                break;
        }
        if ((projectDetailBean != null) && (projectDetailBean.pub_type == 1)) {
            return;
        }
        switch (v.getId()) {
            case R.id.dispatcher:
                Bundle bundle5 = new Bundle();
                bundle5.putBoolean("choice", true);
                bundle5.putInt("EMPLOYEETYPE", 2);
                readyGoForResult(GUserManagerEnterpriseActivity.class, dispatcherRequest, bundle5);
                break;
            case R.id.itemStart:
                isFromArea = true;
                SystemTool.hideKeyboardSafe(context);
                break;
            case R.id.choiceProject:
                // The current activity is finished via ActivityManager only for new entries that
                // are not reloads. In edit or reload mode the click does nothing.
                if (!isEditProject && !getViewModel().isReload) {
                    ActivityManager.getAppManager().finishActivity();
                }
                break;
            case R.id.notice://通知时间
                SystemTool.hideKeyboardSafe(context);
                // The picker starts at now and is bounded from now to now plus twoYearMillis.
                // dateSetListener handles the result.
                DialogUtils.showTimePickerDialog(context, Type.ALL, getSupportFragmentManager(), System.currentTimeMillis(), System.currentTimeMillis() + twoYearMillis, System.currentTimeMillis(), dateSetListener);
                break;
        }
    }

    private void addToAddr() {
        // A new row is allowed only once every existing unloading row has begin and end times
        // above 0 and both a province and a city. The blank row goes in through addItemFirst,
        // which shifts existing rows down by one, so the previous last row stays last and the
        // distance is unaffected.
        for (int i = 0; i < toAddrAdapter.getDatas().size(); i++) {//判断卸货时间和卸货地址是否为空
            if (toAddrAdapter.getDatas().get(i).getTime_beg()<=0 || toAddrAdapter.getDatas().get(i).getTime_end()<=0) {
                ToastUtils.showCustomMessage("请选择卸货时间");
                return;
            }
            if (TextUtils.isEmpty(toAddrAdapter.getDatas().get(i).province) || TextUtils.isEmpty(toAddrAdapter.getDatas().get(i).city)) {
                ToastUtils.showCustomMessage("卸货地址不能为空");
                return;
            }
        }
        toAddrAdapter.addItemFirst(new ProjectDetailBean.ToInfoBean());
        projectDetailBean.to_info = toAddrAdapter.getDatas();
    }

    private void addFromAddr() {
        // The same preconditions apply to loading rows. Here addItemFirst puts the blank row at
        // position 0, the row setDistance measures from, so no distance is computed while that row
        // has no coordinates.
        for (int i = 0; i < fromAddrAdapter.getDatas().size(); i++) {//判断装货时间和装货地址是否为空
            if (fromAddrAdapter.getDatas().get(i).getTime_beg()<=0 || fromAddrAdapter.getDatas().get(i).getTime_end()<=0) {
                ToastUtils.showCustomMessage("请选择装货时间");
                return;
            }
            if (TextUtils.isEmpty(fromAddrAdapter.getDatas().get(i).province) || TextUtils.isEmpty(fromAddrAdapter.getDatas().get(i).city)) {
                ToastUtils.showCustomMessage("装货地址不能为空");
                return;
            }
        }
        fromAddrAdapter.addItemFirst(new ProjectDetailBean.FromInfoBean());
        projectDetailBean.from_info = fromAddrAdapter.getDatas();
    }

    private void onScanClick() {
        // Scanning starts from the view model, after its permission request.
        getViewModel().requestPermission();
    }


    private void onConfirmGoods() {
        // Users who are not logged in go to the login screen. Otherwise
        // getViewModel().commonJude() must pass before the submit confirmation appears.
        boolean isLogin = NetCommon.isLogin();
        if (isLogin) {
            if (getViewModel().commonJude()) {
                showSubmitDialog();
            }
        } else {
            readyGo(GLoginMsgActivity.class);
        }
    }

    private void checkAuthAndEditGoods(int id){
        // Editing requires permission 1 for this project. After commonJude, a non-empty message
        // from JudgeUtil.judgeAddrInfo is shown instead of saving.
        if (AuthorityUtil.check(getResources().getInteger(R.integer.ORDER), 1, projectDetailBean.project_id)) {
            if (getViewModel().commonJude()) {
                String addr = JudgeUtil.judgeAddrInfo(projectDetailBean.from_info, projectDetailBean.to_info);
                if (!TextUtils.isEmpty(addr)) {
                    DialogUtils.showSingleInfoDialog(context, addr, null);
                } else {
                    getViewModel().editGoods(projectDetailBean, id);
                }
            }
        } else {
            ToastUtils.showCustomMessage(getResources().getString(R.string.no_auth));
        }
    }

    private void checkAndEditGoods(int id) {
        // Same validation as checkAuthAndEditGoods, without the permission check.
        if (getViewModel().commonJude()) {
            String addr = JudgeUtil.judgeAddrInfo(projectDetailBean.from_info, projectDetailBean.to_info);
            if (!TextUtils.isEmpty(addr)) {
                DialogUtils.showSingleInfoDialog(context, addr, null);
            } else {
                getViewModel().editGoods(projectDetailBean, id);
            }
        }
    }

    private void showSaveFirstDialog() {
        // Built once and then reused, since its buttons refer only to fields. Confirming closes
        // the drawer before editSave stores the pending edits.
        if (saveFirstDialog == null) {
            saveFirstDialog = DialogUtils.showDoubleNoTitleDialog(context, "拼单前必须先保存修改", "取消", "保存", getResources().getColor(R.color.C2), getResources().getColor(R.color.C1), false);
            saveFirstDialog.canceledOnTouchOutside(false);
            saveFirstDialog.contentTextSize(15);
            saveFirstDialog.setOnBtnClickL(new OnBtnClickL() {
                                               @Override
                                               public void onBtnClick() {
                                                   saveFirstDialog.dismiss();
                                               }
                                           }
                    , new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            saveFirstDialog.dismiss();
                            checkDrawer();
                            getViewModel().editSave(projectDetailBean);
                        }
                    });
            saveFirstDialog.show();
        } else {
            saveFirstDialog.show();
        }
    }

    private void showSubmitDialog() {
        // Rebuilt on each call and stored in confirmDialog, the same field that showDeleteDialog
        // uses.
        confirmDialog = DialogUtils.showDoubleNoTitleDialog(context, "是否确认提交该货源？");
        confirmDialog.canceledOnTouchOutside(false);
        confirmDialog.contentTextSize(15);
        confirmDialog.setOnBtnClickL(new OnBtnClickL() {
                                         @Override
                                         public void onBtnClick() {
                                             confirmDialog.dismiss();
                                         }
                                     }
                , new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        confirmDialog.dismiss();
                        // After a successful create, creatSuccess stays true, so a second
                        // confirmation skips create and only calls publishtender with the goodsId
                        // stored on the view model.
                        if (!getViewModel().creatSuccess) {
                            getViewModel().create(projectDetailBean);
                        } else {
                            getViewModel().publishtender(getViewModel().goodsId);
                        }

                    }
                });
        confirmDialog.show();
    }

    public void showSrueDialog(String message, String leftBtn, String rightBtn, String newGoodsId) {
        // Result dialog with two buttons. newGoodsId is used only by the right button on the
        // inquiry path, to open ZGoodsDetailActivity.
        successDialog = DialogUtils.showDoubleNoTitleDialog(context, message, leftBtn, rightBtn,
                getResources().getColor(R.color.C2), getResources().getColor(R.color.C1), false);
        successDialog.contentTextSize(15);
        successDialog.canceledOnTouchOutside(false);
        successDialog.show();
        successDialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                successDialog.dismiss();
                // The left button keeps the user on this form for another entry. Both success
                // flags go back to false, so the next confirmation calls create again. The project
                // form clears the order number and posts event 10002; the inquiry form clears the
                // first loading time and its label and posts 10004.
                getViewModel().publishSuccess = false;
                getViewModel().creatSuccess = false;
                if (individual == 0) {
                    projectDetailBean.factory_sn = "";
                    order_num.setEdit1Text("");
                    ABEvent event = new ABEvent();
                    event.what=10002;
                    ABEventBusManager.instance.post(event);
                } else {
                    projectDetailBean.from_info.get(0).setTime_beg(0);
                    creaTime.setRightText("请选择装货 时间");
                    creaTime.setRightTextColor(getResources().getColor(R.color.et_hit));
                    ABEvent event = new ABEvent();
                    event.what=10004;
                    ABEventBusManager.instance.post(event);
                }
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                successDialog.dismiss();
                // The right button leaves the form. The project form opens MainActivity with
                // COMMITSUCCESS 1, and the inquiry form posts 10004 and opens the new goods'
                // detail. In both cases this activity is finished.
                if (individual == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("COMMITSUCCESS", 1);
                    readyGo(MainActivity.class, bundle);
                    ActivityManager.getAppManager().finishActivity();
                } else {
                    ABEvent event = new ABEvent();
                    event.what=10004;
                    ABEventBusManager.instance.post(event);
                    Bundle bundle = new Bundle();
                    bundle.putString("GOODID", newGoodsId);
                    readyGo(ZGoodsDetailActivity.class, bundle);
                    ActivityManager.getAppManager().finishActivity();
                }
            }
        });
        successDialog.show();
    }

    private void showAreaPicker(int position, ItemView itemView, AutoCompleteTextView itemView1) {
        // The view model's city lists must be loaded first; with none, only a toast appears. The
        // picker is rebuilt on every call and returns the three wheel positions to the callback.
        if (getViewModel().options1Items.size() <= 0) {
            ToastUtils.showCustomMessage("城市数据未加载完成，请点击重试！");
        } else {
            optionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int start_options1, int start_options2, int start_options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx1 = "", tx2 = "", tx3 = "";
                    // Each level reads its list only when that list is non-empty, and tx3 is read
                    // at [option1][option2][option3].
                    if (getViewModel().options1Items.size() > 0) {
                        tx1 = getViewModel().options1Items.get(start_options1).getPickerViewText();
                    }
                    if (getViewModel().options2Items.size() > 0
                            && getViewModel().options2Items.get(start_options1).size() > 0)
                        tx2 = getViewModel().options2Items.get(start_options1).get(start_options2);

                    if (getViewModel().options3Items.size() > 0
                            && getViewModel().options3Items.get(start_options1).size() > 0)
                        tx3 = getViewModel().options3Items.get(start_options1).get(start_options2).get(start_options3);

                    // Display text is province, city and district separated by spaces. When
                    // province equals city, only one copy is kept, and a district equal to the
                    // city is dropped. For example, "X","X","Y" becomes "X Y", and "P","C","D"
                    // becomes "P C D".
                    areaBuilder.setLength(0);
                    if (!TextUtils.isEmpty(tx1) && !TextUtils.isEmpty(tx2)) {
                        areaBuilder.append(tx1 + " " + tx2 + " ");
                        if (tx1.equals(tx2)) {
                            areaBuilder.setLength(0);
                            areaBuilder.append(tx2 + " ");
                        }
                    } else if (!TextUtils.isEmpty(tx1)) {
                        areaBuilder.append(tx1 + " ");
                    } else if (!TextUtils.isEmpty(tx2)) {
                        areaBuilder.append(tx2 + " ");
                    }
                    if (!TextUtils.isEmpty(tx3) && !tx3.equals(tx2)) {
                        areaBuilder.append(tx3);
                    }

                    // Stored area strings drop the spaces, so "P C D" is kept as "PCD". This is
                    // the form onCoalitionClick compares against.
                    if (isFromArea) {
                        projectDetailBean.from_info.get(position).fromArea=areaBuilder.toString().replace(" ", "");
                        fromAddrAdapter.getItem(position).fromArea=areaBuilder.toString().replace(" ", "");
                    } else {
                        projectDetailBean.to_info.get(position).toArea=areaBuilder.toString().replace(" ", "");
                        toAddrAdapter.getItem(position).toArea=areaBuilder.toString().replace(" ", "");
                    }

                    // Wheel positions are kept both in the side's fields, which showAreaPicker
                    // uses to reopen the picker, and on the row itself.
                    if (isFromArea) {
                        if (start_options1 >= 0) {
                            fromOptions1 = start_options1;
                            fromAddrAdapter.getItem(position).start_options1=start_options1;
                        }
                        if (start_options2 >= 0) {
                            fromOptions2 = start_options2;
                            fromAddrAdapter.getItem(position).start_options2=start_options2;
                        }
                        if (start_options3 >= 0) {
                            fromOptions3 = start_options3;
                            fromAddrAdapter.getItem(position).start_options3=start_options3;
                        }
                        // The district is captured before it is overwritten, so the branch below
                        // can tell whether it changed.
                        String fromDistrictBefore = fromAddrAdapter.getItem(position).getDistrict();
                        projectDetailBean.from_province = tx1;
                        projectDetailBean.from_city = tx2;
                        projectDetailBean.from_info.get(position).province = tx1;
                        projectDetailBean.from_info.get(position).city = tx2;
                        fromAddrAdapter.getItem(position).province = tx1;
                        fromAddrAdapter.getItem(position).city = tx2;
                        if (!TextUtils.isEmpty(tx3)) {
                            projectDetailBean.from_district = tx3;
                            projectDetailBean.from_info.get(position).setDistrict(tx3);
                            fromAddrAdapter.getItem(position).setDistrict(tx3);
                        } else {
                            // Without a district, from_district falls back to the city, while the
                            // row's own district keeps its previous value.
                            projectDetailBean.from_district = tx2;
                        }

                        projectDetailBean.from_infos=ShareMethodUtils.setFromInfoValue(projectDetailBean,fromAddrAdapter.getDatas());

                        // Both the form header and the row's area view show the spaced form.
                        if (!TextUtils.isEmpty(areaBuilder.toString())) {
                            itemStart.setRightText(areaBuilder.toString());
                            itemStart.setRightTextColor(getResources().getColor(R.color.C4));
                            if (itemView != null) {
                                itemView.setRightText(areaBuilder.toString());
                                itemView.setRightTextColor(getResources().getColor(R.color.C4));
                            }
                        }
                        // When the earlier province or city differs from the pick, the typed
                        // address and coordinates no longer fit. They are cleared everywhere and
                        // the new region is geocoded, with the district when there is one.
                        if (!TextUtils.isEmpty(lastProvince) && !TextUtils.isEmpty(lastCity) && (
                                (!lastProvince.equals(tx1) || !lastCity.equals(tx2)))) {
                            editStart.setText("");
                            projectDetailBean.from_addr = "";
                            itemView1.setText("");
                            projectDetailBean.from_info.get(position).setAddr("");
                            projectDetailBean.from_info.get(position).setLat("");
                            projectDetailBean.from_info.get(position).setLng("");
                            fromAddrAdapter.getItem(position).setAddr("");
                            fromAddrAdapter.getItem(position).setLat("");
                            fromAddrAdapter.getItem(position).setLng("");
                            projectDetailBean.from_infos=ShareMethodUtils.setFromInfoValue(projectDetailBean,fromAddrAdapter.getDatas());
                            if (!TextUtils.isEmpty(tx3)) {
                                fromMapOperation.geoCode(tx2, tx1 + tx2 + tx3);
                            } else {
                                fromMapOperation.geoCode(tx2, tx1 + tx2);
                            }
                        } else if (!TextUtils.isEmpty(lastProvince) && !TextUtils.isEmpty(lastCity)) {
                            // Province and city were just written to the row from tx1 and tx2, so
                            // those tests hold. A geocode happens only when the previous district
                            // was non-empty and differs from tx3, for example D1 changed to D2.
                            // Re-picking the same region sends no geocode.
                            if ((!TextUtils.isEmpty(fromAddrAdapter.getItem(position).province))
                                    && !TextUtils.isEmpty(fromAddrAdapter.getItem(position).city) &&
                                    fromAddrAdapter.getItem(position).province.equals(tx1) &&
                                    fromAddrAdapter.getItem(position).city.equals(tx2) && (
                                    (TextUtils.isEmpty(fromDistrictBefore)
                                            || !(fromDistrictBefore.equals(tx3))))
                                    && (!TextUtils.isEmpty(fromDistrictBefore))
                                    && !fromDistrictBefore.equals(tx3)) {
                                fromMapOperation.geoCode(tx2, tx1 + tx2 + tx3);
                            }
                        } else {
                            // With no earlier region at all, the row is treated as new: the
                            // address and coordinates are cleared and the picked region is
                            // geocoded.
                            if (TextUtils.isEmpty(lastProvince) && TextUtils.isEmpty(lastCity)) {
                                editStart.setText("");
                                projectDetailBean.from_addr = "";
                                itemView1.setText("");
                                projectDetailBean.from_info.get(position).setAddr("");
                                projectDetailBean.from_info.get(position).setLat("");
                                projectDetailBean.from_info.get(position).setLng("");
                                fromAddrAdapter.getItem(position).setAddr("");
                                fromAddrAdapter.getItem(position).setLat("");
                                fromAddrAdapter.getItem(position).setLng("");
                                projectDetailBean.from_infos=ShareMethodUtils.setFromInfoValue(projectDetailBean,fromAddrAdapter.getDatas());
                                if (!TextUtils.isEmpty(tx3)) {
                                    fromMapOperation.geoCode(tx2, tx1 + tx2 + tx3);
                                } else {
                                    fromMapOperation.geoCode(tx2, tx1 + tx2);
                                }
                            } else {
                                // When only one of province and city was set before, the region is
                                // geocoded without clearing the typed address.
                                if (!TextUtils.isEmpty(tx3)) {
                                    fromMapOperation.geoCode(tx2, tx1 + tx2 + tx3);
                                } else {
                                    fromMapOperation.geoCode(tx2, tx1 + tx2);
                                }
                            }
                        }
                        Log.d("devlog", "from_infos=" + projectDetailBean.from_infos);
                    } else {
                        if (start_options1 >= 0) {
                            toOptions1 = start_options1;
                            toAddrAdapter.getItem(position).end_options1=start_options1;
                        }
                        if (start_options2 >= 0) {
                            toOptions2 = start_options2;
                            toAddrAdapter.getItem(position).end_options2=start_options2;
                        }
                        if (start_options3 >= 0) {
                            toOptions3 = start_options3;
                            toAddrAdapter.getItem(position).end_options3=start_options3;
                        }
                        String toDistrictBefore = toAddrAdapter.getItem(position).getDistrict();
                        // The unloading side repeats the loading logic, writing the to_* fields,
                        // to_info and toAddrAdapter, and geocoding through toMapOperation.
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
                        projectDetailBean.to_infos=ShareMethodUtils.setToInfoValue(projectDetailBean,toAddrAdapter.getDatas());
                        if (!TextUtils.isEmpty(areaBuilder.toString())) {
                            itemEnd.setRightText(areaBuilder.toString());
                            itemEnd.setRightTextColor(getResources().getColor(R.color.C4));
                            itemView.setRightText(areaBuilder.toString());
                            itemView.setRightTextColor(getResources().getColor(R.color.C4));
                        }
                        if (!TextUtils.isEmpty(lastProvince) && !TextUtils.isEmpty(lastCity) && (
                                (!lastProvince.equals(tx1) || !lastCity.equals(tx2)))) {
                            editEnd.setText("");
                            projectDetailBean.to_addr = "";
                            itemView1.setText("");
                            projectDetailBean.to_info.get(position).setAddr("");
                            projectDetailBean.to_info.get(position).setLat("");
                            projectDetailBean.to_info.get(position).setLng("");
                            toAddrAdapter.getItem(position).setAddr("");
                            toAddrAdapter.getItem(position).setLat("");
                            toAddrAdapter.getItem(position).setLng("");
                            projectDetailBean.to_infos=ShareMethodUtils.setToInfoValue(projectDetailBean,toAddrAdapter.getDatas());
                            if (!TextUtils.isEmpty(tx3)) {
                                toMapOperation.geoCode(tx2, tx1 + tx2 + tx3);
                            } else {
                                toMapOperation.geoCode(tx2, tx1 + tx2);
                            }
                        } else if (!TextUtils.isEmpty(lastProvince) && !TextUtils.isEmpty(lastCity)) {
                            // As on the loading side, only a change from a non-empty district
                            // triggers a geocode here.
                            if ((!TextUtils.isEmpty(toAddrAdapter.getItem(position).province))
                                    && !TextUtils.isEmpty(toAddrAdapter.getItem(position).city)
                                    && toAddrAdapter.getItem(position).province.equals(tx1) &&
                                    toAddrAdapter.getItem(position).city.equals(tx2) && (
                                    (TextUtils.isEmpty(toDistrictBefore)
                                            || !(toDistrictBefore.equals(tx3))))
                                    && (!TextUtils.isEmpty(toDistrictBefore))
                                    && !toDistrictBefore.equals(tx3)) {
                                toMapOperation.geoCode(tx2, tx1 + tx2 + tx3);
                            }
                        } else {
                            if (TextUtils.isEmpty(lastProvince) && TextUtils.isEmpty(lastCity)) {
                                editEnd.setText("");
                                projectDetailBean.to_addr = "";
                                itemView1.setText("");
                                projectDetailBean.to_info.get(position).setAddr("");
                                projectDetailBean.to_info.get(position).setLat("");
                                projectDetailBean.to_info.get(position).setLng("");
                                toAddrAdapter.getItem(position).setAddr("");
                                toAddrAdapter.getItem(position).setLat("");
                                toAddrAdapter.getItem(position).setLng("");
                                projectDetailBean.to_infos=ShareMethodUtils.setToInfoValue(projectDetailBean,toAddrAdapter.getDatas());
                                toMapOperation.geoCode(tx2, tx1 + tx2);
                            } else {
                                if (!TextUtils.isEmpty(tx3)) {
                                    toMapOperation.geoCode(tx2, tx1 + tx2 + tx3);
                                } else {
                                    toMapOperation.geoCode(tx2, tx1 + tx2);
                                }
                            }
                        }

                        Log.d("devlog", "to_info=" + projectDetailBean.to_infos);

                    }
                    // The pick becomes the baseline for the next selection in the same session.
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
                    .setContentTextSize(15)
                    .setSelectOptions(5)
                    .setOutSideCancelable(true)
                    .build();
            // The picker reopens at the last positions chosen on this side, whichever row they
            // came from.
            optionsPickerView.setPicker(getViewModel().options1Items, getViewModel().options2Items, getViewModel().options3Items);
            if (isFromArea) {
                optionsPickerView.setSelectOptions(fromOptions1, fromOptions2, fromOptions3);
            } else {
                optionsPickerView.setSelectOptions(toOptions1, toOptions2, toOptions3);
            }
            optionsPickerView.show();
        }
    }

    private void onPubTypeChanged(String scTitle1) {
        // The tab text is matched against pubTypeArr, and scOperate records the chosen label.
        // Choosing entry 0 puts it on top, relabels the other two, hides the info icon and toggles
        // the drawer.
        if (scTitle1.equals(getViewModel().pubTypeArr[0])) {
            getViewModel().scOperate = scTitle1;
            tv_current.setText(getViewModel().pubTypeArr[0]);
            tv_one.setText(getViewModel().pubTypeArr[1]);
            tv_two.setText(getViewModel().pubTypeArr[2]);
            iv_infor.setVisibility(View.GONE);
            checkDrawer();
        } else if (scTitle1.equals(getViewModel().pubTypeArr[1])) {//拼单
            getViewModel().scOperate = scTitle1;
            onCoalitionClick();
        } else if (scTitle1.equals(getViewModel().pubTypeArr[2])) {//拆单
            getViewModel().scOperate = scTitle1;
            // Splitting needs permission 4, a single stop on each side, JudgeUtil.judgeParameter
            // and the view model's judgeFromToAddr. Only then does doSplit become true and editDo
            // run.
            if (AuthorityUtil.check(getResources().getInteger(R.integer.ORDER), 4, projectDetailBean.project_id)) {
                if (fromAddrAdapter.getDatas().size() > 1 || toAddrAdapter.getDatas().size() > 1) {
                    ToastUtils.showCustomMessage("多装多卸不支持拆拼单");
                } else {
                    if (JudgeUtil.judgeParameter(projectDetailBean, context)) {
                        if (getViewModel().judgeFromToAddr()) {
                            getViewModel().doSplit = true;
                            getViewModel().editDo(projectDetailBean, 0);
                        }
                    }
                }
            } else {
                ToastUtils.showCustomMessage("无权限操作");
            }

        }
    }

    private void onCoalitionClick() {
        // Combining needs permission 4, a single stop on each side and commonJude. Empty fromArea
        // or toArea, which means the stops were never loaded from a saved order, leads to the
        // save-first dialog instead.
        if (AuthorityUtil.check(getResources().getInteger(R.integer.ORDER), 4, projectDetailBean.project_id)) {
            if (fromAddrAdapter.getDatas().size() > 1 || toAddrAdapter.getDatas().size() > 1) {
                ToastUtils.showCustomMessage("多装多卸不支持拆拼单");
            } else {
                if (getViewModel().commonJude()) {
                    if (!TextUtils.isEmpty(fromArea) && !TextUtils.isEmpty(toArea)) {
                        if (isEditProject && (projectDetailBean.from_info != null) && projectDetailBean.from_info.size() == 1) {
                            // When editing, the stored region must still equal the row's province
                            // + city + district. For example, a stored "PCD" with the district now
                            // D2 gives "PCD2", which does not match, so the dialog asks for a save
                            // first.
                            if (!TextUtils.isEmpty(fromArea) && (!TextUtils.isEmpty(projectDetailBean.from_info.get(0).province))
                                    && !TextUtils.isEmpty(projectDetailBean.from_info.get(0).city)
                                    && !fromArea.equals(projectDetailBean.from_info.get(0).province + projectDetailBean.from_info.get(0).city + projectDetailBean.from_info.get(0).getDistrict())) {
                                showSaveFirstDialog();
                                return;
                            }
                            if (!TextUtils.isEmpty(toArea) && (!TextUtils.isEmpty(projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).province))
                                    && !TextUtils.isEmpty(projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).city)
                                    && !toArea.equals(projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).province + projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).city + projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).getDistrict())) {
                                showSaveFirstDialog();
                                return;
                            }
                        }
                        // All checks passed: doCoalition tells the view model that editDo is
                        // running for a combine.
                        getViewModel().doCoalition = true;
                        getViewModel().editDo(projectDetailBean, 0);
                    } else {
                        showSaveFirstDialog();
                    }
                }
            }
        } else {
            ToastUtils.showCustomMessage("无权限操作");
        }
    }


    public void checkDrawer() {
        // The drawer is toggled only when the bean is null or pub_type is neither 1 nor 2. Closing
        // sets the pull_down icon and hides the shade when its fade ends; opening sets pull_up and
        // shows the shade when its fade starts.
        if ((projectDetailBean == null)
                || (projectDetailBean.pub_type != 2)
                && (projectDetailBean.pub_type != 1)) {
            if (multiDirectionSlidingDrawer.isOpened()) {
                iv_down.setImageResource(R.mipmap.pull_down);
                multiDirectionSlidingDrawer.animateClose();
                shadeHideAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        ll_shade.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                ll_shade.startAnimation(shadeHideAnim);
            } else {
                iv_down.setImageResource(R.mipmap.pull_up);
                shadeShowAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        ll_shade.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                ll_shade.startAnimation(shadeShowAnim);
                multiDirectionSlidingDrawer.animateOpen();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A common address overwrites the bean fields and the row at currentIndex on the side
        // given by isFromAddr, including coordinates. No geocode is needed. Only end-point rows
        // trigger setDistance. The form's unloading entry then also fills itemEnd below.
        if (requestCode == startOftenAddressRequest || requestCode == endOftenAddressRequest) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // The chosen address arrives under the extra "data". A missing intent or a
                    // null bean leaves everything untouched.
                    AddressBean bean = (AddressBean) data.getSerializableExtra("data");
                    if (bean != null) {
                        if (isFromAddr) {
                            projectDetailBean.from_province = bean.getProvince();
                            projectDetailBean.from_city = bean.getCity();
                            projectDetailBean.from_district = bean.getDistrict();
                            projectDetailBean.from_addr = bean.getAddr();
                            projectDetailBean.from_lat = bean.getLat();
                            projectDetailBean.from_lng = bean.getLng();
                            projectDetailBean.from_info.get(currentIndex).province = bean.getProvince();
                            projectDetailBean.from_info.get(currentIndex).city = bean.getCity();
                            projectDetailBean.from_info.get(currentIndex).setDistrict(bean.getDistrict());
                            projectDetailBean.from_info.get(currentIndex).setAddr(bean.getAddr());
                            projectDetailBean.from_info.get(currentIndex).setLat(bean.getLat());
                            projectDetailBean.from_info.get(currentIndex).setLng(bean.getLng());
                            fromAddrAdapter.getItem(currentIndex).province = bean.getProvince();
                            fromAddrAdapter.getItem(currentIndex).city = bean.getCity();
                            fromAddrAdapter.getItem(currentIndex).setDistrict(bean.getDistrict());
                            fromAddrAdapter.getItem(currentIndex).setAddr(bean.getAddr());
                            fromAddrAdapter.getItem(currentIndex).setLat(bean.getLat());
                            fromAddrAdapter.getItem(currentIndex).setLng(bean.getLng());
                            areaBuilder.setLength(0);
                            // The area text is built through ShareMethodUtils.setFromToAddr with a
                            // single-space separator and stored without spaces, matching the
                            // picker's format.
                            String areaName=ShareMethodUtils.setFromToAddr(context,null,fromAddrAdapter.getItem(currentIndex).province,fromAddrAdapter.getItem(currentIndex).city
                                    ,fromAddrAdapter.getItem(currentIndex).getDistrict(),"" ," ");
                            areaBuilder.append(areaName);
                            projectDetailBean.from_info.get(currentIndex).fromArea=areaBuilder.toString().replace(" ", "");
                            fromAddrAdapter.getItem(currentIndex).fromArea=areaBuilder.toString().replace(" ", "");
                            if (!TextUtils.isEmpty(areaBuilder.toString())){
                                areaItemView.setRightText(areaBuilder.toString());
                                areaItemView.setRightTextColor(getResources().getColor(R.color.C4));
                                fromAddrAdapter.getItem(currentIndex).fromArea = areaBuilder.toString().replace(" ", "");
                            } else {
                                areaItemView.setRightText("请选择卸货省、市、区");
                                areaItemView.setRightTextColor(getResources().getColor(R.color.C6));
                            }
                            if (!TextUtils.isEmpty(fromAddrAdapter.getItem(currentIndex).getAddr())){
                                addrTextView.setText(fromAddrAdapter.getItem(currentIndex).getAddr());
                            } else {
                                addrTextView.setText("");
                                addrTextView.setHint("请输入卸货详细地址");
                            }
                            // Only a change to the first loading stop recomputes the distance.
                            if (currentIndex == 0) {
                                setDistance();
                            }
                        } else {
                            projectDetailBean.to_province = bean.getProvince();
                            projectDetailBean.to_city = bean.getCity();
                            projectDetailBean.to_district = bean.getDistrict();
                            projectDetailBean.to_addr = bean.getAddr();
                            projectDetailBean.to_lat = bean.getLat();
                            projectDetailBean.to_lng = bean.getLng();
                            projectDetailBean.to_info.get(currentIndex).province = bean.getProvince();
                            projectDetailBean.to_info.get(currentIndex).city = bean.getCity();
                            projectDetailBean.to_info.get(currentIndex).setDistrict(bean.getDistrict());
                            projectDetailBean.to_info.get(currentIndex).setAddr(bean.getAddr());
                            projectDetailBean.to_info.get(currentIndex).setLat(bean.getLat());
                            projectDetailBean.to_info.get(currentIndex).setLng(bean.getLng());
                            toAddrAdapter.getItem(currentIndex).province = bean.getProvince();
                            toAddrAdapter.getItem(currentIndex).city = bean.getCity();
                            toAddrAdapter.getItem(currentIndex).setDistrict(bean.getDistrict());
                            toAddrAdapter.getItem(currentIndex).setAddr(bean.getAddr());
                            toAddrAdapter.getItem(currentIndex).setLat(bean.getLat());
                            toAddrAdapter.getItem(currentIndex).setLng(bean.getLng());
                            areaBuilder.setLength(0);
                            String areaName=ShareMethodUtils.setFromToAddr(context,null,toAddrAdapter.getItem(currentIndex).province,toAddrAdapter.getItem(currentIndex).city
                                    ,toAddrAdapter.getItem(currentIndex).getDistrict(),"" ," ");
                            areaBuilder.append(areaName);
                            projectDetailBean.to_info.get(currentIndex).toArea=areaBuilder.toString().replace(" ", "");
                            toAddrAdapter.getItem(currentIndex).toArea=areaBuilder.toString().replace(" ", "");
                            if (!TextUtils.isEmpty(areaBuilder.toString())){
                                areaItemView.setRightText(areaBuilder.toString());
                                areaItemView.setRightTextColor(getResources().getColor(R.color.C4));
                                toAddrAdapter.getItem(currentIndex).toArea = areaBuilder.toString().replace(" ", "");
                            } else {
                                areaItemView.setRightText("请选择卸货省、市、区");
                                areaItemView.setRightTextColor(getResources().getColor(R.color.C6));
                            }
                            if (!TextUtils.isEmpty(toAddrAdapter.getItem(currentIndex).getAddr())){
                                addrTextView.setText(toAddrAdapter.getItem(currentIndex).getAddr());
                            } else {
                                addrTextView.setText("");
                                addrTextView.setHint("请输入卸货详细地址");
                            }
                            // Only a change to the last unloading stop recomputes the distance.
                            if (currentIndex == toAddrAdapter.getDatas().size() - 1) {
                                setDistance();
                            }
                        }

                        // The header item is refreshed for both sides of startOftenAddressRequest.
                        if (requestCode == startOftenAddressRequest) {
                            itemStart.setRightText(bean.getProvince() + " " + bean.getCity() + " " + bean.getDistrict());
                            itemStart.setRightTextColor(getResources().getColor(R.color.C4));
                        }
                    }
                }
            }
        }
        // Separate if chain. For endOftenAddressRequest, the region shown on itemEnd is joined
        // with 、 rather than spaces.
        if (requestCode == endOftenAddressRequest) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    AddressBean bean = (AddressBean) data.getSerializableExtra("data");
                    if (bean != null) {
                        projectDetailBean.to_province = bean.getProvince();
                        projectDetailBean.to_city = bean.getCity();
                        projectDetailBean.to_district = bean.getDistrict();
                        projectDetailBean.to_addr = bean.getAddr();
                        projectDetailBean.to_lat = bean.getLat();
                        projectDetailBean.to_lng = bean.getLng();
                        itemEnd.setRightText(bean.getProvince() + "、" + bean.getCity() + "、" + bean.getDistrict());
                        itemEnd.setRightTextColor(getResources().getColor(R.color.C4));
                    }
                }
            }
        } else if (requestCode == goodsInfoRequest) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    GoodInfoBean bean = (GoodInfoBean) data.getSerializableExtra("bean");
                    if (bean != null) {
                        // setGoodsInfos returns the bean to use, which replaces the field.
                        projectDetailBean = ShareMethodUtils.setGoodsInfos(this, goods_info, projectDetailBean, bean.getName(), bean.getVolum(), bean.getWeight(), bean.getItems(), R.color.C4, "、");
                    }
                }
            }
        } else if (requestCode == carRequireRequest) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    UserCarInfoBean bean = (UserCarInfoBean) data.getSerializableExtra("bean");
                    if (bean != null) {
                        projectDetailBean = ShareMethodUtils.setCarDemand(this, projectDetailBean, car_demand, false, bean.getUserCarType(), bean.getBoarkflag(), bean.getCarLength(), bean.getCarType(), R.color.C4, "、");
                    }
                }
            }
        } else if (requestCode == remarksRequest) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // Description and label ids come back as separate extras. Both are stored, and
                    // setRemark builds the text shown.
                    remark = data.getStringExtra(CRemarksActivity.DESC);
                    String labelId = data.getStringExtra(CRemarksActivity.LABELS);
                    projectDetailBean.remark = remark;
                    projectDetailBean.setLabels(labelId);
                    ShareMethodUtils.setRemark(context, iv_remarks, labelId, remark);
                    iv_remarks.setRightTextColor(getResources().getColor(R.color.C4));
                }
            }
        } else if (requestCode == dispatcherRequest) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    GumEnterpriseBean bean = (GumEnterpriseBean) data.getSerializableExtra("bean");
                    if (bean != null) {
                        dispatcher.setRightText(bean.getName() + " " + bean.getPhone());
                        dispatcher.setRightTextColor(getResources().getColor(R.color.C4));
                        // The dispatcher id is stored as text built from the picked user's uid.
                        projectDetailBean.dispatcher_id = bean.getUid() + "";
                        projectDetailBean.dispatcher_name = bean.getName();
                        projectDetailBean.dispatcher_phone = bean.getPhone();
                    }
                }
            }
        } else if (requestCode == pindanRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // The tabs rotate so the combine label (pubTypeArr[1]) sits on top, with the
                    // info icon shown.
                    tv_current.setText(getViewModel().pubTypeArr[1]);
                    tv_one.setText(getViewModel().pubTypeArr[0]);
                    tv_two.setText(getViewModel().pubTypeArr[2]);
                    iv_infor.setVisibility(View.VISIBLE);
                    checkDrawer();
                }
            }
        } else if (requestCode == chaidanRequestCode) {//拆单
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // The tabs rotate so the split label (pubTypeArr[2]) sits on top.
                    tv_current.setText(getViewModel().pubTypeArr[2]);
                    tv_one.setText(getViewModel().pubTypeArr[0]);
                    tv_two.setText(getViewModel().pubTypeArr[1]);
                    iv_infor.setVisibility(View.VISIBLE);
                    checkDrawer();
                }
            }
        } else if (requestCode == followSchemeRequest) {//跟进方式
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    SchemeBean bean = (SchemeBean) data.getSerializableExtra("bean");
                    // The scheme's name is shown only when non-empty, but trace_id and trace_name
                    // are stored in either case.
                    if (!TextUtils.isEmpty(bean.getName())) {
                        follow_plan.setRightText(bean.getName());
                        follow_plan.setRightTextColor(getResources().getColor(R.color.C4));
                    }
                    projectDetailBean.trace_id = bean.getTrace_id() + "";
                    projectDetailBean.trace_name = bean.getName() + "";

                }
            }
        } else if (requestCode == receiverRequest) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    GumReceiverBean receiverBean = (GumReceiverBean) data.getSerializableExtra("bean");
                    // The picked receiver is copied field by field into a ReceiverInfoBean, with
                    // its uid as pl3_id. setRecevie writes it into row currentIndex, and
                    // updateToAddress refreshes the area views and geocodes when needed.
                    ReceiverInfoBean receiverInfoBean = new ReceiverInfoBean();
                    receiverInfoBean.setProvince(receiverBean.getProvince());
                    receiverInfoBean.setCity(receiverBean.getCity());
                    receiverInfoBean.setDistrict(receiverBean.getDistrict());
                    receiverInfoBean.setAddress(receiverBean.getAddress());
                    receiverInfoBean.setCompany(receiverBean.getCompany());
                    receiverInfoBean.setName(receiverBean.getName());
                    receiverInfoBean.setPhone(receiverBean.getPhone());
                    receiverInfoBean.setPl3_id(receiverBean.getUid());
                    projectDetailBean = ShareMethodUtils.setRecevie(context,projectDetailBean,receiverInfoBean, currentIndex, toAddrAdapter,
                            receiverItemView, receiverItemView2);
                    updateToAddress();
                }
            }
        } else if (requestCode == scanCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String result = data.getStringExtra("result");
                    // The scanned text goes through the order-number watcher, so text that is not
                    // 1–16 letters or digits is reverted there.
                    order_num.setEdit1Text(result);
                }
            }
        } else if (requestCode == detailAddressCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    poiInfo = (ABPoiInfo) data.getSerializableExtra("bean");
                    // ShareMethodUtils.detailAddress writes the picked place into row currentIndex
                    // on the isFromAddr side and returns the bean. The distance is then recomputed
                    // whichever row changed.
                    projectDetailBean=ShareMethodUtils.detailAddress(this,isFromAddr,projectDetailBean,fromAddrAdapter,toAddrAdapter,currentIndex,poiInfo,addrTextView,areaItemView);
                    fromAddrAdapter.notifyDataSetChanged();
                    Log.d("devlog", "from_info=" + projectDetailBean.from_infos+"\nprovince="+fromAddrAdapter.getItem(0).province+"\ncity="+fromAddrAdapter.getItem(0).city+"\ngetDistrict="+fromAddrAdapter.getItem(0).getDistrict());
                    setDistance();
                }
            }
        }
    }

    public void setDistance() {
        // Both lists must be non-empty, and loading row 0 and the last unloading row must both
        // have lat and lng text. Double.parseDouble throws on text that is not numeric.
        if (fromAddrAdapter.getDatas().size() > 0 && toAddrAdapter.getDatas().size() > 0
                && (!TextUtils.isEmpty(fromAddrAdapter.getItem(0).getLat()))
                && (!TextUtils.isEmpty(fromAddrAdapter.getItem(0).getLng()))
                && (!TextUtils.isEmpty(toAddrAdapter.getItem(toAddrAdapter.getDatas().size() - 1).getLat()))
                && (!TextUtils.isEmpty(toAddrAdapter.getItem(toAddrAdapter.getDatas().size() - 1).getLng()))) {
            double dis = ABMapDistanceUtils.getDistance(
                    new ABLatLng(Double.parseDouble(fromAddrAdapter.getItem(0).getLat()), Double.parseDouble(fromAddrAdapter.getItem(0).getLng())),
                    new ABLatLng(Double.parseDouble(toAddrAdapter.getItem(toAddrAdapter.getDatas().size() - 1).getLat()),
                            Double.parseDouble(toAddrAdapter.getItem(toAddrAdapter.getDatas().size() - 1).getLng())));
            // The straight-line distance divided by 1000 is passed through
            // ArithUtil.keepFloatCountTwo into lineDistance. For example, 12,345.6 becomes 12.3456
            // before that helper.
            projectDetailBean.lineDistance =ArithUtil.keepFloatCountTwo(dis / 1000f);
            Log.d("devlog", "直线距离=" + ArithUtil.keepFloatCountTwo(dis / 1000f));
            // A time-first driving search between the same two points. Its reply sets distance in
            // the route listener registered in initListeners.
            routeMapOperation.drivingSearch(new ABLatLng(Double.parseDouble(fromAddrAdapter.getItem(0).getLat()), Double.parseDouble(fromAddrAdapter.getItem(0).getLng())),
                    new ABLatLng(Double.parseDouble(toAddrAdapter.getItem(toAddrAdapter.getDatas().size() - 1).getLat()),
                            Double.parseDouble(toAddrAdapter.getItem(toAddrAdapter.getDatas().size() - 1).getLng())), ABDrivingRoutePlanOptionsContext.ABDrivingPolicy.ECAR_TIME_FIRST,null);
        }
    }

    //选择时间
    public void showTimeDialog(int position,ItemView itemView,boolean isInit) {
        // The first call builds the popup and wheel once. Later calls only restore the wheel and
        // show the existing popup.
        if (timePopup == null) {
            timePopupView = getLayoutInflater().inflate(R.layout.popup_select_time, null);
            tvCancel = (TextView) timePopupView.findViewById(R.id.tv_cancel);
            tvSure = (TextView) timePopupView.findViewById(R.id.tv_sure);
            timeRootLayout = (RelativeLayout) timePopupView.findViewById(R.id.rl_root);
            timeViewLayout = (LinearLayout) timePopupView.findViewById(R.id.ll_timeView);

            //layout里面创建两个布局，一个黑色透明背景，一个选择内容
            timePopup = new PopupWindow(timePopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Full-screen popup whose rl_root acts as the backdrop. Tapping it runs the same close
            // animation as cancel.
            timePopup.setBackgroundDrawable(new ColorDrawable(0));
            timePopup.setFocusable(true);
            timePopup.setBackgroundDrawable(new ColorDrawable(0));
            timePopup.setOutsideTouchable(true);

            wheelViews = (WheelViews) timePopupView.findViewById(R.id.wheelviews);
            wheelViews.setOffset(wheelOffset);
            wheelViews.setSelectColor(R.color.C2);
            wheelViews.setUnSelectColor(R.color.C4);
            wheelViews.setSelectBgColor(R.color.C7);
            // Both sides use the view model's getFromTimeData for the wheel. insertField(2) and
            // the offset are set once here.
            wheelViews.setData(getViewModel().getFromTimeData());
            wheelViews.setSelection(0, 0);
            wheelViews.insertField(2);
            areaBuilder.setLength(0);
            // The current hour seeds the first selection, and StringUtil.character's result
            // replaces the hour text when it is non-empty.
            String fromHourStr=new SimpleDateFormat("HH").format(Calendar.getInstance().getTime());
            areaBuilder.append(StringUtil.character(fromHourStr));
            if (!TextUtils.isEmpty(areaBuilder.toString())) {
                fromHourStr=areaBuilder.toString();
            }
            if (!TextUtils.isEmpty(fromHourStr)) {
                // At hour 14, 14 + 2 = 16 is at most 23, so fromDayIndex is 0 and fromHourIndex is
                // 32. At hour 22, 24 exceeds 23 and the index fields keep their previous values.
                if (Integer.parseInt(fromHourStr) + 2 <= 23) {
                    fromDayIndex = 0;
                    fromHourIndex = (Integer.parseInt(fromHourStr) + 2) * 2;
                }
            } else {
                fromDayIndex = 1;
                fromHourIndex = 1;
                fromHour2Index = 1;
            }
            // Unloading selection starts at wheelOffset - 1 on both columns.
            toDayIndex = wheelOffset - 1;
            toHourIndex = wheelOffset - 1;
            if (isFromTime) {
                wheelViews.setSelection(fromDayIndex, fromHourIndex);
            } else {
                wheelViews.setSelection(toDayIndex, toHourIndex);
            }
            timeRootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is dismissed only when popupOutBottomAnim ends, so it stays
                    // visible until the content has slid out. Nothing is written to the rows.
                    timeRootLayout.startAnimation(popupTimeOutAnim);
                    popupOutBottomAnim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            timePopup.dismiss();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    timeViewLayout.startAnimation(popupOutBottomAnim);
                    if (isFromTime) {

                    } else {

                    }
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel closes the popup like a backdrop tap and leaves every stored time
                    // unchanged.
                    timeRootLayout.startAnimation(popupTimeOutAnim);
                    popupOutBottomAnim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            timePopup.dismiss();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    timeViewLayout.startAnimation(popupOutBottomAnim);
                    if (isFromTime) {

                    } else {

                    }
                }
            });

            wheelViews.setOnInitDataSuccessListener(new WheelViews.OnInitDataSuccessListener() {
                @Override
                public void initDataSuc() {
                    // On the first call the popup appears only after the wheel reports that its
                    // data is ready.
                    timeRootLayout.startAnimation(popupTimeInAnim);
                    timePopup.showAtLocation(timePopupView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    timeViewLayout.startAnimation(popupInBottomAnim);
                }
            });
        } else {
            if (isFromTime) {
                // Reopening restores the wheel from the day and hour indexes stored on that row by
                // the change listener.
                wheelViews.setCurrentWheelView(fromAddrAdapter.getItem(position).fromTime_D,fromAddrAdapter.getItem(position).fromTime_H);
            } else {
                wheelViews.setCurrentWheelView(toAddrAdapter.getItem(position).toTime_D,toAddrAdapter.getItem(position).toTime_H);
            }

            timePopup.showAtLocation(timePopupView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            timeRootLayout.startAnimation(popupTimeInAnim);
            timeViewLayout.startAnimation(popupInBottomAnim);

        }
        // Re-registered on every call, so it captures the position and itemView of the row being
        // edited now.
        wheelViews.setOnDataChangeListener(new WheelViews.OnDataChangeListener() {
            @Override
            public void onDataChange(Map<String, Map<String, Object>> dataMap, String unit, int selectIndex) {
                // The day and hour come from the TIME_y and TIME_h1 columns. Joined with a space
                // they must form yyyy-MM-dd HH:mm, because that pattern parses them.
                selectedHour = (String) dataMap.get(CSendProjectVM.TIME_h1).get(WheelViews.ITEM);
                selectedDay = (String) dataMap.get(CSendProjectVM.TIME_y).get(WheelViews.ITEM);
                if (isFromTime) {
                    fromStartTime = selectedDay + " " +  selectedHour;
                    fromEndTime = selectedDay + " " + selectedHour;
                    // Both strings are built from the same day and hour, so start and end match at
                    // this point.
                    fromTimeDiff = DateUtils.stringToLong(fromEndTime, "yyyy-MM-dd HH:mm") - DateUtils.stringToLong(fromStartTime, "yyyy-MM-dd HH:mm");
                    Log.d("devlog", "fromTimeCompare" + fromTimeDiff);
                    if (fromTimeDiff<0) {
                        fromEndTime = selectedDay + " " + fromStartTime.split(" ")[1];
                    }
                    String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Calendar.getInstance().getTime());//当前时间
                    // The millisecond span from DateUtils.betweenTime is split into whole days and
                    // leftover hours. A span of 3h30m (12,600,000 ms) gives day 0 and hour 3, so
                    // the pick stands. A span of 1h50m gives hour 1, so the start becomes now plus
                    // 120 minutes and timeErrorMsg is set.
                    Long toTime123 = DateUtils.betweenTime(null, "yyyy-MM-dd HH:mm", currentTime, fromStartTime);//当前时间与选择时间比较
                    int day = new Long(toTime123 / (24 * 60 * 60 * 1000)).intValue();//天
                    int hour = new Long(toTime123 % (24 * 60 * 60 * 1000) / (60 * 60 * 1000)).intValue();//小时
                    int min = new Long(toTime123 % (24 * 60 * 60 * 1000) / (60 * 60 * 1000) / (60 * 1000)).intValue();
                    Log.d("devlog", "day=" + day);
                    Log.d("devlog", "hour=" + hour);
                    Log.d("devlog", "min=" + min);
                    Log.d("devlog", "currentTime=" + currentTime);
                    if (day > 0 || hour > 1) {
                        timeErrorMsg = "";
                    } else {
                        fromStartTime = currentTime;
                        fromStartTime = DateUtils.addTime(DateUtils.dateToLong(DateUtils.stringToDate(currentTime,"yyyy-MM-dd HH:mm")),120,"yyyy-MM-dd HH:mm");
                        fromEndTime = fromStartTime;
                        timeErrorMsg = "装货时间必须为当前时间2小时后";
                    }
                    // The unit picks the column, and the stored value is selectIndex minus 3,
                    // matching wheelOffset.
                    if ("a".equals(unit)) {//天
                        fromAddrAdapter.getItem(position).fromTime_D = selectIndex -3;
                    } else if ("b".equals(unit)) {//小时
                        fromAddrAdapter.getItem(position).fromTime_H = selectIndex -3;
                    } else if ("c".equals(unit)) {//分钟2
                        fromAddrAdapter.getItem(position).fromTime_H2 = selectIndex -3;
                    }
                } else {
                    toStartTime = selectedDay  + " " + selectedHour;
                    toEndTime = selectedDay  + " " + selectedHour;
                    toTimeDiff = DateUtils.stringToLong(toEndTime, "yyyy-MM-dd HH:mm") - DateUtils.stringToLong(toStartTime, "yyyy-MM-dd HH:mm");
                    if (toTimeDiff<0) {
                        toEndTime = toStartTime;
                    }
                    String toTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Calendar.getInstance().getTime());//当前时间
                    // The unloading check uses DateUtils.betweenTime with the pattern yyyy-MM-dd.
                    // When day, hour or min is negative, the start becomes now and the end becomes
                    // now plus 60 minutes.
                    Long toTime123 = DateUtils.betweenTime(null, "yyyy-MM-dd", toTime, toStartTime);//当前时间与选择时间比较
                    int day = new Long(toTime123 / (24 * 60 * 60 * 1000)).intValue();//天
                    int hour = new Long(toTime123 % (24 * 60 * 60 * 1000) / (60 * 60 * 1000)).intValue();//小时
                    int min = new Long(toTime123 % (24 * 60 * 60 * 1000) / (60 * 60 * 1000) / (60 * 1000)).intValue();
                    Log.d("devlog", "hour" + hour + " currentTime=" + toTime);
                    if (day < 0 || hour < 0 || min < 0) {
                        toStartTime = toTime;
                        toEndTime = DateUtils.addTime(DateUtils.dateToLong(DateUtils.stringToDate(toTime,"yyyy-MM-dd HH:mm")),60,"yyyy-MM-dd HH:mm");
                    }
                    if ("a".equals(unit)) {//天
                        // The unloading indexes are also kept in the side's fields as well as on
                        // the row.
                        toDayIndex = selectIndex - 3;
                        toAddrAdapter.getItem(position).toTime_D = selectIndex -3;
                    } else if ("b".equals(unit)) {//小时
                        toHourIndex = selectIndex - 3;
                        toAddrAdapter.getItem(position).toTime_H = selectIndex -3;
                    } else if ("c".equals(unit)) {//分钟2
                        toHour2Index = selectIndex - 3;
                        toAddrAdapter.getItem(position).toTime_H2 = selectIndex -3;
                    }
                }
            }
        });
        // Re-registered on every call, so confirmation writes to the current row and itemView.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeRootLayout.startAnimation(popupTimeOutAnim);
                // The message from the wheel callback is shown once, then cleared so the next
                // confirmation starts clean.
                if (!TextUtils.isEmpty(timeErrorMsg)) {
                    ToastUtils.showCustomMessage(timeErrorMsg);
                    timeErrorMsg = "";
                }
                popupOutBottomAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        timePopup.dismiss();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                timeViewLayout.startAnimation(popupOutBottomAnim);
                if (isFromTime) {
                    itemView.setRightText(fromStartTime);
                    itemView.setRightTextColor(getResources().getColor(R.color.C4));
                    // Times are stored in seconds from DateUtils.toSec on the bean and on the row,
                    // both in from_info and in the adapter item.
                    projectDetailBean.from_time_beg=DateUtils.toSec(fromStartTime,"yyyy-MM-dd HH:mm");
                    projectDetailBean.from_time_end=DateUtils.toSec(fromEndTime,"yyyy-MM-dd HH:mm");
                    projectDetailBean.from_info.get(position).setTime_beg(DateUtils.toSec(fromStartTime,"yyyy-MM-dd HH:mm"));
                    projectDetailBean.from_info.get(position).setTime_end(DateUtils.toSec(fromEndTime,"yyyy-MM-dd HH:mm"));
                    fromAddrAdapter.getItem(position).setTime_beg(DateUtils.toSec(fromStartTime,"yyyy-MM-dd HH:mm"));
                    fromAddrAdapter.getItem(position).setTime_end(DateUtils.toSec(fromEndTime,"yyyy-MM-dd HH:mm"));
                    projectDetailBean.from_infos=ShareMethodUtils.setFromInfoValue(projectDetailBean,fromAddrAdapter.getDatas());
                    // An unloading start earlier than the new loading end is pushed to one hour
                    // after it, and its end to one hour later still. For example, a loading end of
                    // 15:00 and an unloading start of 14:00 become 16:00 and 17:00. Only the
                    // bean's to_time fields change.
                    if ((!TextUtils.isEmpty(toStartTime)) && (DateUtils.stringToLong(toStartTime, "yyyy-MM-dd HH:mm") - DateUtils.stringToLong(fromEndTime, "yyyy-MM-dd HH:mm")) < 0) {
                        toStartTime=DateUtils.addTime(DateUtils.dateToLong(DateUtils.stringToDate(fromEndTime,"yyyy-MM-dd HH:mm")),60,"yyyy-MM-dd HH:mm");
                        toEndTime=DateUtils.addTime(DateUtils.dateToLong(DateUtils.stringToDate(toStartTime,"yyyy-MM-dd HH:mm")),60,"yyyy-MM-dd HH:mm");
                        projectDetailBean.to_time_beg=DateUtils.toSec(toStartTime,"yyyy-MM-dd HH:mm");
                        projectDetailBean.to_time_end=DateUtils.toSec(toEndTime,"yyyy-MM-dd HH:mm");
                    }
                    // With several rows, a row that now begins after the next row, or begins at
                    // the same time but ends later, makes the list re-sorted by
                    // getSortFromAndDistance. For example, editing row 0 to 10:00 with row 1 at
                    // 09:00 re-sorts. The distance and from_infos are then rebuilt, the adapter
                    // reloaded and the method returns.
                    if (fromAddrAdapter.getDatas().size()>1) {
                        if (position<fromAddrAdapter.getDatas().size()-1) {
                            if (fromAddrAdapter.getItem(position).getTime_beg()>fromAddrAdapter.getItem(position+1).getTime_beg() 
                                    || (fromAddrAdapter.getItem(position).getTime_beg()==fromAddrAdapter.getItem(position+1).getTime_beg()
                                    && fromAddrAdapter.getItem(position).getTime_end()>fromAddrAdapter.getItem(position+1).getTime_end())) {
                                projectDetailBean.from_info=ShareMethodUtils.getSortFromAndDistance(projectDetailBean.from_info);
                                setDistance();
                                projectDetailBean.from_infos=ShareMethodUtils.setFromInfoValue(projectDetailBean,projectDetailBean.from_info);
                                fromAddrAdapter.setDatas(projectDetailBean.from_info);
                                ToastUtils.showCustomMessage("装货信息已重新排序");
                                return;
                            } else {
                                projectDetailBean.from_infos=ShareMethodUtils.setFromInfoValue(projectDetailBean,fromAddrAdapter.getDatas());
                            }
                        }
                        // A row that now begins before the previous row also triggers a re-sort
                        // and return.
                        if ((position -1)>=0) {
                            if (fromAddrAdapter.getItem(position).getTime_beg()<fromAddrAdapter.getItem(position-1).getTime_beg()
                                    || (fromAddrAdapter.getItem(position).getTime_beg()<fromAddrAdapter.getItem(position-1).getTime_beg()
                                    && fromAddrAdapter.getItem(position).getTime_end()<fromAddrAdapter.getItem(position).getTime_end())) {
                                ToastUtils.showCustomMessage("装货信息已重新排序");
                                projectDetailBean.from_info=ShareMethodUtils.getSortFromAndDistance(projectDetailBean.from_info);
                                setDistance();
                                projectDetailBean.from_infos=ShareMethodUtils.setFromInfoValue(projectDetailBean,projectDetailBean.from_info);
                                fromAddrAdapter.setDatas(projectDetailBean.from_info);
                                return;
                            } else {
                                projectDetailBean.from_infos=ShareMethodUtils.setFromInfoValue(projectDetailBean,fromAddrAdapter.getDatas());
                            }
                        }
                    } else {
                        projectDetailBean.from_infos=ShareMethodUtils.setFromInfoValue(projectDetailBean,fromAddrAdapter.getDatas());
                    }
                    Log.d("devlog", "from_infos=" + projectDetailBean.from_infos);
                } else {
                    itemView.setRightText(toStartTime);
                    itemView.setRightTextColor(getResources().getColor(R.color.C4));
                    projectDetailBean.to_time_beg=DateUtils.toSec(toStartTime,"yyyy-MM-dd HH:mm");
                    projectDetailBean.to_time_end=DateUtils.toSec(toEndTime,"yyyy-MM-dd HH:mm");
                    projectDetailBean.to_info.get(position).setTime_beg(DateUtils.toSec(toStartTime,"yyyy-MM-dd HH:mm"));
                    projectDetailBean.to_info.get(position).setTime_end(DateUtils.toSec(toEndTime,"yyyy-MM-dd HH:mm"));
                    toAddrAdapter.getItem(position).setTime_beg(DateUtils.toSec(toStartTime,"yyyy-MM-dd HH:mm"));
                    toAddrAdapter.getItem(position).setTime_end(DateUtils.toSec(toEndTime,"yyyy-MM-dd HH:mm"));

                    // The unloading rows get the same ordering checks, using getSortToAndDistance.
                    if (toAddrAdapter.getDatas().size()>1) {
                        if (position<toAddrAdapter.getDatas().size()-1) {
                            if (toAddrAdapter.getItem(position).getTime_beg()>toAddrAdapter.getItem(position+1).getTime_beg()
                                    || (toAddrAdapter.getItem(position).getTime_beg()==toAddrAdapter.getItem(position+1).getTime_beg()
                                    && toAddrAdapter.getItem(position).getTime_end()>toAddrAdapter.getItem(position+1).getTime_end())) {
                                ToastUtils.showCustomMessage("卸货信息已重新排序");
                                projectDetailBean.to_info=ShareMethodUtils.getSortToAndDistance(projectDetailBean.to_info);
                                setDistance();
                                projectDetailBean.to_infos=ShareMethodUtils.setToInfoValue(projectDetailBean,projectDetailBean.to_info);
                                toAddrAdapter.setDatas(projectDetailBean.to_info);
                                return;
                            } else {
                                projectDetailBean.to_infos=ShareMethodUtils.setToInfoValue(projectDetailBean,toAddrAdapter.getDatas());
                            }
                        }
                        if ((position -1)>=0) {
                            if (toAddrAdapter.getItem(position).getTime_beg()<toAddrAdapter.getItem(position-1).getTime_beg()
                                    || (toAddrAdapter.getItem(position).getTime_beg()<toAddrAdapter.getItem(position-1).getTime_beg()
                                    && toAddrAdapter.getItem(position).getTime_end()<toAddrAdapter.getItem(position).getTime_end())) {
                                ToastUtils.showCustomMessage("卸货信息已重新排序");
                                projectDetailBean.to_info=ShareMethodUtils.getSortToAndDistance(projectDetailBean.to_info);
                                setDistance();
                                projectDetailBean.to_infos=ShareMethodUtils.setToInfoValue(projectDetailBean,projectDetailBean.to_info);
                                toAddrAdapter.setDatas(projectDetailBean.to_info);
                                return;
                            } else {
                                projectDetailBean.to_infos=ShareMethodUtils.setToInfoValue(projectDetailBean,toAddrAdapter.getDatas());
                            }
                        }
                    } else {
                        projectDetailBean.to_infos=ShareMethodUtils.setToInfoValue(projectDetailBean,toAddrAdapter.getDatas());
                    }
                    Log.d("devlog", "to_infos=" + projectDetailBean.to_infos);

                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each map operation is released here, and the fields are then nulled.
        fromMapOperation.onDestroy();
        toMapOperation.onDestroy();
        routeMapOperation.onDestroy();
        fromMapOperation=null;
        toMapOperation=null;
        routeMapOperation=null;
    }

    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        // Retrying re-runs initData and then asks the view model for the goods detail.
        initData();
        getViewModel().getGoodsDetail();
    }



    public void getInputtips(ArrayAdapter<String> aAdapter) {
        // The adapter goes onto the address view recorded by the last text change, so addrTextView
        // must be set before this call.
        addrTextView.setAdapter(aAdapter);
        aAdapter.notifyDataSetChanged();
    }


    public void loadDrawData(String[] array) {
        // Requires at least three labels: the current mode and the two alternatives.
        tv_current.setText(array[0]);
        tv_one.setText(array[1]);
        tv_two.setText(array[2]);

    }

    public void initData() {
        // Input limits come first. The expected-price filter comes from MatcherUtil.filters with
        // 99999.99f and 1.
        order_num.setRightEdit1Background(0);
        iv_remarks.setrightTvLineSpacing(9);
        hope_price.setEdit1InputType(MatcherUtil.filters(99999.99f,1));

        projectDetailBean.individual = individual;
        projectDetailBean.vehicle_type = "不限";
        projectDetailBean.vehicle_long = "0";
        // The edit form shows btn_choice and the mode drawer. A re-edit also relabels the button
        // to save and hides the mode row and the insurance entry.
        if (isEditProject) {
            setTitle("编辑货源");
            tv_confirmGoods.setVisibility(View.GONE);
            btn_choice.setVisibility(View.VISIBLE);
            rl_current.setVisibility(View.VISIBLE);
            multiDirectionSlidingDrawer.setVisibility(View.VISIBLE);
            //选择项目隐藏箭头
            choiceProject.setRightImageVisibility(View.GONE);
            if (isReEditProject) {
                btn_choice.setText(R.string.save);
                rl_current.setVisibility(View.GONE);
                tv_insurance.setVisibility(View.GONE);
            }
        } else {
            // The entry form shows the confirm button and caps the order number at 16 characters.
            // The inquiry form (individual 1) changes the title and button and hides both stop
            // headers.
            setTitle("录入货源");
            rl_current.setVisibility(View.GONE);
            btn_choice.setVisibility(View.GONE);
            tv_confirmGoods.setVisibility(View.VISIBLE);
            tv_confirmGoods.setText(R.string.save);
            order_num.setEdit1Length(16);
            if (projectDetailBean.individual == 1) {
                setTitle("发布询价");
                tv_confirmGoods.setText(R.string.publish);
                rl_zhuanghuo.setVisibility(View.GONE);
                rl_xiehuo.setVisibility(View.GONE);
            }
            if (getViewModel().isReload){
                //选择项目隐藏箭头
                choiceProject.setRightImageVisibility(View.GONE);
            }
        }
        // Project form: setupProjectType runs first, and a contract project then gets swipe delete
        // and one seeded stop per side.
        if (projectDetailBean.individual == 0) {
            setupProjectType();
            if (contractProjectBean != null) {
                from_recycler_view.setSwipeMenuCreator(swipeMenuCreator);
                to_recycler_view.setSwipeMenuCreator(swipeMenuCreator);
                from_recycler_view.setSwipeMenuItemClickListener(fromSwipeClickListener);
                to_recycler_view.setSwipeMenuItemClickListener(toSwipeClickListener);
                //判断有没有保存权限
                car_demand.setAuth(getResources().getInteger(R.integer.ORDER), 2, contractProjectBean.getProject_id());
                if (!TextUtils.isEmpty(contractProjectBean.getName())) {
                    choiceProject.setRightText(contractProjectBean.getName());
                    projectDetailBean.project_name = contractProjectBean.getName();
                }
                if ((contractProjectBean.getSender_info() != null)) {
                    // The contract's sender becomes the only loading row, with empty coordinates
                    // and times of 0, both as JSON in from_infos and as a FromInfoBean in
                    // from_info.
                    fromAddrMap.put("addr_id", "");
                    fromAddrMap.put("province", contractProjectBean.getSender_info().getProvince());
                    fromAddrMap.put("city", contractProjectBean.getSender_info().getCity());
                    fromAddrMap.put("district", contractProjectBean.getSender_info().getDistrict());
                    fromAddrMap.put("addr", contractProjectBean.getSender_info().getAddr());
                    fromAddrMap.put("company", "");
                    fromAddrMap.put("uid", contractProjectBean.getSender_info().getUid());
                    fromAddrMap.put("person", contractProjectBean.getSender_info().getName());
                    fromAddrMap.put("phone", contractProjectBean.getSender_info().getPhone());
                    fromAddrMap.put("lng", "");
                    fromAddrMap.put("lat", "");
                    fromAddrMap.put("coord_type", Strategy.getMapType() + "");
                    fromAddrMaps.add(fromAddrMap);
                    projectDetailBean.from_infos = JSONUtil.getFromToInfoJsonArray(fromAddrMaps);
                    Log.d("devlog", "from_info=" + projectDetailBean.from_infos);

                    ProjectDetailBean.FromInfoBean fromBean = new ProjectDetailBean.FromInfoBean();
                    fromBean.setAddr_id(0);
                    fromBean.setGoods_id("");
                    fromBean.setAddr_type(0);
                    fromBean.setProvince(contractProjectBean.getSender_info().getProvince());
                    fromBean.setCity(contractProjectBean.getSender_info().getCity());
                    fromBean.setDistrict(contractProjectBean.getSender_info().getDistrict());
                    fromBean.setAddr(contractProjectBean.getSender_info().getAddr());
                    fromBean.setCompany("");
                    fromBean.setUserid(contractProjectBean.getSender_info().getUid());
                    fromBean.setPerson(contractProjectBean.getSender_info().getName());
                    fromBean.setPhone(contractProjectBean.getSender_info().getPhone());
                    fromBean.setTime_beg(0);
                    fromBean.setTime_end(0);
                    fromBean.setLng("");
                    fromBean.setLat("");
                    fromBean.setCoord_type(Strategy.getMapType());
                    fromBeanDatas.add(fromBean);
                    projectDetailBean.from_info = fromBeanDatas;
                    fromAddrAdapter.setDatas(fromBeanDatas);

                } else {
                    // Without a seeded sender row, suggestionReady starts true, so even the first
                    // typed text requests suggestions.
                    suggestionReady=true;
                }
                if ((contractProjectBean.getReceiver_info() != null)) {
                    // The contract's receiver becomes the only unloading row, built the same way
                    // as the sender row.
                    toAddrMap.put("addr_id", "");
                    toAddrMap.put("province", contractProjectBean.getReceiver_info().getProvince());
                    toAddrMap.put("city", contractProjectBean.getReceiver_info().getCity());
                    toAddrMap.put("district", contractProjectBean.getReceiver_info().getDistrict());
                    toAddrMap.put("addr", contractProjectBean.getReceiver_info().getAddr());
                    toAddrMap.put("company", contractProjectBean.getReceiver_info().getCompany());
                    toAddrMap.put("uid", contractProjectBean.getReceiver_info().getUid());
                    toAddrMap.put("person", contractProjectBean.getReceiver_info().getName());
                    toAddrMap.put("phone", contractProjectBean.getReceiver_info().getPhone());
                    toAddrMap.put("lng", "");
                    toAddrMap.put("lat", "");
                    toAddrMap.put("coord_type", Strategy.getMapType() + "");
                    toAddrMaps.add(toAddrMap);
                    projectDetailBean.to_infos = JSONUtil.getFromToInfoJsonArray(toAddrMaps);

                    ProjectDetailBean.ToInfoBean toInfoBean = new ProjectDetailBean.ToInfoBean();
                    toInfoBean.setAddr_id(0);
                    toInfoBean.setGoods_id("");
                    toInfoBean.setAddr_type(0);
                    toInfoBean.setProvince(contractProjectBean.getReceiver_info().getProvince());
                    toInfoBean.setCity(contractProjectBean.getReceiver_info().getCity());
                    toInfoBean.setDistrict(contractProjectBean.getReceiver_info().getDistrict());
                    toInfoBean.setAddr(contractProjectBean.getReceiver_info().getAddr());
                    toInfoBean.setCompany("");
                    toInfoBean.setUserid(contractProjectBean.getReceiver_info().getUid());
                    toInfoBean.setPerson(contractProjectBean.getReceiver_info().getName());
                    toInfoBean.setPhone(contractProjectBean.getReceiver_info().getPhone());
                    toInfoBean.setTime_beg(0);
                    toInfoBean.setTime_end(0);
                    toInfoBean.setLng("");
                    toInfoBean.setLat("");
                    toInfoBean.setCoord_type(Strategy.getMapType());
                    toBeanDatas.add(toInfoBean);
                    projectDetailBean.to_info = toBeanDatas;
                    toAddrAdapter.setDatas(toBeanDatas);
                } else {
                    // Without a seeded receiver, receiverFlag starts true.
                    receiverFlag = true;
                }
                projectDetailBean.coord_type = Strategy.getMapType();
                projectDetailBean.isoften = 0;
                // The init helpers return the adapter to use, and it replaces the field.
                fromAddrAdapter = ShareMethodUtils.initFromView(projectDetailBean, fromAddrAdapter);
                toAddrAdapter = ShareMethodUtils.initToView(projectDetailBean, toAddrAdapter);
            }
            if (!TextUtils.isEmpty(projectDetailBean.getProject_name())) {
                choiceProject.setRightText(projectDetailBean.getProject_name());
            }
            if (isEditProject) {
                // Edit mode loads the goods detail.
                getViewModel().getGoodsDetail();
            } else {
                //单货源重新加载
                if (getViewModel().isReload) {
                    // A reload with a goods id fetches its detail. Without one, the order id,
                    // goods id, order number, notice time and pub_type are reset before loadData
                    // shows the form as new.
                    if (!TextUtils.isEmpty(projectDetailBean.goods_id)) {//货源 id 不为空，重新加载
                        getViewModel().getGoodsDetail();
                    } else {//未加载成功的货源
                        projectDetailBean.order_id = "";
                        projectDetailBean.goods_id = "";
                        projectDetailBean.factory_sn = "";
                        projectDetailBean.notify_time = 0;
                        projectDetailBean.pub_type = 0;
                        loadData();
                    }
                }
            }
            // The loading-time item is for the inquiry form only, so it is hidden here.
            creaTime.setVisibility(View.GONE);
        } else if (projectDetailBean.individual == 1) {
            // Inquiry form: project, notice, follow-up, order-number and dispatcher items are
            // hidden. An order_type of 0 becomes 1.
            choiceProject.setVisibility(View.GONE);
            notice.setVisibility(View.GONE);
            follow_plan.setVisibility(View.GONE);
            rl_order_num.setVisibility(View.GONE);
            dispatcher.setVisibility(View.GONE);
            creaTime.setVisibility(View.VISIBLE);
            if (projectDetailBean.order_type == 0) {
                projectDetailBean.order_type = 1;//发布询价
            }
            fromAddrAdapter.setIndividual(projectDetailBean.individual);
            toAddrAdapter.setIndividual(projectDetailBean.individual);
            // An existing inquiry is fetched by goods id; otherwise blank rows are initialised.
            if (!TextUtils.isEmpty(projectDetailBean.goods_id)) {
                getViewModel().getGoodsDetail();
            } else {
                fromAddrAdapter = ShareMethodUtils.initFromView(projectDetailBean, fromAddrAdapter);
                toAddrAdapter = ShareMethodUtils.initToView(projectDetailBean, toAddrAdapter);
            }
        }
    }

    private void setupProjectType() {
        // Contract projects set order_type 2, show the receiving party and notice, and hide the
        // common-address links, follow-up and dispatcher. Temporary projects set order_type 1 and
        // the name 临时项目, and show those links instead.
        if (JudgeUtil.isContract(projectDetailBean.project_id)) {//合同项目
            projectDetailBean.order_type = 2;
            receivingParty.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.GONE);
            vLine2.setVisibility(View.GONE);
            follow_plan.setVisibility(View.GONE);
            endOftenAddressTv.setVisibility(View.GONE);
            startOftenAddressTv.setVisibility(View.GONE);
            dispatcher.setVisibility(View.GONE);
            notice.setVisibility(View.VISIBLE);
            rl_zhuanghuo.setVisibility(View.VISIBLE);
            rl_xiehuo.setVisibility(View.VISIBLE);
            fromAddrAdapter.setProjectedType(1);
            toAddrAdapter.setProjectedType(1);
        } else {
            projectDetailBean.order_type = 1;//临时项目
            projectDetailBean.project_name = "临时项目";
            choiceProject.setRightText("临时项目");
            choiceProject.setVisibility(View.VISIBLE);
            notice.setVisibility(View.GONE);
            dispatcher.setVisibility(View.VISIBLE);
            follow_plan.setVisibility(View.VISIBLE);
            receivingParty.setVisibility(View.GONE);
            vLine.setVisibility(View.VISIBLE);
            vLine2.setVisibility(View.VISIBLE);
            endOftenAddressTv.setVisibility(View.VISIBLE);
            startOftenAddressTv.setVisibility(View.VISIBLE);
            rl_zhuanghuo.setVisibility(View.VISIBLE);
            rl_xiehuo.setVisibility(View.VISIBLE);
            fromAddrAdapter.setProjectedType(0);
            toAddrAdapter.setProjectedType(0);
            // Blank rows are initialised only for new entries. In edit mode the loaded rows are
            // kept.
            if (!isEditProject) {
                fromAddrAdapter = ShareMethodUtils.initFromView(projectDetailBean, fromAddrAdapter);
                toAddrAdapter = ShareMethodUtils.initToView(projectDetailBean, toAddrAdapter);
            }
        }

    }

    public void loadData() {
        if (projectDetailBean != null) {
            if (projectDetailBean.individual == 0) {
                //判断有没有保存权限
                if (isEditProject) {
                    // In edit mode the car-demand item checks permission 2, and without permission
                    // 8 the edit button is relabelled to save.
                    car_demand.setAuth(getResources().getInteger(R.integer.ORDER), 2, projectDetailBean.project_id);
                }
                if (isEditProject) {
                    if (!AuthorityUtil.check(getResources().getInteger(R.integer.ORDER), 8, projectDetailBean.project_id)) {
                        btn_choice.setText(R.string.save);
                    }
                }
                // insured equal to 1 shows 查看保险; any other value shows 购买保险.
                if (projectDetailBean.insured == 1) {
                    tv_insurance.setText("查看保险");
                } else {
                    tv_insurance.setText("购买保险");
                }
                setupProjectType();
                // pub_type 0 keeps editing open, including swipe delete. pub_type 1 hides the add
                // buttons and the drawer arrow and locks the order number. pub_type 2 also
                // disables both address fields and marks both adapters with pub type 2.
                if (projectDetailBean.pub_type == 0) {
                    tv_current.setText(getViewModel().pubTypeArr[0]);
                    tv_one.setText(getViewModel().pubTypeArr[1]);
                    tv_two.setText(getViewModel().pubTypeArr[2]);
                    iv_infor.setVisibility(View.GONE);
                    order_num.setEdit1KeyListener(R.string.order_num_input);
                    order_num.setEdit1Length(16);
                    from_recycler_view.setSwipeMenuCreator(swipeMenuCreator);
                    to_recycler_view.setSwipeMenuCreator(swipeMenuCreator);
                    from_recycler_view.setSwipeMenuItemClickListener(fromSwipeClickListener);
                    to_recycler_view.setSwipeMenuItemClickListener(toSwipeClickListener);
                } else if (projectDetailBean.pub_type == 1) {//拼单
                    tv_current.setText(getViewModel().pubTypeArr[1]);
                    iv_infor.setVisibility(View.GONE);
                    iv_down.setVisibility(View.GONE);
                    iv_addFrom.setVisibility(View.GONE);
                    iv_addTo.setVisibility(View.GONE);
                    order_num.setRightEdit1Enabled(false);
                } else if (projectDetailBean.pub_type == 2) {
                    tv_current.setText(getViewModel().pubTypeArr[1]);
                    iv_infor.setVisibility(View.VISIBLE);
                    iv_down.setVisibility(View.GONE);
                    iv_addFrom.setVisibility(View.GONE);
                    iv_addTo.setVisibility(View.GONE);
                    fromAddrAdapter.setPubType(2);
                    toAddrAdapter.setPubType(2);
                    editStart.setEnabled(false);
                    editEnd.setEnabled(false);
                    order_num.setRightEdit1Enabled(false);
                }
                // The alternative modes are tinted C8 when either side has more than one stop.
                if (projectDetailBean.from_info.size() > 1 || projectDetailBean.to_info.size() > 1) {
                    tv_one.setBackgroundColor(getResources().getColor(R.color.C8));
                    tv_two.setBackgroundColor(getResources().getColor(R.color.C8));
                }
                if (projectDetailBean.notify_time != 0) {
                    // notify_time is in seconds and is shown as yyyy-MM-dd HH:mm.
                    notice.setRightText(DateUtils.timedate("" + projectDetailBean.notify_time, "yyyy-MM-dd HH:mm"));
                    notice.setRightTextColor(getResources().getColor(R.color.C4));
                }
                if (!TextUtils.isEmpty(projectDetailBean.factory_sn)) {
                    order_num.setEdit1Text(projectDetailBean.factory_sn);
                }
                if (!TextUtils.isEmpty(projectDetailBean.trace_name)) {
                    follow_plan.setRightText(projectDetailBean.trace_name);
                    follow_plan.setRightTextColor(getResources().getColor(R.color.C4));
                }
                // Car demand is shown only when sub_type is non-zero.
                if (projectDetailBean.sub_type != 0) {
                    ShareMethodUtils.setCarDemand(this, projectDetailBean, car_demand, true,
                            projectDetailBean.sub_type, projectDetailBean.board_flag, projectDetailBean.vehicle_long, projectDetailBean.vehicle_type, R.color.C4, "、");
                }
                if ((!TextUtils.isEmpty(projectDetailBean.dispatcher_name)) || (!TextUtils.isEmpty(projectDetailBean.dispatcher_phone))) {
                    dispatcher.setRightText(projectDetailBean.dispatcher_name + " " + projectDetailBean.dispatcher_phone);
                    dispatcher.setRightTextColor(getResources().getColor(R.color.C4));
                }
            } else if (projectDetailBean.individual == 1) {
                // Inquiry form: car demand is shown with fixed type arguments 1 and 0, a price
                // above 0.0001 is shown, and the time of loading row 0 is shown or replaced by the
                // hint.
                ShareMethodUtils.setCarDemand(this, projectDetailBean, car_demand, false, 1, 0, projectDetailBean.vehicle_long, projectDetailBean.vehicle_type, R.color.C4, "、");
                if (projectDetailBean.expect_price > 0.0001) {
                    hope_price.setEdit1Text(projectDetailBean.expect_price + "");
                }
                if (projectDetailBean.from_info.get(0).getTime_beg() > 0) {
                    creaTime.setRightText(ShareMethodUtils.getFromToTime(projectDetailBean.from_info.get(0).getTime_beg() + ""));
                    creaTime.setRightTextColor(getResources().getColor(R.color.C4));
                } else {
                    creaTime.setRightText("请选择装货 时间");
                    creaTime.setRightTextColor(getResources().getColor(R.color.et_hit));
                }
            }
            // pub_type 2 shows the total goods fields; other types show the single-goods fields.
            if (projectDetailBean.pub_type == 2) {
                ShareMethodUtils.setGoodsInfos(this, goods_info, projectDetailBean, projectDetailBean.total_goods_name,
                        projectDetailBean.total_volume + "", projectDetailBean.total_weight + "", projectDetailBean.total_items, R.color.C4, "、");
            } else {
                ShareMethodUtils.setGoodsInfos(this, goods_info, projectDetailBean, projectDetailBean.goods_name, projectDetailBean.volume + "",
                        projectDetailBean.weight + "", projectDetailBean.items, R.color.C4, "、");
            }
            ShareMethodUtils.setRemark(this, iv_remarks, projectDetailBean.getLabels(), projectDetailBean.remark);
            // Both row lists are prepared on a ThreadPoolClient worker, and each method then
            // passes its adapter update to the UI thread.
            ThreadPoolClient.getInstance().excute(new Runnable() {
                @Override
                public void run() {
                    applyFromInfoList(projectDetailBean.from_info);
                    applyToInfoList(projectDetailBean.to_info);
                }
            });
        }
    }


    private void applyFromInfoList(List<ProjectDetailBean.FromInfoBean> from_info) {
        // setFromInfoView runs on the worker, and setDistance is called there too, before
        // runOnUiThread hands the new rows to the adapter.
        projectDetailBean = ShareMethodUtils.setFromInfoView(projectDetailBean, from_info);
        setDistance();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fromAddrAdapter.setDatas(projectDetailBean.from_info);
                if (fromAddrAdapter.getDatas().size() <= 0) {
                    fromAddrAdapter = ShareMethodUtils.initFromView(projectDetailBean, fromAddrAdapter);
                } else {
                    // fromArea becomes the baseline for onCoalitionClick. For example, province P,
                    // city C and district D give "PCD".
                    fromArea = projectDetailBean.from_info.get(0).province + projectDetailBean.from_info.get(0).city + projectDetailBean.from_info.get(0).getDistrict();
                }
            }
        });
    }

    private void applyToInfoList(List<ProjectDetailBean.ToInfoBean> to_info) {
        projectDetailBean = ShareMethodUtils.setToInfoView(projectDetailBean, to_info);
        setDistance();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toAddrAdapter.setDatas(projectDetailBean.to_info);
                if (toAddrAdapter.getDatas().size() <= 0) {
                    toAddrAdapter = ShareMethodUtils.initToView(projectDetailBean, toAddrAdapter);
                } else {
                    // toArea is taken from the last unloading row, the stop the distance ends at.
                    toArea = projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).province + projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).city
                            + projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).getDistrict();
                }
            }
        });
    }

    @Override
    protected void gotoGuide() {
        // The guide is shown only in edit mode.
        if (isEditProject) {
            super.gotoGuide();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only a closed drawer lets back leave the screen.
        if (multiDirectionSlidingDrawer.isOpened()) {
            iv_down.setImageResource(R.mipmap.pull_down);
            multiDirectionSlidingDrawer.animateClose();
            shadeHideAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ll_shade.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            ll_shade.startAnimation(shadeHideAnim);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void tokenVerifyFailed() {
        // After a failed token check, local login data is cleared and the login screen opens.
        super.tokenVerifyFailed();
        MyApplication.logoutClearData();
        readyGo(GLoginMsgActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onABEventMain(ABEvent event) {
        // EventBus delivers these on the main thread. Event 10010 carries a ReceiverInfoBean for
        // row currentIndex, handled like the receiver activity result.
        if (event.whatEquals(10010)) {
            ReceiverInfoBean receiverInfoBean = (ReceiverInfoBean) event.obj;
            projectDetailBean = ShareMethodUtils.setRecevie(context,projectDetailBean,receiverInfoBean, currentIndex, toAddrAdapter,
                    receiverItemView, receiverItemView2);
            updateToAddress();
        }
        if (event.whatEquals(10012)){
            // Event 10012 carries a StaffInfoBean. The dispatcher id comes from its pl3_id,
            // whereas the activity result uses the bean's uid.
            StaffInfoBean bean = (StaffInfoBean) event.obj;
            dispatcher.setRightText(bean.getName() + " " + bean.getPhone());
            dispatcher.setRightTextColor(getResources().getColor(R.color.C4));
            projectDetailBean.dispatcher_id = bean.getPl3_id() + "";
            projectDetailBean.dispatcher_name = bean.getName();
            projectDetailBean.dispatcher_phone = bean.getPhone();
        }
    }

    private void updateToAddress() {
        // Builds the area text for unloading row currentIndex. Province and city are joined with a
        // space, and only one copy is kept when they are equal; a district different from the city
        // is appended. For example, "X","X","Y" gives "X Y". Empty text shows the hint.
        areaBuilder.setLength(0);
        if ((!TextUtils.isEmpty(toAddrAdapter.getItem(currentIndex).province)
                && (!TextUtils.isEmpty(toAddrAdapter.getItem(currentIndex).city)))) {
            areaBuilder.append(toAddrAdapter.getItem(currentIndex).province + " "
                    + toAddrAdapter.getItem(currentIndex).city);
            if (toAddrAdapter.getItem(currentIndex).province.equals(
                    toAddrAdapter.getItem(currentIndex).city)) {
                areaBuilder.setLength(0);
                areaBuilder.append(toAddrAdapter.getItem(currentIndex).city);
            }
        } else if ((!TextUtils.isEmpty(toAddrAdapter.getItem(currentIndex).province))) {
            areaBuilder.append(toAddrAdapter.getItem(currentIndex).province);
        } else if ((!TextUtils.isEmpty(toAddrAdapter.getItem(currentIndex).city))) {
            areaBuilder.append(toAddrAdapter.getItem(currentIndex).city);
        }
        if ((!TextUtils.isEmpty(toAddrAdapter.getItem(currentIndex).getDistrict()))
                && !(toAddrAdapter.getItem(currentIndex).getDistrict().equals(toAddrAdapter.getItem(currentIndex).city))) {
            areaBuilder.append(" " + toAddrAdapter.getItem(currentIndex).getDistrict());
        }
        if (!TextUtils.isEmpty(areaBuilder.toString())) {
            itemEnd.setRightText(areaBuilder.toString());
            itemEnd.setRightTextColor(getResources().getColor(R.color.C4));
            if (areaItemView != null) {
                areaItemView.setRightText(areaBuilder.toString());
                areaItemView.setRightTextColor(getResources().getColor(R.color.C4));
            }
        } else {
            itemEnd.setRightText("请选择卸货省、市、区");
            itemEnd.setRightTextColor(getResources().getColor(R.color.C6));
            if (areaItemView != null) {
                areaItemView.setRightText("请选择卸货省、市、区");
                areaItemView.setRightTextColor(getResources().getColor(R.color.C6));
            }
        }
        // The stored area drops the spaces, so onCoalitionClick and geocoding see "XY".
        String toAddr = areaBuilder.toString().replace(" ", "");
        toAddrAdapter.getItem(currentIndex).toArea = toAddr;
        projectDetailBean.to_info.get(currentIndex).toArea = toAddr;

        // An existing street address is shown in the row's field; otherwise the form field and the
        // row field are cleared and show the hint.
        if (!TextUtils.isEmpty(toAddrAdapter.getItem(currentIndex).getAddr())) {
            if (addrTextView != null) {
                addrTextView.setText(toAddrAdapter.getItem(currentIndex).getAddr());
            }
        } else {
            editEnd.setText("");
            editEnd.setHint("请输入卸货详细地址");
            if (addrTextView != null) {
                addrTextView.setText("");
                addrTextView.setHint("请输入卸货详细地址");
            }
        }
        // With a city but no street address, the area is geocoded to fill the coordinates. Every
        // other case sets receiverFlag instead.
        if ((!TextUtils.isEmpty(toAddrAdapter.getItem(currentIndex).city))) {
            if (TextUtils.isEmpty(toAddrAdapter.getItem(currentIndex).getAddr())) {
                toMapOperation.geoCode(toAddrAdapter.getItem(currentIndex).city, toAddr);
            } else {
                receiverFlag = true;
            }
        } else {
            receiverFlag = true;
        }
    }


    OnDateSetListener dateSetListener=new OnDateSetListener() {
        // The picked time is stored as millis / 1000, so 90,000 ms becomes 90. A time earlier than
        // now shows the current time as the label, while notify_time keeps the picked value.
        @Override
        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
            noticeTime = DateUtils.timedate(millseconds / 1000 + "", "yyyy-MM-dd HH:mm");//选择的时间
            String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Calendar.getInstance().getTime());
            notifyTimeCompare = millseconds - DateUtils.stringToLong(currentTime, "yyyy-MM-dd HH:mm");
            if (notifyTimeCompare < 0) {
                noticeTime = currentTime;
            }
            notice.setRightText(noticeTime);
            notice.setRightTextColor(getResources().getColor(R.color.C4));
            projectDetailBean.notify_time = millseconds / 1000;
        }
    };

}
