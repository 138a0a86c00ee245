/*
 * Lists enterprise employees in a pull-to-refresh RecyclerView with a search box; a row can be
 * called, returned to the caller as a result, or opened in GEnterpriseDetailActivity. Typing is
 * debounced through a Handler that later runs loadDataRunnable. That runnable and pull-to-refresh
 * both call loadFirstData with action 0, while load-more uses action 1. refreshData replaces the
 * adapter data and moreData appends to it, and both stop the refresh indicators. The launch extras
 * jumpFromType and employeeType are forwarded unchanged to the detail screen.
 */
package com.jalvidor.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velmelin.baselib.ABTelephoneCall;
import com.velmelin.baselib.ActivityManager;
import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.adapter.core.OnItemChildClickListener;
import com.velmelin.baselib.adapter.core.OnRVItemClickListener;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.refreshlayout.ABRefreshHolderUtil;
import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.velmelin.dialoglib.dialog.listener.OnBtnClickL;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.jalvidor.common.utils.CheckRule;
import com.jalvidor.common.utils.DialogUtils;
import com.jalvidor.common.view.widget.EditSearchView;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.GumEnterpriseBean;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.view.adapter.GumEnterpriseAdapter;
import com.jalvidor.user.viewmodel.GUserManagerEnterpriseVM;

import java.io.Serializable;
import java.util.List;

