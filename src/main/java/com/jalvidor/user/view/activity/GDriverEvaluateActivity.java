package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.refreshlayout.ABRefreshHolderUtil;
import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.example.sinmon.flowtaglayout.FlowTagLayout;
import com.jalvidor.common.bean.AllEvaluateBean;
import com.jalvidor.common.utils.DensityUtil;
import com.jalvidor.common.view.adapter.AllEvaluateAdapter;
import com.jalvidor.common.view.adapter.EvaluateTypeAdapter;
import com.jalvidor.common.view.widget.MyRatingBar;
import com.jalvidor.common.view.widget.RecycleViewDivider;
import com.jalvidor.user.R;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.GDriverEvaluateVM;

import java.util.List;

/**
 * All comments on one driver (NAME_CAR_DRIVER_ID, from GDriverDetailActivity): average stars, hot
 * tags and a paged list, as GAgentEvaluateActivity shows them for an agent.
 */
public class GDriverEvaluateActivity extends BaseActivity<GDriverEvaluateActivity, GDriverEvaluateVM>
        implements IView, ABRefreshLayout.RefreshLayoutDelegate {
    ABRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    FlowTagLayout flowTagLayout;
    MyRatingBar ratingBar;
    private AllEvaluateAdapter allEvaluateAdapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_allevaluate;
    }

    @Override
    public Class<GDriverEvaluateVM> getViewModelClass() {
        return GDriverEvaluateVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        refreshLayout = (ABRefreshLayout) findViewById(R.id.rl_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.rv_recyclerview);
        flowTagLayout = (FlowTagLayout) findViewById(R.id.ftl_evaluate);
        ratingBar = (MyRatingBar) findViewById(R.id.rb_ratingbar);
        ratingBar.setmClickable(false);
        setTitleRes("评价", 0, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecycleViewDivider(activity, 0, DensityUtil.px2dip(context, 1f), R.color.C7, 1));
        allEvaluateAdapter = new AllEvaluateAdapter(recyclerView);
        recyclerView.setAdapter(allEvaluateAdapter);
        refreshLayout.setRefreshViewHolder(ABRefreshHolderUtil.getHolder(this));
        refreshLayout.setDelegate(this);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
    }

    @Override
    protected View getStatusTargetView() {
        return recyclerView;
    }

    public void setAllStarNum(int starNum) {
        ratingBar.setStar(starNum);
    }

    /**
     * Replaces the tags shown.
     */
    public void loadCarTypeFlowTag(List<String> items) {
        EvaluateTypeAdapter evaluateTypeAdapter = new EvaluateTypeAdapter(context);
        evaluateTypeAdapter.setDatas(items);
        flowTagLayout.setAdapter(evaluateTypeAdapter);
        flowTagLayout.setTagCheckedMode(0);
        evaluateTypeAdapter.notifyDataSetChanged();
    }

    public void refreshData(List<AllEvaluateBean> data) {
        showDataView();
        allEvaluateAdapter.setDatas(data);
        endRefresh();
    }

    public void moreData(List<AllEvaluateBean> data) {
        showDataView();
        allEvaluateAdapter.addMoreDatas(data);
        endRefresh();
    }

    public void endRefresh() {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    @Override
    public void onRefreshLayoutBeginRefreshing(ABRefreshLayout refreshLayout) {
        getViewModel().setAction(0);
        getViewModel().getEvaluateData();
    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout refreshLayout) {
        getViewModel().setAction(1);
        getViewModel().getEvaluateData();
        return false;
    }

    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        getViewModel().getEvaluateData();
    }
}
