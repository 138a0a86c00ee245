/*
 * Shows a pull-to-refresh, load-more list of contract project items. The two views are injected by
 * the generated view binder. initView then sets up the vertical list, its adapter with click
 * callbacks pointing here, and the refresh delegate. Refresh sets the view model action to 0 and
 * load-more sets it to 1 before loadData. refreshData replaces the rows, moreData appends them,
 * and both end the refresh indicators.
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
import com.jalvidor.user.R;
import com.jalvidor.user.bean.AgentProjectBean;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.view.adapter.AgentProjectAdapter;
import com.jalvidor.user.viewmodel.GAgentProjectVM;

import java.util.List;

/**
 * 合同项目
 */

public class GAgentProjectActivity
        extends BaseActivity<GAgentProjectActivity, GAgentProjectVM>
        implements OnItemChildClickListener, OnRVItemClickListener,
        IView, ABRefreshLayout.RefreshLayoutDelegate {

    @Bind(R.id.rl_refresh)
    ABRefreshLayout mRefreshLayout;
    @Bind(R.id.rv_recyclerview)
    RecyclerView recyclerView;

    /**
     * Created in initView; refreshData and moreData write rows into it.
     */
    private AgentProjectAdapter agentProjectAdapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gagentproject;
    }

    @Override
    public Class<GAgentProjectVM> getViewModelClass() {
        return GAgentProjectVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("合同项目");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        agentProjectAdapter = new AgentProjectAdapter(recyclerView);
        agentProjectAdapter.setOnItemChildClickListener(this);
        agentProjectAdapter.setOnRVItemClickListener(this);
        recyclerView.setAdapter(agentProjectAdapter);
        mRefreshLayout.setRefreshViewHolder(ABRefreshHolderUtil.getHolder(this));
        mRefreshLayout.setDelegate(this);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return recyclerView;
    }

    @Override
    public void onItemChildClick(ViewGroup viewGroup, View childView, int position) {

    }

    @Override
    public void onRVItemClick(ViewGroup viewGroup, View itemView, int position) {

    }

    @Override
    public void onRefreshLayoutBeginRefreshing(ABRefreshLayout refreshLayout) {
        // Action 0 marks a refresh and is set before loadData; load-more below uses 1.
        getViewModel().setAction(0);
        getViewModel().loadData();
    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout refreshLayout) {
        getViewModel().setAction(1);
        getViewModel().loadData();
        return false;
    }

    /**
     * Replaces all rows with data and stops both indicators.
     */
    public void refreshData(List<AgentProjectBean> data) {
        showDataView();
        agentProjectAdapter.setDatas(data);
        endRefresh();
    }

    /**
     * Appends data after the existing rows.
     */
    public void moreData( List<AgentProjectBean> data) {
        showDataView();
        agentProjectAdapter.addMoreDatas(data);
        endRefresh();
    }

    /**
     * Ends both refreshing and loading-more in one call, whichever was active.
     */
    public void endRefresh(){
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

}