public class GUserManagerEnterpriseActivity
        extends BaseActivity<GUserManagerEnterpriseActivity, GUserManagerEnterpriseVM>
        implements OnItemChildClickListener, OnRVItemClickListener, IView, ABRefreshLayout.RefreshLayoutDelegate, EditSearchView.EditSearchListener, EditSearchView.OnSearchEditorActionListener {


    @Bind(R.id.toolbar_right)
    TextView toolbarRight;
    private GumEnterpriseAdapter adapter;
    @Bind(R.id.rl_refresh)
    ABRefreshLayout mRefreshLayout;
    @Bind(R.id.rv_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.editSearchView)
    public EditSearchView editSearchView;
    /**
     * Created with the no-argument constructor during construction on the main thread, so posted
     * work runs on the UI thread; it carries only the search debounce.
     */
    Handler handler = new Handler() {
    };
    /**
     * Issues the same request as a pull-to-refresh: action 0, then loadFirstData.
     */
    Runnable loadDataRunnable = new Runnable() {
        @Override
        public void run() {
            getViewModel().setAction(0);
            getViewModel().loadFirstData();
        }
    };
    String contactPhone;
    private boolean choiceMode;
    public static final String CHOICE = "choice";
    private NormalDialog telephoneDialog;
    /**
     * 2 calls setGone(false) on the adapter and 1 calls setGone(true); the value is also passed to
     * the detail screen.
     */
    public int jumpFromType;
    public int employeeType;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gusermanagerenterprise;
    }

    @Override
    public Class<GUserManagerEnterpriseVM> getViewModelClass() {
        return GUserManagerEnterpriseVM.class;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        employeeType = extras.getInt("EMPLOYEETYPE");
        choiceMode = extras.getBoolean(CHOICE);
        jumpFromType = extras.getInt("GEnterpriseDetailActivity");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("企业架构");
        editSearchView.setHint("请输入员工姓名进行搜索");
        editSearchView.setLL2Gone();
        editSearchView.setEditSearchTextListener(this);
        editSearchView.setOnSearchEditorActionListener(this);
        // Must come before the adapter calls below, because the adapter is first created inside
        // initStatusBar.
        initStatusBar();
        adapter.setOnItemChildClickListener(this);
        adapter.setOnRVItemClickListener(this);
        mRefreshLayout.setRefreshViewHolder(ABRefreshHolderUtil.getHolder(this));
        mRefreshLayout.setDelegate(this);
        // Any other mode keeps the adapter's default visibility.
        if (jumpFromType == 2) {
            adapter.setGone(false);
        } else if (jumpFromType == 1) {
            adapter.setGone(true);
        }
    }


    private void initStatusBar() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GumEnterpriseAdapter(recyclerView);
        recyclerView.setAdapter(adapter);
    }

    public void setData(List<GumEnterpriseBean> products) {
        adapter.setDatas(products);
    }


    @Override
    protected View getStatusTargetView() {
        return recyclerView;
    }

    @Override
    public void onItemChildClick(ViewGroup parent, final View childView, int position) {
        // Each action has two view ids, and both act on the row at position.
        if (childView.getId() == R.id.tvContact || childView.getId() == R.id.tvContact1) {
            contactPhone = adapter.getDatas().get(position).getPhone();
            // The dialog is built before the number is checked, but dialPhone shows it only when
            // the number passes.
            telephoneDialog = DialogUtils.showDoubleNoTitleDialog(this, "确定拨打"
                    + adapter.getDatas().get(position).getName() + "的电话?");
            dialPhone(contactPhone, telephoneDialog);
        }
        if (childView.getId() == R.id.tvChoose || childView.getId() == R.id.tvChoose1) {
            Intent intent = new Intent();
            // The row bean is cast to Serializable, so a non-Serializable bean throws
            // ClassCastException here. The caller gets it under "bean" with RESULT_OK.
            intent.putExtra("bean", (Serializable) adapter.getDatas().get(position));
            setResult(RESULT_OK, intent);
            ActivityManager.getAppManager().finishActivity();
        }
    }

    private void dialPhone(final String phone, final NormalDialog dialog) {
        // An empty number or one rejected by CheckRule.checkTelephone only raises a toast, and the
        // dialog stays hidden.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showCustomMessage("电话不存在");
        } else if (!CheckRule.checkTelephone(phone)) {
            ToastUtils.showCustomMessage("手机号码格式不正确");
        } else {
            dialog.show();
            // The first listener only dismisses; the second dials through ABTelephoneCall and then
            // dismisses.
            dialog.setOnBtnClickL(
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                        }
                    },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            if (!TextUtils.isEmpty(phone)) {
                                ABTelephoneCall.dial(GUserManagerEnterpriseActivity.this, phone);
                                dialog.dismiss();
                            }

                        }
                    });
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        Bundle bundle = new Bundle();
        // Reuses the keys this activity reads in getBundleExtras, so the detail screen gets the
        // same mode and employee type plus the row's uid.
        bundle.putInt("GEnterpriseDetailActivity", jumpFromType);
        bundle.putLong("uid", adapter.getDatas().get(position).getUid());
        bundle.putInt("EMPLOYEETYPE", employeeType);
        readyGo(GEnterpriseDetailActivity.class, bundle);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending search post, so loadDataRunnable cannot run after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void afterTextChanged(String filterStr) {
        // Each change cancels the pending load and schedules it again 500 ms later. Three
        // characters typed 200 ms apart cause a single load, 500 ms after the last one.
        handler.removeCallbacks(loadDataRunnable);//移除上次搜索请求
        handler.postDelayed(loadDataRunnable, 500);
    }

    @Override
    public void onTextChanged(boolean isNoEmpty) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }

    @Override
    public void onRefreshLayoutBeginRefreshing(ABRefreshLayout refreshLayout) {
        getViewModel().setAction(0);
        getViewModel().loadFirstData();
    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout refreshLayout) {
        // Differs from a refresh only in setting action 1 before loadFirstData.
        getViewModel().setAction(1);
        getViewModel().loadFirstData();
        return false;
    }

    public void refreshData(List<GumEnterpriseBean> data) {
        showDataView();
        adapter.setDatas(data);
        endRefresh();
    }

    public void moreData(List<GumEnterpriseBean> data) {
        showDataView();
        adapter.addMoreDatas(data);
        endRefresh();
    }

    /**
     * Stops both indicators, because either refreshData or moreData may be the one finishing.
     */
    public void endRefresh() {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the four @Bind fields through the view binder; they stay null until this call.
        ButterKnife.bind(this);
    }
}
