/*
 * Lists agent records in a searchable, refreshable RecyclerView for the project record kept in
 * DataCache under ProjectDetailBean. A row tap records the agent on that project and opens the
 * agent detail screen. The choose button asks for confirmation and then calls the view model's
 * addcarrier, and the contact button asks for confirmation and dials the agent's phone. Search
 * text changes, pull-to-refresh, load-more and every onResume trigger loadFirstData after
 * setAction, and results come back through refreshData or moreData. goTo posts four bus events and
 * closes the ordering screens.
 */
package com.jalvidor.user.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.event.ABEventBusManager;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.refreshlayout.ABRefreshHolderUtil;
import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.velmelin.dialoglib.dialog.listener.OnBtnClickL;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.utils.CheckRule;
import com.jalvidor.common.utils.DialogUtils;
import com.jalvidor.common.view.fragment.BaseFragment;
import com.jalvidor.common.view.widget.EditSearchView;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.ChiceAgentBean;
import com.jalvidor.user.view.activity.CPerfectInfoActivity;
import com.jalvidor.user.view.activity.CQuotedPriceActivity;
import com.jalvidor.user.view.activity.CSendProjectActivity;
import com.jalvidor.user.view.activity.ChoiceCarriageActivity;
import com.jalvidor.user.view.activity.GAgentDetailActivity;
import com.jalvidor.user.view.adapter.ChiceAgentAdapter;
import com.jalvidor.user.viewmodel.ChiceAgentItemFragmentVM;

import java.util.List;

