/*
 * Shows a pull-to-refresh list of goods sources with four filters (start city, end city, truck
 * type and truck length), plus a second mode, switched by isMyRoute, that lists frequent routes
 * instead. initView looks up the views, attaches a SourceAdapter to the RecyclerView and wires the
 * click and pick listeners. Each filter pick writes fields on the view model and then reloads the
 * first page. setAction(0) comes before each first-page load and setAction(1) before load-more.
 * refreshData replaces the rows and moreData appends them, and both stop the refresh spinners.
 * Back, the left toolbar button, retry, activity results and pull gestures all branch on isMyRoute
 * to choose between loadAllGoodsData and getCustomList.
 */
package com.jalvidor.common.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.NetWorkUtils;
import com.velmelin.baselib.SPUtils;
import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.adapter.core.OnItemChildClickListener;
import com.velmelin.baselib.adapter.core.OnRVItemClickListener;
import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.refreshlayout.ABRefreshHolderUtil;
import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.velmelin.baselib.widget.viewloading.VaryConfig;
import com.velmelin.baselib.widget.viewloading.VaryConfigBuilder;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.AnimationItem;
import com.jalvidor.common.bean.CityBean;
import com.jalvidor.common.bean.SourceBean;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.utils.MyAnimationUtil;
import com.jalvidor.common.view.adapter.SourceAdapter;
import com.jalvidor.common.view.widget.CityView;
import com.jalvidor.common.view.widget.TruckInfoView;
import com.jalvidor.common.viewmodel.BaseAllGoodsVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全部货源
 */

public abstract class BaseAllGoodsActivity<T extends BaseAllGoodsVM<BaseAllGoodsActivity>> extends BaseActivity<BaseAllGoodsActivity, T> implements View.OnClickListener, OnItemChildClickListener, OnRVItemClickListener, IView, ABRefreshLayout.RefreshLayoutDelegate {

    /**
     * Request code checked in onActivityResult: a result carrying 2 reloads the first page of
     * whichever list is showing.
     */
    protected static final int REQUESTCODE = 2;
    protected SourceAdapter mAdapter;
    protected Toolbar idToolbar;
    public CityView startCityView;
    public CityView endCityView;
    public TruckInfoView truckTypeView;
    public TruckInfoView truckLenView;
    protected View filter_line;
    protected ABRefreshLayout mRefreshLayout;
    protected LinearLayout ll_filterLayout;
    protected LinearLayout ll_shade;
    /**
     * Mode flag. False shows all goods with the filter bar, and true shows frequent routes with
     * the filter bar hidden. switchOftenRoute sets it, exitMyRoute clears it, and every reload
     * path reads it to pick loadAllGoodsData or getCustomList.
     */
    protected boolean isMyRoute;
    /**
     * Layout animation picked once in initRecyclerView and replayed by refreshData, while moreData
     * adds rows without it.
     */
    private AnimationItem animationItem;

