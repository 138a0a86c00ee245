/*
 * Shows the user's frequently sent goods in a list with pull-to-refresh. initView builds the list
 * and its adapter in initToolbar, then registers listeners and the refresh delegate in
 * initStatusBar. That order is required, because initStatusBar uses the adapter that initToolbar
 * creates. A pull to refresh resets the view model's paging flags and requests data. refreshData
 * replaces the rows and moreData appends them, and both stop the refresh indicators. The row click
 * callbacks are empty.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.velmelin.baselib.adapter.core.OnItemChildClickListener;
import com.velmelin.baselib.adapter.core.OnRVItemClickListener;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.refreshlayout.ABRefreshHolderUtil;
import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.jalvidor.common.view.widget.RecycleViewDivider;
import com.jalvidor.common.view.widget.SpaceItemDecoration;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.OftenSendBean;
import com.jalvidor.user.utils.DensityUtil;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.view.adapter.OftenSendAdapter;
import com.jalvidor.user.viewmodel.COftenSendGoodsVM;

import java.util.List;

/**
 * 常发货物
 */
public class COftenSendGoodsActivity extends BaseActivity<COftenSendGoodsActivity,COftenSendGoodsVM> implements OnItemChildClickListener,OnRVItemClickListener,IView,ABRefreshLayout.RefreshLayoutDelegate {

    @Bind(R.id.rl_refresh)
    ABRefreshLayout mRefreshLayout;
    @Bind(R.id.rv_recyclerview)
    RecyclerView recyclerView;
    private OftenSendAdapter oftenSendAdapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_coftensendgoods;
    }

    @Override
    public Class<COftenSendGoodsVM> getViewModelClass() {
        return COftenSendGoodsVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initToolbar();
        initStatusBar();
    }

    /**
     * Must run after initToolbar, because oftenSendAdapter is still null before that call.
     */
    private void initStatusBar() {
        oftenSendAdapter.setOnItemChildClickListener(this);
        oftenSendAdapter.setOnRVItemClickListener(this);
        mRefreshLayout.setRefreshViewHolder(ABRefreshHolderUtil.getHolder(this));
        mRefreshLayout.setDelegate(this);

    }

    private void initToolbar() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows get a 1-pixel divider in colour C7 plus spacing of dimen_1dp.
        recyclerView.addItemDecoration(new RecycleViewDivider(
                activity, LinearLayoutManager.HORIZONTAL, DensityUtil.px2dip(context, 1.0f), R.color.C7, 1));
        recyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.dimen_1dp)));
        oftenSendAdapter = new OftenSendAdapter(recyclerView);
        recyclerView.setAdapter(oftenSendAdapter);

    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return recyclerView;
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {


    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {

    }


    @Override
    public void onRefreshLayoutBeginRefreshing(ABRefreshLayout refreshLayout) {
        // isNoMore is cleared before fetching, so a full refresh starts paging over.
        getViewModel().isNoMore=false;
        getViewModel().setIsRefresh(true);
        getViewModel().getOftenSendData();

    }

    /**
     * Only marks the next load as not being a refresh and returns false; no data is requested
     * here.
     */
    @Override
    public boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout refreshLayout) {
        getViewModel().setIsRefresh(false);
        return false;
    }

    public void refreshData(List<OftenSendBean> addressBeanList) {
        oftenSendAdapter.setDatas(addressBeanList);
        endRefresh();
    }

    public void moreData(List<OftenSendBean> addressBeanList) {
        oftenSendAdapter.addMoreDatas(addressBeanList);
        endRefresh();
    }

    /**
     * Stops both the refresh and the load-more states, because the callers do not track which one
     * was active.
     */
    public void endRefresh() {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    /**
     * A retry requests the data again through the view model, using the refresh flag the view
     * model currently holds.
     */
    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        getViewModel().getOftenSendData();
    }
}
