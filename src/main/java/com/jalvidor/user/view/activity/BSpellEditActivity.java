/*
 * Lists SubGoods items in a RecyclerView inside a pull-to-refresh layout and lets the user open
 * one for editing. Pulling down sets the view model's action to 0 and loading more sets it to 1,
 * each followed by loadData; refreshData replaces the adapter's items, moreData appends to them,
 * and both stop the indicators. Tapping an item's tv_bj child opens CSendProjectActivity in edit
 * mode with a ProjectDetailBean that the view model builds from that item.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.view.widget.SpaceItemDecoration;
import com.jalvidor.user.R;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.view.adapter.BSpellEditAdapter;
import com.jalvidor.user.viewmodel.BSpellEditVM;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BSpellEditActivity extends BaseActivity<BSpellEditActivity, BSpellEditVM>
        implements OnItemChildClickListener, OnRVItemClickListener, IView,ABRefreshLayout.RefreshLayoutDelegate {

    @Bind(R.id.rl_refresh)
    ABRefreshLayout mRefreshLayout;
    @Bind(R.id.rv_recyclerview)
    RecyclerView recyclerView;
    /**
     * Created in initView; refreshData and moreData use it, so they must not run before initView.
     */
    private BSpellEditAdapter adapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_bspelledit;
    }

    @Override
    public Class<BSpellEditVM> getViewModelClass() {
        return BSpellEditVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("选择拼单货源");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BSpellEditAdapter(recyclerView);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnRVItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // Registering this activity as delegate routes the pull-down and load-more gestures to the
        // two callbacks below.
        mRefreshLayout.setRefreshViewHolder(ABRefreshHolderUtil.getHolder(this));
        mRefreshLayout.setDelegate(this);

        int size_10 = getResources().getDimensionPixelSize(R.dimen.dimen_10dp);
        // Spaces the items by the dimen_10dp dimension converted to pixels.
        recyclerView.addItemDecoration(new SpaceItemDecoration(size_10));
    }

    /**
     * No extras are read.
     */
    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {


    }

    @Override
    protected View getStatusTargetView() {
        return recyclerView;
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        // Only the tv_bj child reacts; clicks on any other child view are ignored.
        if (childView.getId() == R.id.tv_bj) {
            Bundle bundle= new Bundle();
            bundle.putBoolean("editproject",true);
            bundle.putSerializable("ProjectDetailBean",getViewModel().getProjectBean(adapter.getItem(position)));
            readyGo(CSendProjectActivity.class,bundle);
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {

    }

    @Override
    public void onRefreshLayoutBeginRefreshing(ABRefreshLayout refreshLayout) {
        // The action is set before every loadData call: 0 here for a pull-down, 1 below for
        // loading more.
        getViewModel().setAction(0);
        getViewModel().loadData();
    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout refreshLayout) {
        getViewModel().setAction(1);
        getViewModel().loadData();
        return false;
    }

    //刷新数据
    public void refreshData(List<ProjectDetailBean.SubGoods> orderData) {
        showDataView();
        adapter.setDatas(orderData);
        endRefresh();
    }

    public void moreData(List<ProjectDetailBean.SubGoods> orderData){
        showDataView();
        adapter.addMoreDatas(orderData);
        endRefresh();
    }

    /**
     * Stops both indicators because refreshData and moreData share this method, whichever gesture
     * started the load.
     */
    public void endRefresh() {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    /**
     * Delivered on the main thread, so loadData starts from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onABEventMain(ABEvent event) {
        // Event 10005 reloads the list as a refresh, whatever action was set last.
        if (event.whatEquals(10005)) {
            getViewModel().loadData();
        }

    }
}
