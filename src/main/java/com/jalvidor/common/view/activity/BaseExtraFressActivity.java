/*
 * Lists extra charges for an order, with pages loaded by the view model on pull-to-refresh and
 * load-more and pushed back through refreshData or moreData. Both of those end the refresh and
 * load-more states. Edit and delete taps on a row go to editFree and delFree, which are empty here
 * so subclasses can override them. When pub_type is 2, a bar at the top opens a sliding drawer
 * listing goods. Picking a goods item stores its id in curGoodId and asks the view model for that
 * item's extras, starting from 0.
 */
package com.jalvidor.common.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmelin.baselib.adapter.core.OnItemChildClickListener;
import com.velmelin.baselib.adapter.core.OnRVItemClickListener;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.refreshlayout.ABRefreshHolderUtil;
import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.ExtraFreeBean;
import com.jalvidor.common.bean.OrderDetailBean;
import com.jalvidor.common.view.adapter.ExtraFreeAdapter;
import com.jalvidor.common.view.widget.MultiDirectionSlidingDrawer;
import com.jalvidor.common.view.widget.SpaceItemDecoration;
import com.jalvidor.common.viewmodel.BaseExtraFreeVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

import java.util.List;

/**
 * 额外费用列表页
 */
public abstract class BaseExtraFressActivity<T extends BaseExtraFreeVM<BaseExtraFressActivity>>
        extends BaseActivity<BaseExtraFressActivity, T>
        implements View.OnClickListener, OnItemChildClickListener,
        OnRVItemClickListener, IView, ABRefreshLayout.RefreshLayoutDelegate {
    /**
     * Read from the bundle; 2 shows the goods selector bar and loads its animations, any other
     * value hides it.
     */
    protected int pub_type;
    /**
     * Order status from the bundle; 60 or 70 keeps the "新增" right button hidden.
     */
    protected int status;
    protected ImageView ivMore;
    ABRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private ExtraFreeAdapter extraFreeAdapter;


    public static String PUB_TYPE = "pub_type";
    public static final String ORDERID = "order_id";
    protected String order_id;
    protected TextView tvCurrent;
    RelativeLayout currentLayout;
    LinearLayout shadeLayout;
    MultiDirectionSlidingDrawer drawer;
    protected ImageView handle;
    protected ListView itemGoodLv;

    private Animation popupInAnim;
    private Animation popupOutAnim;
    private Animation popupTimeInAnim;
    private Animation popupTimeOutAnim;
    protected TextView tv_current;
    /**
     * While true, taps on the current-goods bar do not toggle the drawer.
     */
    private boolean locked;
    /**
     * Id of the goods picked in the drawer, read by getGoodsId and passed to extraLists.
     */
    protected String curGoodId;

    public static String SUBGOODSBEAN = "SubGoodsBean";
    protected OrderDetailBean.SubGoodsBean subGoodsBean;
    public static String STATUS = "status";

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_bextrafree;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {
        pub_type = bundle.getInt(PUB_TYPE);
        order_id = bundle.getString(ORDERID);
        status = bundle.getInt(STATUS);

    }

    @Override
    protected View getStatusTargetView() {
        // The recycler view is the target for status views such as showDataView.
        return recyclerView;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        refreshLayout = (ABRefreshLayout) findViewById(R.id.rl_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.rv_recyclerview);
        currentLayout = (RelativeLayout) findViewById(R.id.rl_current);
        shadeLayout = (LinearLayout) findViewById(R.id.ll_shade);
        tv_current = (TextView) findViewById(R.id.tv_current);
        drawer = (MultiDirectionSlidingDrawer) findViewById(R.id.drawer);
        itemGoodLv = (ListView) findViewById(R.id.itemGoodLv);
        handle = (ImageView) findViewById(R.id.handle);
        ivMore = (ImageView) findViewById(R.id.ivMore);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        extraFreeAdapter = new ExtraFreeAdapter(recyclerView);
        extraFreeAdapter.setOnItemChildClickListener(this);
        extraFreeAdapter.setOnRVItemClickListener(this);
        recyclerView.setAdapter(extraFreeAdapter);

        refreshLayout.setRefreshViewHolder(ABRefreshHolderUtil.getHolder(this));
        refreshLayout.setDelegate(this);
        setTitle(getResources().getString(R.string.extra_free));
        // For example, status 50 shows the add button, while 60 or 70 does not.
        if(status != 60 && status != 70){
            setRightRes("新增" ,0,0 );
        }

        // A 1dp gap from resources goes between rows.
        int space = getResources().getDimensionPixelSize(R.dimen.dimen_1dp);

        recyclerView.addItemDecoration(new SpaceItemDecoration(space));

        // Only pub_type 2 loads the animations checkDrawer uses; otherwise the bar is GONE and
        // cannot be tapped, so checkDrawer is not reached through it.
        if (pub_type == 2) {
            currentLayout.setVisibility(View.VISIBLE);
            initStatusBar();
        } else {
            currentLayout.setVisibility(View.GONE);
        }
        // The listener is attached in both cases, but it only fires when the bar is visible.
        currentLayout.setOnClickListener(this);

    }

    private void initStatusBar() {
        popupInAnim = AnimationUtils.loadAnimation(this, R.anim.popup_in_bottom);
        popupOutAnim = AnimationUtils.loadAnimation(this, R.anim.popup_out_bottom);
        popupTimeInAnim = AnimationUtils.loadAnimation(this, R.anim.popup_time_in);
        popupTimeOutAnim = AnimationUtils.loadAnimation(this, R.anim.popup_time_out);

    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        // Dispatches on the child view id; clicks on other children do nothing.
        if (childView.getId() == R.id.tvEdit) {
            editFree(extraFreeAdapter.getItem(position));
        } else if (childView.getId() == R.id.tvDel) {
            delFree(extraFreeAdapter.getItem(position));
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {

    }

    /**
     * Passes 0 here and 1 in the load-more callback below; the view model answers through
     * refreshData or moreData.
     */
    @Override
    public void onRefreshLayoutBeginRefreshing(ABRefreshLayout refreshLayout) {
        ((BaseExtraFreeVM) getViewModel()).loadData(0);
    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout refreshLayout) {
        ((BaseExtraFreeVM) getViewModel()).loadData(1);
        return false;
    }


    /**
     * Replaces the whole list, while moreData appends to it; both end both loading states.
     */
    public void refreshData(List<ExtraFreeBean> data) {
        showDataView();
        extraFreeAdapter.setDatas(data);
        endRefresh();
    }

    public void moreData(List<ExtraFreeBean> data) {
        showDataView();
        extraFreeAdapter.addMoreDatas(data);
        endRefresh();
    }

    /**
     * Ends both states, so the same method serves the refresh and the load-more paths.
     */
    public void endRefresh() {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    @Override
    public void onClick(View v) {

        // Reacts only to the current-goods bar, and only while locked is false.
        if (v.getId() == R.id.rl_current && !locked) {
            checkDrawer();
        }
    }

    /**
     * When open, closes the drawer and fades the shade out, hiding it when the fade ends; when
     * closed, shows the shade as the fade-in starts and then opens the drawer. Each call sets a
     * new listener on the shared Animation objects, replacing the one from the last call.
     */
    public void checkDrawer() {
        if (drawer.isOpened()) {
            drawer.animateClose();
            ivMore.setImageResource(R.mipmap.icon_addrim_up);
            popupTimeOutAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    shadeLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            shadeLayout.startAnimation(popupTimeOutAnim);
        } else {
            ivMore.setImageResource(R.mipmap.icon_affrim_down);
            popupTimeInAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    shadeLayout.setVisibility(View.VISIBLE);

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            shadeLayout.startAnimation(popupTimeInAnim);
            drawer.animateOpen();
        }
    }

    /**
     * Empty here; subclasses override it to act on the edit button of a row.
     */
    public void editFree(ExtraFreeBean extraFreeBean) {

    }

    /**
     * Empty here; subclasses override it to act on the delete button of a row.
     */
    public void delFree(ExtraFreeBean extraFreeBean) {

    }

    public String getOrderId() {
        return order_id;
    }

    public String getGoodsId() {
        return curGoodId;
    }
    public int getStatus(){
        return status;
    }
    public void setCurGoodId(String id){
        this.curGoodId = id;
    }

    /**
     * goodNames and goodIds are parallel lists, so one position gives both a label and an id. A
     * tap shows the name, stores the id, closes the drawer and reloads extras for this order and
     * goods with 0.
     */
    public void initListView(ArrayAdapter<String> listAdapter, final List<String> goodNames, final List<String> goodIds) {
        itemGoodLv.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
        itemGoodLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {

                tv_current.setText(goodNames.get(position));
                curGoodId = goodIds.get(position);
                checkDrawer();
                getViewModel().extraLists(order_id,curGoodId,0);
            }
        });
    }
}
