/*
 * Shows a searchable, pull-to-refresh list of goods sources backed by GSearchGoodsVM. Typing
 * toggles the clear icon and, after a 300 ms pause, asks the view model for results with action 0.
 * Pull-down refresh sends the same request, and pull-up sends action 1. Results come back through
 * refreshData, which replaces the list, or moreData, which appends to it, and both close the
 * refresh indicators. Tapping a row opens its insurance detail and closes this screen.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.velmelin.baselib.adapter.core.OnItemChildClickListener;
import com.velmelin.baselib.adapter.core.OnRVItemClickListener;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.refreshlayout.ABRefreshHolderUtil;
import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.jalvidor.common.view.widget.SpaceItemDecoration;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.GSearchGoodsBean;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.view.adapter.GSrarchGoodsAdapter;
import com.jalvidor.user.viewmodel.GSearchGoodsVM;

import java.util.List;

/**
 * @des 货源列表
 */
public class GSearchGoodsActivity extends BaseActivity<GSearchGoodsActivity, GSearchGoodsVM> implements OnItemChildClickListener, OnRVItemClickListener, IView, ABRefreshLayout.RefreshLayoutDelegate {
    @Bind(R.id.etContent)
    EditText etContent;
    @Bind(R.id.ivClear)
    ImageView ivClear;
    private GSrarchGoodsAdapter adapter;
    @Bind(R.id.rv_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.rl_refresh)
    ABRefreshLayout mRefreshLayout;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gsearchgoods;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return recyclerView;
    }

    @Override
    public Class<GSearchGoodsVM> getViewModelClass() {
        return GSearchGoodsVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GSrarchGoodsAdapter(recyclerView);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnRVItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // 设置下拉刷新和上拉加载更多的风格
        mRefreshLayout.setRefreshViewHolder(ABRefreshHolderUtil.getHolder(this));
        // 设置下拉刷新和加载更多的回调
        mRefreshLayout.setDelegate(this);

        setTitle("货源列表");
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while there is text; an empty box makes it INVISIBLE,
                // so it keeps its space.
                if (s.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.INVISIBLE);
                }
                // 输入停止300ms后再搜索
                searchHandler.removeCallbacks(searchRunnable);
                searchHandler.postDelayed(searchRunnable, 300L);
            }
        });

        int space = getResources().getDimensionPixelSize(R.dimen.dimen_10dp);
        recyclerView.addItemDecoration(new SpaceItemDecoration(space));
    }

    /**
     * Built with no looper argument, so it posts to the looper of the thread that creates the
     * activity. onDestroy clears its queue.
     */
    Handler searchHandler = new Handler() {
    };

    /**
     * Reads the box when it runs, not when it is scheduled, so it always searches the current
     * text.
     */
    Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            getViewModel().setAction(0, etContent.getText().toString());
        }
    };

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {

    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        GSearchGoodsBean item = (GSearchGoodsBean) adapter.getDatas().get(position);
        Bundle bundle = new Bundle();
        // The order id is sent as a string under ORDER_ID. finish removes this screen, so Back
        // from the detail page skips it.
        bundle.putString("ORDER_ID", item.getOrder_id() + "");
        readyGo(GInsuranceDetailActivity.class, bundle);
        finish();
    }

    @Override
    public void onRefreshLayoutBeginRefreshing(ABRefreshLayout refreshLayout) {
        getViewModel().setAction(0, etContent.getText().toString());
    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout refreshLayout) {
        getViewModel().setAction(1, etContent.getText().toString());
        return false;
    }

    public void refreshData(List<GSearchGoodsBean> list) {
        showDataView();
        adapter.setDatas(list);
        endRefresh();
    }

    public void moreData(List<GSearchGoodsBean> list) {
        showDataView();
        adapter.addMoreDatas(list);
        endRefresh();
    }

    /**
     * Ends both the refresh and the load-more state whichever is active, so refreshData and
     * moreData can share it.
     */
    public void endRefresh() {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any search still waiting in its 300 ms delay, so the runnable never runs after the
        // screen is destroyed.
        searchHandler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.ivClear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClear:
                // Setting empty text fires afterTextChanged, which makes the icon INVISIBLE and
                // schedules a search for empty text. The next line then makes the icon GONE.
                etContent.setText("");
                ivClear.setVisibility(View.GONE);
                break;
        }
    }

}
