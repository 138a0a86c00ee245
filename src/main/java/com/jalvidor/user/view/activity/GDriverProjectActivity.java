package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.refreshlayout.ABRefreshHolderUtil;
import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.DriverProjectBean;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.view.adapter.DriverProjectAdapter;
import com.jalvidor.user.viewmodel.GDriverProjectVM;

import java.util.List;

/**
 * The contract projects a driver is bound to (agent_or_driver_id, from GDriverDetailActivity), a
 * paged list as GAgentProjectActivity shows an agent's.
 */
public class GDriverProjectActivity extends BaseActivity<GDriverProjectActivity, GDriverProjectVM>
        implements IView, ABRefreshLayout.RefreshLayoutDelegate {
    ABRefreshLayout mRefreshLayout;
    RecyclerView recyclerView;
    private DriverProjectAdapter driverProjectAdapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gagentproject;
    }

    @Override
    public Class<GDriverProjectVM> getViewModelClass() {
        return GDriverProjectVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("合同项目");
        mRefreshLayout = (ABRefreshLayout) findViewById(R.id.rl_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.rv_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        driverProjectAdapter = new DriverProjectAdapter(recyclerView);
        recyclerView.setAdapter(driverProjectAdapter);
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
    public void onRefreshLayoutBeginRefreshing(ABRefreshLayout refreshLayout) {
        getViewModel().setAction(0);
        getViewModel().loadData();
    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout refreshLayout) {
        getViewModel().setAction(1);
        getViewModel().loadData();
        return false;
    }

    public void refreshData(List<DriverProjectBean> data) {
        showDataView();
        driverProjectAdapter.setDatas(data);
        endRefresh();
    }

    public void moreData(List<DriverProjectBean> data) {
        showDataView();
        driverProjectAdapter.addMoreDatas(data);
        endRefresh();
    }

    public void endRefresh() {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        getViewModel().loadData();
    }
}
