/*
 * Lists SelectorFreeBean entries and returns the tapped one to the caller. The caller's TYPE extra
 * picks one of four modes, which sets the screen title. refreshData replaces the list, moreData
 * appends to it, and pull-to-refresh asks the view model for action 0. Picking a row puts the item
 * and the mode in a result intent with result code 1120 and finishes.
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

import com.velmelin.baselib.adapter.core.OnItemChildClickListener;
import com.velmelin.baselib.adapter.core.OnRVItemClickListener;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.refreshlayout.ABRefreshHolderUtil;
import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.jalvidor.common.view.widget.SpaceItemDecoration;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.SelectorFreeBean;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.view.adapter.SelectorFreeAdapter;
import com.jalvidor.user.viewmodel.BSelectorFreeVM;

import java.util.List;

public class BSelectorFreeActivity extends BaseActivity<BSelectorFreeActivity, BSelectorFreeVM> implements OnItemChildClickListener, OnRVItemClickListener, IView, ABRefreshLayout.RefreshLayoutDelegate {
    public static String TYPE = "type";
    /**
     * Mode values read from the TYPE extra; each one selects a title in initView and is sent back
     * with the picked item.
     */
    public static final int FREE_NAME = 1;
    public static final int FREE_TYPE = 2;
    public static final int FREE_PAYYE = 3;
    public static final int BELONG_ORDER = 4;
    /**
     * Set in getBundleExtras; it is 0 when the extra is missing, which matches no mode, so no
     * title is set.
     */
    public int type;

    @Bind(R.id.rl_refresh)
    ABRefreshLayout mRefreshLayout;
    @Bind(R.id.rv_recyclerview)
    RecyclerView recyclerView;
    private SelectorFreeAdapter adapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_bselectorfree;
    }

    @Override
    public Class<BSelectorFreeVM> getViewModelClass() {
        return BSelectorFreeVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectorFreeAdapter(recyclerView);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnRVItemClickListener(this);
        recyclerView.setAdapter(adapter);

        mRefreshLayout.setRefreshViewHolder(ABRefreshHolderUtil.getHolder(this));
        mRefreshLayout.setDelegate(this);
        // 1dp converted to whole pixels for the gap between rows, for example 3 px at density 3.0.
        int paddingBig = getResources().getDimensionPixelSize(R.dimen.dimen_1dp);

        recyclerView.addItemDecoration(new SpaceItemDecoration(paddingBig));
        // Relies on getBundleExtras having set type before initView runs.
        switch (type) {
            case FREE_NAME:
                setTitle(getString(R.string.free_name));
                break;
            case FREE_TYPE:
                setTitle(getString(R.string.free_type));
                break;
            case FREE_PAYYE:
                setTitle(getString(R.string.free_payee));
                break;
            case BELONG_ORDER:
                setTitle(getString(R.string.belong_order));
                break;
        }
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

        type = extras.getInt(TYPE);

    }

    @Override
    protected View getStatusTargetView() {
        return recyclerView;
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {

    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        Intent intent = new Intent();
        // The caller gets the item under "data" and the mode under "type"; for putExtra to accept
        // it, SelectorFreeBean must be Parcelable or Serializable.
        intent.putExtra("data", adapter.getItem(position));
        intent.putExtra("type", type);
        // Uses result code 1120 rather than RESULT_OK, so the caller must compare against 1120.
        setResult(1120, intent);
        finish();
    }

    @Override
    public void onRefreshLayoutBeginRefreshing(ABRefreshLayout refreshLayout) {
        // Pull-to-refresh passes action 0 to the view model.
        getViewModel().setAction(0);
    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout refreshLayout) {
        // Returning false sends no load-more request from here.
        return false;
    }

    public void refreshData(List<SelectorFreeBean> freeBeanList) {
        // 显示加载的数据
        showDataView();
        // Replaces the adapter's items, whereas moreData appends; both then stop the refresh
        // indicators.
        adapter.setDatas(freeBeanList);
        endRefresh();

    }

    public void moreData(List<SelectorFreeBean> freeBeanList) {
        // 显示加载的数据
        showDataView();
        adapter.addMoreDatas(freeBeanList);
        endRefresh();
    }

    public void endRefresh() {
        // Ends both states, so the indicator stops whichever one was active.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

}
