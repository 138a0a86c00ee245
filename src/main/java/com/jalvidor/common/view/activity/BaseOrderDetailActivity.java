/*
 * Shows a single order's details. A two-page ViewPager holds an order page (status, addresses,
 * cargo, people, driver) and a fees page (insurance and fee items). Remark and receipt sections
 * sit below the pager, and a bottom bar holds the action buttons. A subclass drives the screen in
 * order: initView binds the shell, initViewPager builds and binds the pages, initDefaultLayout
 * sets the shared visibility, one loadLayout… method per order stage sets status text, colours,
 * buttons and which shipper, receiver and driver blocks show, and the set… methods fill in values.
 * Order classify, state, type, user type, the individual flag and the project id live on the view
 * model, and most branches read them from there rather than from their parameters.
 */
package com.jalvidor.common.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.mvvm.IView;
import com.example.sinmon.flowtaglayout.FlowTagLayout;
import com.jalvidor.common.R;
import com.jalvidor.common.authority.AuthorityTextView;
import com.jalvidor.common.authority.AuthorityUtil;
import com.jalvidor.common.bean.CostDetailsBean;
import com.jalvidor.common.bean.OrderPersonInfo;
import com.jalvidor.common.bean.OrderPersonOwnerInfo;
import com.jalvidor.common.bean.TagItem;
import com.jalvidor.common.interfaces.OnItemViewRightListener;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.utils.DateUtils;
import com.jalvidor.common.utils.StringUtil;
import com.jalvidor.common.view.adapter.BasePagerAdapter;
import com.jalvidor.common.view.adapter.OrderPersonAdapter;
import com.jalvidor.common.view.adapter.OrderShippingAdapter;
import com.jalvidor.common.view.adapter.OrderUnloadAdapter;
import com.jalvidor.common.view.adapter.TagItemAdapter;
import com.jalvidor.common.view.widget.CustomViewPager;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.common.view.widget.OrderDetailFeesModel;
import com.jalvidor.common.viewmodel.BaseOrderDetailVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Type parameter T is the view model, itself typed to this activity, so getViewModel() returns a
 * BaseOrderDetailVM whose public fields act as the screen's shared state. The activity is its own
 * click listener for the bottom bar and several page views, and its own OnItemViewRightListener
 * for the person lists.
 */
