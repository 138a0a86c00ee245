/*
 * Shows goods waybills as a pull-to-refresh list backed by GoodsAdapter and ZGoodsListVM. A
 * pull-down sets the view model action to 0 and loads; a load-more sets action 1 and loads.
 * refreshData replaces the adapter's rows, moreData appends to them, and both end the refresh
 * layout's indicators. Scrolling reports hide and show through bus event 10021, and a row tap
 * opens the goods detail screen. A failed token check clears session data, opens login with
 * request code 2, and reloads when that request returns.
 */
package com.jalvidor.user.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.adapter.core.OnItemChildClickListener;
import com.velmelin.baselib.adapter.core.OnRVItemClickListener;
import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.event.ABEventBusManager;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.refreshlayout.ABRefreshHolderUtil;
import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.velmelin.baselib.widget.viewloading.VaryConfig;
import com.velmelin.baselib.widget.viewloading.VaryConfigBuilder;
import com.jalvidor.common.bean.AnimationItem;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.utils.MyAnimationUtil;
import com.jalvidor.common.view.fragment.BaseFragment;
import com.jalvidor.user.R;
import com.jalvidor.user.application.MyApplication;
import com.jalvidor.user.bean.WayBillBean;
import com.jalvidor.user.interfaces.FabScrollListener;
import com.jalvidor.user.interfaces.HideScrollListener;
import com.jalvidor.user.view.activity.GLoginMsgActivity;
import com.jalvidor.user.view.activity.GSettingMainViewActivity;
import com.jalvidor.user.view.activity.ZGoodsDetailActivity;
import com.jalvidor.user.view.adapter.GoodsAdapter;
import com.jalvidor.user.viewmodel.ZGoodsListVM;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZGoodsListFragment extends BaseFragment<ZGoodsListFragment, ZGoodsListVM> implements
        OnItemChildClickListener, OnRVItemClickListener,
        IView, ABRefreshLayout.RefreshLayoutDelegate, HideScrollListener {
    @Bind(R.id.rv_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.rl_refresh)
    ABRefreshLayout rlRefresh;
    @Bind(R.id.tv_loadMore)
    TextView tv_loadMore;
    @Bind(R.id.ll_loadMore)
    RelativeLayout ll_loadMore;
    public GoodsAdapter mAdapter;
    /**
     * 每次获取数据的条数
     */
    private static final int PAGE_SIZE = 20;
    /**
     * 动画
     */
    private AnimationItem layoutAnimation;
    private int pageIndex;
    /**
     * Holds only the list from the latest refreshData. moreData adds rows to the adapter but not
     * here, so after any load-more getWayBillData still returns the first page.
     */
    private List<WayBillBean> wayBillList = new ArrayList<>();

    public List<WayBillBean> getWayBillData() {
        return wayBillList;
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_goodslist;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // initRecyclerView must run first, because it creates mAdapter, on which setListeners
        // registers the click listeners.
        initRecyclerView();
        setListeners();
    }


    private void setListeners() {
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnRVItemClickListener(this);
        // Making this fragment the delegate routes pull-down and load-more into
        // onRefreshLayoutBeginRefreshing and onRefreshLayoutBeginLoadingMore.
        rlRefresh.setRefreshViewHolder(ABRefreshHolderUtil.getHolder(context));
        rlRefresh.setDelegate(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new GoodsAdapter(recyclerView);
        recyclerView.setLayoutManager(linearLayoutManager);
        //设置固定大小
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mAdapter);
        // FabScrollListener receives this fragment as its HideScrollListener, whose onHide and
        // onShow are implemented below.
        recyclerView.addOnScrollListener(new FabScrollListener(this));
        // Takes index 2 of the shared animation items; refreshData replays it on every full
        // reload.
        layoutAnimation = MyAnimationUtil.getAnimationItems()[2];
    }



    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        Bundle bundle = new Bundle();
        // All three values come from the row at the tapped position in the adapter's current data.
        bundle.putString("GOODID", mAdapter.getDatas().get(position).getGoods_id());
        bundle.putString("AGENTID", mAdapter.getDatas().get(position).agent_id);
        bundle.putString("TENDERID", mAdapter.getDatas().get(position).tender_id);
        readyGo(ZGoodsDetailActivity.class, bundle);
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {

    }

    @Override
    public void onHide() {
        // arg1 carries the direction for event 10021: 0 from onHide, 1 from onShow.
        ABEvent event=new ABEvent();
        event.what= 10021;
        event.arg1=0;
        ABEventBusManager.instance.post(event);
    }

    @Override
    public void onShow() {
        ABEvent event=new ABEvent();
        event.what= 10021;
        event.arg1=1;
        ABEventBusManager.instance.post(event);
    }

    /**
     * 在这里加载第一页数据
     */
    @Override
    public void onRefreshLayoutBeginRefreshing(ABRefreshLayout refreshLayout) {
        // setAction(0) precedes loadData here, as setAction(1) does in load-more. onActivityResult
        // calls loadData without setting an action, so whatever action was last set stays in
        // place. The footer is hidden and its text reset, and then event 10019 is posted.
        getViewModel().setAction(0);
        getViewModel().loadData();
        setLoadMore(View.GONE);
        setLoadMoreText("正在加载中，请稍后...");
        ABEvent event=new ABEvent();
        event.what= 10019;
        ABEventBusManager.instance.post(event);
    }

    /**
     * 在这里加载更多数据
     */
    @Override
    public boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout refreshLayout) {
        getViewModel().setAction(1);
        getViewModel().loadData();
        // Shows the load-more footer while more rows load; the next pull-down refresh hides it
        // again.
        setLoadMore(View.VISIBLE);
        return false;
    }


    public void refreshData(CommonList<WayBillBean> commonList) {
        // Keeps the list object for getWayBillData, and gives the adapter commonList's timestamp
        // before the rows.
        wayBillList =commonList.getList();
        mAdapter.setTimestamp(commonList.getTimestamp());
        mAdapter.setDatas(commonList.getList());
        endRefresh();

        MyAnimationUtil.runLayoutAnimation(context, recyclerView, layoutAnimation);
    }

    public void moreData(List<WayBillBean> list) {
        // Appends to the adapter without touching its timestamp or replaying the layout animation.
        mAdapter.addMoreDatas(list);
        endRefresh();
    }


    public void endRefresh() {
        dissmissLoadingView();
        // Stops both the pull-down and load-more indicators, whichever was running, so refreshData
        // and moreData can share this method.
        rlRefresh.endRefreshing();
        rlRefresh.endLoadingMore();
        dissmissLoadingView();
    }

    public void setLoadMore(int visible) {
        ll_loadMore.setVisibility(visible);
    }

    public void setLoadMoreText(String text) {
        tv_loadMore.setText(text);
    }

    @Override
    public void tokenVerifyFailed() {
        //清除缓存数据
        MyApplication.logoutClearData();
        // Request code 2 is matched in onActivityResult, which reloads data whatever the result
        // code, including a cancelled login.
        readyGoForResult(GLoginMsgActivity.class, 2);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onABEventMain(ABEvent event) {
    }

    public void readGoSetting() {
        readyGo(GSettingMainViewActivity.class);
    }

    public Context getMyContext() {
        return mContext;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                getViewModel().loadData();
                break;
        }
    }

    @Override
    protected VaryConfig tellMeVaryConfig() {
        // The empty state shows no button; the error button posts event 10004 on the bus instead
        // of reloading here.
        return new VaryConfigBuilder().setEmptyBtnVisible(View.GONE).setErrotBtnVisible(View.VISIBLE)
                .setErrorClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ABEvent event = new ABEvent();
                        event.what = 10004;
                        ABEventBusManager.instance.post(event);
                    }
                }).createVaryConfig();
    }


    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter's timers are cancelled only at onDestroy, not when the view is destroyed.
        mAdapter.cancelAllTimers();
    }
    @Nullable
    @Override
    public Class<ZGoodsListVM> getViewModelClass() {
        return ZGoodsListVM.class;
    }



    @Override
    protected View getStatusTargetView() {
        return recyclerView;
    }

    @Override
    protected void onFirstUserVisible() {
        Log.d("dev", "ZGoodsListFragment-onFirstUserVisible");
    }

    @Override
    protected void onUserVisible() {
        Log.d("dev", "ZGoodsListFragment-onUserVisible");
    }

    @Override
    protected void onUserInvisible() {
        Log.d("dev", "ZGoodsListFragment-onUserInvisible");
    }
}
