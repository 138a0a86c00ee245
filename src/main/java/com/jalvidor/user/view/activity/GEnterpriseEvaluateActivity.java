/*
 * Lists every evaluation with pull-to-refresh and load-more, together with an overall star rating
 * and a row of evaluation tags. A pull gesture sets action 0 and a load-more gesture sets action 1
 * on GEnterpriseEvaluateVM, then calls loadData. refreshData replaces the adapter's list, moreData
 * appends to it, and both end any running refresh. setAllStarNum and loadCarTypeFlowTag fill the
 * header. Item and child clicks are ignored.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.adapter.core.OnItemChildClickListener;
import com.velmelin.baselib.adapter.core.OnRVItemClickListener;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.refreshlayout.ABRefreshHolderUtil;
import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.example.sinmon.flowtaglayout.FlowTagLayout;
import com.jalvidor.common.bean.AllEvaluateBean;
import com.jalvidor.common.view.adapter.AllEvaluateAdapter;
import com.jalvidor.common.view.adapter.EvaluateTypeAdapter;
import com.jalvidor.common.view.widget.MyRatingBar;
import com.jalvidor.user.R;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.GEnterpriseEvaluateVM;

import java.util.List;

//所有评价
public class GEnterpriseEvaluateActivity extends BaseActivity<GEnterpriseEvaluateActivity, GEnterpriseEvaluateVM> implements OnItemChildClickListener, OnRVItemClickListener, IView, ABRefreshLayout.RefreshLayoutDelegate {


    private AllEvaluateAdapter evaluateAdapter;
    private EvaluateTypeAdapter tagAdapter;
    @Bind(R.id.rl_refresh)
    ABRefreshLayout mRefreshLayout;
    @Bind(R.id.rv_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.rb_ratingbar)
    MyRatingBar rb_ratingbar;
    @Bind(R.id.ftl_evaluate)
    FlowTagLayout ftl_evaluate;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_allevaluate;
    }

    @Override
    public Class<GEnterpriseEvaluateVM> getViewModelClass() {
        return GEnterpriseEvaluateVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("评价");
        // The layout manager and the adapter with its click listeners are set before the list is
        // used. The adapter is built around the same RecyclerView it is attached to.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        evaluateAdapter = new AllEvaluateAdapter(recyclerView);
        evaluateAdapter.setOnItemChildClickListener(this);
        evaluateAdapter.setOnRVItemClickListener(this);
        recyclerView.setAdapter(evaluateAdapter);
        mRefreshLayout.setRefreshViewHolder(ABRefreshHolderUtil.getHolder(this));
        // Setting the delegate sends pull and load-more gestures to the two callbacks below.
        mRefreshLayout.setDelegate(this);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        // The list is the view passed to the base class as the status target.
        return recyclerView;
    }


    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {

    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {

    }

    @Override
    public void onRefreshLayoutBeginRefreshing(ABRefreshLayout refreshLayout) {
        // 0: refresh
        getViewModel().setAction(0);
        getViewModel().loadData();
    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout refreshLayout) {
        // 1: load more
        getViewModel().setAction(1);
        getViewModel().loadData();
        return false;
    }

    /**
     * Replaces the whole list, as after a pull refresh, then stops the spinner.
     */
    public void refreshData(List<AllEvaluateBean> datas) {
        showDataView();
        evaluateAdapter.setDatas(datas);
        endRefresh();
    }

    /**
     * Appends to the existing list, as after a load-more, then stops the spinner.
     */
    public void moreData(List<AllEvaluateBean> datas) {
        showDataView();
        evaluateAdapter.addMoreDatas(datas);
        endRefresh();
    }

    /**
     * Both end calls are made because this one method closes either a pull refresh or a load-more,
     * whichever was running.
     */
    public void endRefresh() {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields, which initView uses.
        ButterKnife.bind(this);
    }

    /**
     * Passes the overall count straight to MyRatingBar.setStar.
     */
    public void setAllStarNum(int allStarNum) {
        rb_ratingbar.setStar(allStarNum);
    }

    /**
     * Builds a new tag adapter on every call, replacing the earlier one. The list must not be
     * null, because its size is logged first.
     */
    public void loadCarTypeFlowTag(List<String> evaluateTypes) {
        Log.d("zheng", "carTypeList" + evaluateTypes.size());
        tagAdapter = new EvaluateTypeAdapter(context);
        tagAdapter.setDatas(evaluateTypes);
        ftl_evaluate.setAdapter(tagAdapter);
        ftl_evaluate.setTagCheckedMode(0);
        tagAdapter.notifyDataSetChanged();
    }
}