public abstract class BaseOrderDetailActivity<T extends BaseOrderDetailVM<BaseOrderDetailActivity>> extends BaseActivity<BaseOrderDetailActivity, T>
        implements View.OnClickListener, IView,OnItemViewRightListener {


    /**
     * Pages handed to the pager in the order they are added: index 0 is the left (order) page and
     * index 1 is the right (fees) page. Each initViewPager call appends both pages again.
     */
    public List<View> viewList = new ArrayList<>();


    BasePagerAdapter pagerAdapter;

    LinearLayout contentLayout;
    CustomViewPager viewPager;
    TabLayout tabLayout;
    LinearLayout bottomLayout;
    TextView likeView;

    /**
     * Bottom-bar buttons that carry authority data. initDefaultLayout gives them a project id, and
     * setBottomLeftTextViewAuth and setBottomRightTextViewAuth give the left and right buttons a
     * permission type.
     */
    AuthorityTextView locationButton;
    AuthorityTextView editButton;
    AuthorityTextView leftButton;
    AuthorityTextView rightButton;

    /**
     * Bid/offer strip. initView hides it, and only setBottomInfo shows it again.
     */
    RelativeLayout agentLayout;
    TextView bidInfoText;

    TextView contactView;

    /**
     * Toolbar right-hand view, looked up after setRightRes has configured the toolbar's right
     * slot.
     */
    protected TextView rightTitle;

    /**
     * 左视图
     */
    View leftView;
    /**
     * Left-page views, bound from leftView in addLeftView. They stay null until initViewPager has
     * run.
     */
    TextView cancelReasonText;
    ImageView locationImage;
    TextView stateText;
    ItemView moneyItem;
    TextView orderNoText;
    TextView startAddrText;
    TextView endAddrText;
    TextView loadingTagText;
    TextView distanceText;
    ItemView cargoItem;
    ItemView carReqItem;
    ItemView projectNameItem;
    ItemView projectTimeItem;
    LinearLayout shippingLayout;
    //发货人
    LinearLayout fromLayout;
    /**
     * fromLayout, fromListView, shippingAdapter and the three to… fields are bound only when the
     * view model's individual is 0. The three person… fields are bound only otherwise (see
     * initDefaultLayout).
     */
    ListView fromListView;
    OrderShippingAdapter shippingAdapter;
    //收货人
    LinearLayout toLayout;
    ListView toListView;
    OrderUnloadAdapter unloadAdapter;
    //同时存在发货人和收货人
    LinearLayout personLayout;
    ListView personListView;
    OrderPersonAdapter personAdapter;


    /**
     * 右视图
     */
    View rightView;
    /**
     * Container of the right page's items. setChildRightView inserts before its last child, and
     * showRightEmptyView appends to it.
     */
    LinearLayout rightLayout;
    ItemView insuranceItem;
    ItemView costGoodItem;
    OrderDetailFeesModel feesModel;
    ItemView extraFreeItem;
    /**
     * Although declared with the right-page fields, driverLayout, driverNameItem, carInfoItem and
     * sendNameItem are looked up in leftView by addLeftView.
     */
    LinearLayout driverLayout;
    ItemView driverNameItem;
    ItemView carInfoItem;

    ItemView sendNameItem;

    /**
     * 备注视图
     */
    View remarkView;
    /**
     * Remark views, bound from remarkView in addRemarkView.
     */
    LinearLayout remarksLayout;
    TextView remarksText;
    FlowTagLayout flowTagLayout;
    TagItemAdapter tagAdapter;

    /**
     * 回单视图
     */
    View receiptView;

    /**
     * receiptLayout, receiptPriceLayout, receiptText, receiptPriceText, uploadReceiptLayout,
     * receiptNumText and defaultAddImage are bound from receiptView in addReceiptView.
     */
    LinearLayout receiptLayout;
    LinearLayout receiptPriceLayout;
    RelativeLayout uploadReceiptLayout;
    RelativeLayout receiptImageLayout;
    ImageView receiptImage;
    TextView receiptNumText;
    TextView receiptCountText;
    TextView receiptText;
    TextView receiptPriceText;
    ImageView defaultAddImage;

    public BaseOrderDetailActivity() {}

    private final int initialType = 1;

    @Override
    protected int tellMeLayout() {
        // Layout inflated by the base activity; initView looks up the shell views in it by id.
        return R.layout.base_activity_orderdetail;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    /**
     * Binds the shell views by id and makes this activity the click listener for the bottom bar.
     * It also hides the bid strip and calls setRightRes with the icon_ordermore image before
     * looking up toolbar_right. The page views do not exist yet; initViewPager creates them.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("订单详情");

        contentLayout = findViewById(R.id.orderContentLayout);
        viewPager = findViewById(R.id.orderViewPager);
        tabLayout = findViewById(R.id.tablayout);
        bottomLayout = findViewById(R.id.orderMainBottomLayout);
        likeView = findViewById(R.id.orderLikeLayout);
        locationButton = findViewById(R.id.bottomIvLocation);
        editButton = findViewById(R.id.bottomTvEdit);
        leftButton = findViewById(R.id.orderLeftTv);
        rightButton = findViewById(R.id.orderRightTv);

        agentLayout = findViewById(R.id.rl_agent);
        bidInfoText = findViewById(R.id.tv_bidInfo);

        contactView = findViewById(R.id.orderContact);

        // These seven views report to this activity's onClick. Its body is empty here, so what
        // each click does depends on an overriding subclass.
        likeView.setOnClickListener(this);
        locationButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        agentLayout.setOnClickListener(this);
        contactView.setOnClickListener(this);

        // Hidden until setBottomInfo has bid data to show.
        agentLayout.setVisibility(View.GONE);

        setRightRes("",R.mipmap.icon_ordermore,0);
        rightTitle = (TextView) findViewById(R.id.toolbar_right);
    }

    /**
     * Shared click target for the bottom bar, locationImage, stateText, distanceText,
     * extraFreeItem and uploadReceiptLayout. The body is empty in this class.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * 初始化添加左视图
     */
    public void initLeftView() {
    }

    /**
     * 初始化添加右视图
     */
    public void initRightView() {
    }

    /**
     * 初始化添加备注
     */
    public void initRemarkView() {
    }

    /**
     * 初始化添加回单
     */
    public void initReceiptView() {
    }

    /**
     * When called before addLeftView (for example inside the initLeftView hook), addLeftView binds
     * this view instead of inflating the default. It must contain every id addLeftView looks up,
     * or the listener calls there fail on null.
     */
    public void setLeftView(View leftView) {
        this.leftView = leftView;
    }

    /**
     * When called before addRightView, addRightView binds this view instead of inflating the
     * default. It needs the ids addRightView looks up, including itemExtraFree, whose listener is
     * set there.
     */
    public void setRightView(View rightView) {
        this.rightView = rightView;
    }

    /**
     * Casts the stored page, so it throws ClassCastException if the left view's root is not a
     * LinearLayout, and it returns null before a left view exists.
     */
    public LinearLayout getLeftView() {
        return (LinearLayout) leftView;
    }

    /**
     * A view set here before addRemarkView is bound but never added to contentLayout. Only the
     * inflated default is appended, so the caller places a custom view itself.
     */
    public void setRemarkView(View remarkView) {
        this.remarkView = remarkView;
    }

    public View getRemarkView() {
        return remarkView;
    }

    /**
     * Same rule as setRemarkView: a view supplied here is bound by addReceiptView but is not added
     * to contentLayout.
     */
    public void setReceiptView(View receiptView) {
        this.receiptView = receiptView;
    }

    public View getReceiptView() {
        return this.receiptView;
    }

    /**
     * Builds the screen in a fixed order. Each init hook runs before its add step, so a subclass
     * can swap in its own view, and the left page is added before the right so viewList positions
     * 0 and 1 match titles[0] and titles[1]. It must run before initDefaultLayout and any
     * loadLayout or set… method, because those use the views bound here.
     */
    public void initViewPager(List<String> titles) {
        //初始化左视图
        initLeftView();
        //初始化右视图
        initRightView();
        //添加左视图到ViewPager
        addLeftView();
        //添加右视图到ViewPager
        addRightView();
        //初始化备注视图
        initRemarkView();
        //初始化&添加备注视图到ScrollView
        addRemarkView();
        //初始化回单
        initReceiptView();
        //初始化&添加回单视图到ScrollView
        addReceiptView();

        pagerAdapter = new BasePagerAdapter(viewList, titles);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // resetHeight is given the shown page index: 0 at start, then the new position on each
        // page selection.
        viewPager.resetHeight(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPager.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // setupWithViewPager creates the tabs from the pager, so they exist before the permission
        // check below relabels and locks tab 1.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.C1));
        tabLayout.setBackgroundColor(getResources().getColor(R.color.bg_white));
        // Without ORDER permission bit 1024, tab 1 (the fees page) is labelled '费用(没有权限查看)' and
        // made unclickable, and swiping is turned off, so the user stays on page 0.
        if (AuthorityUtil.check(getResources().getInteger(R.integer.ORDER), 1024L) != true) {
            setTabLayoutCanClick(false, 1, 0);
            viewPager.setScrollble(false);
        }
    }

    //禁用tablayout  手势
    public void setTabLayoutCanClick(boolean b, int index, int type) {//index为需要禁用的position
        // The TabLayout's first child is its tab strip, a LinearLayout with one view per tab. The
        // tab at index gets clickable=b and every other tab gets !b, so (false, 1, …) locks tab 1
        // and leaves tab 0 tappable. Type 10 labels the locked tab '费用(暂无)' and hides the whole
        // tab bar; any other type labels it '费用(没有权限查看)' and keeps the bar visible. Only the index
        // tab's text changes.
        LinearLayout texts = (LinearLayout) tabLayout.getChildAt(0);
        for (int i = 0; i < texts.getChildCount(); i++) {
            View tabView = texts.getChildAt(i);
            if (tabView != null && index == i) {
                tabView.setClickable(b);
                TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                if (type == 10) {
                    tabAt.setText("费用(暂无)");
                    tabLayout.setVisibility(View.GONE);
                } else {
                    tabAt.setText("费用(没有权限查看)");
                    tabLayout.setVisibility(View.VISIBLE);
                }

            } else if (tabView != null && index != i) {
                tabView.setClickable(!b);
            }
        }
    }

    public void addLeftView() {
        // Uses a view supplied through setLeftView if one exists; otherwise it inflates the
        // default layout with no parent.
        if (leftView == null) leftView = LayoutInflater.from(this).inflate(R.layout.b_transport, null);
        //获取控件对象
        cancelReasonText = leftView.findViewById(R.id.tvCancelReason);
        stateText = leftView.findViewById(R.id.orderState);
        moneyItem = leftView.findViewById(R.id.orderMoneyTv);
        orderNoText = leftView.findViewById(R.id.orderNo);
        startAddrText = leftView.findViewById(R.id.orderStartTv);
        endAddrText = leftView.findViewById(R.id.orderEndTv);
        loadingTagText = leftView.findViewById(R.id.tvLoadTag);
        distanceText = leftView.findViewById(R.id.orderLocationDistance);
        cargoItem = leftView.findViewById(R.id.orderCargoInfo);
        carReqItem = leftView.findViewById(R.id.orderCarReq);
        projectNameItem = leftView.findViewById(R.id.itemProjectName);
        projectTimeItem = leftView.findViewById(R.id.orderProjectTime);
        shippingLayout = leftView.findViewById(R.id.llOrderShipping);
        locationImage = leftView.findViewById(R.id.ivLocation);
        driverNameItem = leftView.findViewById(R.id.itemDriverName);
        carInfoItem = leftView.findViewById(R.id.itemCarInfo);
        driverLayout = leftView.findViewById(R.id.orderDriverLayout);
        sendNameItem = leftView.findViewById(R.id.orderSendName);
        //添加点击事件
        locationImage.setOnClickListener(this);
        stateText.setOnClickListener(this);
        distanceText.setOnClickListener(this);
        sendNameItem.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightClick(1);
            }
        });
        driverNameItem.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightClick(3);
            }
        });
        carInfoItem.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightClick(5);
            }
        });

        // The project-time row starts hidden; showSpellViewVisible shows it.
        projectTimeItem.setVisibility(View.GONE);
        // Added first, so this is pager page 0.
        viewList.add(leftView);
    }

    public void addRightView() {
        // Uses a view supplied through setRightView if one exists; otherwise it inflates the
        // default layout.
        if (rightView == null) rightView = LayoutInflater.from(this).inflate(R.layout.b_insurance, null);
        //获取控件对象
        rightLayout = rightView.findViewById(R.id.ll_right);
        insuranceItem = rightView.findViewById(R.id.itemInsurance);
        costGoodItem = rightView.findViewById(R.id.itemCostGood);
        feesModel = rightView.findViewById(R.id.orderPayInfo);
        extraFreeItem = rightView.findViewById(R.id.itemExtraFree);
        // Extra-fee taps go to onClick; showExtraFress decides whether the item is visible.
        extraFreeItem.setOnClickListener(this);
        // Added after the left page, so this is page 1, the tab that initViewPager and the stage
        // layouts may lock.
        viewList.add(rightView);
    }

    /**
     * 添加右边子视图 : 费用，保险，货运信息
     */
    public void addChildRightView() {

    }

    /**
     * 添加右边子视图的 : 费用，保险，货运信息
     */
    public void setChildRightView(View childRightView, int childRightId) {
        // An id of 0 is ignored. Otherwise any existing child with the same id is removed first,
        // so repeated calls replace the item instead of stacking copies. The new view goes before
        // the current last child, keeping whatever sits last at the bottom. On an empty
        // rightLayout the index is -1, which ViewGroup.addView treats as append.
        if (childRightId != 0) {
            if (!hasChildWithId(childRightId)) {
                rightLayout.addView(childRightView, rightLayout.getChildCount() - 1);
            } else {
                for (int i = 0; i < rightLayout.getChildCount(); i++) {
                    if (rightLayout.getChildAt(i).getId() == childRightId) {
                        rightLayout.removeView(rightLayout.getChildAt(i));
                    }
                }
                rightLayout.addView(childRightView, rightLayout.getChildCount() - 1);
            }
        }
    }

    /**
     * Linear scan over rightLayout's direct children that stops at the first matching id.
     */
    private boolean hasChildWithId(int id) {
        boolean hasChild = false;
        for (int i = 0; i < rightLayout.getChildCount(); i++) {
            if (rightLayout.getChildAt(i).getId() == id) {
                hasChild = true;
                break;
            }
        }
        return hasChild;
    }

    public void addRemarkView() {
        // Only a freshly inflated view is appended to contentLayout, at its end. Either way the
        // view must contain orderRemarksLayout, tagText and orderFlowTag.
        if (remarkView == null) {
            remarkView = LayoutInflater.from(mContext).inflate(R.layout.b_item_order_remarks2, null);
            contentLayout.addView(remarkView, contentLayout.getChildCount());
        }

        //获取控件对象
        remarksLayout = remarkView.findViewById(R.id.orderRemarksLayout);
        remarksText = remarkView.findViewById(R.id.tagText);
        flowTagLayout = remarkView.findViewById(R.id.orderFlowTag);
    }

    // 添加回单
    public void addReceiptView() {
        // Same rule as addRemarkView. Because it runs after addRemarkView in initViewPager and
        // both append, the receipt block lands below the remarks.
        if (receiptView == null) {
            receiptView = LayoutInflater.from(mContext).inflate(R.layout.item_order_receipt, null);
            contentLayout.addView(receiptView, contentLayout.getChildCount());
        }

        //获取控件对象
        receiptLayout = receiptView.findViewById(R.id.orderReceiptLayout);
        receiptPriceLayout = receiptView.findViewById(R.id.llOrderReceiptPrice);
        receiptText = receiptView.findViewById(R.id.receiptTv);
        receiptPriceText = receiptView.findViewById(R.id.orderReceiptPrice);
        uploadReceiptLayout = receiptView.findViewById(R.id.rlUploadReceipt);
        receiptNumText = receiptView.findViewById(R.id.receiptNumTv);
        defaultAddImage = receiptView.findViewById(R.id.ivDefaultAdd);
        // Tapping the upload area goes to onClick.
        uploadReceiptLayout.setOnClickListener(this);
    }

    public void addSpellOrderView() {

    }

    /**
     * Hook for the row right-side taps, keyed by the codes set in addLeftView (1, 3, 5) and
     * setDriverInfo (6). It is empty in this class.
     */
    public void rightClick(int type) {

    }

    public void lookPersonalDetail(int type) {

    }

    /**
     * 设置订单金额
     */
    public void setMoney(String money) {
        moneyItem.setRightText(money);
    }

    /**
     * 设置订单类型
     */
    public void setOrderClassify(int orderClassify) {
        // These accessors read and write fields on the view model, so values set here are what the
        // branching methods and the list adapters see. The adapters capture classify and state
        // when initDefaultLayout creates them, so set both before calling it.
        getViewModel().orderClassify = orderClassify;
    }

    public int getOrderState() {
        return getViewModel().orderState;
    }

    /**
     * 设置订单状态
     */
    public void setOrderState(int orderState) {
        getViewModel().orderState = orderState;
    }

    /**
     * 设置身份
     */
    public void setOrderType(int identity) {
        // Stores identity into the view model's orderType, which getOrderType returns and which
        // loadLayoutShipment and showPersonPayStatus compare with 2.
        getViewModel().orderType = identity;
    }

    /**
     * 得到设置身份
     */
    public int getOrderType() {
        return getViewModel().orderType;
    }

    /**
     * 得到职别
     */
    public int getUserType() {
        return getViewModel().userType;
    }

    /**
     * 设置职别
     */
    public void setUserType(int userType) {
        getViewModel().userType = userType;
    }

    /**
     * 共用的初始化框架
     *
     * @param orderType           : 订单身份
     * @param orderState          : 订单进度
     * @param agencyOder_confirm_model : 代配订单确认模式
     */
    public void initDefaultLayout(int orderType, int orderState, int agencyOder_confirm_model) {
        // Needs initViewPager to have run. The like and contact views start hidden here, and the
        // stage layouts or showIndividualLayout turn them back on. The view model's individual
        // flag picks which lists are bound: shipper and receiver lists when it is 0, the combined
        // person list otherwise. Later code that touches fromLayout/toLayout or personLayout
        // relies on this choice.
        likeView.setVisibility(View.GONE);
        contactView.setVisibility(View.GONE);
        if (getViewModel().individual == 0) {
            //初始化发货人列表
            initFromListView(leftView);
            //初始化收货人列表
            initToListView(leftView);
        } else {
            //初始化owner收发货人视图
            initPersonListView(leftView);
        }
        // For any orderType other than 1, the send-name and money rows are hidden. Type 3 shows
        // the agency fee only at orderState 1 and shows the project row otherwise; other non-1
        // types hide both. Type 1 shows the project row and leaves the fee model alone.
        if (orderType != 1) {
            sendNameItem.setVisibility(View.GONE);
            moneyItem.setVisibility(View.GONE);
            //显示代配服务费,代配身份不显示默认显示关联项目
            if (orderType == 3) {
                if (orderState == 1) {
                    feesModel.showAgencyFee(View.VISIBLE);
                    projectNameItem.setVisibility(View.GONE);
                } else {
                    feesModel.showAgencyFee(View.GONE);
                    projectNameItem.setVisibility(View.VISIBLE);
                }
            } else {
                projectNameItem.setVisibility(View.GONE);
                feesModel.showAgencyFee(View.GONE);
            }
        } else {
            projectNameItem.setVisibility(View.VISIBLE);
        }
        // The cancel-reason row follows the stored state rather than the orderState parameter, and
        // is shown only at 100.
        if (getOrderState() == 100) {
            cancelReasonText.setVisibility(View.VISIBLE);
        } else {
            cancelReasonText.setVisibility(View.GONE);
        }
        //为底部按钮设置关联项目id
        if (!TextUtils.isEmpty(getViewModel().projectId)) {
            locationButton.setAuthProjectId(getViewModel().projectId);
            editButton.setAuthProjectId(getViewModel().projectId);
            leftButton.setAuthProjectId(getViewModel().projectId);
            rightButton.setAuthProjectId(getViewModel().projectId);
        }
    }

    /**
     * 未点择接单时显示的布局  接单摆单
     */
    public void loadLayoutUnOffer(int orderType, int orderState, int agencyOder_confirm_model) {

    }

    /**
     * 接单后显示的布局
     *
     * @param orderType           订单类型
     * @param orderState          订单状态
     * @param agencyOder_confirm_model   配单信息的确认标记
     * @param individual          为2时显示取消竞标
     */
    public void loadLayoutOffer(int orderType, int orderState, int agencyOder_confirm_model, int individual) {

        // Sets status '待中标' and shows the right button as cancel-bid when the individual parameter
        // is 2, or alter-offer otherwise. The C02 colour applied below replaces the C04 set here.
        stateText.setText("待中标");
        stateText.setTextColor(getResources().getColor(R.color.C04));
        rightButton.setVisibility(View.VISIBLE);
        if (individual == 2) {
            rightButton.setText(getResources().getString(R.string.cancel_Bid));
        } else {
            rightButton.setText(getResources().getString(R.string.alter_offer));
        }
        stateText.setTextColor(getResources().getColor(R.color.C02));
        // Locks the screen to page 0: swiping is off and tab 1 is unclickable. With type 10, the
        // tab bar is hidden.
        viewPager.setScrollble(false);
        setTabLayoutCanClick(false, 1, 10);
        setFromToVisibility(true, false);
        moneyItem.setVisibility(View.VISIBLE);

        // 企业端
        if (getViewModel().individual == 0) {
            if (orderType == 3) {
                likeView.setVisibility(View.GONE);
                contactView.setVisibility(View.GONE);
            } else {
                likeView.setVisibility(View.VISIBLE);
                leftButton.setVisibility(View.VISIBLE);
                leftButton.setText("拨打电话");
            }
        } else {
            //owner端的显示
            showIndividualLayout();
        }
    }

    /**
     * 安排司机时显示的view
     */
    public void loadlayoutAeeange(int orderType, int orderState, int isUse, int agencyOder_confirm_model) {
        // Sets status '待安排' and hides the driver block. orderType 1 offers re-edit and shows both
        // shipper and receiver lists. Any other type runs showIndividualLayout first, then hides
        // the send-name row, sets the arrange-driver text and shows shippers only.
        stateText.setText("待安排");
        stateText.setTextColor(getResources().getColor(R.color.C02));
        driverLayout.setVisibility(View.GONE);
        rightButton.setVisibility(View.VISIBLE);
        if (orderType == 1) {
            rightButton.setText(getResources().getString(R.string.again_edit));
            setFromToVisibility(true, true);
        } else {
            showIndividualLayout();
            sendNameItem.setVisibility(View.GONE);
            rightButton.setText(getResources().getString(R.string.arrange_driver));
            setFromToVisibility(true, false);
        }

    }

    /**
     * 待发车时显示的布局
     */
    public void loadLayoutShipment(int orderType, int orderState, int individual, int agencyOder_confirm_model) {
        // Sets status '待发车'. editCarNum puts an edit icon on the car-info row.
        stateText.setTextColor(getResources().getColor(R.color.C05));
        stateText.setText("待发车");
        rightButton.setVisibility(View.VISIBLE);
        editCarNum();

        // orderType 2: an individual parameter of 2 gives a '修改收货方' left button, and other values
        // defer to showIndividualLayout. The advance-freight button needs the view model's
        // individual to be 1 or the stored orderType to be 2, else it is hidden. orderType 3 hides
        // the right button and shows shippers only. Other types show the driver, location and edit
        // controls, a '确认发车' button and both lists.
        if (orderType == 2) {
            if (individual == 2) {
                leftButton.setVisibility(View.VISIBLE);
                leftButton.setText("修改收货方");
            } else {
                showIndividualLayout();
            }
            driverLayout.setVisibility(View.VISIBLE);
            locationButton.setVisibility(View.VISIBLE);
            if (getViewModel().individual == 1 || getOrderType() == 2) {
                rightButton.setText("垫付运费");
            } else {
                rightButton.setVisibility(View.GONE);
            }
            setFromToVisibility(true, false);
        } else if (orderType == 3) {
            rightButton.setVisibility(View.GONE);
            showIndividualLayout();
            setFromToVisibility(true, false);
        } else {
            driverLayout.setVisibility(View.VISIBLE);
            locationButton.setVisibility(View.VISIBLE);
            rightButton.setText("确认发车");
            editButton.setVisibility(View.VISIBLE);
            setFromToVisibility(true, true);
        }
    }

    /**
     * 待签收时显示的布局
     */
    public void loadLayoutAffirm(int orderType, int orderState, int individual) {
        // Sets status '待签收'. It passes 0 to the car-info row's edit image, where editCarNum passes
        // the edit icon.
        stateText.setTextColor(getResources().getColor(R.color.C03));
        stateText.setText("待签收");
        rightButton.setVisibility(View.VISIBLE);
        carInfoItem.setRightEditImage(0);

        //拼车订单-----------------owner端时的显示
        if (orderType == 2) {
            showIndividualLayout();
            driverLayout.setVisibility(View.VISIBLE);
            rightButton.setVisibility(View.GONE);
            locationButton.setVisibility(View.VISIBLE);
            setFromToVisibility(false, true);
            //代配订单------------owner端时的显示
        } else if (orderType == 3) {
            showIndividualLayout();
            rightButton.setText(getString(R.string.unload_applys, "", ""));
            setFromToVisibility(false, true);
        } else {
            // 企业端(整车订单)
            rightButton.setText(getResources().getString(R.string.affirm_unload));
            likeView.setVisibility(View.GONE);
            contactView.setVisibility(View.GONE);
            leftButton.setVisibility(View.GONE);
            locationButton.setVisibility(View.VISIBLE);
            driverLayout.setVisibility(View.VISIBLE);
            setFromToVisibility(true, true);
        }
    }

    /**
     * @param orderType  订单身份 1：发货人;2：司机;3：agent;
     * @param orderState 订单状态
     * @param individual 使用身份
     */
    public void loadLayoutUnReceipt(int orderType, int orderState, int individual) {
        // Sets status '待收回单', shows both lists and hides the location button. Type 2 hides like
        // when the individual parameter is 2, else runs showIndividualLayout, then shows the
        // driver and calls the loadLayoutPay hook. Type 3 only runs showIndividualLayout. Other
        // types show the driver and receipt blocks and call loadLayoutPay.
        stateText.setTextColor(getResources().getColor(R.color.C02));
        stateText.setText("待收回单");
        locationButton.setVisibility(View.GONE);
        setFromToVisibility(true, true);

        //拼车订单owner端
        if (orderType == 2) {
            if (individual == 2) {
                likeView.setVisibility(View.GONE);
            } else {
                showIndividualLayout();
            }
            driverLayout.setVisibility(View.VISIBLE);
            loadLayoutPay();
            locationButton.setVisibility(View.GONE);
        } else if (orderType == 3) {
            //代配订单     owner
            showIndividualLayout();
        } else {
            //整车订单 企业端
            driverLayout.setVisibility(View.VISIBLE);
            receiptLayout.setVisibility(View.VISIBLE);
            loadLayoutPay();
        }
    }

    /**
     * 订单支付
     */
    public void loadLayoutPay() {

    }

    /**
     * 已收回单时显示的布局
     */
    public void loadLayoutReceipt(int orderType, int orderState, int individual) {
        // Same branching as loadLayoutUnReceipt, with status '已收回单' and without touching the
        // location button.
        stateText.setTextColor(getResources().getColor(R.color.C04));
        stateText.setText("已收回单");
        setFromToVisibility(true, true);

        if (orderType == 2) {
            if (individual == 2) {
                likeView.setVisibility(View.GONE);
            } else {
                showIndividualLayout();
            }
            driverLayout.setVisibility(View.VISIBLE);
            loadLayoutPay();
        } else if (orderType == 3) {
            showIndividualLayout();
        } else {
            driverLayout.setVisibility(View.VISIBLE);
            receiptLayout.setVisibility(View.VISIBLE);
            loadLayoutPay();
        }
    }

    //未支付
    public void loadLayoutUnPay() {
        // Relies on addReceiptView having bound receiptPriceLayout and receiptPriceText. It shows
        // the left button and the price row marked '未支付', and sets the right button to the
        // unpaid-final-payment text.
        leftButton.setVisibility(View.VISIBLE);
        receiptPriceLayout.setVisibility(View.VISIBLE);
        rightButton.setText(getResources().getString(R.string.unpay_final_payment));
        receiptPriceText.setText("未支付");
    }

    /**
     * 订单被取消后 显示的布局
     */
    public void loadLayoutCancel(int orderType, int orderState, int individual, int agencyOder_confirm_model) {
        // Sets status '已取消'. Types 10 and 20 hide the driver and show receivers only when
        // orderState is 1. Types 30 and 40 show the driver and both lists at state 1. At other
        // states they hide the driver only for state 3, and type 30 shows shippers only while type
        // 40 shows receivers only. Any other type shows both lists and hides the driver only at
        // state 3. Example: type 40 at state 3 gives a hidden driver and receivers only.
        stateText.setTextColor(getResources().getColor(R.color.C04));
        stateText.setText("已取消");
        if (orderType == 10) {
            driverLayout.setVisibility(View.GONE);
            if (orderState == 1) {
                setFromToVisibility(true, true);
            } else {
                setFromToVisibility(true, false);
            }
        } else if (orderType == 20) {
            driverLayout.setVisibility(View.GONE);
            if (orderState == 1) {
                setFromToVisibility(true, true);
            } else {
                setFromToVisibility(true, false);
            }

        } else if (orderType == 30) {
            if (orderState == 1) {
                setFromToVisibility(true, true);
                driverLayout.setVisibility(View.VISIBLE);
            } else {
                if (orderState == 3) {
                    driverLayout.setVisibility(View.GONE);
                } else {
                    driverLayout.setVisibility(View.VISIBLE);
                }
                setFromToVisibility(true, false);
            }
        } else if (orderType == 40) {
            if (orderState == 1) {
                setFromToVisibility(true, true);
                driverLayout.setVisibility(View.VISIBLE);
            } else {
                if (orderState == 3) {
                    driverLayout.setVisibility(View.GONE);
                } else {
                    driverLayout.setVisibility(View.VISIBLE);
                }
                setFromToVisibility(false, true);
            }
        } else {
            setFromToVisibility(true, true);
            if (orderState == 3) {
                driverLayout.setVisibility(View.GONE);
            } else {
                driverLayout.setVisibility(View.VISIBLE);
            }
        }
        // Common to every type: the receipt, right button and bid strip are hidden while the
        // bottom bar stays visible. At state 1 like is hidden; otherwise showIndividualLayout
        // runs, which can show contact, the left button and the receipt again depending on
        // individual and the stored state.
        receiptLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.GONE);
        agentLayout.setVisibility(View.GONE);
        if (orderState == 1) {
            likeView.setVisibility(View.GONE);
        } else {
            showIndividualLayout();
        }
    }


    /**
     * 订单未中标 显示的布局
     */
    public void loadLayoutNoBidding(int orderType, int orderState, int agencyOder_confirm_model) {
        // Sets status '未中标' and hides the driver, receipt and right button. Receivers are shown
        // only for orderType 1. showIndividualLayout runs after the receipt is hidden, so it can
        // show that block again for classify 3 or at states 50/60.
        stateText.setText("未中标");
        stateText.setTextColor(getResources().getColor(R.color.C03));
        driverLayout.setVisibility(View.GONE);
        receiptLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.GONE);
        showIndividualLayout();
        if (orderType == 1) {
            setFromToVisibility(true, true);
        } else {
            setFromToVisibility(true, false);
        }
    }

    //拼车  货源建库
    public void loadLayoutEditSource(int orderType, int orderState, int agencyOder_confirm_model) {
        // Hides the order number, status and money, shows the edit-source button and the driver
        // block, and hides the receipt. Shipper and receiver visibility is not set here, so those
        // keep their earlier values.
        orderNoText.setVisibility(View.GONE);
        stateText.setVisibility(View.GONE);
        moneyItem.setVisibility(View.GONE);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText(getResources().getString(R.string.edit_source));
        driverLayout.setVisibility(View.VISIBLE);
        receiptLayout.setVisibility(View.GONE);
    }

    //待支付运费 的布局处理
    public void loadWaitPayInfo(int orderType, int orderState, int individual) {
        // Sets status '待接单' and shows shippers only. Type 3 only reveals the right button, keeping
        // its earlier text. Other types show the driver, hide send-name and label the button
        // alter-driver. showIndividualLayout runs last, so on the non-enterprise side at states
        // 50/60 it hides the right button again.
        stateText.setTextColor(getResources().getColor(R.color.C02));
        stateText.setText("待接单");
        setFromToVisibility(true, false);
        //代配订单
        if (orderType == 3) {
            rightButton.setVisibility(View.VISIBLE);
        } else {
            driverLayout.setVisibility(View.VISIBLE);
            sendNameItem.setVisibility(View.GONE);
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(getResources().getString(R.string.alter_driver));
        }
        showIndividualLayout();
    }

    //已结清 的布局处理
    public void loadCloseAccount(int orderType, int orderState, int individual) {
        // Sets status '已结清' with an evaluate button, the driver and receipt blocks and both lists,
        // whatever the parameters are.
        stateText.setTextColor(getResources().getColor(R.color.C04));
        stateText.setText("已结清");
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText(getResources().getString(R.string.evaluate));
        driverLayout.setVisibility(View.VISIBLE);
        receiptLayout.setVisibility(View.VISIBLE);
        setFromToVisibility(true, true);
    }

    // 一口价处理
    public void loadLayoutOnePrice(int orderType, int orderState, int agencyOder_confirm_model) {
        // Sets up fixed-price bidding: a cancel-bid button, like shown only on the enterprise
        // side, and the same page-0 lock as loadLayoutOffer, with type 10 hiding the tabs.
        stateText.setText("待中标");
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText(getResources().getString(R.string.cancel_Bid));
        if (getViewModel().individual == 0) {
            likeView.setVisibility(View.VISIBLE);
        }
        stateText.setTextColor(getResources().getColor(R.color.C02));
        setTabLayoutCanClick(false, 1, 10);
        viewPager.setScrollble(false);
        setFromToVisibility(true, false);
    }


    /**
     * 设置配送人,商家电话添加事件
     */
    public void setSendName(String name, String phone, int isEditSendName) {
        // Nothing changes for orderClassify 2. Otherwise isEditSendName 2 shows the row with name
        // and phone, retitled '经纪人' for classify 3, and any other value hides the row. The log
        // line prints the classify under tag ww.
        Log.i("ww", getViewModel().orderClassify + "");
        if (getViewModel().orderClassify != 2) {
            if (isEditSendName == 2) {
                if (getViewModel().orderClassify == 3) {
                    sendNameItem.setTitleText("经纪人");
                }
                sendNameItem.setRightTelTextColor(name, phone);
                sendNameItem.setVisibility(View.VISIBLE);
            } else {
                sendNameItem.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置订单编号
     */
    public void setOrderId(String orderId) {
        orderNoText.setText(getString(R.string.order_no, orderId));
    }

    /**
     * 设置订单编号
     * 企业端显示orderId，owner端显示orderNo
     */
    public void setOrderId(String orderId, String orderNo) {
        // The enterprise side (individual 0) formats orderId with order_no; the other side formats
        // orderNo with order_id.
        if (getViewModel().individual == 0) {
            orderNoText.setText(getString(R.string.order_no, orderId));
        } else {
            orderNoText.setText(getString(R.string.order_id, orderNo));
        }
    }

    /**
     * 设置发货地
     */
    public void setStartAddr(String startAddr) {
        startAddrText.setText(startAddr);
    }

    /**
     * 设置收货地
     */
    public void setEndAddr(String endAddr) {
        endAddrText.setText(endAddr);
    }

    /**
     * 设置里程数
     */
    public void setDistance(String distance) {
        distanceText.setText(getString(R.string.refer_to_the_mileage, distance));
    }

    /**
     * 设置整车货物信息
     */
    public void setGoodsInfo(String goodsInfo) {
        cargoItem.setRightText(goodsInfo);
    }

    /**
     * 设置其他订单货物信息
     */
    public void setGoodsInfo(String title, String title_desc) {
        cargoItem.setTitleText(title);
        cargoItem.setRightText(title_desc);
    }

    /**
     * 设置车辆信息
     */
    public void setCarReq(int orderType, String carModelType, String carLength, int board) {
        // Builds '<type> <model> <length>', plus ' 带板' when board is 1. Type is '整车' for orderType
        // 1 and '拼车' otherwise. Length is carLength+'米' when it parses above 0, and '车长不限' when it
        // is empty or not positive. Any model containing '不限' becomes '车型不限'. Example: (1, '厢式',
        // '9.6', 1) gives '整车 厢式 9.6米 带板'. A non-numeric carLength makes Float.parseFloat throw
        // NumberFormatException.
        String type = "";
        String length = "";
        if (orderType == 1) {
            type = "整车";
        } else {
            type = "拼车";
        }

        if (TextUtils.isEmpty(carLength))
            length = "车长不限";
        else {
            float l = Float.parseFloat(carLength);
            if (l > 0)
                length = carLength + "米";
            else
                length = "车长不限";
        }


        //含有 不限 的车型统一显示为车型不限
        if (carModelType.contains("不限")) {
            carModelType = "车型不限";
        }

        if (board == 1) {
            carReqItem.setRightText(type + " " + carModelType + " " + length + " 带板");
        } else
            carReqItem.setRightText(type + " " + carModelType + " " + length);
    }

    //来源与项目的显示类型  显示预约时间
    public void showSpellViewVisible(String expectTime) {
        // Replaces the vehicle-requirement row with the project name and time rows. The time shows
        // expectTime as converted by DateUtils.timedate with pattern yyyy-MM-dd HH:mm.
        carReqItem.setVisibility(View.GONE);
        projectNameItem.setVisibility(View.VISIBLE);
        projectTimeItem.setVisibility(View.VISIBLE);
        projectTimeItem.setRightText(DateUtils.timedate(expectTime, "yyyy-MM-dd HH:mm"));
    }

    /**
     * 设置所属项目
     */
    public void setProjectName(String projectName) {
        projectNameItem.setRightText(projectName);
    }

    /**
     * 设置payView
     */
    public void setPayType(int payType, int cringe_toPay_final, int uploadReceipt, int isAgencyFundPay) {
        // Adds the stored classify, type and state to the arguments. The fee model takes
        // uploadReceipt before payType, an order unlike this method's. setTitle also receives
        // individual and a fixed title string.
        feesModel.setPayType(getViewModel().orderClassify, getOrderType(), uploadReceipt, payType, cringe_toPay_final, getViewModel().orderState, isAgencyFundPay);
        feesModel.setTitle(getViewModel().orderClassify, getViewModel().individual, getOrderType(), uploadReceipt, "3PL与我的运费信息");
    }

    private String getSettlementStatus(int orderType) {
        return orderType == 0 ? "待收预付" : orderType == 4 ? "已结算" : "待结算";
    }

    /**
     * 设置费用
     */
    public void setPriceInfo(String planningAmount, String creditAmount, CostDetailsBean info) {
        feesModel.refreshView(planningAmount, creditAmount, info);
    }

    /**
     * Arguments map by position onto setOfferPeice. orderAmount fills the creditAmount slot,
     * freight_amount fills dealAmount and oilcard_amount fills agencyDealAmount. cash, prepaycash,
     * paycash and payoil land under the 预付现金, 预付油卡, 尾款现金 and 尾款油卡 labels. info must be non-null,
     * since its pay amount is read.
     */
    public void setPriceInfo_driver(int orderType, String orderAmount, String freight_amount, String oilcard_amount, String cash_amount, String prepaycash_amount, String paycash_amount, String payoil_amount, CostDetailsBean info) {
        setOfferPeice(orderType, orderAmount, freight_amount, oilcard_amount, cash_amount, prepaycash_amount, paycash_amount, payoil_amount);
        feesModel.refreshView(orderAmount, info.getPay_amount(), info);
    }

    /**
     * 司机（运费）- 设置费用
     */
    public void setPriceInfo(int orderType, String creditAmount, String dealAmount, String agencyDealAmount, String amount, String oilAmount, String toBePaidOilAmount, String planningAmount, CostDetailsBean info) {
        // The fee model is refreshed from info alone, then the money row is set from the
        // positional values.
        feesModel.refreshView(info);
        setOfferPeice(orderType, creditAmount, dealAmount, agencyDealAmount, amount, oilAmount, toBePaidOilAmount, planningAmount);
    }

    /**
     * Classify 1 shows only creditAmount. Otherwise, at stored state 10 or 100 the row shows a
     * headline price plus a bracketed four-part breakdown: dealAmount titled '一口价' for orderType
     * 2, agencyDealAmount titled '已报价' for other types. At any other state it shows dealAmount
     * titled '成交价'. Only the headline passes through keepStringNum; breakdown values are inserted
     * as given. Example: amount 100, oilAmount 50, the other two 0 gives '[预付现金100元 预付油卡50元 尾款现金0元
     * 尾款油卡0元]'.
     */
    public void setOfferPeice(int orderType, String creditAmount, String dealAmount, String agencyDealAmount, String amount, String oilAmount, String toBePaidOilAmount, String planningAmount) {
        if (getViewModel().orderClassify == 1) {
            moneyItem.setRightText(StringUtil.keepStringNum(creditAmount, 1) + "元");
        } else {
            if (getViewModel().orderState == 10 || getViewModel().orderState == 100) {
                if (orderType == 2) {
                    moneyItem.setRightText(StringUtil.keepStringNum(dealAmount, 1) + "元" + "[预付现金" + amount + "元 预付油卡" + oilAmount + "元 尾款现金" + toBePaidOilAmount + "元 尾款油卡" + planningAmount + "元]");
                    moneyItem.setTitleText("一口价");
                } else {
                    moneyItem.setRightText(StringUtil.keepStringNum(agencyDealAmount, 1) + "元" + "[预付现金" + amount + "元 预付油卡" + oilAmount + "元 尾款现金" + toBePaidOilAmount + "元 尾款油卡" + planningAmount + "元]");
                    moneyItem.setTitleText("已报价");
                }
            } else {
                moneyItem.setRightText(StringUtil.keepStringNum(dealAmount, 1) + "元");
                moneyItem.setTitleText("成交价");
            }
        }
    }

    /**
     * 设置保险信息
     */
    public void setInsurance(int insurance) {
        // Only 2 means platform-bought; every other value, 0 included, shows self-bought.
        if (insurance == 2) {
            insuranceItem.setRightText("平台购买");
        } else {
            insuranceItem.setRightText("自行购买");
        }
    }

    /**
     * 设置保价费
     */
    public void setCostGood(String costGood) {
        costGoodItem.setRightText(costGood);
    }

    /**
     * 设置司机信息
     */
    public void setDriverInfo(final String driverName, String phone, String cardNum, String carModelType) {
        // The driver row receives name, phone and the stored state, and its second right image
        // triggers rightClick(6). Car info shows carModelType and cardNum separated by two spaces.
        driverNameItem.setRightTelAndEditTextColor(driverName, phone, getOrderState());
        driverNameItem.setOnRightImage2ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightClick(6);
            }
        });
        carInfoItem.setRightText3(carModelType + "  " + cardNum);
    }

    /**
     * 设置回单金额
     */
    public void setReceiptPrice(String price) {

    }

    /**
     * 设置备注标签
     */
    public void setTagList(List<TagItem> tagList) {
        // Builds a new adapter on each call, replacing the previous one, and passes checked mode 0
        // to the flow layout. Needs addRemarkView to have bound flowTagLayout.
        tagAdapter = new TagItemAdapter(context);
        tagAdapter.setDatas(tagList);
        flowTagLayout.setAdapter(tagAdapter);
        flowTagLayout.setTagCheckedMode(0);
        tagAdapter.notifyDataSetChanged();
    }

    /**
     * 设置备注
     */
    public void setRemarks(String remarks, String reqRemarks) {
        // When both strings are empty the text is left unchanged. With one empty, the other is
        // shown. With both present, remarks comes first: ('易碎', '带板') gives '易碎, 带板'.
        if (TextUtils.isEmpty(reqRemarks) && TextUtils.isEmpty(remarks)) {
        } else {
            if (TextUtils.isEmpty(remarks)) {
                remarksText.setText(reqRemarks);
            } else if (TextUtils.isEmpty(reqRemarks)) {
                remarksText.setText(remarks);
            } else {
                remarksText.setText(remarks + ", " + reqRemarks);
            }
        }
    }

    public abstract String getOrderId();

    /**
     * 设置是否被关注
     */
    public void setIsAttention(boolean attention) {
        likeView.setSelected(attention);
    }

    /**
     * 设置回单(已收回单)
     */
    public void setReceipt(List<String> receiptList) {
        if (receiptList != null && receiptList.size() > 0) {
            receiptImageLayout.setVisibility(View.VISIBLE);
            receiptNumText.setVisibility(View.GONE);
            receiptCountText.setText("" + receiptList.size());
            NetCommon.imageLoader(mContext, receiptList.get(receiptList.size() - 1), receiptImage, R.mipmap.icon_loading, R.mipmap.icon_loadfail);
        } else {
            receiptImageLayout.setVisibility(View.GONE);
            receiptNumText.setVisibility(View.VISIBLE);
        }
    }

    public void setDefaultReceipt(List<String> receiptList) {
        // With images, the upload area turns white, the count is shown, and the last URL in the
        // list loads into defaultAddImage with loading and failure placeholders. A null or empty
        // list hides the count and restores the bg_upload background.
        if (receiptList != null && receiptList.size() > 0) {
            uploadReceiptLayout.setBackgroundColor(getResources().getColor(R.color.bg_white));
            receiptNumText.setVisibility(View.VISIBLE);
            receiptNumText.setText("" + receiptList.size());
            NetCommon.imageLoader(mContext, receiptList.get(receiptList.size() - 1), defaultAddImage, R.mipmap.icon_loading, R.mipmap.icon_loadfail);
        } else {
            receiptNumText.setVisibility(View.GONE);
            uploadReceiptLayout.setBackgroundResource(R.mipmap.bg_upload);
        }
    }

    public void showUploadInfo(String uploadTime, int orderState) {

    }

    /**
     * 设置配单服务费
     *
     * @param agencyFeeText
     */
    public void setAgencyFee(String agencyFeeText) {
        // The fee text goes onto the right button only at stored state 21; other states ignore it.
        if (getOrderState() == 21) {
            rightButton.setText(getString(R.string.pay_driver_service, agencyFeeText));
        }
    }

    /**
     * 显示代配服务费
     *
     * @param amount
     */
    public void showAgencyFee(String amount) {
        feesModel.refreshAgencyFee(amount);
    }

    /**
     * 设置底部rightbutton的权限类型
     *
     * @param permissionType
     * @param authorityName
     */
    public void setBottomRightTextViewAuth(long permissionType, String authorityName) {
        // The check is scoped to the ORDER module id from resources, with permissionType and
        // authorityName passed through to the button.
        rightButton.setAuth(getResources().getInteger(R.integer.ORDER), permissionType, authorityName);
    }

    //设置底部左边按钮权限类型
    public void setBottomLeftTextViewAuth(long permissionType, String authorityName) {
        leftButton.setAuth(getResources().getInteger(R.integer.ORDER), permissionType, authorityName);
    }

    /**
     * @param isUse      1:失效，2:正常
     * @param applyCount
     * @param sumCount
     */
    public void setCompleteApplyCount(int isUse, String applyCount, String sumCount) {
        // Acts only at stored state 40. isUse 2 fills unload_applys with both counts. Otherwise,
        // equal strings disable the button as '已完成卸货申请' and unequal ones show '卸货完成申请'. The
        // comparison is on text, so '3' and '03' count as different.
        if (getOrderState() == 40) {
            if (isUse == 2) {
                rightButton.setText(getString(R.string.unload_applys, applyCount, sumCount));
            } else {
                if (applyCount.equals(sumCount)) {
                    rightButton.setText("已完成卸货申请");
                    rightButton.setEnabled(false);
                } else rightButton.setText("卸货完成申请");
            }
        }
    }

    public void setOldPriceVisible(int isShow) {
        feesModel.setOldPriceVisible(isShow);
    }

    public void setBottomRightTv(String text, boolean clickable) {
        rightButton.setText(text);
        rightButton.setEnabled(clickable);
    }

    public void setCancelReason(String reason) {
        // A null or empty reason keeps the current text.
        if (!TextUtils.isEmpty(reason))
            cancelReasonText.setText(reason);
    }

    public void editCarNum() {
        carInfoItem.setRightEditImage(R.mipmap.icon_order_edit);
    }

    public void closeSimpleCustomPop() {

    }


    /**
     * 初始化发货人listview
     */
    public void initFromListView(View mView) {
        // The adapter captures the classify and the current stored state when it is created. Its
        // row right-text and navigate clicks come back to this activity through
        // OnItemViewRightListener.
        fromLayout = mView.findViewById(R.id.ll_from_layout);
        fromListView = mView.findViewById(R.id.lvFrom);
        shippingAdapter = new OrderShippingAdapter(this);
        shippingAdapter.setOnItemViewRightClickListener(this);
        shippingAdapter.setOrderClassify(getViewModel().orderClassify, getOrderState());
        fromListView.setAdapter(shippingAdapter);
    }

    public void setFromData(List<OrderPersonInfo> fromDatas) {
        // Needs initFromListView to have run, which happens only when the view model's individual
        // is 0.
        shippingAdapter.setDatas(fromDatas);
    }

    public void initToListView(View mView) {
        toLayout = mView.findViewById(R.id.ll_to_layout);
        toListView = mView.findViewById(R.id.lvTo);
        // Unlike the shipping adapter, this adapter receives only the classify, not the state.
        unloadAdapter = new OrderUnloadAdapter(this);
        unloadAdapter.setOnItemViewRightClickListener(this);
        unloadAdapter.setOrderClassify(getViewModel().orderClassify);
        toListView.setAdapter(unloadAdapter);
    }

    public void setToData(List<OrderPersonInfo> toDatas) {
        // Needs initToListView, so this too applies only when individual is 0.
        unloadAdapter.setDatas(toDatas);
    }

    /**
     * 初始化地址列表
     */
    public void initPersonListView(View view) {
        // Bound only when individual is not 0. The adapter captures classify and state here, like
        // the shipping adapter.
        personLayout = view.findViewById(R.id.ll_person_layout);
        personListView = view.findViewById(R.id.lvPerson);
        personAdapter = new OrderPersonAdapter(this);
        personAdapter.setOnItemViewRightClickListener(this);
        personAdapter.setOrderClassify(getViewModel().orderClassify, getOrderState());
        personListView.setAdapter(personAdapter);
    }

    //owner端显示的地址列表
    public void setPersonData(List<OrderPersonInfo> fromDatas, List<OrderPersonInfo> toDatas) {
        // Merges the first shipper and the first receiver into one combined row, ignoring any
        // further entries. Both lists must be non-empty, or get(0) throws
        // IndexOutOfBoundsException. Only the shipper side carries the time window.
        personLayout.setVisibility(View.VISIBLE);
        //设置数据
        List<OrderPersonOwnerInfo> list = new ArrayList<>();
        OrderPersonOwnerInfo ownerInfo = new OrderPersonOwnerInfo();
        ownerInfo.setFrom_province(fromDatas.get(0).getProvince());
        ownerInfo.setFrom_city(fromDatas.get(0).getCity());
        ownerInfo.setFrom_district(fromDatas.get(0).getDistrict());
        ownerInfo.setFrom_addr(fromDatas.get(0).getAddr());
        ownerInfo.setFrom_lng(fromDatas.get(0).getLng());
        ownerInfo.setFrom_lat(fromDatas.get(0).getLat());
        ownerInfo.setFrom_time_beg(fromDatas.get(0).getTime_beg());
        ownerInfo.setFrom_time_end(fromDatas.get(0).getTime_end());

        ownerInfo.setTo_province(toDatas.get(0).getProvince());
        ownerInfo.setTo_city(toDatas.get(0).getCity());
        ownerInfo.setTo_district(toDatas.get(0).getDistrict());
        ownerInfo.setTo_addr(toDatas.get(0).getAddr());
        ownerInfo.setTo_lng(toDatas.get(0).getLng());
        ownerInfo.setTo_lat(toDatas.get(0).getLat());
        list.add(ownerInfo);
        personAdapter.setDatas(list);
    }

    @Override
    public void onItemRightTvClick(View view, int position, String name, String phone) {
        // Only a tap on the rightTv id starts a call through the view model; other views in the
        // row are ignored.
        if(view.getId()== R.id.rightTv){
            showCallPhone(name,phone);
        }
    }

    @Override
    public void onItemNavigateClick(View view, int position, String fromAddr, String fromLng, String fromLat, String toAddr, String toLng, String toLat, String address) {
        showNavigate(fromAddr,fromLng,fromLat,toAddr,toLng,toLat,address);
    }

    /**
     * 拨打电话
     */
    public void showCallPhone(String name, String phone) {
        getViewModel().showCallPhone(name,phone);
    }


    /**
     * 导航
     */
    public void showNavigate(String fromAddr, String fromLng, String fromLat, String toAddr, String toLng, String toLat, String address) {
        getViewModel().showGPS(fromAddr,fromLng,fromLat,toAddr,toLng,toLat , address);
    }

    /**
     * 显示装卸标签
     */
    public void showLoadingAndUnloadingTag(int identity, int loadingSize, int unloadingSize) {
        // identity 2 always reads '多装多卸'. Otherwise each side is '多' for more than one stop and
        // '一' for one or fewer, so sizes 1 and 3 give '一装多卸'. The tag is then made visible.
        if (identity == 2) {
            loadingTagText.setText("多装多卸");
        } else {
            String loadingText = loadingSize > 1 ? "多装" : "一装";
            String unLoadingText = unloadingSize > 1 ? "多卸" : "一卸";
            loadingTagText.setText(loadingText + unLoadingText);
        }
        loadingTagText.setVisibility(View.VISIBLE);
    }

    /**
     * 设置发货方收货方显示类型
     */
    private void setFromToVisibility(boolean isShipperShow, boolean isReceiverShow) {
        // Acts only when individual is 0, the only case in which fromLayout and toLayout were
        // bound. On the other side the combined person list stays as setPersonData left it.
        if (getViewModel().individual == 0) {
            if (isShipperShow) {
                fromLayout.setVisibility(View.VISIBLE);
            } else {
                fromLayout.setVisibility(View.GONE);
            }

            if (isReceiverShow) {
                toLayout.setVisibility(View.VISIBLE);
            } else {
                toLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示底部竞标/报价信息
     */
    public void setBottomInfo(int orderType, int offerSize, float offerPrice) {
        // Shows the bid strip. orderType 2 reports fixed-price bids and other types report offers;
        // an offerSize of 0 or less gives the none-yet text. offerPrice is concatenated as a
        // float, so (2, 3, 500f) gives '一口价500.0元，已有3位熟车竞标'.
        agentLayout.setVisibility(View.VISIBLE);
        if (orderType == 2) {//一口价订单
            if (offerSize <= 0) {
                bidInfoText.setText("暂无熟车竞标");
            } else {
                bidInfoText.setText("一口价" + offerPrice + "元，已有" + offerSize + "位熟车竞标");
            }
        } else {
            if (offerSize <= 0) {
                bidInfoText.setText("暂无熟车报价");
            } else {
                bidInfoText.setText("已有" + offerSize + "位熟车报价");
            }

        }
    }

    public void showExtraFress(int orderType) {
        // The extra-fee item is visible only on the enterprise side, for orderType 2 with classify
        // 2 or orderType 4 with classify 3. Every other combination hides it.
        if (getViewModel().individual == 0) {
            if (orderType == 2) {
                if (getViewModel().orderClassify == 2) {
                    extraFreeItem.setVisibility(View.VISIBLE);
                } else {
                    extraFreeItem.setVisibility(View.GONE);
                }
            } else if (orderType == 4) {
                if (getViewModel().orderClassify == 3) {
                    extraFreeItem.setVisibility(View.VISIBLE);
                } else {
                    extraFreeItem.setVisibility(View.GONE);
                }
            } else {
                extraFreeItem.setVisibility(View.GONE);
            }
        } else {
            extraFreeItem.setVisibility(View.GONE);
        }
    }

    //显示类型（ 0单价*吨数额+里程费用+其他费用（装卸服务费，带板费，保洁费） \n  1塑分固定报价+里程费用+其他费用（装卸服务费，带板费，保洁费）,2配单固定报价,3一口价固定报价）
    public void setOrderDetailFeesModelLayout(int type) {
        // The type code, as listed in the comment above, goes straight to the fee model.
        feesModel.setView(type);
    }

    public void showRightEmptyView() {
        // Appends a centred '暂无数据' text that fills the right page. Each call adds another one, and
        // a later setChildRightView inserts before it, since it is last.
        TextView emptyView = new TextView(mContext);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView.setTextColor(getResources().getColor(R.color.C4));
        emptyView.setText("暂无数据");
        emptyView.setGravity(Gravity.CENTER);
        rightLayout.addView(emptyView);
    }

    public void showIndividualLayout() {
        // Many stage layouts call this after their own settings, so it can override them.
        // Enterprise side: like is shown, the receipt is hidden for classify 2 and shown for 3
        // (other classifies unchanged), and states 50/60 add a '评价' left button. Other side:
        // contact is shown, and at states 50/60 the status becomes '已完成', the right button is
        // hidden, the left button reads '评价' and the receipt is shown.
        if (getViewModel().individual == 0) {
            likeView.setVisibility(View.VISIBLE);
            if (getViewModel().orderClassify == 2) {
                receiptLayout.setVisibility(View.GONE);
            } else if (getViewModel().orderClassify == 3) {
                receiptLayout.setVisibility(View.VISIBLE);
            }
            if (getOrderState() == 50 || getOrderState() == 60) {
                leftButton.setVisibility(View.VISIBLE);
                leftButton.setText("评价");
            }

        } else {
            contactView.setVisibility(View.VISIBLE);
            if (getOrderState() == 50 || getOrderState() == 60) {
                stateText.setText("已完成");
                rightButton.setVisibility(View.GONE);
                leftButton.setVisibility(View.VISIBLE);
                leftButton.setText("评价");
                receiptLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Applies only when the stored orderType is 2 or individual is 1; otherwise the right button
     * is untouched. An isAgencyFundPay of 4 hides the button whatever the state.
     */
    public void showPersonPayStatus(int status, int payType, int isAgencyFundPay) {
        //代配订单显示垫付运费按钮
        if (getOrderType() == 2 || getViewModel().individual == 1) {

            if (isAgencyFundPay == 4) {
                rightButton.setVisibility(View.GONE);
            } else if (getOrderState() == 30) {//垫付运费状态
                // State 30: the button is shown. A non-zero status disables it as '已垫付运费', and
                // status 0 enables it as '垫付运费'.
                rightButton.setVisibility(View.VISIBLE);
                if (status != 0) {
                    rightButton.setText("已垫付运费");
                    rightButton.setEnabled(false);
                } else {
                    rightButton.setText("垫付运费");
                    rightButton.setEnabled(true);
                }
            } else if (getOrderState() == 40) {
                // State 40 shows the advance button only while status is 0, without changing its
                // enabled flag.
                if (status == 0) {
                    rightButton.setVisibility(View.VISIBLE);
                    rightButton.setText("垫付运费");
                } else {
                    rightButton.setVisibility(View.GONE);
                }
            } else if (getOrderState() == 50 || getOrderState() == 60) {
                // States 50/60: status 0 offers advance payment, and status 2 with payType 1
                // offers '支付尾款'. Status 2 with another payType leaves the button as it was, and
                // other statuses hide it. Example: state 60, status 2, payType 1, isAgencyFundPay
                // 0 shows '支付尾款'.
                if (status == 0) {
                    rightButton.setVisibility(View.VISIBLE);
                    rightButton.setText("垫付运费");
                } else {
                    if (status != 2) {
                        rightButton.setVisibility(View.GONE);
                    } else {
                        if (payType == 1) {
                            if (isAgencyFundPay != 4) {
                                rightButton.setVisibility(View.VISIBLE);
                                rightButton.setText("支付尾款");
                            }
                        }
                    }
                }
            }
        }
    }


    public void showFrom_To_List(int type) {
        // Applies one View visibility constant to both lists. Needs the individual-0 binding of
        // fromLayout and toLayout.
        fromLayout.setVisibility(type);
        toLayout.setVisibility(type);
    }

    //代配订单根据回单的状态是否显示查看回单控件
    public void setAgentLookReceipt(int isAgencyUseReceipt) {
        // Outside stored states 50/60 the receipt block is hidden. Inside them, isAgencyUseReceipt
        // 0 hides it, and any other value shows it relabelled '查看回单'.
        if (getOrderState() != 50 && getOrderState() != 60) {
            receiptLayout.setVisibility(View.GONE);
        } else {
            if (isAgencyUseReceipt == 0) {
                receiptLayout.setVisibility(View.GONE);
            } else {
                receiptText.setText("查看回单");
                receiptLayout.setVisibility(View.VISIBLE);
            }
        }
    }


}
