/*
 * Lists the user's vehicles in a pull-to-refresh RecyclerView and lets the user switch an order's
 * plate to another vehicle or roll it back to the original one. The order id, driver id and
 * original vehicle bean arrive as intent extras. Refresh and load-more ask the view model for page
 * 0 or page 1, and the view model pushes results back through refreshData, moreData, clearData and
 * endRefresh. Whenever the original vehicle is flagged as old, it is pinned at the top of the
 * list. Tapping an item's button opens a yes/no dialog whose confirmation calls the view model.
 */
package com.jalvidor.common.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velmelin.baselib.adapter.core.OnItemChildClickListener;
import com.velmelin.baselib.adapter.core.OnRVItemClickListener;
import com.velmelin.baselib.refreshlayout.ABRefreshHolderUtil;
import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.velmelin.dialoglib.dialog.listener.OnBtnClickL;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.BMyCarsBean;
import com.jalvidor.common.utils.DensityUtil;
import com.jalvidor.common.utils.DialogUtils;
import com.jalvidor.common.view.adapter.BMyCarsAdapter;
import com.jalvidor.common.view.widget.RecycleViewDivider;
import com.jalvidor.common.view.widget.SpaceItemDecoration;
import com.jalvidor.common.viewmodel.BaseMyCarsVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

import java.util.List;

public abstract class BaseMyCarsActivity<T extends BaseMyCarsVM<BaseMyCarsActivity>> extends BaseActivity<BaseMyCarsActivity, T>
        implements OnItemChildClickListener, OnRVItemClickListener, ABRefreshLayout.RefreshLayoutDelegate {


    @Override
    protected int tellMeLayout() {
        return R.layout.activity_bmycars;
    }


    protected ABRefreshLayout mRefreshLayout;
    protected RecyclerView recyclerView;
    private BMyCarsAdapter carsAdapter;
    protected EditText etContent;
    protected ImageView ivClear;
    protected RelativeLayout topSearchLayout;


    /**
     * Intent extra keys; getBundleExtras reads all three.
     */
    public static String ORDER_ID = "order_id";//订单id
    public static String CARBEAN = "car_bean";//车辆信息
    public String driverID;
    public static String DRIVERID = "driver_id";//司机id
    protected String orderId;


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        mRefreshLayout = findViewById(R.id.rl_refresh);
        recyclerView = findViewById(R.id.rv_recyclerview);
        topSearchLayout = findViewById(R.id.topSearchLayout);
        etContent = findViewById(R.id.etContent);
        ivClear = findViewById(R.id.ivClear);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecycleViewDivider(activity, LinearLayoutManager.HORIZONTAL,
                DensityUtil.px2dip(context, 1), R.color.C7, 1));
        recyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.dimen_1dp)));

        carsAdapter = new BMyCarsAdapter(recyclerView);
        carsAdapter.setOnItemChildClickListener(this);
        carsAdapter.setOnRVItemClickListener(this);
        recyclerView.setAdapter(carsAdapter);

        mRefreshLayout.setRefreshViewHolder(ABRefreshHolderUtil.getHolder(this));
        mRefreshLayout.setDelegate(this);

        setTitle("我的车辆");
        setRightTextColor(R.color.C1);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // oldCarBean must arrive here, because refreshData and clearData dereference it without
        // checks.
        orderId = extras.getString(ORDER_ID);
        driverID = extras.getString(DRIVERID);
        oldCarBean = (BMyCarsBean) extras.getSerializable(CARBEAN);
    }


    @Override
    protected View getStatusTargetView() {
        return recyclerView;
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        if (childView.getId() == R.id.tvBtn) {
            // The position includes the pinned original vehicle at index 0, so tapping it passes
            // isOld true and leads to a rollback instead of a change.
            showDialog(carsAdapter.getItem(position).isOldVehicle(), position);
        }
    }

    /**
     * The dialog asks to restore the original vehicle when isOld is true and to switch to the
     * chosen vehicle otherwise; only the second ("是") button calls the view model.
     */
    public void showDialog(final boolean isOld, final int position) {

        String name = "确定修改为该车辆信息?";
        if (isOld) {
            name = "确定恢复初始车辆信息?";
        }
        final NormalDialog dialog = DialogUtils.showDoubleNoTitleDialog(mContext, name, "否", "是");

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
                        if (isOld) {//将变更注销  使用原来的车牌号
                            getViewModel().rollbackplatenum(orderId);
                        } else {
                            // Numeric vehicle fields are turned into strings by concatenating with
                            // "", so a payload of 10.5 is sent as "10.5".
                            getViewModel().modifyplatenum(orderId,
                                    carsAdapter.getItem(position).getPlate_no(),
                                    carsAdapter.getItem(position).getVehicle_id(), carsAdapter.getItem(position).getVehicle_payload() + "",
                                    carsAdapter.getItem(position).getVehicle_long() + "", carsAdapter.getItem(position).getVehicle_type() + "", carsAdapter.getItem(position).getVehicle_height() + "",
                                    carsAdapter.getItem(position).getVehicle_wide() + "", carsAdapter.getItem(position).getVehicle_volume() + "");
                        }
                        dialog.dismiss();
                    }
                }
        );
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
    }

    @Override
    public void onRefreshLayoutBeginRefreshing(ABRefreshLayout refreshLayout) {
        // Page 0 requests a fresh list; it comes back through refreshData or clearData.
        getViewModel().loadData(0);
    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout refreshLayout) {
        // Page 1 requests the next page, which comes back through moreData.
        getViewModel().loadData(1);
        return false;
    }

    public void refreshData(List<BMyCarsBean> data) {
        showDataView();
        // The list is replaced first, so the original vehicle can then be inserted at index 0
        // above the fresh data.
        carsAdapter.setDatas(data);
        showInitialVehicle();
        // Both the refresh and load-more indicators stop here, whichever one started the request.
        endRefresh();
    }

    public void moreData(List<BMyCarsBean> data) {
        showDataView();
        carsAdapter.addMoreDatas(data);
        endRefresh();
    }

    public void endRefresh() {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    public void clearData() {
        carsAdapter.clear();
        // With an empty result, the original vehicle, when flagged old, is shown as the only row
        // instead of the empty view.
        if (oldCarBean.isOldVehicle()) {
            showInitialVehicle();
        } else {
            showEmptyView();
        }
    }

    /**
     * The original vehicle passed in by the caller; it is inserted at the top only when
     * isOldVehicle() is true.
     */
    protected BMyCarsBean oldCarBean;// 初始车辆信息

    public void showInitialVehicle() {
        if (oldCarBean.isOldVehicle()) {
            carsAdapter.addItem(0, oldCarBean);
        }
    }

}
