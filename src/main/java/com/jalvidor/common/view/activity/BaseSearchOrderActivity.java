/*
 * Order search screen. Typing in the search field shows or hides the clear icon and schedules one
 * search 300 ms after the last change. Pull-to-refresh and load-more also call the view model's
 * loadData, with 0 or 1 and the current text. Results come back through refreshData, which
 * replaces the list, or moreData, which appends to it. Both then stop the refresh layout's
 * indicators. Subclasses supply the view model type, and `type` and `status` are read from the
 * launching extras.
 */
package com.jalvidor.common.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmelin.baselib.adapter.core.OnRVItemClickListener;
import com.velmelin.baselib.refreshlayout.ABRefreshHolderUtil;
import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.BaseOrderStateBean;
import com.jalvidor.common.view.adapter.BaseOrderStateAdapter;
import com.jalvidor.common.view.widget.SpaceItemDecoration;
import com.jalvidor.common.viewmodel.BaseSearchOrderVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

import java.util.List;

public abstract class BaseSearchOrderActivity<T extends BaseSearchOrderVM<BaseSearchOrderActivity>>
    extends BaseActivity<BaseSearchOrderActivity, T>
    implements View.OnClickListener, OnRVItemClickListener, ABRefreshLayout.RefreshLayoutDelegate {

    protected EditText etContent;
    protected ImageView ivClear;
    protected TextView tvCancel;
    protected ABRefreshLayout mRefreshLayout;
    protected RecyclerView recyclerView;
    protected BaseOrderStateAdapter mAdapter;
    public static final String ORDER_TYPE = "order_type";
    public static final String ORDER_STATUS = "order_status";
    public int type;
    public String status;

    /**
     * Passed to the adapter in initView, so a subclass override changes what every adapter built
     * here receives.
     */
    protected String getClient(){
        return "app_qrcode_agent";
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_basesearchorder;
    }

    @Override
    protected void initView(Bundle view) {
        super.initView(view);
        mRefreshLayout = findViewById(R.id.rl_refresh);
        recyclerView = findViewById(R.id.rv_recyclerview);
        etContent = findViewById(R.id.etContent);
        ivClear = findViewById(R.id.ivClear);
        tvCancel = findViewById(R.id.tvCancel);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built after the layout manager is set and before setAdapter, using
        // whatever getClient returns at that moment.
        mAdapter = new BaseOrderStateAdapter(recyclerView, getClient());
        mAdapter.setOnRVItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        mRefreshLayout.setRefreshViewHolder(ABRefreshHolderUtil.getHolder(this));
        mRefreshLayout.setDelegate(this);
        tvCancel.setOnClickListener(this);
        ivClear.setOnClickListener(this);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE keeps the icon's layout space while the field is empty, so the row
                // does not shift as text comes and goes.
                if (s.length()>0){
                    ivClear.setVisibility(View.VISIBLE);
                }else{
                    ivClear.setVisibility(View.INVISIBLE);
                }
                // debounce the search while the user is typing
                searchHandler.removeCallbacks(searchRunnable);
                // Each change cancels the pending run. Typing three letters 100 ms apart gives one
                // search, 300 ms after the third letter.
                searchHandler.postDelayed(searchRunnable, 300);
            }
        });
        final int margins = getResources().getDimensionPixelSize(R.dimen.dimen_10dp);
        recyclerView.addItemDecoration(new SpaceItemDecoration(margins));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a search still queued by the text watcher, so loadData is not called after the
        // screen is destroyed.
        searchHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // A missing extra gives 0 for the int and null for the string.
        type = extras.getInt(ORDER_TYPE);
        status = extras.getString(ORDER_STATUS);
    }

    @Override
    protected View getStatusTargetView() {
        return recyclerView;
    }

    public void refreshData(List<BaseOrderStateBean> datas) {
        mAdapter.setDatas(datas);
        // endRefresh stops both indicators, so either result path leaves the layout idle whichever
        // gesture started the load.
        endRefresh();
    }

    public void moreData(List<BaseOrderStateBean> datas) {
        mAdapter.addMoreDatas(datas);
        endRefresh();
    }

    public void endRefresh(){
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    /**
     * Pull-to-refresh reloads with mode 0 and the current search text, the same call the debounced
     * search makes.
     */
    @Override
    public void onRefreshLayoutBeginRefreshing(ABRefreshLayout refreshLayout) {
        ((BaseSearchOrderVM) getViewModel()).loadData(0,etContent.getText().toString());
    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout refreshLayout) {
        ((BaseSearchOrderVM) getViewModel()).loadData(1, etContent.getText().toString());
        return false;
    }

    /**
     * A no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so searchRunnable runs on the UI thread.
     */
    Handler searchHandler = new Handler(){

    };

    /**
     * The text is read when the runnable fires, not when it is posted, so the search uses the
     * latest input.
     */
    Runnable searchRunnable = new Runnable(){
        @Override
        public void run() {
            ((BaseSearchOrderVM)getViewModel()).loadData(0, etContent.getText().toString());
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivClear){
            // Clearing the text runs afterTextChanged synchronously, which sets INVISIBLE and
            // schedules a search with empty text. The next line then overrides that to GONE.
            etContent.setText("");
            ivClear.setVisibility(View.GONE);
        }
    }

}
