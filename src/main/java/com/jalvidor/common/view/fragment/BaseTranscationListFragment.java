/*
 * Abstract base for a pull-to-refresh list of transaction entries. initView wires the
 * RecyclerView, the ABRefreshLayout and a GTransactionDetailsAdapter keyed by the cached user's
 * uid. A pull to refresh sets the view model's action to 0 and a load-more sets it to 1, each
 * followed by loadData. refreshData replaces the adapter contents and moreData appends to them.
 * Both then stop the refresh and load-more indicators. Click and visibility callbacks are empty
 * here, so subclasses override them as needed.
 */
package com.jalvidor.common.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velmelin.baselib.adapter.core.OnItemChildClickListener;
import com.velmelin.baselib.adapter.core.OnRVItemClickListener;
import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.mvvm.base.BaseLibFragment;
import com.velmelin.baselib.refreshlayout.ABRefreshHolderUtil;
import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.BaseUser;
import com.jalvidor.common.bean.GTransactionDetailsEntity;
import com.jalvidor.common.view.adapter.GTransactionDetailsAdapter;
import com.jalvidor.common.viewmodel.BaseTranscationListFragmentVM;

import java.util.List;

/**
 * The view model type is bound to this fragment class, so its callbacks can reach refreshData,
 * moreData and endRefresh.
 */
public abstract class BaseTranscationListFragment<T extends BaseTranscationListFragmentVM<BaseTranscationListFragment>>
        extends BaseLibFragment<BaseTranscationListFragment, T> implements OnItemChildClickListener, OnRVItemClickListener, IView
        , ABRefreshLayout.RefreshLayoutDelegate {
    protected GTransactionDetailsAdapter mAdapter;
    protected ABRefreshLayout mRefreshLayout;
    protected RecyclerView recyclerView;

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_gtranscationdetails;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Uses getView(), so it must run after the layout from tellMeLayout has been inflated.
        mRefreshLayout = (ABRefreshLayout) getView().findViewById(R.id.rl_refresh);
        recyclerView = (RecyclerView) getView().findViewById(R.id.rv_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


        // The user is read from the serialized cache under "USER_INFO". When no user is cached,
        // the adapter receives an empty string in place of the uid.
        BaseUser User = (BaseUser) DataCache.getSerializableDirect("USER_INFO");
        // The trailing + "" turns whatever getUid returns into a String for the adapter
        // constructor.
        mAdapter = new GTransactionDetailsAdapter(recyclerView, (User == null ? "" : User.getUid()) + "");
        // Both listeners point to this fragment, whose handlers do nothing unless a subclass
        // overrides them.
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnRVItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        mRefreshLayout.setRefreshViewHolder(ABRefreshHolderUtil.getHolder(getContext()));
        mRefreshLayout.setDelegate(this);
    }


    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {

    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    protected View getStatusTargetView() {
        // Status views managed by the base fragment are attached to the list rather than to the
        // whole layout.
        return recyclerView;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onRefreshLayoutBeginRefreshing(ABRefreshLayout refreshLayout) {
        // The action is set before loadData so the view model knows this is a reload (0) and not a
        // page append (1).
        getViewModel().setAction(0);
        getViewModel().loadData();
    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout refreshLayout) {
        getViewModel().setAction(1);
        getViewModel().loadData();
        // Returns false to the refresh layout in every case, after the load has been requested.
        return false;
    }


    public void refreshData(List<GTransactionDetailsEntity.ListBean> list) {
        // Replaces every row with the new list. endRefresh then stops whichever indicator is
        // running.
        mAdapter.setDatas(list);
        endRefresh();
    }

    public void moreData(List<GTransactionDetailsEntity.ListBean> list) {
        mAdapter.addMoreDatas(list);
        endRefresh();
    }

    public void endRefresh() {
        // Ends both indicators, so it does not need to know whether a refresh or a load-more
        // started the request.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

}
