/*
 * Shows a refreshable list of project records in a RecyclerView and, after a permission check,
 * sends a tap to one of two screens depending on the record's status. Pull-to-refresh, load-more,
 * retry, a successful return from login and some bus events all call the view model's setAction
 * and then getData. The view model answers through refreshData or moreData, and both stop the
 * refresh indicators. Bus events only set the inherited isRefurbish flag, and the reload waits for
 * onResume.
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

import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.adapter.core.OnItemChildClickListener;
import com.velmelin.baselib.adapter.core.OnRVItemClickListener;
import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.refreshlayout.ABRefreshHolderUtil;
import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.velmelin.baselib.widget.viewloading.VaryConfig;
import com.velmelin.baselib.widget.viewloading.VaryConfigBuilder;
import com.jalvidor.common.authority.AuthorityUtil;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.view.fragment.BaseFragment;
import com.jalvidor.user.R;
import com.jalvidor.user.application.MyApplication;
import com.jalvidor.user.view.activity.CPerfectInfoActivity;
import com.jalvidor.user.view.activity.CSendProjectActivity;
import com.jalvidor.user.view.activity.GLoginMsgActivity;
import com.jalvidor.user.view.adapter.WaitOrderAdapter;
import com.jalvidor.user.viewmodel.CWaitOrderVM;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CWaitOrderFragment extends BaseFragment<CWaitOrderFragment, CWaitOrderVM> implements
        OnItemChildClickListener, OnRVItemClickListener, IView, ABRefreshLayout.RefreshLayoutDelegate {
    @Bind(R.id.rl_refresh)
    ABRefreshLayout mRefreshLayout;
    @Bind(R.id.rv_recyclerview)
    RecyclerView recyclerView;
    public WaitOrderAdapter mAdapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_cwaitorder;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setIsRegistYDEvent(true);
        // setupRecyclerView must run before setupListeners because it creates mAdapter, which
        // setupListeners dereferences.
        setupRecyclerView();
        setupListeners();
    }

    private void setupListeners() {
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnRVItemClickListener(this);
        mRefreshLayout.setRefreshViewHolder(ABRefreshHolderUtil.getHolder(getContext()));
        mRefreshLayout.setDelegate(this);
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new WaitOrderAdapter(recyclerView);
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
    public Class<CWaitOrderVM> getViewModelClass() {
        return CWaitOrderVM.class;
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        // Only the tv_bj child reacts. For it, status 0 opens the editor and any other status
        // opens the completion screen, the same split that onRVItemClick makes for a whole-row
        // tap.
        if (childView.getId() == R.id.tv_bj) {
            if (mAdapter.getDatas().get(position).getStatus() == 0) {
                editProject(position);
            } else {
                openPerfectInfo(position);
            }
        }
    }


    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        if (mAdapter.getDatas().get(position).getStatus() == 0) {
            editProject(position);
        } else {
            openPerfectInfo(position);
        }
    }

    /**
     * Allowed only if AuthorityUtil.check passes for the ORDER resource value, flag 1L and this
     * row's project_id; otherwise a no-auth toast is shown.
     */
    private void editProject(int position) {
        //判断是否有修改订单的权限
        if (AuthorityUtil.check(getResources().getInteger(R.integer.ORDER), 1L,
                mAdapter.getDatas().get(position).project_id)) {
            Bundle mBundle = new Bundle();
            mBundle.putBoolean("editproject", true);
            // The record travels in the Bundle with editproject set to true. The cast requires the
            // row object to implement Serializable, or it throws ClassCastException.
            mBundle.putSerializable("ProjectDetailBean", (Serializable) mAdapter.getDatas().get(position));
            readyGo(CSendProjectActivity.class, mBundle);
        } else {
            ToastUtils.showCustomMessage(getResources().getString(R.string.no_auth));
        }
    }

    /**
     * Same check as editProject but with flag 8L, and the record is passed through DataCache under
     * the key ProjectDetailBean rather than in a Bundle; ChiceAgentItemFragment reads that key
     * back in its initView.
     */
    private void openPerfectInfo(int position) {
        if (AuthorityUtil.check(getResources().getInteger(R.integer.ORDER), 8L,
                mAdapter.getDatas().get(position).project_id)) {
            DataCache.saveDirect("ProjectDetailBean", (Serializable) mAdapter.getDatas().get(position));
            readyGo(CPerfectInfoActivity.class);
        } else {
            ToastUtils.showCustomMessage(getResources().getString(R.string.no_auth));
        }
    }

    @Override
    public void onRefreshLayoutBeginRefreshing(ABRefreshLayout refreshLayout) {
        // Action 0 asks for the first page and action 1 for the next page with the same getData
        // call, so only the preceding setAction tells the two requests apart.
        getViewModel().setAction(0);
        getViewModel().getData();
    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout refreshLayout) {
        getViewModel().setAction(1);
        getViewModel().getData();
        return false;
    }

    public void refreshData(List<ProjectDetailBean> data) {
        mAdapter.setDatas(data);
        endRefresh();
    }

    public void moreData(List<ProjectDetailBean> data) {
        mAdapter.addMoreDatas(data);
        endRefresh();
    }

    public void endRefresh() {
        // Ends both indicators, so one method serves replies to a refresh and to a load-more
        // alike.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        getViewModel().setAction(0);
        getViewModel().getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onABEventMain(ABEvent mABEvent) {
        // Either event id only marks the list stale, so several events before the next resume
        // still lead to a single reload.
        if (mABEvent.whatEquals(10002) || mABEvent.whatEquals(10013)) {
            isRefurbish = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isRefurbish) {
            // The flag is cleared before loading, so later resumes without a new event do not
            // reload again.
            isRefurbish = false;
            getViewModel().setAction(0);
            getViewModel().getData();
        }
    }

    @Override
    public void tokenVerifyFailed() {
        MyApplication.logoutClearData();
        // Request code 2 ties this login launch to the check in onActivityResult, which reloads
        // the first page only when login returns RESULT_OK.
        readyGoForResult(GLoginMsgActivity.class,2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode ==2&&resultCode == Activity.RESULT_OK){
            getViewModel().setAction(0);
            getViewModel().getData();
        }
    }

    @Override
    protected VaryConfig tellMeVaryConfig() {
        return new VaryConfigBuilder().
                setEmptyBtnVisible(View.GONE)
                .setErrorClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike onRetryListener, this calls getData without setAction, so it
                        // repeats whatever action was set last, such as 1 after a load-more.
                        getViewModel().getData();
                    }
                }).createVaryConfig();
    }


}
