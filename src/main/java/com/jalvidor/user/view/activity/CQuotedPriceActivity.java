/*
 * Shows the list of carrier quotes for one goods posting, under a route header and, for
 * tender_flag 2 postings, a fixed-price summary. The goods id reaches the view model either from
 * the launching bundle or from the ARouter-injected goodsId. The view model loads pages through
 * loadQuotedData and hands them back through refreshData or moreData, which fill the
 * QuotedPriceAdapter and stop the refresh indicators. Choosing a carrier writes the winning agent,
 * tender and price into projectDetailBean and saves it to DataCache under PROJECTDETAILBEAN before
 * the next screen opens.
 */
package com.jalvidor.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velmelin.baselib.ABTelephoneCall;
import com.velmelin.baselib.Log;
import com.velmelin.baselib.adapter.core.OnItemChildClickListener;
import com.velmelin.baselib.adapter.core.OnRVItemClickListener;
import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.refreshlayout.ABRefreshHolderUtil;
import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.velmelin.baselib.widget.viewloading.VaryConfig;
import com.velmelin.baselib.widget.viewloading.VaryConfigBuilder;
import com.velmelin.dialoglib.dialog.listener.OnBtnClickL;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.jalvidor.common.authority.AuthorityUtil;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.utils.DialogUtils;
import com.jalvidor.common.utils.StringUtil;
import com.jalvidor.common.utils.ToastUtils;
import com.jalvidor.common.view.activity.ShowBigPhotoActivity;
import com.jalvidor.common.view.widget.SpaceItemDecoration;
import com.jalvidor.user.R;
import com.jalvidor.user.application.MyApplication;
import com.jalvidor.user.bean.QuotedPriceBean;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.view.adapter.QuotedPriceAdapter;
import com.jalvidor.user.viewmodel.CQuotedPriceVM;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * 报价列表界面
 */

