/*
 * Shows the user's saved addresses and returns the tapped one to the calling activity. The caller
 * passes a type (start, end or edit, defaulting to start), and an item tap hands that type back in
 * the result intent together with the chosen AddressBean. Pull-to-refresh and the error-retry
 * action both ask the view model for page 0. The view model then fills the list through
 * refreshData or moreData and stops the spinners with endRefresh.
 */
package com.jalvidor.common.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.velmelin.baselib.ActivityManager;
import com.velmelin.baselib.adapter.core.OnItemChildClickListener;
import com.velmelin.baselib.adapter.core.OnRVItemClickListener;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.refreshlayout.ABRefreshHolderUtil;
import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.AddressBean;
import com.jalvidor.common.view.adapter.OftenAddressAdapter;
import com.jalvidor.common.view.widget.SpaceItemDecoration;
import com.jalvidor.common.viewmodel.BaseOftenAddressVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

import java.util.List;

public abstract class BaseOftenAddressActivity<T extends BaseOftenAddressVM<BaseOftenAddressActivity>> extends BaseActivity<BaseOftenAddressActivity, T>
        implements OnItemChildClickListener, OnRVItemClickListener, IView, ABRefreshLayout.RefreshLayoutDelegate {


    /**
     * Extra key for the mode; getBundleExtras reads it into type.
     */
    public static final String TYPE = "type";

    protected int type;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_baseoftenaddress;
    }

    protected ABRefreshLayout mRefreshLayout;
    protected RecyclerView recyclerView;
    protected OftenAddressAdapter mAdapter;

    /**
     * Mode values for type. Only ADDRESS_START is used here, as the fallback when the extra is
     * missing.
     */
    public static final int ADDRESS_START = 1;
    public static final int ADDRESS_END = 2;
    public static final int ADDRESS_EDIT = 3;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setTitle(getResources().getString(R.string.often_address));
        // Puts the "添加" text on the toolbar's right side.
        setRightRes("添加", 0, 0);

        mRefreshLayout = findViewById(R.id.rl_refresh);
        recyclerView = findViewById(R.id.rv_recyclerview);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OftenAddressAdapter(recyclerView);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnRVItemClickListener(this);
        recyclerView.setAdapter(mAdapter);

        mRefreshLayout.setRefreshViewHolder(ABRefreshHolderUtil.getHolder(this));
        mRefreshLayout.setDelegate(this);

        recyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.dimen_10dp)));
    }


    @Override
    protected View getStatusTargetView() {
        return recyclerView;
    }

    @Override
    public void onRefreshLayoutBeginRefreshing(ABRefreshLayout refreshLayout) {
        // Always reloads from page 0; no other page is requested from this screen.
        getViewModel().loadDatas(0);
    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout refreshLayout) {
        // Load-more does not request anything, so the list only grows when moreData is called from
        // elsewhere.
        return false;
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        Intent intent = new Intent();
        // The result carries the tapped AddressBean under "data" and echoes the incoming type
        // under "type", so the caller can tell which address field to fill.
        intent.putExtra("data", mAdapter.getItem(position));
        intent.putExtra("type", type);
        setResult(RESULT_OK, intent);
        ActivityManager.getAppManager().finishActivity();
    }

    /**
     * Neither list setter stops the refresh indicators; endRefresh has to be called separately for
     * that.
     */
    public void refreshData(List<AddressBean> datas) {
        mAdapter.setDatas(datas);
    }

    public void moreData(List<AddressBean> datas) {
        mAdapter.addMoreDatas(datas);
    }

    public void endRefresh() {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }


    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        // The view model's action is set to 1 before the retry reload of page 0.
        getViewModel().setAction(1);
        getViewModel().loadDatas(0);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        type = extras.getInt(TYPE, ADDRESS_START);
    }

}
