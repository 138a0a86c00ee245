/*
 * Shows a pull-to-refresh list of routes that have already been added, and leaves the concrete
 * view model T to subclasses. Pull-down refresh and the retry hook set action 0 on the view model,
 * load-more sets action 1, and each then calls loadData. refreshData replaces the rows and
 * moreData appends them, and both then stop the refresh and load-more indicators. A long press on
 * a row opens a delete confirmation dialog, and confirming sends that row's line id and position
 * to the view model's deleteLine. removeItem drops a row from the adapter.
 */
package com.jalvidor.common.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.velmelin.baselib.ActivityManager;
import com.velmelin.baselib.adapter.core.OnItemChildClickListener;
import com.velmelin.baselib.adapter.core.OnRVItemClickListener;
import com.velmelin.baselib.adapter.core.OnRVItemLongClickListener;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.refreshlayout.ABRefreshHolderUtil;
import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.velmelin.dialoglib.animation.BaseAnimatorSet;
import com.velmelin.dialoglib.animation.BounceEnter.BounceTopEnter;
import com.velmelin.dialoglib.animation.SlideExit.SlideBottomExit;
import com.velmelin.dialoglib.dialog.listener.OnBtnClickL;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.LinesBean;
import com.jalvidor.common.utils.DensityUtil;
import com.jalvidor.common.view.adapter.AlreadyAddRouteAdapter;
import com.jalvidor.common.view.widget.RecycleViewDivider;
import com.jalvidor.common.view.widget.SpaceItemDecoration;
import com.jalvidor.common.viewmodel.BaseAllReadyAddRouteVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

import java.util.List;

/**
 * Abstract base: T is a view model typed back to this activity class, while this class owns the
 * views, the adapter, the dialog and the refresh callbacks.
 */
