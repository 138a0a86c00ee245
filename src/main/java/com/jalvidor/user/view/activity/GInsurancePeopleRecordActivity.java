/*
 * Paged list of policyholder records from which the user picks one, which is returned to the
 * calling screen as the activity result. Pull-to-refresh sets action 0 on the view model and
 * load-more sets action 1, then both ask it to load. A page comes back through refreshData, which
 * replaces the list, or moreData, which appends to it. Both first pass the page to the view model,
 * and both finish with endRefresh, which stops either loading indicator.
 */
package com.jalvidor.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.adapter.core.OnItemChildClickListener;
import com.velmelin.baselib.adapter.core.OnRVItemClickListener;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.refreshlayout.ABRefreshHolderUtil;
import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.jalvidor.common.bean.GInsurancePeopleRecordBean;
import com.jalvidor.user.R;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.view.adapter.GInsurancePeopleRecordAdapter;
import com.jalvidor.user.viewmodel.GInsurancePeopleRecordVM;

import java.util.List;

/**
 * Description : 投保人选择
 */
public class GInsurancePeopleRecordActivity extends BaseActivity<GInsurancePeopleRecordActivity, GInsurancePeopleRecordVM> implements OnItemChildClickListener, OnRVItemClickListener, IView, ABRefreshLayout.RefreshLayoutDelegate {

    @Bind(R.id.rl_refresh)
    ABRefreshLayout mRefreshLayout;
    @Bind(R.id.rv_recyclerview)
    RecyclerView recyclerView;
    private GInsurancePeopleRecordAdapter peopleRecordAdapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_ginsurancepeoplerecord2;
    }

    @Override
    protected View getStatusTargetView() {
        return recyclerView;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Both listeners are set before the adapter is attached, so taps on any row reach this
        // activity.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        peopleRecordAdapter = new GInsurancePeopleRecordAdapter(recyclerView);
        peopleRecordAdapter.setOnItemChildClickListener(this);
        peopleRecordAdapter.setOnRVItemClickListener(this);
        recyclerView.setAdapter(peopleRecordAdapter);

        // Registering this activity as delegate is what makes the layout call the two loading
        // callbacks below.
        mRefreshLayout.setRefreshViewHolder(ABRefreshHolderUtil.getHolder(this));
        mRefreshLayout.setDelegate(this);

    }


    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }


    @Override
    public Class<GInsurancePeopleRecordVM> getViewModelClass() {
        return GInsurancePeopleRecordVM.class;
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {

    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // position indexes the adapter's current data, and the cast assumes every item is a
        // GInsurancePeopleRecordBean.
        GInsurancePeopleRecordBean item = (GInsurancePeopleRecordBean) peopleRecordAdapter.getDatas().get(position);
        Intent intent = new Intent();
        // The caller reads the chosen record under the key RECORDRESULT together with RESULT_OK;
        // this putExtra call needs the bean to be Serializable or Parcelable.
        intent.putExtra("RECORDRESULT", item);
        setResult(RESULT_OK, intent);
        ToastUtils.showCustomMessage("选择成功");
        finish();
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


    /**
     * Replaces the whole list; moreData differs only in appending with addMoreDatas.
     */
    public void refreshData(List<GInsurancePeopleRecordBean> grabData) {
        ((GInsurancePeopleRecordVM) getViewModel()).refresGInsurancePeopleRecordBeanIDNames(grabData);
        showDataView();
        peopleRecordAdapter.setDatas(grabData);
        endRefresh();
    }

    public void moreData(List<GInsurancePeopleRecordBean> grabData) {
        ((GInsurancePeopleRecordVM) getViewModel()).refresGInsurancePeopleRecordBeanIDNames(grabData);
        showDataView();
        peopleRecordAdapter.addMoreDatas(grabData);
        endRefresh();
    }

    public void endRefresh() {
        // Both indicators are ended because either a pull-to-refresh or a load-more may have
        // started the request.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }
}
