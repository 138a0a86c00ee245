/*
 * Lets the user pick a receiver from a searchable, paged list and hands it back to the caller.
 * Picking a row, or adding one through the add screen, finishes with RESULT_CODE1 and an intent
 * holding the name under "result" and the owner id under "result_owner_id". The list loads with
 * action 0 on each resume, on pull-to-refresh and 500 ms after the search text stops changing.
 * Load-more uses action 1. A Handler delays the search, and onDestroy clears it.
 */
package com.jalvidor.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velmelin.baselib.adapter.core.OnItemChildClickListener;
import com.velmelin.baselib.adapter.core.OnRVItemClickListener;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.refreshlayout.ABRefreshHolderUtil;
import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.jalvidor.common.view.widget.EditSearchView;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.ChooseReceiverBean;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.view.adapter.ChooseReceiverAdapter;
import com.jalvidor.user.viewmodel.GChooseReceiverListVM;

import java.util.List;

public class GChooseReceiverListActivity
        extends BaseActivity<GChooseReceiverListActivity, GChooseReceiverListVM>
        implements OnItemChildClickListener, OnRVItemClickListener,
        IView, ABRefreshLayout.RefreshLayoutDelegate ,EditSearchView.EditSearchListener,EditSearchView.OnSearchEditorActionListener {

    /**
     * Request code for the add-receiver screen; onActivityResult reacts only to this code.
     */
    public static final int GCHOOSERECEIVER_REQUESTCODE = 1010 ;
    /**
     * Result code sent back with a chosen receiver, and the only one accepted from the add screen.
     */
    public static final int RESULT_CODE1=1;
    public static final int RESULT_CODE2=2;


    @Bind(R.id.rl_refresh)
    ABRefreshLayout mRefreshLayout;
    @Bind(R.id.rv_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.editSearchView)
    public EditSearchView editSearchView;
    private ChooseReceiverAdapter adapter;


    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gchoose_receiver_list;
    }

    @Override
    public Class<GChooseReceiverListVM> getViewModelClass() {
        return GChooseReceiverListVM.class;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page on every resume, including on return from the add screen.
        getViewModel().setAction(0);
        getViewModel().loadFirstData();

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setTitle("选择收货方");
        setRightRes(getString(R.string.add1),0,0);
        editSearchView.setHint("请输入收货方名称进行搜索");
        editSearchView.setLL2Gone();
        editSearchView.setEditSearchTextListener(this);
        editSearchView.setOnSearchEditorActionListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChooseReceiverAdapter(recyclerView);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnRVItemClickListener(this);
        recyclerView.setAdapter(adapter);
        mRefreshLayout.setRefreshViewHolder(ABRefreshHolderUtil.getHolder(this));
        mRefreshLayout.setDelegate(this);
    }

    @Override
    public void rightClick() {
        super.rightClick();
        //新增收货方
        readyGoForResult(GAddReceiverNameActivity.class, GCHOOSERECEIVER_REQUESTCODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result leaves this screen open. data is read without a null check, so this
        // branch needs the add screen to send an intent.
        if (requestCode == GCHOOSERECEIVER_REQUESTCODE && resultCode == RESULT_CODE1) {
            Intent intent = new Intent();
            intent.putExtra("result",data.getStringExtra("result_receiver_name"));
            // Concatenating with an empty string turns a missing extra into the text "null" rather
            // than a null extra.
            intent.putExtra("result_owner_id",""+data.getStringExtra("result_owner_id"));
            setResult(RESULT_CODE1,intent);
            finish();
        }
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

    //选择收货方
    @Override
    public void onRVItemClick(ViewGroup viewGroup, View itemView, int position) {
        Intent intent = new Intent();
        // position indexes the adapter's current data, so the tapped row's company becomes
        // "result" and its owner id becomes the id extra.
        intent.putExtra("result",adapter.getDatas().get(position).getCompany());
        intent.putExtra("result_owner_id",""+adapter.getDatas().get(position).getOwner_id());
        setResult(RESULT_CODE1,intent);
        finish();
    }

    @Override
    public void onRefreshLayoutBeginRefreshing(ABRefreshLayout refreshLayout) {
        getViewModel().setAction(0);
        getViewModel().loadFirstData();

    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout refreshLayout) {
        getViewModel().setAction(1);
        // Load-more calls the same loader as refresh; only action 1 tells them apart.
        getViewModel().loadFirstData();
        return false;
    }
    public void refreshData( List<ChooseReceiverBean> data) {
        showDataView();
        adapter.setDatas(data);
        endRefresh();
    }

    public void moreData( List<ChooseReceiverBean> data) {
        showDataView();
        adapter.addMoreDatas(data);
        endRefresh();
    }

    public void endRefresh(){
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }


    /**
     * Created on the main thread and used only to delay and cancel searchRunnable.
     */
    Handler handler = new Handler() {
    };


    Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            getViewModel().setAction(0);
            getViewModel().loadFirstData();
        }
    };




    /**
     * 搜索的及时变化
     */
    @Override
    public void afterTextChanged(String content) {
        // Removing the pending run first debounces typing: changes at 0 ms and 300 ms leave one
        // load, at 800 ms.
        handler.removeCallbacks(searchRunnable);
        handler.postDelayed(searchRunnable, 500);
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields after the base onCreate has run.
        ButterKnife.bind(this);

    }

    @Override
    public void onTextChanged(boolean isEmpty) {

    }

    /**
     * 监听搜索 回车键
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves the key event unconsumed; searching happens through text changes
        // instead.
        return false;
    }

    /**
     * 移除未执行的搜索回调
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, a pending search could still run after the screen is gone and call into
        // its view model.
        handler.removeCallbacksAndMessages(null);
    }
}
