/*
 * Shows a searchable, pull-to-refresh list of senders that the user can call or open in detail.
 * Each reload sets the view model's action, 0 for the first page or 1 for the next, and then calls
 * loadFirstData. Reloads start from a region pick, a pull, a load-more, the keyboard's search
 * action, or search text that has stayed unchanged for 500 ms. refreshData replaces the adapter
 * rows and moreData appends to them, and both then end the refresh layout's indicators.
 * jumpFromType, read from the extras, sets the adapter's setGone flag and is forwarded to the
 * detail screen.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velmelin.baselib.ABTelephoneCall;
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
import com.jalvidor.user.bean.GumSenderBean;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.view.adapter.GumSenderAdapter;
import com.jalvidor.user.viewmodel.GUserManagerSenderVM;

import java.util.List;

public class GUserManagerSenderActivity extends BaseActivity<GUserManagerSenderActivity, GUserManagerSenderVM> implements OnItemChildClickListener, OnRVItemClickListener,
        IView, ABRefreshLayout.RefreshLayoutDelegate, EditSearchView.EditSearchListener,
        EditSearchView.OnSearchEditorActionListener {
    @Bind(R.id.rl_refresh)
    ABRefreshLayout mRefreshLayout;
    @Bind(R.id.rv_recyclerview)
    RecyclerView recyclerView;

    @Bind(R.id.toolbar_right)
    TextView toolbarRight;
    @Bind(R.id.editSearchView)
    public EditSearchView editSearchView;

    private GumSenderAdapter adapter;
    private NormalDialog dialog;
    String phone;
    /**
     * Read from the extra keyed "GSenderDetailActivity". A value of 2 calls setGone(false) and 1
     * calls setGone(true). Any other value, including 0 for a missing extra, leaves the adapter
     * unchanged.
     */
    public int jumpFromType;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gusermanager_sender;
    }

    @Override
    public Class<GUserManagerSenderVM> getViewModelClass() {
        return GUserManagerSenderVM.class;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        jumpFromType = extras.getInt("GSenderDetailActivity");
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setTitle("发货方");
        editSearchView.setHint("请输入发货方姓名进行搜索");
        editSearchView.setEditSearchTextListener(this);
        editSearchView.setOnSearchEditorActionListener(this);
        // A region pick is stored on the view model, and the list restarts from the first page.
        editSearchView.setEditSearchViewItemClickListener(new EditSearchView.OnEditSearchViewItemClickListener() {
            @Override
            public void onEditSearchViewClick(String province, String city, String district) {
                getViewModel().province = province;
                getViewModel().city = city;
                getViewModel().district = district;
                getViewModel().setAction(0);
                getViewModel().loadFirstData();
            }
        });
        // Creates adapter, so it must run before the listener calls below or those calls would
        // throw a NullPointerException.
        initStatusBar();

        adapter.setOnItemChildClickListener(GUserManagerSenderActivity.this);
        adapter.setOnRVItemClickListener(this);

        mRefreshLayout.setRefreshViewHolder(ABRefreshHolderUtil.getHolder(GUserManagerSenderActivity.this));
        mRefreshLayout.setDelegate(this);

        // Unlike the receiver screen, a value of 2 adds no toolbar label here.
        if (jumpFromType == 2) {
            adapter.setGone(false);
        } else if (jumpFromType == 1) {
            adapter.setGone(true);
        }
    }

    /**
     * 初始化列表
     */
    private void initStatusBar() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GumSenderAdapter(recyclerView);
        recyclerView.setAdapter(adapter);
    }

    public void setData(List<GumSenderBean> mDatas) {
        adapter.setDatas(mDatas);
    }

    @Override
    protected View getStatusTargetView() {
        return recyclerView;
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        if (childView.getId() == R.id.tvContact || childView.getId() == R.id.tvContact1) {
            // The dialog is built before dialPhone validates the number, and it is never shown
            // when validation fails.
            phone = adapter.getDatas().get(position).getPhone();
            dialog = DialogUtils.showDoubleNoTitleDialog(this, "确定拨打" + adapter.getDatas().get(position).getName() + "的电话?");
            dialPhone(phone, dialog);
        }
    }

    private void dialPhone(final String phoneNumber, final NormalDialog dialog) {
        // An empty number and a number failing CheckRule.checkTelephone each end with a toast.
        // Only a valid number shows the dialog, whose first button dismisses it and whose second
        // button dials and then dismisses.
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showCustomMessage("电话不存在");
            return;
        } else if (!CheckRule.checkTelephone(phoneNumber)) {
            ToastUtils.showCustomMessage("手机号码格式不正确");
            return;
        }
        dialog.show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                if (!TextUtils.isEmpty(phoneNumber)) {
                    ABTelephoneCall.dial(GUserManagerSenderActivity.this, phoneNumber);
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // Only jumpFromType and the row's uid go to the detail screen, under the same key this
        // screen reads jumpFromType from.
        Bundle bundle = new Bundle();
        bundle.putInt("GSenderDetailActivity", jumpFromType);
        bundle.putLong("uid", adapter.getDatas().get(position).getUid());
        readyGo(GSenderDetailActivity.class, bundle);
    }

    @Override
    public void onTextChanged(boolean hasFocus) {

    }

    /**
     * Main-thread handler used for the debounce. loadRunnable is a single instance so that
     * removeCallbacks can cancel an earlier post.
     */
    Handler handler = new Handler();
    Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            getViewModel().setAction(0);
            getViewModel().loadFirstData();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending debounced load so none runs after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void afterTextChanged(String s) {
        // Keeps only the newest post. Example: text edited at 0, 300 and 600 ms loads once, at
        // 1100 ms.
        handler.removeCallbacks(loadRunnable);
        handler.postDelayed(loadRunnable, 500);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean used = false;
        // Pressing search on the keyboard loads the first page at once and returns true to consume
        // the action; any other action returns false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            getViewModel().setAction(0);
            getViewModel().loadFirstData();
            used = true;
        }
        return used;
    }

    @Override
    public void onRefreshLayoutBeginRefreshing(ABRefreshLayout refreshLayout) {
        getViewModel().setAction(0);
        getViewModel().loadFirstData();
    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout refreshLayout) {
        // Paging differs from a refresh only by action 1.
        getViewModel().setAction(1);
        getViewModel().loadFirstData();
        return false;
    }

    public void refreshData(List<GumSenderBean> mDatas) {
        // Replaces all rows, then stops whichever indicator is running.
        showDataView();
        adapter.setDatas(mDatas);
        endRefresh();
    }

    public void moreData(List<GumSenderBean> mDatas) {
        // Appends the page instead of replacing the rows.
        showDataView();
        adapter.addMoreDatas(mDatas);
        endRefresh();
    }

    public void endRefresh() {
        // Both states are ended because the caller does not say which kind of load finished.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the four @Bind fields through the generated ViewBinder.
        ButterKnife.bind(this);
    }
}
