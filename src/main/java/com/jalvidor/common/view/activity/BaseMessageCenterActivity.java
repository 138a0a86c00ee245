/*
 * Base message-center screen showing a pull-to-refresh list of messages supplied by its view
 * model. initView binds the views, builds the recycler view and its adapter, then attaches the
 * item listeners. That order is required because initToolbar uses mAdapter, which
 * setupRecyclerView creates. A refresh pull or a tap on the error view calls
 * getViewModel().getData(), and loadData receives the result, replaces the list and ends the
 * refresh indicators.
 */
package com.jalvidor.common.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.velmelin.baselib.adapter.core.OnItemChildClickListener;
import com.velmelin.baselib.adapter.core.OnRVItemClickListener;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.refreshlayout.ABRefreshHolderUtil;
import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.velmelin.baselib.widget.viewloading.VaryConfig;
import com.velmelin.baselib.widget.viewloading.VaryConfigBuilder;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.MessageBean;
import com.jalvidor.common.view.adapter.MessageCenterAdapter;
import com.jalvidor.common.view.widget.RecycleViewDivider;
import com.jalvidor.common.view.widget.SpaceItemDecoration;
import com.jalvidor.common.viewmodel.BaseMessageCenterVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

import java.util.List;

/**
 * 消息中心
 */
public abstract class BaseMessageCenterActivity<T extends BaseMessageCenterVM<BaseMessageCenterActivity>> extends BaseActivity<BaseMessageCenterActivity, T> implements OnItemChildClickListener, OnRVItemClickListener, IView, ABRefreshLayout.RefreshLayoutDelegate {

    protected RecyclerView recyclerView;
    protected ABRefreshLayout mRefreshLayout;
    protected MessageCenterAdapter mAdapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);
        setTitleRes("消息", 0, 0);
        initStatusBar();
        setupRecyclerView();
        initToolbar();
    }

    private void initStatusBar() {

        recyclerView = (RecyclerView) findViewById(R.id.rv_recyclerview);
        mRefreshLayout = (ABRefreshLayout) findViewById(R.id.rl_refresh);
    }

    private void initToolbar() {
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnRVItemClickListener(this);
    }

    private void setupRecyclerView() {
        mRefreshLayout.setRefreshViewHolder(ABRefreshHolderUtil.getHolder(context));
        mRefreshLayout.setDelegate(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Two decorations are stacked: a divider in color C7, then a spacing decoration of
        // dimen_1dp converted to pixels for the screen density.
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, 0, 1, R.color.C7, 1));
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dimen_1dp);
        recyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new MessageCenterAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {

    }

    @Override
    protected View getStatusTargetView() {
        // recyclerView is null until initStatusBar has run, so a call before initView returns
        // null.
        return recyclerView;
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {

    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {

    }

    /**
     * Replaces the whole list, so each refresh shows only the latest batch, and stops both the
     * refresh and load-more indicators, whichever one was active.
     */
    public void loadData(List<MessageBean> messageBeans) {
        mAdapter.setDatas(messageBeans);
        endRefresh();
    }

    @Override
    public void onRefreshLayoutBeginRefreshing(ABRefreshLayout refreshLayout) {
        getViewModel().getData();
    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout refreshLayout) {
        // Load-more starts no request here and returns false to the refresh layout.
        return false;
    }

    public void endRefresh() {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    protected VaryConfig tellMeVaryConfig() {
        // The empty view's button is hidden, and a tap on the error view runs the same getData
        // request as a refresh pull.
        return new VaryConfigBuilder()
                .setEmptyBtnVisible(View.GONE)
                .setErrorClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getViewModel().getData();
                    }
                })
                .createVaryConfig();
    }
}