    protected RecyclerView recyclerView;
    protected LinearLayout toolbar;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_callgoods;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Order matters: initToolbar must find recyclerView and the filter views before
        // initRecyclerView sets the adapter and bindListeners attaches listeners, or those calls
        // would run on null fields.
        super.initView(savedInstanceState);
        initStatusBar();
        setRightTextColor(R.color.C1);
        initToolbar();
        initRecyclerView();
        bindListeners();
    }

    private void initStatusBar() {
        setTitleRes("货源", 0, 0);
        setRightRes("常跑路线", 0, 0);
    }

    private void initToolbar() {
        mRefreshLayout = (ABRefreshLayout) findViewById(R.id.rl_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.rv_recyclerview);
        idToolbar = (Toolbar) findViewById(R.id.baseToolbar);
        startCityView = (CityView) findViewById(R.id.startCity);
        endCityView = (CityView) findViewById(R.id.endCity);
        truckTypeView = (TruckInfoView) findViewById(R.id.truckType);
        truckLenView = (TruckInfoView) findViewById(R.id.truckLen);
        ll_filterLayout = (LinearLayout) findViewById(R.id.ll_filterLayout);
        toolbar = (LinearLayout) findViewById(R.id.toolbar);
        ll_shade = (LinearLayout) findViewById(R.id.ll_shade);
        filter_line = findViewById(R.id.filter_line);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManger = new LinearLayoutManager(context);
        linearLayoutManger.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManger);
        mAdapter = new SourceAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);

        // The item is fetched once here rather than on each refresh, so every full refresh replays
        // the same animation.
        animationItem = MyAnimationUtil.getAnimationItems()[2];
    }

    private void bindListeners() {
        startCityView.setOnClickListener(this);
        endCityView.setOnClickListener(this);
        truckTypeView.setOnClickListener(this);
        truckLenView.setOnClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnRVItemClickListener(this);
        // The activity is its own refresh delegate, so pull-down and pull-up both land in the
        // onRefreshLayoutBegin callbacks below.
        mRefreshLayout.setRefreshViewHolder(ABRefreshHolderUtil.getHolder(this));
        mRefreshLayout.setDelegate(this);

        startCityView.setCityViewItemClickListener(new CityView.OnCityViewItemClickListener() {
            @Override
            public void onCityViewClick(CityBean province, CityBean city, double latitude, double longitude) {
                // The loading view is cleared first, then setFromInfo writes the start filter and
                // reloads.
                dissmissLoadingView();
                setFromInfo(province, city, latitude, longitude);
            }
        });
        //关闭地址popupwindow
        startCityView.setOnCityViewDismissListener(new CityView.OnCityViewDismissListener() {
            @Override
            public void onCityViewDismiss(DialogInterface dialog) {
            }
        });


        endCityView.setCityViewItemClickListener(new CityView.OnCityViewItemClickListener() {
            @Override
            public void onCityViewClick(CityBean province, CityBean city, double latitude, double longitude) {
                dissmissLoadingView();
                // A pick of 全国 (nationwide) stores a flag in SPUtils under
                // SEARCHRECORD_TOCOUNTRYWIDE, sets countrywide and empties to_province and
                // to_city, so no destination area is set.
                if ("全国".equals(city.getAreaName())) {
                    SPUtils.put("SEARCHRECORD_TOCOUNTRYWIDE","全国");
                    getViewModel().countrywide = "全国";
                    getViewModel().to_province = "";
                    getViewModel().to_city = "";
                } else {
                    getViewModel().to_province = province.getAreaName();
                    // When province and city carry the same name, only the province is kept and
                    // to_city is emptied.
                    if (province.getAreaName().equals(city.getAreaName())) {
                        getViewModel().to_city = "";
                    } else {
                        getViewModel().to_city = city.getAreaName();
                    }
                }
                reloadAllGoodsData();
            }
        });
        endCityView.setOnCityViewDismissListener(new CityView.OnCityViewDismissListener() {
            @Override
            public void onCityViewDismiss(DialogInterface dialog) {
            }
        });

        truckTypeView.setTruckInfoViewItemClickListener(new TruckInfoView.OnTruckInfoViewItemClickListener() {
            @Override
            public void onTruckInfoViewClick(String label) {
                // The shade shown by showCarTypePopuWindow is hidden both on a pick here and on
                // dismiss below.
                ll_shade.setVisibility(View.GONE);
                // 不限 (no limit) resets the title to the all-types string and clears truck_type.
                // Any other label is shown with the 型 suffix but stored without it.
                if ("不限".equals(label)) {
                    truckTypeView.setTitle(getResources().getString(R.string.all_car_type));
                    getViewModel().truck_type = "";
                } else {
                    truckTypeView.setTitle(label + "型");
                    getViewModel().truck_type = label;
                }
                reloadAllGoodsData();
            }
        });

        //关闭车类型popupwindow
        truckTypeView.setOnTruckViewDismissListener(new TruckInfoView.OnTruckViewDismissListener() {
            @Override
            public void onTruckViewDismiss(DialogInterface dialog) {
                ll_shade.setVisibility(View.GONE);
            }
        });

        truckLenView.setTruckInfoViewItemClickListener(new TruckInfoView.OnTruckInfoViewItemClickListener() {
            @Override
            public void onTruckInfoViewClick(String label) {
                ll_shade.setVisibility(View.GONE);
                // Same rule as truck type: a label 4.2 gives the title 4.2米 and truck_len "4.2",
                // while 不限 clears truck_len and restores the default title.
                if ("不限".equals(label)) {
                    truckLenView.setTitle(getResources().getString(R.string.all_car_length));
                    getViewModel().truck_len = "";
                } else {
                    truckLenView.setTitle(label + "米");
                    getViewModel().truck_len = label;
                }
                reloadAllGoodsData();
            }
        });

        //关闭车长popupwindow
        truckLenView.setOnTruckViewDismissListener(new TruckInfoView.OnTruckViewDismissListener() {
            @Override
            public void onTruckViewDismiss(DialogInterface dialog) {
                ll_shade.setVisibility(View.GONE);
            }
        });
    }

    public void setFilterVisible(int visible) {
        ll_filterLayout.setVisibility(visible);
    }

    @Override
    public void rightClick() {
        super.rightClick();
        // Only a logged-in user reaches the route action, and the view model is put in first-page
        // mode before alreadyAddRoute.
        if (NetCommon.isLogin()) {
            getViewModel().setAction(0);
            getViewModel().alreadyAddRoute();
        } else {
            reLogIn();
        }
    }
    /**
     * Empty in this class, so the not-logged-in branch of rightClick does nothing unless a
     * subclass overrides it.
     */
    public void reLogIn() {
    }

    public void switchOftenRoute() {
        // The first call enters route mode: it sets the flag, requests the custom list, retitles
        // the toolbar and hides the filters. Calls made while already in route mode go to
        // goToAlreadyAddRoute, which is empty here.
        if (!isMyRoute) {
            isMyRoute = true;
            getViewModel().getCustomList();
            setTitleRes("常跑路线", 0, 0);
            setRightRes("添加", 0, 0);
            setFilterVisible(View.GONE);
        } else {
            goToAlreadyAddRoute();
        }
    }

    public void goToAlreadyAddRoute() {
    }

    @Override
    public void onBackPressed() {
        // In route mode, back returns to the all-goods list instead of closing the activity, and
        // leftBtnClick does the same for the toolbar button.
        if (isMyRoute) {
            exitMyRoute();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void leftBtnClick() {
        if (isMyRoute) {
            exitMyRoute();
        } else {
            super.leftBtnClick();
        }
    }

    /**
     * Undoes switchOftenRoute: it clears the flag, reloads the first page of goods with the filter
     * fields still set on the view model, restores both toolbar texts and shows the filter bar
     * again.
     */
    private void exitMyRoute() {
        getViewModel().setAction(0);
        isMyRoute = false;
        getViewModel().loadAllGoodsData();
        setTitleRes("货源", 0, 0);
        setRightRes("常跑路线", 0, 0);
        setFilterVisible(View.VISIBLE);
        getViewModel().setAction(0);
    }

    /**
     * 刷新列表
     */
    public void refreshData(List<SourceBean> response) {
        // Replaces every row, so this serves first-page results. The layout animation then replays
        // over the new rows.
        mAdapter.setDatas(response);
        endRefresh();
        MyAnimationUtil.runLayoutAnimation(context,recyclerView,animationItem);
    }

    /**
     * 加载更多
     */
    public void moreData(List<SourceBean> response) {
        // Appends the next page after the rows already shown, without the layout animation.
        mAdapter.addMoreDatas(response);
        endRefresh();
    }

    /**
     * 加载更多,刷新调用系统的结束
     */
    public void endRefresh() {
        // Both spinners are ended because this one method closes either a pull-down refresh or a
        // load-more, whichever started.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    protected void onRetryListener(){
        super.onRetryListener();
        // Retry always restarts from the first page of the current mode's list.
        getViewModel().setAction(0);
        if (!isMyRoute) {
            getViewModel().loadAllGoodsData();
        } else {
            getViewModel().getCustomList();
        }
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {
    }

    @Override
    protected View getStatusTargetView() {
        return recyclerView;
    }

    @Override
    public void onRefreshLayoutBeginRefreshing(ABRefreshLayout refreshLayout) {
        getViewModel().setAction(0);
        if (!isMyRoute) {
            getViewModel().loadAllGoodsData();
        } else {
            getViewModel().getCustomList();
        }
    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout refreshLayout) {
        // 1 marks a next-page load, unlike the 0 set by every other reload path. The method
        // returns false right after starting the load.
        getViewModel().setAction(1);
        if (!isMyRoute) {
            getViewModel().loadAllGoodsData();
        } else {
            getViewModel().getCustomList();
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binds after super.onCreate, and the views used in this class are also looked
        // up by hand in initToolbar.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_do_some) {
            ToastUtils.showCustomMessage("发货");
        }
        if (v.getId() == R.id.startCity) {
            showStartCityPopu();
        }
        if (v.getId() == R.id.endCity) {
            showEndCityPopu();
        }
        //车类型
        if (v.getId() == R.id.truckType) {
            // Truck types are loaded lazily. With cached data the popup opens at once. With none,
            // this click only shows a network toast or calls getTruckType, and no popup opens from
            // this branch.
            if (getViewModel().truckTypeData.size() > 0) {
                showCarTypePopuWindow(getViewModel().truckTypeData);
            } else {
                if (!NetWorkUtils.isNetworkAvailable()) {
                    ToastUtils.showCustomMessage("网络异常，请检查网络！");
                } else {
                    getViewModel().getTruckType();
                }
            }
        }
        //车长
        if (v.getId() == R.id.truckLen) {
            // Truck lengths follow the same lazy rule, requesting them through getTrucklen when
            // the list is empty and the network is up.
            if (getViewModel().truckLenData.size() > 0) {
                showCarLenPopuWindow(getViewModel().truckLenData);
            } else {
                if (!NetWorkUtils.isNetworkAvailable()) {
                    ToastUtils.showCustomMessage("网络异常，请检查网络！");
                } else {
                    getViewModel().getTrucklen();
                }
            }
        }
    }

    /**
     * 显示车长的POP
     *
     * @param truckLenData
     */
    public void showCarLenPopuWindow(final List<String> truckLenData) {
        // The shade stays visible until a pick or a dismiss handled in bindListeners hides it
        // again.
        ll_shade.setVisibility(View.VISIBLE);
        truckLenView.setUnit("米");
        truckLenView.setData(truckLenData);
        truckLenView.setAnchorView(filter_line);
        truckLenView.showPopu();
    }

    /**
     * 显示车类型popuWindow
     *
     * @param truckTypeList
     */
    public void showCarTypePopuWindow(final List<String> truckTypeList) {
        ll_shade.setVisibility(View.VISIBLE);
        truckTypeView.setData(truckTypeList);
        truckTypeView.setUnit("型");
        truckTypeView.setAnchorView(filter_line);
        truckTypeView.showPopu();
    }

    /**
     * 出发地数据联动
     */
    private void showStartCityPopu() {
        // City data is read from the view model each time the popup opens, and the popup is
        // anchored to filter_line like the truck popups.
        startCityView.setData(getViewModel().getCityData());
        startCityView.setActivity(this);
        startCityView.setAnchorView(filter_line);
        startCityView.showPopu();
    }

    /**
     * 目的地数据联动
     */
    private void showEndCityPopu() {
        endCityView.setData(getViewModel().getCityData());
        endCityView.setActivity(this);
        endCityView.setAnchorView(filter_line);
        endCityView.showPopu();
    }

    /**
     * 刷新数据
     */
    private void reloadAllGoodsData() {
        // First-page mode makes a filter change replace the rows rather than append to them.
        getViewModel().setAction(0);
        getViewModel().loadAllGoodsData();
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
    }

    /**
     * 设置出发地筛选条件并刷新
     */
    public void setFromInfo(CityBean province,CityBean city, double latitude, double longitude) {
        // 全国 empties all four from_ fields and stores a flag under SEARCHRECORD_FROMCOUNTRYWIDE.
        // Otherwise the province is kept, the city only when its name differs, and the coordinates
        // become strings, e.g. 30.5 becomes "30.5".
        if ("全国".equals(city.getAreaName())) {
            SPUtils.put("SEARCHRECORD_FROMCOUNTRYWIDE","全国");
            getViewModel().from_province = "";
            getViewModel().from_city = "";
            getViewModel().from_lat = "";
            getViewModel().from_lng = "";
        } else {
            getViewModel().from_province = province.getAreaName();
            if (province.getAreaName().equals(city.getAreaName())) {
                getViewModel().from_city = "";
            } else {
                getViewModel().from_city = city.getAreaName();
            }
            getViewModel().from_lat = latitude + "";
            getViewModel().from_lng = longitude + "";
            Log.d("filter","\nprovince=" + getViewModel().from_province +
                            "\ncity=" + getViewModel().from_city +
                            "\nlatitude=" + latitude +
                            "\nlongitude=" + longitude);
        }

        reloadAllGoodsData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored; a match reloads the first page of the list for the
        // current mode.
        if (requestCode == REQUESTCODE) {
            getViewModel().setAction(0);
            if (!isMyRoute) {
                getViewModel().loadAllGoodsData();
            } else {
                getViewModel().getCustomList();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover city views that were never looked up before the activity ended.
        if (endCityView != null) {
            endCityView.onDestroy();
        }
        if (startCityView != null) {
            startCityView.onDestroy();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onABEventMain(ABEvent abEvent) {
    }

    /**
     * An empty-state button visibility of 8 equals View.GONE.
     */
    @Override
    protected VaryConfig tellMeVaryConfig() {
        // The retry handler reloads the first page of the current list, like onRetryListener,
        // branching on isMyRoute.
        return new VaryConfigBuilder()
                .setEmptyBtnVisible(8)
                .setErrorClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getViewModel().setAction(0);
                        if (!isMyRoute) {
                            getViewModel().loadAllGoodsData();
                        } else {
                            getViewModel().getCustomList();
                        }
                    }
                })
                .createVaryConfig();
    }
}
