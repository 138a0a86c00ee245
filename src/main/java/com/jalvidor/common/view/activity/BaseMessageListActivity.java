/*
 * Base screen listing the messages of one category, chosen by the MessageBean passed in the launch
 * bundle under MESSAGEBEAN. getBundleExtras stores that bean on the view model, and initStatusBar
 * later reads its type for the title, so the bean must be set before initView runs. Refresh and
 * retry set action 0, and load-more sets action 1, on the view model before each loadData call.
 * Results come back through refreshData, which replaces the list, or moreData, which appends to
 * it. Tapping an order message that has a URL opens it through ARouter.
 */
package com.jalvidor.common.view.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velmelin.baselib.adapter.core.OnItemChildClickListener;
import com.velmelin.baselib.adapter.core.OnRVItemClickListener;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.refreshlayout.ABRefreshHolderUtil;
import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.velmelin.baselib.widget.viewloading.VaryConfig;
import com.velmelin.baselib.widget.viewloading.VaryConfigBuilder;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.MessageBean;
import com.jalvidor.common.utils.PushUtil;
import com.jalvidor.common.view.adapter.MessageListAdapter;
import com.jalvidor.common.viewmodel.BaseMessageListVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

import java.util.List;

/**
 * 消息列表
 */
public abstract class BaseMessageListActivity<T extends BaseMessageListVM<BaseMessageListActivity>> extends BaseActivity<BaseMessageListActivity, T> implements OnItemChildClickListener, OnRVItemClickListener, IView, ABRefreshLayout.RefreshLayoutDelegate {

    protected RecyclerView recyclerView;
    protected ABRefreshLayout mRefreshLayout;
    private MessageListAdapter adapter;
    /**
     * Bundle key under which getBundleExtras reads the MessageBean.
     */
    public static final String MESSAGEBEAN = "messagebean";

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_messagelist;
    }

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);
        initStatusBar();
        // initToolbar binds the views first; setupRecyclerView then needs recyclerView, and
        // bindListeners needs the adapter that setupRecyclerView creates.
        initToolbar();
        setupRecyclerView();
        bindListeners();
    }

    private void initStatusBar() {
        // Types 1 to 6 each get a fixed title; any other type sets no title here.
        switch (getViewModel().messageBean.getType()) {
            case 1:
                setTitleRes("广播消息", 0, 0);
                break;
            case 2:
                setTitleRes("订单消息", 0, 0);
                break;
            case 3:
                setTitleRes("系统消息", 0, 0);
                break;
            case 4:
                setTitleRes("账户消息", 0, 0);
                break;
            case 5:
                setTitleRes("保险消息", 0, 0);
                break;
            case 6:
                setTitleRes("运营消息", 0, 0);
                break;
            default:
                break;
        }
    }

    private void initToolbar() {
        mRefreshLayout = (ABRefreshLayout) findViewById(R.id.rl_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.rv_recyclerview);
    }

    private void setupRecyclerView() {
        // 2、设置RecycleView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        //线性布局方式为垂直方向
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 为RecycleView设置布局管理器
        recyclerView.setLayoutManager(linearLayoutManager);
        // 5、创建Adapter，并且传入数据集合
        adapter = new MessageListAdapter(recyclerView);
        // 6、为RecycleView加载Adapter
        recyclerView.setAdapter(adapter);
    }


    private void bindListeners() {
        adapter.setOnItemChildClickListener(this);
        adapter.setOnRVItemClickListener(this);
        mRefreshLayout.setRefreshViewHolder(ABRefreshHolderUtil.getHolder(this));
        mRefreshLayout.setDelegate(this);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {
        // The bundle must carry a MessageBean under MESSAGEBEAN, since initStatusBar calls getType
        // on it.
        getViewModel().messageBean = (MessageBean) bundle.getSerializable(MESSAGEBEAN);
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
        // Only order messages (type 2) with a non-empty URL navigate: the URL is converted by
        // PushUtil.getUri and opened with ARouter. Taps on other items do nothing.
        if (((MessageBean) adapter.getDatas().get(position)).getType() == 2 && !TextUtils.isEmpty(((MessageBean) adapter.getDatas().get(position)).getUrl())) {
            Uri uri = Uri.parse(PushUtil.getUri(((MessageBean) adapter.getDatas().get(position)).getUrl()));
            ARouter.getInstance().
                    build(uri).
                    navigation(context);
        }

    }

    @Override
    public void onRefreshLayoutBeginRefreshing(ABRefreshLayout refreshLayout) {
        // Action 0 is set before each loadData that starts the list over, as here, on retry and on
        // an error-view tap.
        getViewModel().setAction(0);
        getViewModel().loadData();
    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout refreshLayout) {
        // Action 1 marks this load as the next page; the method returns false after starting it.
        getViewModel().setAction(1);
        getViewModel().loadData();
        return false;
    }

    public void refreshData(List<MessageBean> messageBeans) {
        // Replaces the adapter's list, whereas moreData below appends. Both stop the refresh and
        // load-more indicators, since only one of them was running.
        adapter.setDatas(messageBeans);
        endRefresh();
    }

    public void moreData(List<MessageBean> messageBeans) {
        adapter.addMoreDatas(messageBeans);
        endRefresh();
    }

    public void endRefresh() {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    protected void onRetryListener() {
        // The base retry handling runs first, then the list reloads from the start with action 0.
        super.onRetryListener();
        getViewModel().setAction(0);
        getViewModel().loadData();
    }

    @Override
    protected VaryConfig tellMeVaryConfig() {
        // The empty view's button is hidden, and tapping the error view reloads from the start
        // like a refresh.
        return new VaryConfigBuilder()
                .setEmptyBtnVisible(View.GONE)
                .setErrorClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getViewModel().setAction(0);
                        getViewModel().loadData();
                    }
                })
                .createVaryConfig();
    }
}