public class ChiceAgentItemFragment extends BaseFragment<ChiceAgentItemFragment, ChiceAgentItemFragmentVM> implements
        OnItemChildClickListener, OnRVItemClickListener, IView, ABRefreshLayout.RefreshLayoutDelegate, EditSearchView.EditSearchListener, EditSearchView.OnSearchEditorActionListener {
    @Bind(R.id.rl_refresh)
    ABRefreshLayout mRefreshLayout;
    @Bind(R.id.rv_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.editSearchView)
    public EditSearchView editSearchView;
    private ChiceAgentAdapter adapter;
    boolean orderType;
    int agentDetailType;
    private ProjectDetailBean projectDetail;
    private NormalDialog orderDialog;
    private int selectedPosition;
    private NormalDialog callDialog;
    String phoneNumber;

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_chiceagentitemfragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // setupRecyclerView has to run before setupListeners and before adapter.setGone, because
        // it creates the adapter that both use.
        setupRecyclerView();
        setupListeners();
        editSearchView.setHint("请输入承运商姓名/联系人姓名");
        editSearchView.setLL2Gone();
        editSearchView.setEditSearchTextListener(this);
        editSearchView.setOnSearchEditorActionListener(this);
        // getArguments must not be null here. A missing ORDERTYPE key reads as false, and a
        // missing GAgentDetailActivity key reads as 0.
        orderType = this.getArguments().getBoolean("ORDERTYPE");
        agentDetailType = this.getArguments().getInt("GAgentDetailActivity");
        adapter.setGone(orderType);
        // This is null when nothing was cached under the key. In that case row taps skip the
        // project update and the choose buttons do nothing.
        projectDetail = (ProjectDetailBean) DataCache.getSerializableDirect("ProjectDetailBean");
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        Bundle mBundle = new Bundle();
        mBundle.putLong("AGENT_DRIVERID", adapter.getDatas().get(position).getAgent_id());
        mBundle.putInt("GAgentDetailActivity", agentDetailType);
        mBundle.putInt("contract_type",getViewModel().contractType);
        if (projectDetail != null) {
            // The agent id is stored as a decimal string (57 becomes "57") and disp_type 2 is
            // written with it. The updated record is saved back under the same key before the
            // detail screen opens.
            projectDetail.agent_id="" + adapter.getDatas().get(position).getAgent_id();
            projectDetail.disp_type = 2;
            DataCache.saveDirect("ProjectDetailBean", projectDetail);
        }
        readyGo(GAgentDetailActivity.class, mBundle);

    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, final int position) {
        if (childView.getId() == R.id.tvContact || childView.getId() == R.id.tvContact1) {
            phoneNumber = adapter.getDatas().get(position).getPhone();
            // The dialog is built before the number is checked, and dialPhone shows it only when
            // the number passes both checks.
            callDialog =
                    DialogUtils.showDoubleNoTitleDialog(getContext(), "确定拨打" + adapter.getDatas().get(position).getRealname() + "的电话?");
            dialPhone(phoneNumber, callDialog);
        }
        if (childView.getId() == R.id.tvChoose || childView.getId() == R.id.tvChoose1) {
            if(projectDetail!=null){
                // An agent id of 0 only produces a toast, and when projectDetail is null the tap
                // is ignored without feedback.
                if(adapter.getDatas().get(position).getAgent_id()!=0L){
                    showConfirmOrderDialog(position);
                }else{
                    ToastUtils.showCustomMessage("账号获取失败，请重试");
                }
            }
        }
    }

    private void showConfirmOrderDialog(final int position) {
        // For example, tapping choose on row 2 and later on row 5 reuses the same dialog, and
        // confirming then uses row 5's agent id.
        selectedPosition = position;
        if (orderDialog == null) {
            orderDialog =
                    DialogUtils.showDoubleNoTitleDialog(
                            context, "您是否确定下单", false);
            orderDialog.contentTextSize(15f);
            // Cancel only dismisses. Confirm dismisses and then passes addcarrier the project, the
            // chosen agent id as a string and an empty third argument.
            orderDialog.setOnBtnClickL(
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            orderDialog.dismiss();
                        }
                    },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            orderDialog.dismiss();
                            // the dialog is reused, so read the position chosen last
                            getViewModel().addcarrier(projectDetail,"" + adapter.getDatas().get(selectedPosition).getAgent_id(), "");
                        }
                    });
            orderDialog.show();
        } else {
            orderDialog.show();
        }
    }

    private void dialPhone(final String phone, final NormalDialog dialog) {
        // An empty or null number and a number that fails CheckRule.checkTelephone each get their
        // own toast. Only a passing number shows the dialog and attaches its buttons.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showCustomMessage("电话不存在");
        } else if (!CheckRule.checkTelephone(phone)) {
            ToastUtils.showCustomMessage("手机号码格式不正确");
        } else {
            dialog.show();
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
                            // If the fragment's view is gone by the time confirm is tapped,
                            // nothing is dialled and the dialog is left as it is.
                            if (getView() == null) {
                                return;
                            }
                            if (!TextUtils.isEmpty(phone)) {
                                ABTelephoneCall.dial(getContext(), phone);
                                dialog.dismiss();
                            }
                        }
                    });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page on every resume, including the first one after creation.
        loadData();
    }

    private void setupListeners() {
        adapter.setOnItemChildClickListener(this);
        adapter.setOnRVItemClickListener(this);
        mRefreshLayout.setRefreshViewHolder(ABRefreshHolderUtil.getHolder(getContext()));
        mRefreshLayout.setDelegate(this);
    }


    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ChiceAgentAdapter(recyclerView);
        recyclerView.setAdapter(adapter);
    }


    @Nullable
    @Override
    public Class<ChiceAgentItemFragmentVM> getViewModelClass() {
        return ChiceAgentItemFragmentVM.class;
    }

    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * builds the fragment, and searchRunnable runs there.
     */
    Handler handler = new Handler() {

    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so a search scheduled in
        // afterTextChanged cannot run after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onTextChanged(boolean isEmpty) {

    }

    Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            getViewModel().setAction(0);
            getViewModel().loadFirstData();
        }
    };

    @Override
    public void afterTextChanged(String s) {
        // Each change cancels the pending search and schedules a new one 500 ms later. Typing
        // three characters 100 ms apart therefore runs one search about 500 ms after the last
        // character.
        handler.removeCallbacks(searchRunnable);
        handler.postDelayed(searchRunnable, 500);

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }


    @Override
    public void onRefreshLayoutBeginRefreshing(ABRefreshLayout refreshLayout) {
        // Action 0 and action 1 use the same loadFirstData call, so only the preceding setAction
        // tells a fresh load from a next-page load.
        getViewModel().setAction(0);
        getViewModel().loadFirstData();
    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout refreshLayout) {
        getViewModel().setAction(1);
        getViewModel().loadFirstData();
        return false;
    }

    public void refreshData(List<ChiceAgentBean> data) {
        // Both result handlers switch the status area back to the list before changing data;
        // refreshData replaces the rows and moreData appends them.
        showDataView();
        adapter.setDatas(data);
        endRefresh();
    }

    public void moreData(List<ChiceAgentBean> data) {
        showDataView();
        adapter.addMoreDatas(data);
        endRefresh();
    }

    public void endRefresh() {
        // Stops both indicators, so the same call serves a finished refresh and a finished
        // load-more.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    public void loadData() {
        getViewModel().setAction(0);
        getViewModel().loadFirstData();
    }

    public void goTo(){
        //跳转到完善资料页
        readyGo(CPerfectInfoActivity.class);
        // Event 10002 is one of the two ids that make CWaitOrderFragment reload its list on its
        // next resume.
        ABEvent mABEvent = new ABEvent();
        mABEvent.what = 10002;
        ABEventBusManager.instance.post(mABEvent);
        ABEvent mABEvent01 = new ABEvent();
        mABEvent01.what = 10001;
        ABEventBusManager.instance.post(mABEvent01);
        ABEvent mABEvent02 = new ABEvent();
        mABEvent02.what = 10004;
        ABEventBusManager.instance.post(mABEvent02);
        ABEvent mABEvent03 = new ABEvent();
        mABEvent03.what = 10009;
        ABEventBusManager.instance.post(mABEvent03);

        // After the three named activities are finished, the no-argument finishActivity closes one
        // more, as chosen by ActivityManager.
        ActivityManager.getAppManager().finishActivity(CSendProjectActivity.class);
        ActivityManager.getAppManager().finishActivity(ChoiceCarriageActivity.class);
        ActivityManager.getAppManager().finishActivity(CQuotedPriceActivity.class);
        ActivityManager.getAppManager().finishActivity();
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super.onCreateView fills mRefreshLayout, recyclerView and editSearchView
        // from the returned view. onDestroyView unbinds and sets them back to null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);

    }
}