public abstract class BaseAllReadyAddRouteActivity<T extends BaseAllReadyAddRouteVM<BaseAllReadyAddRouteActivity>> extends BaseActivity<BaseAllReadyAddRouteActivity, T>
        implements View.OnClickListener, OnItemChildClickListener, OnRVItemClickListener, OnRVItemLongClickListener, IView, ABRefreshLayout.RefreshLayoutDelegate {

    //刷新控件
    protected ABRefreshLayout    mRefreshLayout;
    //recyclerview 控件
    protected RecyclerView       recyclerView;
    // 添加路线按钮
    protected Button             btn_addLine;
    //列表 adapter
    protected AlreadyAddRouteAdapter mAdapter;
    //toolbar
    protected Toolbar            idToolbar;

    //弹窗带的进出动画
    protected BaseAnimatorSet    mBasIn;
    protected BaseAnimatorSet    mBasOut;
    /**
     * Stays null until the first long press builds it, and is reused for later long presses.
     */
    public NormalDialog dialog;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_caddroutedetail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Order matters: initStatusBar binds recyclerView before initRecyclerView uses it, and
        // initRecyclerView creates mAdapter before initToolbar registers listeners on it, so
        // swapping these calls would hit null fields.
        initTitle();
        initStatusBar();
        initRecyclerView();
        initToolbar();
    }

    /**
     * Binds the four view fields from activity_caddroutedetail, and the later setup steps read
     * them.
     */
    private void initStatusBar(){
        mRefreshLayout = (ABRefreshLayout) findViewById(R.id.rl_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.rv_recyclerview);
        idToolbar = (Toolbar) findViewById(R.id.baseToolbar);
        btn_addLine = (Button) findViewById(R.id.btn_addLine);
    }

    /**
     * Routes the add button to onClick, row clicks, child clicks and long presses on the adapter
     * to this activity, and the refresh layout's gestures to the delegate methods below.
     */
    private void initToolbar(){
        btn_addLine.setOnClickListener(this);

        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnRVItemClickListener(this);
        mAdapter.setOnRVItemLongClickListener(this);

        mRefreshLayout.setRefreshViewHolder(ABRefreshHolderUtil.getHolder(this));
        mRefreshLayout.setDelegate(this);
    }

    private void initRecyclerView(){
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        //设置 recyclerview 布局方式为竖直布局
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        //设置分割线
        recyclerView.addItemDecoration(new RecycleViewDivider(activity,
                LinearLayoutManager.HORIZONTAL,
                DensityUtil.px2dip(context, 1),
                R.color.C7, 1));

        // The 1dp dimension is converted to pixels and used as spacing between rows, in addition
        // to the divider added above.
        int space = getResources().getDimensionPixelSize(R.dimen.dimen_1dp);
        recyclerView.addItemDecoration(new SpaceItemDecoration(space));

        mAdapter = new AlreadyAddRouteAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);
    }

    private void initTitle() {
        // Sets the screen title to 添加路线 ("add route").
        setTitleRes("添加路线",0,0);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
    }

    @Override
    protected View getStatusTargetView() {
        return recyclerView;
    }



    @Override
    public void onClick(View v) {
        // Only the add button is handled here.
        if (v.getId() == R.id.btn_addLine) {
            goToAddRoute();
        }
    }

    //跳转添加路线界面
    public void goToAddRoute(){
        // Calls ActivityManager's no-argument finishActivity, and no new screen is started from
        // here.
        ActivityManager.getAppManager().finishActivity();
    }

    /**
     * Row clicks and child clicks are registered in initToolbar but do nothing in this class.
     */
    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {

    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {

    }

    /**
     * The action code is set before loadData, because the same view model serves both refresh and
     * load-more and reads the action when it loads.
     */
    @Override
    public void onRefreshLayoutBeginRefreshing(ABRefreshLayout refreshLayout) {
        ((BaseAllReadyAddRouteVM) getViewModel()).setAction(0);
        ((BaseAllReadyAddRouteVM) getViewModel()).loadData();
    }

    /**
     * Load-more differs from refresh only in passing action 1.
     */
    @Override
    public boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout refreshLayout) {
        ((BaseAllReadyAddRouteVM) getViewModel()).setAction(1);
        ((BaseAllReadyAddRouteVM) getViewModel()).loadData();
        return false;
    }

    //数据刷新
    public void refreshData(List<LinesBean> list) {
        mAdapter.setDatas(list);
        endRefresh();
    }

    /**
     * Appends list after the current rows, then ends both indicators in the same way.
     */
    public void moreData(List<LinesBean> list) {
        mAdapter.addMoreDatas(list);
        endRefresh();
    }

    public void endRefresh() {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    /**
     * Removes the row from the adapter's own list and redraws the whole list, and the position
     * must be within 0 to size-1 or List.remove throws IndexOutOfBoundsException.
     */
    public void removeItem(int selectedPosition){
        mAdapter.getDatas().remove(selectedPosition);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * After the base retry handling, reloads from scratch with action 0, the same as a pull-down
     * refresh.
     */
    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        ((BaseAllReadyAddRouteVM) getViewModel()).setAction(0);
        ((BaseAllReadyAddRouteVM) getViewModel()).loadData();
    }


    /**
     * Holds the position of the last row that was long-pressed, and the delete button reads this
     * field when it is tapped, so a reused dialog deletes the row pressed most recently.
     */
    private int selectedPosition;

    @Override
    public boolean onRVItemLongClick(ViewGroup parent, View itemView, int position) {
        selectedPosition = position;
        // The dialog and its listeners are built only once, and later long presses just show it
        // again.
        if (dialog == null){
            //弹窗带的进出动画
            mBasIn = new BounceTopEnter();
            mBasOut = new SlideBottomExit();

            // 显示删除确认提示框
            dialog = new NormalDialog(context);
            // The dialog asks 您确定要删除该条路线吗？ ("are you sure you want to delete this route?"), hides
            // its title, uses colors C2 and C1 for its buttons, and is shown immediately.
            dialog.style(1)
                    .content("您确定要删除该条路线吗？")
                    .showAnim(mBasIn)
                    .dismissAnim(mBasOut)
                    .btnTextColor(context.getResources().getColor(R.color.C2), context.getResources().getColor(R.color.C1))
                    .isTitleShow(false)
                    .show();

            // The first button only closes the dialog.
            dialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();
                }
            }, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    // The second button closes the dialog, then passes the line id and position of
                    // the current selectedPosition to deleteLine.
                    dialog.dismiss();
                    ((BaseAllReadyAddRouteVM) getViewModel()).deleteLine(mAdapter.getDatas().get(selectedPosition).getLine_id(),selectedPosition);
                }
            });
        }else {
            dialog.show();
        }
        return false;
    }
}
