/*
 * Shows a searchable, pull-to-refresh list of receivers and lets the user call one, return one as
 * the result, open its detail or add one. Every reload goes through the view model: the code sets
 * action 0 for the first page or 1 for the next page, then calls loadFirstData. Reloads start from
 * onResume, a region pick, a pull, a load-more, or search text that has stopped changing for 500
 * ms. refreshData replaces the adapter rows and moreData appends to them, and both then stop the
 * refresh layout's indicators. jumpFromType, read from the extras in getBundleExtras, decides the
 * adapter's setGone flag and whether the toolbar shows an add label.
 */
package com.jalvidor.user.view.activity;

import android.app.Activity;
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
import com.jalvidor.user.bean.GumReceiverBean;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.view.adapter.GumReceiverAdapter;
import com.jalvidor.user.viewmodel.GUserManagerReceiverVM;

import java.io.Serializable;
import java.util.List;

public class GUserManagerReceiverActivity extends BaseActivity<GUserManagerReceiverActivity, GUserManagerReceiverVM> implements OnItemChildClickListener, OnRVItemClickListener,
        IView, ABRefreshLayout.RefreshLayoutDelegate, EditSearchView.EditSearchListener, EditSearchView.OnSearchEditorActionListener {

    @Bind(R.id.rl_refresh)
    ABRefreshLayout mRefreshLayout;
    @Bind(R.id.rv_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.toolbar_right)
    TextView toolbarRight;
    @Bind(R.id.editSearchView)
    public EditSearchView editSearchView;
    /**
     * Created in initStatusBar rather than here, so it stays null until initView has called that
     * method.
     */
    private GumReceiverAdapter adapter;
    private boolean isChoice;
    private NormalDialog dialog;
    String phone;
    /**
     * Read from the extra keyed "GReceiverDetailActivity". A value of 2 shows the add label and
     * calls setGone(false), and 1 calls setGone(true). Any other value, including 0 when the extra
     * is missing, changes neither. It is forwarded to the detail screen under the same key.
     */
    public int jumpFromType;
    /**
     * Stays 0 when the extra is absent, since Bundle.getInt defaults to 0. It and projectName are
     * only passed on to the add screen in rightClick.
     */
    public int projectId = 0;
    public String projectName;
    /**
     * Keys shared by getBundleExtras and rightClick, so the project arrives and is forwarded under
     * the same names.
     */
    public static final String PROJECT_ID = "PROJECT_ID";
    public static final String PROJECT_NAME = "PROJECT_NAME";
    public static final String CHOICE = "choice";

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gusermanagerreceiver;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page each time the screen comes to the front, so the list is fetched
        // again after returning from the add or detail screen.
        getViewModel().setAction(0);
        getViewModel().loadFirstData();
    }

    @Override
    public Class<GUserManagerReceiverVM> getViewModelClass() {
        return GUserManagerReceiverVM.class;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        isChoice = extras.getBoolean(CHOICE);
        jumpFromType = extras.getInt("GReceiverDetailActivity");
        projectId = extras.getInt(PROJECT_ID);
        projectName = extras.getString(PROJECT_NAME);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setTitle("收货方");
        editSearchView.setHint("请输入收货方/收货人进行搜索");
        editSearchView.setEditSearchTextListener(this);
        editSearchView.setOnSearchEditorActionListener(this);
        // Picking a region stores it on the view model and reloads from the first page.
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
        // Must run before the listener calls below, because it creates adapter; with the order
        // reversed those calls would throw a NullPointerException.
        initStatusBar();

        adapter.setOnItemChildClickListener(GUserManagerReceiverActivity.this);
        adapter.setOnRVItemClickListener(this);

        mRefreshLayout.setRefreshViewHolder(ABRefreshHolderUtil.getHolder(GUserManagerReceiverActivity.this));
        mRefreshLayout.setDelegate(this);

        // Example: jumpFromType 2 gives setGone(false) and an add label on the toolbar's right;
        // jumpFromType 1 gives setGone(true) and no label.
        if (jumpFromType == 2) {//右上角显示添加按钮
            adapter.setGone(false);
            setRightRes(getString(R.string.add), 0, 0);
        } else if (jumpFromType == 1) {
            adapter.setGone(true);
        }
    }

    @Override
    public void rightClick() {
        super.rightClick();
        // Hands the project this screen was opened with to the add screen.
        Bundle bundle = new Bundle();
        bundle.putInt(PROJECT_ID, projectId);
        bundle.putString(PROJECT_NAME, projectName);
        readyGo(GAddUMReceiver1Activity.class, bundle);
    }

    /**
     * 初始化列表
     */
    private void initStatusBar() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GumReceiverAdapter(recyclerView);
        recyclerView.setAdapter(adapter);
    }

    public void setData(List<GumReceiverBean> mDatas) {
        adapter.setDatas(mDatas);
    }

    @Override
    protected View getStatusTargetView() {
        return recyclerView;
    }


    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        if (childView.getId() == R.id.tvContact || childView.getId() == R.id.tvContact1) {
            // The dialog is built before the number is checked, so dialPhone may reject the number
            // without ever showing the dialog.
            phone = adapter.getDatas().get(position).getPhone();
            dialog = DialogUtils.showDoubleNoTitleDialog(this, "确定拨打" + adapter.getDatas().get(position).getName() + "的电话?");
            dialPhone(phone, dialog);
        }

        if (childView.getId() == R.id.tvChoose || childView.getId() == R.id.tvChoose1) {
            // Returns the tapped row to the caller as extra "bean". The cast requires
            // GumReceiverBean to be Serializable, and setResult must come before the activity
            // finishes for the caller to receive it.
            Intent intent = new Intent();
            intent.putExtra("bean", (Serializable) adapter.getDatas().get(position));
            setResult(Activity.RESULT_OK, intent);
            ActivityManager.getAppManager().finishActivity();
        }
    }

    private void dialPhone(final String phoneNumber, final NormalDialog dialog) {
        // Rejects an empty number, then one failing CheckRule.checkTelephone, each with its own
        // toast and no dialog. Otherwise it shows the dialog, whose first button only dismisses it
        // and whose second button dials and then dismisses.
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
                    ABTelephoneCall.dial(GUserManagerReceiverActivity.this, phoneNumber);
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // Opens the detail screen with the row's province, city, district and uid. It also repeats
        // jumpFromType under the same key this screen reads it from.
        Bundle bundle = new Bundle();
        bundle.putInt("GReceiverDetailActivity", jumpFromType);
        bundle.putString("PROVINCE", adapter.getDatas().get(position).getProvince());
        bundle.putString("CITY", adapter.getDatas().get(position).getCity());
        bundle.putString("DISTRICT", adapter.getDatas().get(position).getDistrict());
        bundle.putLong("uid", adapter.getDatas().get(position).getUid());
        readyGo(GReceiverDetailActivity.class, bundle);
    }

    /**
     * Created while the activity is constructed on the main thread, so loadRunnable runs there.
     * loadRunnable is a single shared instance so that removeCallbacks can find and cancel an
     * earlier post.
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
        // Drops any pending debounced load so none starts after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void afterTextChanged(String s) {
        // Removing the pending run before posting a new one means only the last change in a burst
        // triggers a load. Example: edits at 0, 200 and 400 ms cancel the first two posts, and one
        // load runs at 900 ms.
        handler.removeCallbacks(loadRunnable);
        handler.postDelayed(loadRunnable, 500);
    }

    @Override
    public void onTextChanged(boolean hasFocus) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns false, so the editor action is not consumed and no load starts here. Searching
        // relies on the debounced text changes and on region picks.
        return false;
    }

    @Override
    public void onRefreshLayoutBeginRefreshing(ABRefreshLayout refreshLayout) {
        getViewModel().setAction(0);
        getViewModel().loadFirstData();
    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout refreshLayout) {
        // Loading more uses the same loadFirstData call as a refresh; action 1 is the only
        // difference.
        getViewModel().setAction(1);
        getViewModel().loadFirstData();
        return false;
    }

    public void refreshData(List<GumReceiverBean> mDatas) {
        // Replaces all rows with a new first page, then endRefresh stops the indicator that
        // started this load.
        showDataView();
        adapter.setDatas(mDatas);
        endRefresh();
    }

    public void moreData(List<GumReceiverBean> mDatas) {
        // Appends the page to the existing rows rather than replacing them.
        showDataView();
        adapter.addMoreDatas(mDatas);
        endRefresh();
    }

    public void endRefresh() {
        // Ends both states because the caller does not say whether a pull or a load-more is
        // finishing.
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
