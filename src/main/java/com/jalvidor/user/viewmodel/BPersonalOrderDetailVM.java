/*
 * Fetches one order's detail, keeps it in public fields and drives the order actions that depend
 * on it. onCreate takes the order id from saved state, and onBindView replaces it with the
 * activity's id when that is non-empty, then requests the detail at once. A successful load stores
 * the bean and the first sub-goods id. receipted, starttransport and goBEvaluate read the bean and
 * origininfo reads goodsId, so all four expect a detail load to have succeeded first. The two
 * status actions reload the detail after success, so the screen shows the new state.
 */
package com.jalvidor.user.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.user.bean.BOrderDetailBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.BEvaluateActivity;
import com.jalvidor.user.view.activity.BPersonalOrderDetailActivity;

public class BPersonalOrderDetailVM extends AbstractViewModel<BPersonalOrderDetailActivity> {

    /**
     * Values for origininfo's type argument; only TYPE_ADDRESS is tested there, and any other
     * value takes the new-order branch.
     */
    public static final int TYPE_ADDRESS = 1;
    public static final int TYPE_AGAIN = 2;
    public BOrderDetailBean bOrderDetailBean;
    public String orderId;
    public String goodsId;
    /**
     * Bundle key under which onCreate looks for the order id in saved instance state.
     */
    public static final String ORDER_ID="ORDER_ID";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable Bundle saveBundle) {
        super.onCreate(savedInstanceState, saveBundle);
        if (savedInstanceState != null) {
            orderId = savedInstanceState.getString(ORDER_ID);
        }
    }

    @Override
    public void onBindView(@NonNull BPersonalOrderDetailActivity mView) {
        super.onBindView(mView);
        // An id from the activity wins over the restored one; an empty or null id keeps the
        // restored value.
        if (!TextUtils.isEmpty(getView().getOrder_id())) {
            orderId = getView().getOrder_id();
        }
        Log.d("OrderDetail","a="+getView().getOrder_id());

        // Runs on every bind, so each bind starts a fresh detail request with the progress dialog.
        refreshOrderDetail();
    }

    public void refreshOrderDetail() {
        getOrderDetail(orderId);
    }

    public void getOrderDetail(String orderId) {
        Net.get().getOrderDetail(orderId)
                .showProgress(getView())
                .execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent netEvent) {
                        // Overwrites the previous bean on every load, including the reloads after
                        // receipted and starttransport.
                        bOrderDetailBean = (BOrderDetailBean) netEvent.getNetResult();
                        // Takes the goods id from the first sub-goods entry only, when there is one.
                        if (bOrderDetailBean.getSub_goods() != null && bOrderDetailBean.getSub_goods().size() > 0)
                            goodsId = bOrderDetailBean.getSub_goods().get(0).getGoods_id();
                        getView().refresh(bOrderDetailBean);
                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent netEvent) {
                        return false;
                    }
                });

    }

    public void receipted() {
        // Precondition: bOrderDetailBean is loaded and holds at least one sub-goods entry, since
        // get(0) is read without a check.
        String subGoods_id = bOrderDetailBean.getSub_goods().get(0).getGoods_id();
        // Sends zeros for the four numeric arguments and an empty string for the last one; on
        // success it shows a toast and reloads the detail.
        Net.get().receipted(orderId, subGoods_id, 0, 0, 0, 0, "")
                .showProgress(getView())
                .execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent netEvent) {
                        ToastUtils.showCustomMessage("卸货成功");
                        getOrderDetail(orderId);
                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent netEvent) {
                        return false;
                    }
                });
    }

    public void starttransport() {
        // Same precondition as receipted: a loaded detail with at least one sub-goods entry.
        String subGoods_id = bOrderDetailBean.getSub_goods().get(0).getGoods_id();
        // Sends an empty string as the third argument; success shows a toast and reloads the
        // detail as receipted does.
        Net.get().starttransport(orderId, subGoods_id, "")
                .showProgress(getView())
                .execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent netEvent) {
                        ToastUtils.showCustomMessage("发车成功");
                        getOrderDetail(orderId);
                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent netEvent) {
                        return false;
                    }
                });

    }

    public void origininfo(final int type) {

        // goodsId is set only by a detail load that had sub-goods, so this call uses whatever the
        // last such load stored.
        Net.get().origininfo(goodsId)
                .showProgress(getView())
                .execute(new OnABNetEventListener() {

                    @Override
                    public void netRequestSuccess(ABNetEvent netEvent) {
                        ProjectDetailBean projectBean=((ProjectDetailBean) netEvent.getNetResult());
                        if (type==TYPE_ADDRESS){
                            getView().goPerfectAddress(projectBean);
                        }else {//跳转到新增订单
                            getView().goAgain(projectBean);
                        }
                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent netEvent) {
                        return false;
                    }
                });
    }
    public void  goBEvaluate(){
        // Does nothing until a detail has loaded, and it also skips navigation when the view is
        // gone.
        if (bOrderDetailBean!=null){
            Bundle bundle=new Bundle();
            // The agent_ keys are filled from the disp_ fields of the detail and the driver_ keys
            // from the driver fields.
            bundle.putInt("type",bOrderDetailBean.getDisp_type());
            bundle.putString("driver_id",bOrderDetailBean.getDriver_id());
            bundle.putString("agent_id",bOrderDetailBean.getDisp_id());
            bundle.putString("order_id",bOrderDetailBean.getOrder_id());
            bundle.putString("agent_name",bOrderDetailBean.getDisp_name());
            bundle.putString("driver_name",bOrderDetailBean.getDriver_realname());
            bundle.putString("agent_avatar",bOrderDetailBean.getDisp_avatar());
            bundle.putString("driver_avatar",bOrderDetailBean.getDriver_avatar());
        if (getView()!=null){  getView().readyGo(BEvaluateActivity.class, bundle);}
        }
    }
}