public class CQuotedPriceActivity extends BaseActivity<CQuotedPriceActivity, CQuotedPriceVM> implements
        View.OnClickListener, OnItemChildClickListener, OnRVItemClickListener, IView, ABRefreshLayout.RefreshLayoutDelegate {

    /**
     * Bundle key for a bare goods id, read only when no ProjectDetailBean was passed in.
     */
    private static final String GOOD_ID_KEY = "GOODID";
    @Bind(R.id.rl_refresh)
    ABRefreshLayout mRefreshLayout;

    /**
     * Created in initRecyclerView. Every other method that touches it depends on that having run
     * first.
     */
    public QuotedPriceAdapter mAdapter;
    @Bind(R.id.rv_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.tv_from_province_city)
    TextView tvFromProvinceCity;
    @Bind(R.id.tv_to_province_city)
    TextView tvToProvinceCity;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.findCar)
    TextView findCar;
    /**
     * Bundle keys for the isShow and isCancel flags. getBundleExtras reads them, and the detail
     * screens receive them again.
     */
    public static final String SHOW = "SHOW";
    public static final String ISCANCEL = "ISCANCEL";
    @Bind(R.id.goods_info)
    LinearLayout goods_info;
    @Bind(R.id.orderType)
    TextView orderType;
    /**
     * The confirm dialog is built only once, so its listener reads this field rather than the
     * position captured on the first build. Each confirmOrder call updates it first.
     */
    private int selectedPosition;
    private NormalDialog cancelDialog;
    /**
     * When true, initData hides the button row regardless of status and passes the flag to the
     * adapter.
     */
    public boolean isShow;
    public boolean isCancel;

    /**
     * Key under which the project bean travels in bundles and is stored in DataCache.
     */
    public static final String PROJECTDETAILBEAN = "ProjectDetailBean";
    private String imagePath;
    /**
     * Null when the screen was opened with only a goods id. The cancel dialog, the order
     * confirmation and goTo read it without a check, so those paths need it set.
     */
    public ProjectDetailBean projectDetailBean;
    private NormalDialog confirmDialog;
    private int unusedIndex;
    private int unusedCount;
    /**
     * Taken from the bean in getBundleExtras and used by AuthorityUtil.check for order permission.
     * It stays null when no bean was passed.
     */
    public String projectId;
    @Bind(R.id.ll_buttons)
    LinearLayout ll_buttons;
    @Bind(R.id.rl_agent)
    RelativeLayout rl_agent;
    @Bind(R.id.tv_bidInfo)
    TextView tv_bidInfo;
    @Bind(R.id.iv_jt)
    ImageView iv_jt;
    /**
     * Fixed price and its cash and oil-card split from the latest refreshData. For tender_flag 2,
     * quotedPrice becomes the bean's qoute_price when a carrier is chosen.
     */
    private float quotedPrice;
    private float quotedCash;
    private float quotedOilCard;
    /**
     * ARouter.inject in initView fills this from the intent's goods_id extra.
     */
    @Autowired
    String goodsId;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_cquotedprice;
    }

    @Override
    public Class<CQuotedPriceVM> getViewModelClass() {
        return CQuotedPriceVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Must run before the goodsId check below, because it is what fills goodsId.
        ARouter.getInstance().inject(this);
        setTitle("报价列表");
        // initRecyclerView creates mAdapter, so it must precede initToolbar and setCancel, which
        // both use the adapter.
        initRecyclerView();
        initToolbar();
        if (!TextUtils.isEmpty(goodsId)) {
            // A non-empty injected goodsId replaces any goods_id already set on the view model. An
            // empty or absent one leaves it unchanged.
            getViewModel().goods_id = goodsId;
        }
        mAdapter.setCancel(isCancel);
    }

    /**
     * Applies projectDetailBean to the header: button row, fixed-price summary, route text and
     * order-type badge. Does nothing when the bean is null.
     */
    public void initData() {
        if (projectDetailBean != null) {
            mAdapter.setTenderType(projectDetailBean.tender_flag);
            mAdapter.setProjectId(projectDetailBean.project_id);
            // Status 10 shows the action buttons. Any other status hides them, unless isShow hides
            // them anyway below.
            if (projectDetailBean.status == 10) {
                ll_buttons.setVisibility(View.VISIBLE);
            } else {
                ll_buttons.setVisibility(View.GONE);
            }
            // A fixed-price posting shows the agent summary row with the arrow hidden. Other flags
            // hide the whole row.
            if (projectDetailBean.tender_flag == 2) {
                rl_agent.setVisibility(View.VISIBLE);
                iv_jt.setVisibility(View.GONE);
                String agentQuotedStr = "";
                // The price shown is qoute_price when positive, otherwise pay_amount. The text
                // ends with the bidder count when qoute_times is above zero, e.g. 已有3人投标 for 3, or
                // with 暂无人投标 when it is zero or less.
                if (projectDetailBean.qoute_times > 0) {
                    if (projectDetailBean.qoute_price > 0) {
                        agentQuotedStr = "一口价" + projectDetailBean.qoute_price + "元【现金" + projectDetailBean.qoute_cash + "元，油卡" + projectDetailBean.qoute_oilcard + "元】，已有" + projectDetailBean.qoute_times + "人投标";
                    } else {
                        agentQuotedStr = "一口价" + projectDetailBean.pay_amount + "元【现金" + projectDetailBean.qoute_cash + "元，油卡" + projectDetailBean.qoute_oilcard + "元】，已有" + projectDetailBean.qoute_times + "人投标";
                    }
                } else {
                    if (projectDetailBean.qoute_price > 0) {
                        agentQuotedStr = "一口价" + projectDetailBean.qoute_price + "元【现金" + projectDetailBean.qoute_cash + "元，油卡" + projectDetailBean.qoute_oilcard + "元】，暂无人投标";
                    } else {
                        agentQuotedStr = "一口价" + projectDetailBean.pay_amount + "元【现金" + projectDetailBean.qoute_cash + "元，油卡" + projectDetailBean.qoute_oilcard + "元】，暂无人投标";
                    }
                }
                // The span runs from index 3, just past the three-character 一口价 prefix, up to the
                // first 元, which brackets the price number.
                tv_bidInfo.setText(StringUtil.getCustomSpanString(context, agentQuotedStr, R.color.C04, 13, 3, agentQuotedStr.indexOf("元"), 1));
            } else {
                rl_agent.setVisibility(View.GONE);
            }
            // Applied after the status check, so isShow always wins over status 10.
            if (isShow) {
                ll_buttons.setVisibility(View.GONE);
                mAdapter.setShow(isShow);
            }

            // Start of route: province plus city when both are present, only the city when they
            // are equal, otherwise whichever one exists. With neither, the text view keeps its
            // layout value.
            if (!TextUtils.isEmpty(projectDetailBean.from_province) && !TextUtils.isEmpty(projectDetailBean.from_city)) {
                tvFromProvinceCity.setText(projectDetailBean.getFrom_province() + projectDetailBean.getFrom_city());
                if (projectDetailBean.from_province.equals(projectDetailBean.from_city)) {//直辖市，只显示一个
                    tvFromProvinceCity.setText(projectDetailBean.getFrom_city());
                }
            } else if (!TextUtils.isEmpty(projectDetailBean.from_province)) {
                tvFromProvinceCity.setText(projectDetailBean.getFrom_province());
            } else if (!TextUtils.isEmpty(projectDetailBean.from_city)) {
                tvFromProvinceCity.setText(projectDetailBean.getFrom_city());
            }
            // The destination follows the same rule as the start.
            if (!TextUtils.isEmpty(projectDetailBean.to_province) && !TextUtils.isEmpty(projectDetailBean.to_city)) {
                tvToProvinceCity.setText(projectDetailBean.getTo_province() + projectDetailBean.getTo_city());
                if (projectDetailBean.to_province.equals(projectDetailBean.to_city)) {//直辖市，只显示一个
                    tvToProvinceCity.setText(projectDetailBean.getTo_city());
                }
            } else if (!TextUtils.isEmpty(projectDetailBean.to_province)) {
                tvToProvinceCity.setText(projectDetailBean.getTo_province());
            } else if (!TextUtils.isEmpty(projectDetailBean.to_city)) {
                tvToProvinceCity.setText(projectDetailBean.getTo_city());
            }
            orderType.setVisibility(View.VISIBLE);
            // pub_type 1 and 2 each get their own label, color and border. Any other value hides
            // the badge.
            if (projectDetailBean.getPub_type() == 1) {
                orderType.setText("拆");
                orderType.setTextColor(getResources().getColor(R.color.C03));
                orderType.setBackgroundResource(R.drawable.bg_border_red);
            } else if (projectDetailBean.getPub_type() == 2) {
                orderType.setText("拼");
                orderType.setTextColor(getResources().getColor(R.color.C02));
                orderType.setBackgroundResource(R.drawable.bg_border_green);
            } else {
                orderType.setVisibility(View.GONE);
            }
        }
    }

    private void initStatusBar() {
        // The path ends with a slash so file names can be appended directly.
        imagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                + context.getPackageName() + "/Image/";
        Calendar calendar = new GregorianCalendar();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        String time = sdf.format(calendar.getTime());
    }

    /**
     * Wires the adapter's two click callbacks and the refresh layout's delegate and header.
     * Requires mAdapter from initRecyclerView.
     */
    private void initToolbar() {
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnRVItemClickListener(this);
        mRefreshLayout.setRefreshViewHolder(ABRefreshHolderUtil.getHolder(this));
        mRefreshLayout.setDelegate(this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every scroll-state change, including start and stop, rebinds all rows.
                mAdapter.notifyDataSetChanged();
                //刷新
                Log.d("zheng", "onScrollStateChanged");
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d("zheng", "onScrollStateChanged-dx=" + dx);
                Log.d("zheng", "onScrollStateChanged-dy=" + dy);
            }
        });

    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Spacing between rows is 5dp, converted to pixels for the device.
        final int space = getResources().getDimensionPixelSize(R.dimen.dimen_5dp);
        recyclerView.addItemDecoration(new SpaceItemDecoration(space));
        mAdapter = new QuotedPriceAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {
        isShow = bundle.getBoolean(SHOW);
        isCancel = bundle.getBoolean(ISCANCEL);
        projectDetailBean = (ProjectDetailBean) bundle.getSerializable(PROJECTDETAILBEAN);
        if (projectDetailBean != null) {
            getViewModel().goods_id = projectDetailBean.goods_id;
            projectId = projectDetailBean.project_id;
        } else {
            getViewModel().goods_id = bundle.getString(GOOD_ID_KEY);
        }
    }

    @Override
    protected View getStatusTargetView() {
        return recyclerView;
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, final int position) {
        // Three independent checks on the child id. A child matching none of them does nothing.
        if (childView.getId() == R.id.contact) {


            // The row is read again when the call button is pressed, so position must still index
            // the same data by then. An empty phone number only shows a toast.
            final NormalDialog dialog = DialogUtils.showDoubleNoTitleDialog(context, "确定拨打" + mAdapter.getDatas().get(position).getName() + "电话?");
            dialog.contentTextSize(15);
            dialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();
                }
            }, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    if (!TextUtils.isEmpty(mAdapter.getDatas().get(position).getPhone())) {
                        ABTelephoneCall.dial(context, mAdapter.getDatas().get(position).getPhone());
                    } else {
                        ToastUtils.showCustomMessage("无联系电话！");
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
        if (childView.getId() == R.id.place_order) {
            // Permission is checked with the ORDER integer resource, 8L and projectId before the
            // order dialog appears. Without it a no_auth toast is shown instead.
            if (AuthorityUtil.check(getResources().getInteger(R.integer.ORDER), 8L, projectId)) {
                confirmOrder(position);
            } else {
                ToastUtils.showCustomMessage(getResources().getString(R.string.no_auth));
            }

        }
        if (childView.getId() == R.id.rl_head) {
            if (TextUtils.isEmpty(mAdapter.getDatas().get(position).getAvatar())) {
                ToastUtils.showCustomMessage("无头像");
            } else {
                Bundle bundle = new Bundle();
                // Only the tapped carrier's avatar is passed, so the viewer opens at index 0.
                bundle.putSerializable("PHOTO_LIST", (Serializable) getViewModel().getSingleHeadData(position));
                bundle.putInt("position", 0);
                readyGo(ShowBigPhotoActivity.class, bundle);
            }
        }

    }

    private void confirmOrder(final int position) {
        selectedPosition = position;
        // The dialog and its listeners are created on the first call only. Later calls just show
        // it again, relying on selectedPosition for the row.
        if (confirmDialog == null) {
            confirmDialog = DialogUtils.showDoubleNoTitleDialog(context, "您是否确定下单", false);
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
                    // Records the chosen carrier and tender as the winner. For tender_flag 2 the
                    // price is the list's fixed price, for 1 it is the carrier's own quote, and
                    // any other flag keeps the existing price.
                    projectDetailBean.agent_id = mAdapter.getDatas().get(selectedPosition).getAgent_id();//中标司机
                    projectDetailBean.tender_id = mAdapter.getDatas().get(selectedPosition).getTender_id();//中标id
                    if (projectDetailBean.tender_flag == 2) {
                        projectDetailBean.qoute_price = quotedPrice;
                    }
                    if (projectDetailBean.tender_flag == 1) {
                        projectDetailBean.qoute_price = mAdapter.getDatas().get(selectedPosition).getQoute_price();
                    }
                    // The updated bean is saved to DataCache because goTo passes only goods_id in
                    // its bundle.
                    projectDetailBean.disp_type = 2;//中标
                    DataCache.saveDirect(PROJECTDETAILBEAN, projectDetailBean);
                    goTo(selectedPosition);
                }
            });
            confirmDialog.show();
        } else confirmDialog.show();
    }


    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        Bundle bundle = new Bundle();
        bundle.putLong("AGENT_DRIVERID", Long.parseLong(mAdapter.getDatas().get(position).getAgent_id()));
        bundle.putBoolean("QUOTEDPRICE", true);
        bundle.putBoolean(SHOW, isShow);
        bundle.putBoolean(ISCANCEL, isCancel);
        if (projectDetailBean != null) {
            projectDetailBean.agent_id = mAdapter.getDatas().get(position).getAgent_id();//中标司机
            projectDetailBean.tender_id = mAdapter.getDatas().get(position).getTender_id();//中标id
            projectDetailBean.disp_type = 2;//中标
            if (projectDetailBean.tender_flag == 2) {
                projectDetailBean.qoute_price = quotedPrice;
            }
            if (projectDetailBean.tender_flag == 1) {
                projectDetailBean.qoute_price = mAdapter.getDatas().get(position).getQoute_price();
            }
            DataCache.saveDirect(PROJECTDETAILBEAN, projectDetailBean);
        } else {
            getViewModel().loadPD();
        }

        readyGo(GAgentDetailActivity.class, bundle);
    }

    //刷新相关
    @Override
    public void onRefreshLayoutBeginRefreshing(ABRefreshLayout refreshLayout) {
        // Refresh sets action 0 and load-more sets action 1 before the same loadQuotedData call.
        // Both pass the bean even when it is null.
        getViewModel().setAction(0);
        getViewModel().loadQuotedData(projectDetailBean);
    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout layout) {
        getViewModel().setAction(1);
        getViewModel().loadQuotedData(projectDetailBean);
        return false;
    }

    /**
     * Replaces the list with a freshly loaded first page and stores the page's fixed price and
     * split for later selection. Both indicators are then stopped.
     */
    public void refreshData(CommonList<QuotedPriceBean> data) {
        quotedPrice = data.getQoute_price();
        quotedCash = data.getQoute_cash();
        quotedOilCard = data.getQoute_oilcard();
        showDataView();
        mAdapter.setDatas(data.getList());
        endRefresh();

    }

    /**
     * Appends a page to the existing rows. The stored prices stay as the last refresh left them.
     */
    public void moreData(List<QuotedPriceBean> data) {
        showDataView();
        mAdapter.addMoreDatas(data);
        endRefresh();
    }


    /**
     * Both end calls are made whichever operation was running, so one method serves refresh and
     * load-more.
     */
    public void endRefresh() {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        // A retry reloads from action 0, like a pull-to-refresh.
        getViewModel().setAction(0);
        getViewModel().loadQuotedData(projectDetailBean);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mAdapter.onViewDetached();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the three click targets through the generated ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the selfFind flag that the findCar path sets before leaving this screen.
        if (projectDetailBean != null) {
            projectDetailBean.selfFind = false;
        }
    }


    @OnClick({R.id.goods_info, R.id.findCar, R.id.tv_cancel})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goods_info:
                // Passes the current bean, possibly null, with the isShow flag to the goods detail
                // screen.
                Bundle bundle = new Bundle();
                bundle.putBoolean(SHOW, isShow);
                bundle.putSerializable(CQuotedPriceActivity.PROJECTDETAILBEAN, projectDetailBean);
                readyGo(CGoodsDetailActivity.class, bundle);
                break;
            case R.id.tv_cancel:
                // tender_flag 2 asks to cancel the fixed-price bidding, and any other value the
                // price bidding. The bean must be non-null on this path.
                if (projectDetailBean.tender_flag == 2) {
                    showDailog("确定取消该货源的竞标");
                } else {
                    showDailog("确定取消该货源的竞价");
                }
                break;
            case R.id.findCar:
                // With permission, marks the bean as self-found with price 0 and saves it, then
                // opens carrier selection with showBid set. Without a bean it still navigates but
                // saves nothing.
                if (AuthorityUtil.check(getResources().getInteger(R.integer.ORDER), 8L, projectId)) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putBoolean("showBid", true);
                    if (projectDetailBean != null) {
                        projectDetailBean.selfFind = true;
                        projectDetailBean.qoute_price = 0;
                        DataCache.saveDirect(PROJECTDETAILBEAN, projectDetailBean);
                    }
                    readyGo(ChoiceCarriageActivity.class, bundle2);
                } else {
                    ToastUtils.showCustomMessage(getResources().getString(R.string.no_auth));
                }

                break;
            default:
                break;
        }
    }

    public void showDailog(String title) {
        // A new dialog is built on every call and replaces the previous reference.
        cancelDialog = DialogUtils.showDoubleNoTitleDialog(context, title, "取消", "确定", getResources().getColor(R.color.C2), getResources().getColor(R.color.C1), false);
        cancelDialog.contentTextSize(15);
        cancelDialog.show();
        cancelDialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                cancelDialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                cancelDialog.dismiss();
                // The view model call chosen on confirm follows the same tender_flag 2 split as
                // the dialog text.
                if (projectDetailBean.tender_flag == 2) {
                    getViewModel().cancelFixedPrice();
                } else {
                    getViewModel().canceltender();
                }

            }
        });
    }

    @Override
    protected VaryConfig tellMeVaryConfig() {
        // The empty state hides its button. Tapping the error view reloads the project details at
        // action 0.
        return new VaryConfigBuilder().setEmptyBtnVisible(View.GONE).setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getViewModel().setAction(0);
                getViewModel().loadPD();
            }
        }).createVaryConfig();
    }

    public void goTo(int position) {
        Bundle bundle = new Bundle();
        // Only the bean's goods_id is passed, so the bean must be non-null. The full bean reaches
        // the next screen through DataCache.
        bundle.putString("GOODSID", projectDetailBean.goods_id);
        readyGo(CPerfectInfoActivity.class, bundle);
    }

    @Override
    public void tokenVerifyFailed() {
        super.tokenVerifyFailed();
        // Clears local login data before opening the login screen with request code 2, which
        // onActivityResult matches.
        MyApplication.logoutClearData();
        readyGoForResult(GLoginMsgActivity.class, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from that login request reloads the project details. Other
        // results leave the screen as it is.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            getViewModel().setAction(0);
            getViewModel().loadPD();
        }

    }
}
