/*
 * Shows the user's bank cards in a refreshable list with an 添加 ("add") action in the toolbar, and
 * leaves the card-loading view model T to subclasses. Pull-down and load-more set action 0 or 1 on
 * the view model and call loadData. refreshData replaces the rows and moreData appends them, and
 * each then ends both indicators. An int read from the launch extras under NAME_CHOICE_BANK is
 * kept in type.
 */
package com.jalvidor.common.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velmelin.baselib.adapter.core.OnRVItemClickListener;
import com.velmelin.baselib.refreshlayout.ABRefreshHolderUtil;
import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.GMyBankCardEntity;
import com.jalvidor.common.view.adapter.GMyBankCardAdapter;
import com.jalvidor.common.viewmodel.BaseBankCardVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

import java.util.List;

public abstract class BaseBankCardActivity<T extends BaseBankCardVM<BaseBankCardActivity>> extends BaseActivity<BaseBankCardActivity, T> implements View.OnClickListener, OnRVItemClickListener, ABRefreshLayout.RefreshLayoutDelegate{
    protected ABRefreshLayout mRefreshLayout;
    protected GMyBankCardAdapter mAdapter;
    protected RecyclerView recyclerView;

    protected TextView tvMenu;
    /**
     * Holds the mode passed in by the caller, and getInt gives 0 when the key is absent, which
     * differs from TYPE_CHOICE_BANK (1).
     */
    protected int type;

    /**
     * Extra key under which a caller can put TYPE_CHOICE_BANK.
     */
    public static final String NAME_CHOICE_BANK = "NAME_CHOICE_BANK";
    public static final int TYPE_CHOICE_BANK = 0x1;


    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gmybankcard;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Sets the title to 我的银行卡 ("my bank cards").
        setTitle("我的银行卡");
        tvMenu = (TextView) findViewById(R.id.toolbar_right);
        tvMenu.setText("添加");
        // Uses the same color as the toolbar of the card details screen.
        tvMenu.setTextColor(Color.parseColor("#2f62d3"));

        mRefreshLayout = (ABRefreshLayout) findViewById(R.id.rl_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.rv_recyclerview);
        // Taps on the menu text reach onClick, which this abstract class does not implement, so
        // each subclass supplies it.
        tvMenu.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GMyBankCardAdapter(recyclerView);
        mAdapter.setOnRVItemClickListener(this);
        recyclerView.setAdapter(mAdapter);

        mRefreshLayout.setRefreshViewHolder(ABRefreshHolderUtil.getHolder(this));
        mRefreshLayout.setDelegate(this);
        // The load-more footer is hidden, while onRefreshLayoutBeginLoadingMore below still sends
        // action 1.
        mRefreshLayout.setIsShowLoadingMoreView(false);

    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // type keeps its default of 0 when extras is null or lacks the key.
        if (extras != null){
            type = extras.getInt(NAME_CHOICE_BANK);
        }
    }

    @Override
    protected View getStatusTargetView() {
        return recyclerView;
    }

    public void refreshData(List<GMyBankCardEntity> list) {
        mAdapter.setDatas(list);
        endRefresh();
    }

    public void moreData(List<GMyBankCardEntity> list) {
        mAdapter.addMoreDatas(list);
        endRefresh();
    }

    /**
     * Ends both indicators regardless of which gesture started the load.
     */
    public void endRefresh() {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    /**
     * Sets action 0 before loadData so the view model loads a fresh list.
     */
    @Override
    public void onRefreshLayoutBeginRefreshing(ABRefreshLayout refreshLayout) {
        ((BaseBankCardVM) getViewModel()).setAction(0);
        ((BaseBankCardVM) getViewModel()).loadData();
    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout refreshLayout) {
        ((BaseBankCardVM) getViewModel()).setAction(1);
        ((BaseBankCardVM) getViewModel()).loadData();
        return false;
    }
}
