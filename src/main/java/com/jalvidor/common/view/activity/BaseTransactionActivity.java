/*
 * Lists transaction records in a pull-to-refresh RecyclerView backed by a BaseTransactionVM.
 * initView finds the refresh layout and list, builds the adapter and only then attaches listeners.
 * A pull-down sets the view model's refresh flag to true and a load-more sets it to false, each
 * followed by loadData. refreshData replaces the adapter's items and moreData appends to them, and
 * both stop the refresh and load-more indicators.
 */
package com.jalvidor.common.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velmelin.baselib.adapter.core.OnItemChildClickListener;
import com.velmelin.baselib.adapter.core.OnRVItemClickListener;
import com.velmelin.baselib.refreshlayout.ABRefreshHolderUtil;
import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.velmelin.baselib.widget.viewloading.VaryConfig;
import com.velmelin.baselib.widget.viewloading.VaryConfigBuilder;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.AllTransactionBean;
import com.jalvidor.common.utils.DensityUtil;
import com.jalvidor.common.view.adapter.AllTransactionAdapter1;
import com.jalvidor.common.view.widget.RecycleViewDivider;
import com.jalvidor.common.view.widget.SpaceItemDecoration;
import com.jalvidor.common.viewmodel.BaseTransactionVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

import java.util.List;

/**
 * 基础项目类，基于MVVM框架构建，继承BaseActivity
 */

public abstract class BaseTransactionActivity<T extends BaseTransactionVM<BaseTransactionActivity>> extends BaseActivity<BaseTransactionActivity, T> implements OnItemChildClickListener, OnRVItemClickListener, ABRefreshLayout.RefreshLayoutDelegate {

    protected RecyclerView recyclerView;
    protected AllTransactionAdapter1 mAdapter;
    protected ABRefreshLayout mRefreshLayout;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_alltransaction;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The refresh layout and list must be found before setupRecyclerView and setListeners,
        // which both use them.
        mRefreshLayout = (ABRefreshLayout) findViewById(R.id.rl_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.rv_recyclerview);

        setTitle("交易记录");
        // setupRecyclerView creates mAdapter, so it must run before setListeners, which registers
        // click listeners on that adapter.
        setupRecyclerView();
        setListeners();

    }

    private void setListeners() {
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnRVItemClickListener(this);
        // The refresh header comes from ABRefreshHolderUtil, and this activity is the delegate
        // that receives the refresh and load-more callbacks.
        mRefreshLayout.setRefreshViewHolder(ABRefreshHolderUtil.getHolder(this));
        mRefreshLayout.setDelegate(this);
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A one-pixel-derived divider in colour C7, followed by a second decoration that adds 1dp
        // spacing between items.
        recyclerView.addItemDecoration(new RecycleViewDivider(activity,
                LinearLayoutManager.HORIZONTAL,
                DensityUtil.px2dip(context, 1f),
                R.color.C7,
                1));
        recyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.dimen_1dp)));
        mAdapter = new AllTransactionAdapter1(recyclerView);
        recyclerView.setAdapter(mAdapter);
    }



    @Override
    public void onRefreshLayoutBeginRefreshing(ABRefreshLayout refreshLayout) {
        // Pull-down loads with the refresh flag true; the load-more callback below uses false for
        // the same loadData call.
        getViewModel().setRefresh(true);
        getViewModel().loadData();
    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout refreshLayout) {
        getViewModel().setRefresh(false);
        getViewModel().loadData();
        return false;
    }


    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
    }

    @Override
    protected View getStatusTargetView() {
        return recyclerView;
    }



    /**
     * Replaces the whole list with a fresh page and then stops both indicators.
     */
    public void refreshData(List<AllTransactionBean.ListBean> data) {
        showDataView();
        mAdapter.setDatas(data);
        endRefresh();
    }

    /**
     * Appends a page to the existing items and then stops both indicators.
     */
    public void moreData(List<AllTransactionBean.ListBean> data) {
        showDataView();
        mAdapter.addMoreDatas(data);
        endRefresh();
    }

    /**
     * Both indicators are stopped, whichever one was running.
     */
    public void endRefresh() {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        // Retry reloads from the start by setting the refresh flag before loading.
        getViewModel().setRefresh(true);
        getViewModel().loadData();
    }


    @Override
    protected VaryConfig tellMeVaryConfig() {

        new VaryConfigBuilder()
                .setEmptyBtnVisible(View.GONE)
                .setErrorClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getViewModel().loadData();
                    }
                })
                .createVaryConfig();

        return super.tellMeVaryConfig();
    }
}
