/*
 * Shows a paged evaluation list under a star rating bar and a flow of tag chips. initView looks up
 * the views by ID. initStatusBar then builds the list and its adapter, and initToolbar attaches
 * the listeners and the refresh delegate, so that order must hold. Pull-to-refresh and load-more
 * set the view model action to 0 or 1 before asking for evaluation data. refreshData replaces the
 * rows, moreData appends them, and both stop the refresh indicators.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.adapter.core.OnItemChildClickListener;
import com.velmelin.baselib.adapter.core.OnRVItemClickListener;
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
import com.jalvidor.common.view.widget.SpaceItemDecoration;
import com.jalvidor.user.R;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.GAgentEvaluateVM;

import java.util.List;

public class GAgentEvaluateActivity
        extends BaseActivity<GAgentEvaluateActivity, GAgentEvaluateVM>
        implements OnItemChildClickListener, OnRVItemClickListener,
        IView, ABRefreshLayout.RefreshLayoutDelegate {
    /**
     * These four views are looked up in initView and stay null until it runs, so any method using
     * them has to be called after it.
     */
    ABRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    FlowTagLayout flowTagLayout;
    MyRatingBar ratingBar;


    private AllEvaluateAdapter allEvaluateAdapter;
    private EvaluateTypeAdapter evaluateTypeAdapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_allevaluate;
    }

    @Override
    public Class<GAgentEvaluateVM> getViewModelClass() {
        return GAgentEvaluateVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        refreshLayout = (ABRefreshLayout) findViewById(R.id.rl_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.rv_recyclerview);
        flowTagLayout = (FlowTagLayout) findViewById(R.id.ftl_evaluate);
        ratingBar = (MyRatingBar) findViewById(R.id.rb_ratingbar);
        setTitleRes("评价", 0, 0);
        initStatusBar();
        // initToolbar reads the list adapter, so it has to run after initStatusBar has created it.
        initToolbar();

    }
    public void setAllStarNum(int starNum){
        ratingBar.setStar(starNum);
    }

    /**
     * Despite its name, it configures the list: a vertical linear layout, a divider sized by
     * DensityUtil.px2dip of one pixel, a 1dp spacing decoration, then the evaluation adapter.
     */
    private void initStatusBar() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(
                new RecycleViewDivider(activity, 0,
                        DensityUtil.px2dip(context, 1f), R.color.C7,
                        1));
        recyclerView.addItemDecoration(
                new SpaceItemDecoration(
                        getResources().getDimensionPixelSize(R.dimen.dimen_1dp)));
        allEvaluateAdapter = new AllEvaluateAdapter(recyclerView);
        recyclerView.setAdapter(allEvaluateAdapter);
    }

    /**
     * Despite its name, it points the item and child click callbacks at this activity and makes it
     * the refresh delegate; both click handlers below are empty.
     */
    private void initToolbar() {
        allEvaluateAdapter.setOnItemChildClickListener(this);
        allEvaluateAdapter.setOnRVItemClickListener(this);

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

    @Override
    public void onItemChildClick(ViewGroup viewGroup, View childView, int position) {

    }

    @Override
    public void onRVItemClick(ViewGroup viewGroup, View itemView, int position) {

    }

    @Override
    public void onRefreshLayoutBeginRefreshing(ABRefreshLayout refreshLayout) {
        // Action 0 marks a refresh and action 1 marks load-more, and it is set before
        // getEvaluateData is called.
        getViewModel().setAction(0);
        getViewModel().getEvaluateData();

    }

    /**
     * Shows a fixed, read-only rating of five stars; the rating listener does nothing.
     */
    public void loadDriverRatingBar() {
        ratingBar.setmClickable(false);
        ratingBar.setStar(5);
        ratingBar.setOnRatingListener((Object sender, int newValue) ->{});
        ratingBar.getStar();
    }

    /**
     * Builds a fresh tag adapter from the given strings on each call and attaches it to the flow
     * layout; items must not be null, because its size is logged first.
     */
    public void loadCarTypeFlowTag(List<String> items) {
        Log.d("zheng", "carTypeList" + items.size());
        evaluateTypeAdapter = new EvaluateTypeAdapter(context);
        evaluateTypeAdapter.setDatas(items);
        flowTagLayout.setAdapter(evaluateTypeAdapter);

        // The tag check mode is set to 0 and the selection listener below is empty, so selecting a
        // tag has no effect here.
        flowTagLayout.setTagCheckedMode(0);
        evaluateTypeAdapter.notifyDataSetChanged();

        flowTagLayout.setOnTagSelectListener((FlowTagLayout parent, List<Integer> selectedList) -> {
        });
    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout refreshLayout) {
        getViewModel().setAction(1);
        getViewModel().getEvaluateData();
        return false;
    }
    /**
     * Replaces the whole list with data, shows the data view and stops both the refresh and
     * load-more indicators.
     */
    public void refreshData( List<AllEvaluateBean> data) {
        showDataView();
        allEvaluateAdapter.setDatas(data);
        endRefresh();
    }

    /**
     * Appends data after the current rows instead of replacing them.
     */
    public void moreData( List<AllEvaluateBean> data) {
        showDataView();
        allEvaluateAdapter.addMoreDatas(data);
        endRefresh();
    }

    /**
     * Stops both indicators at once, so one call covers whichever of refresh or load-more was
     * running.
     */
    public void endRefresh(){
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        getViewModel().getEvaluateData();
    }
}
