/*
 * Shows a paged list of frozen-money records in a pull-to-refresh layout, under a line giving the
 * available and frozen amounts. Pulling down sets the view model's action to 0 and loading more
 * sets it to 1, each before loadData, so the action is in place when loading starts. refreshData
 * replaces the adapter's items and moreData appends to them. Both then stop whichever indicator is
 * showing.
 */
package com.jalvidor.common.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velmelin.baselib.adapter.core.OnItemChildClickListener;
import com.velmelin.baselib.adapter.core.OnRVItemClickListener;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.refreshlayout.ABRefreshHolderUtil;
import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.GFreezeMoneyBean;
import com.jalvidor.common.utils.DisplayMoneyUtil;
import com.jalvidor.common.view.adapter.GFreezeMoneyAdapter;
import com.jalvidor.common.viewmodel.GFreezeMoneyVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

import java.util.List;

public class GFreezeMoneyActivity extends BaseActivity<GFreezeMoneyActivity, GFreezeMoneyVM> implements OnItemChildClickListener, OnRVItemClickListener, IView, ABRefreshLayout.RefreshLayoutDelegate {

    ABRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private GFreezeMoneyAdapter adapter;
    TextView balanceText;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gfreezemoney;
    }

    @Override
    public Class<GFreezeMoneyVM> getViewModelClass() {
        return GFreezeMoneyVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        balanceText = (TextView) findViewById(R.id.tv_describe);
        refreshLayout = (ABRefreshLayout) findViewById(R.id.rl_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.rv_recyclerview);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the RecyclerView, and the activity registers itself for item and
        // child clicks.
        adapter = new GFreezeMoneyAdapter(recyclerView);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnRVItemClickListener(this);

        recyclerView.setAdapter(adapter);

        // The refresh header comes from ABRefreshHolderUtil, and the activity is the delegate that
        // receives pull and load-more events.
        refreshLayout.setRefreshViewHolder(ABRefreshHolderUtil.getHolder(this));
        refreshLayout.setDelegate(this);
    }


    /**
     * Builds a label reading "available amount ￥a, frozen amount ￥b", with each value formatted by
     * DisplayMoneyUtil.obtain.
     */
    public void refresDescrive(double allMoney, double freezeMoney) {
        balanceText.setText(
                "可使用金额" + "￥" + DisplayMoneyUtil.obtain(allMoney) +
                        ",被冻结金额" + "￥" + DisplayMoneyUtil.obtain(freezeMoney));
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        // Unlike the other screens here, this one hands its list view to the base class as the
        // status target.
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
        getViewModel().setAction(0);
        getViewModel().loadData();
    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout refreshLayout) {
        getViewModel().setAction(1);
        getViewModel().loadData();
        // The load is started before false is returned; ABRefreshLayout handles that return value
        // itself.
        return false;
    }


    public void refreshData(List<GFreezeMoneyBean> datas) {
        showDataView();
        adapter.setDatas(datas);
        endRefresh();
    }

    public void moreData(List<GFreezeMoneyBean> datas) {
        showDataView();
        adapter.addMoreDatas(datas);
        endRefresh();
    }

    /**
     * Ends both refreshing and loading-more, so one method closes either request, whichever was
     * active.
     */
    public void endRefresh() {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }
}
