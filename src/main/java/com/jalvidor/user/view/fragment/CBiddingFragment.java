/*
 * Lists ProjectDetailBean items with pull-to-refresh and load-more, and opens a quoting screen for
 * a tapped item when the user's permission check passes. Each load sets the view model's action
 * first and then calls getData, which takes no argument. Action 0 comes from refresh, retry,
 * events and re-login, and action 1 from load-more. Results return through refreshData or
 * moreData, and both show the data view and end the spinners. A failed token check clears the
 * login, opens the login screen and reloads after a successful return.
 */
package com.jalvidor.user.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.velmelin.baselib.adapter.core.OnItemChildClickListener;
import com.velmelin.baselib.adapter.core.OnRVItemClickListener;
import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.refreshlayout.ABRefreshHolderUtil;
import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.velmelin.baselib.widget.viewloading.VaryConfig;
import com.velmelin.baselib.widget.viewloading.VaryConfigBuilder;
import com.jalvidor.common.authority.AuthorityUtil;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.utils.ToastUtils;
import com.jalvidor.common.view.fragment.BaseFragment;
import com.jalvidor.user.R;
import com.jalvidor.user.application.MyApplication;
import com.jalvidor.user.view.activity.CQuotedPriceActivity;
import com.jalvidor.user.view.activity.GLoginMsgActivity;
import com.jalvidor.user.view.adapter.CBiddingAdapter;
import com.jalvidor.user.viewmodel.CBiddingVM;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CBiddingFragment extends BaseFragment<CBiddingFragment,CBiddingVM> implements OnItemChildClickListener, OnRVItemClickListener, IView, ABRefreshLayout.RefreshLayoutDelegate {


    @Bind(R.id.rv_recyclerview)
    RecyclerView recyclerView;
    /**
     * Public and created in initRecyclerView, so it stays null until initView has run.
     */
    public CBiddingAdapter mAdapter;
    @Bind(R.id.rl_refresh)
    ABRefreshLayout mRefreshLayout;

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_cbidding;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setIsRegistYDEvent(true);
        // The order matters: bindListeners attaches the click listeners to mAdapter, which only
        // exists after initRecyclerView has created it.
        initRecyclerView();
        bindListeners();
    }


    private void bindListeners() {
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnRVItemClickListener(this);
        mRefreshLayout.setRefreshViewHolder(ABRefreshHolderUtil.getHolder(getContext()));
        mRefreshLayout.setDelegate(this);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CBiddingAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected View getStatusTargetView() {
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

    @Nullable
    @Override
    public Class<CBiddingVM> getViewModelClass() {
        return CBiddingVM.class;
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {

    }

    /**
     * 点击item
     */
    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // The check takes the ORDER integer resource, the constant 8L and the tapped item's
        // project_id. Only when it passes is the item serialized into the extras and the quoting
        // screen opened; otherwise a no-permission toast is shown and nothing is opened.
        if (AuthorityUtil.check(getResources().getInteger(R.integer.ORDER), 8L, mAdapter.getDatas().get(position).project_id)) {
            Bundle options = new Bundle();
            options.putSerializable("ProjectDetailBean", mAdapter.getDatas().get(position));
            // Status 90 adds ISCANCEL set to true. Any other status leaves the key absent, so the
            // receiver sees its default.
            if(mAdapter.getDatas().get(position).status == 90){
                options.putBoolean("ISCANCEL",true);
            }
            readyGo(CQuotedPriceActivity.class, options);
        } else {
            ToastUtils.showCustomMessage(getResources().getString(R.string.no_auth));
        }
    }


    @Override
    public void onRefreshLayoutBeginRefreshing(ABRefreshLayout refreshLayout) {
        // getData takes no argument, so the action must be set on the view model before each call:
        // 0 here and 1 for load-more.
        getViewModel().setAction(0);
        getViewModel().getData();
    }


    @Override
    public boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout refreshLayout) {
        getViewModel().setAction(1);
        getViewModel().getData();
        return false;
    }
    public void refreshData(List<ProjectDetailBean> orderStateBeens) {
        // The data view is shown before the adapter changes, and endRefresh stops both spinners
        // whichever gesture started the load.
        showDataView();
        mAdapter.setDatas(orderStateBeens);
        endRefresh();
    }

    public void moreData(List<ProjectDetailBean> orderStateBeens) {
        showDataView();
        mAdapter.addMoreDatas(orderStateBeens);
        endRefresh();
    }

    public void endRefresh() {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    /**
     * 请求失败后的重试
     */
    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        // After the base retry handling runs, a fresh load starts with action 0.
        getViewModel().setAction(0);
        getViewModel().getData();
    }

    @Override
    protected VaryConfig tellMeVaryConfig() {
        return new VaryConfigBuilder()
                .setEmptyBtnVisible(View.GONE)
                .setErrorClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the retry hook, this tap calls getData without setting the
                        // action, so it repeats the last action set. For example, it repeats 1
                        // after a failed load-more.
                        getViewModel().getData();
                    }
                })
                .createVaryConfig();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN)
    public void onABEventMain(ABEvent event) {
        // Codes 10001, 10009 and 10013 each start a fresh load with action 0; other codes are
        // ignored.
        if (event.whatEquals(10001) || event.whatEquals(10009) || event.whatEquals(10013)) {
            getViewModel().setAction(0);
            getViewModel().getData();
        }
    }

    @Override
    public void tokenVerifyFailed() {
        // Stored login data is cleared first, then the login screen starts with request code 2,
        // which onActivityResult matches.
        MyApplication.logoutClearData();
        readyGoForResult(GLoginMsgActivity.class, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                // Only RESULT_OK from the login screen reloads with action 0; a cancelled login
                // leaves the list as it is.
                if (resultCode == Activity.RESULT_OK) {
                    getViewModel().setAction(0);
                    getViewModel().getData();
                }
                break;
        }
    }
}
