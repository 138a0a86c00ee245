/*
 * Shows a pull-to-refresh list of OrderStateBean rows and opens a detail screen for a tapped row.
 * BOrderStateVM loads the data: loadDatas(0) comes from pull-to-refresh, onResume, the error retry
 * and two event-bus codes, and loadDatas(1) comes from load-more. Results come back through
 * refreshData, which replaces the rows, or loadmoreData, which appends them. endRefresh then stops
 * the spinners. The adapter and animation set up in initView must exist before any of those
 * callbacks arrive.
 */
package com.jalvidor.user.view.fragment;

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
import com.jalvidor.common.bean.AnimationItem;
import com.jalvidor.common.utils.MyAnimationUtil;
import com.jalvidor.common.view.fragment.BaseFragment;
import com.jalvidor.common.view.widget.SpaceItemDecoration;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.OrderStateBean;
import com.jalvidor.user.view.activity.BPersonalOrderDetailActivity;
import com.jalvidor.user.view.adapter.OrderStateAdapter;
import com.jalvidor.user.viewmodel.BOrderDetailVM;
import com.jalvidor.user.viewmodel.BOrderStateVM;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BOrderStateFragment extends BaseFragment<BOrderStateFragment, BOrderStateVM> implements OnItemChildClickListener, OnRVItemClickListener, IView, ABRefreshLayout.RefreshLayoutDelegate {

    @Bind(R.id.rl_refresh)
    ABRefreshLayout mRefreshLayout;
    @Bind(R.id.rv_recyclerview)
    RecyclerView recyclerView;

    private OrderStateAdapter adapter;
    private AnimationItem animationItem;

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_borderstate;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setIsRegistYDEvent(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OrderStateAdapter(recyclerView);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnRVItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // The fragment itself is the delegate, so pull and load-more gestures arrive in the two
        // onRefreshLayout methods below.
        mRefreshLayout.setRefreshViewHolder(ABRefreshHolderUtil.getHolder(getContext()));
        mRefreshLayout.setDelegate(this);
        // The gap is read from a dimen resource as pixels, so item spacing scales with screen
        // density.
        int space = getResources().getDimensionPixelSize(R.dimen.dimen_10dp);
        recyclerView.addItemDecoration(new SpaceItemDecoration(space));
        // The third entry of the shared animation list is kept and replayed by refreshData; that
        // list needs at least three entries.
        animationItem = MyAnimationUtil.getAnimationItems()[2];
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
    public Class<BOrderStateVM> getViewModelClass() {
        return BOrderStateVM.class;
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {

    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // Fields of the tapped row go into the extras for the detail activity. The order id is
        // stored twice, under the detail view model's key and under ORDER_ID. Start and end are
        // the province and city strings joined with no separator, so province "X" and city "Y"
        // give "XY".
        OrderStateBean item = adapter.getItem(position);
        Bundle options = new Bundle();
        options.putInt("ORDERCLASSIFY", 1);
        // ORDERCLASSIFY is fixed at 1 for this list, while ORDERTYPE is read from the view model
        // rather than from the row.
        options.putInt("ORDERTYPE", getViewModel().getOrderType());
        options.putInt("STATE",adapter.getItem(position).getStatus());
        options.putString(BOrderDetailVM.ORDERID, adapter.getItem(position).getOrder_id());
        options.putString("start", adapter.getItem(position).getFrom_province() + adapter.getItem(position).getFrom_city());
        options.putString("end", adapter.getItem(position).getTo_province() + adapter.getItem(position).getTo_city());
        options.putString("ORDER_ID", adapter.getItem(position).getOrder_id());
        readyGo(BPersonalOrderDetailActivity.class, options);
    }

    @Override
    public void onRefreshLayoutBeginRefreshing(ABRefreshLayout refreshLayout) {
        getViewModel().loadDatas(0);
    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout refreshLayout) {
        getViewModel().loadDatas(1);
        return false;
    }


    public void refreshData(List<OrderStateBean> datas) {
        adapter.setDatas(datas);
        // Only a full replacement replays the layout animation; loadmoreData appends rows without
        // animating.
        MyAnimationUtil.runLayoutAnimation(context, recyclerView, animationItem);

    }

    public void loadmoreData(List<OrderStateBean> datas) {
        adapter.addMoreDatas(datas);
    }

    public void endRefresh() {
        // Both indicators are stopped together, so callers do not need to know which gesture
        // started the load.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    protected VaryConfig tellMeVaryConfig() {
        // The empty state hides its button, and a tap on the error state reloads the first page
        // through the view model.
        return new VaryConfigBuilder()
                .setEmptyBtnVisible(View.GONE)
                .setErrorClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getViewModel().loadDatas(0);
                    }
                })
                .createVaryConfig();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN)
    public void onABEventMain(ABEvent event) {
        // Only codes 10003 and 10013 cause a reload, and every other event is ignored. Delivery is
        // on the main thread, so the view model call starts there.
        if (event.whatEquals(10003) || event.whatEquals(10013)) {
            getViewModel().loadDatas(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the first page, so the list is fetched again when the user returns
        // from the detail screen.
        getViewModel().loadDatas(0);
    }
}
