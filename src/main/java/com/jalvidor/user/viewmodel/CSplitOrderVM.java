/*
 * Saves an edited goods order and then splits it into several orders, through three network calls
 * made one after another. editGoods first posts the pickup and delivery address lists, its success
 * runs editOrder to send every field of the bean, and that success checks the user's order
 * permission before split runs. split reads the goodsId field and the view's splitOrderBean, then
 * returns a result, posts an event and closes two screens. Each failure handler returns false, so
 * any failure stops the chain and is left to the listener's default handling.
 */
package com.jalvidor.user.viewmodel;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.velmelin.baselib.ActivityManager;
import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.event.ABEventBusManager;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.velmelin.map.mapview.Strategy;
import com.jalvidor.common.authority.AuthorityUtil;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.user.R;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.CSendProjectActivity;
import com.jalvidor.user.view.activity.CSplitOrderActivity;

public class CSplitOrderVM extends AbstractViewModel<CSplitOrderActivity> {

    /**
     * Must be set before split is called; split does not take it from the bean passed to
     * editGoods.
     */
    public String goodsId;

    @Override
    public void onBindView(@NonNull CSplitOrderActivity view) {
        super.onBindView(view);
    }

    /**
     * The address lists go in a separate request before the main edit, so editOrder runs only once
     * they have been saved.
     */
    public void editGoods(ProjectDetailBean projectDetailBean) {
        Net.get().addAddr(projectDetailBean.goods_id, projectDetailBean.from_infos, projectDetailBean.to_infos).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }

            @Override
            public void netRequestSuccess(ABNetEvent event) {
                editOrder(projectDetailBean);
            }
        });
    }

    private void editOrder(ProjectDetailBean projectDetailBean) {
        // weight and volume become strings by appending an empty string, and the current map type
        // from Strategy is sent along with the order.
        Net.get().edit(projectDetailBean.goods_id,projectDetailBean.project_id, projectDetailBean.project_name, projectDetailBean.factory_sn, projectDetailBean.goods_name, projectDetailBean.order_type, projectDetailBean.from_province, projectDetailBean.from_city, projectDetailBean.from_district,
                projectDetailBean.from_addr, projectDetailBean.from_uid, projectDetailBean.from_company, projectDetailBean.from_person, projectDetailBean.from_phone, projectDetailBean.from_lng,
                projectDetailBean.from_lat, projectDetailBean.from_time_beg, projectDetailBean.from_time_end, projectDetailBean.to_province, projectDetailBean.to_city, projectDetailBean.to_district,
                projectDetailBean.to_addr, projectDetailBean.to_uid, projectDetailBean.to_company, projectDetailBean.to_person, projectDetailBean.to_phone, projectDetailBean.to_lng, projectDetailBean.to_lat,
                projectDetailBean.to_time_beg, projectDetailBean.to_time_end, projectDetailBean.distance, projectDetailBean.weight + "", projectDetailBean.volume + "", projectDetailBean.items, projectDetailBean.goods_value,
                Strategy.getMapType(), projectDetailBean.image_url, projectDetailBean.getLabels(), projectDetailBean.remark, projectDetailBean.isoften, projectDetailBean.notify_time, projectDetailBean.dispatcher_id,
                projectDetailBean.trace_id, projectDetailBean.sub_type, projectDetailBean.board_flag, projectDetailBean.vehicle_long, projectDetailBean.vehicle_type).showProgress(getView())
                .execute(new OnABNetEventListener() {
                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        return false;
                    }

                    @Override
                    public void netRequestSuccess(ABNetEvent event) {
                        // The permission check uses the project id of the view's own bean, not the
                        // bean handed to editGoods; without permission the order stays edited but
                        // is not split.
                        if (AuthorityUtil.check(getView().getResources().getInteger(R.integer.ORDER), 4L, getView().projectDetailBean.project_id)) {
                            split();
                        } else {
                            ToastUtils.showCustomMessage(getView().getResources().getString(R.string.no_auth));
                        }
                    }
                });

    }

    public void split() {
        Net.get().split(goodsId,
                getView().splitOrderBean.split_nums,
                getView().splitOrderBean.unit_weight,
                getView().splitOrderBean.unit_volume,
                getView().splitOrderBean.unit_items)
                .showProgress(getView())
                .execute(new OnABNetEventListener() {
                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        return false;
                    }

                    @Override
                    public void netRequestSuccess(ABNetEvent event) {

                        // setResult with -1, Android's RESULT_OK, comes before the finish calls so
                        // the calling screen receives the name extra.
                        Intent intent = new Intent();
                        intent.putExtra("name", "拆单");
                        getView().setResult(-1, intent);

                        ABEvent aBEvent = new ABEvent();
                        // Event 10002 is posted on the bus once the split succeeds, then
                        // CSendProjectActivity is closed, followed by the no-argument
                        // finishActivity call.
                        aBEvent.what = 10002;
                        ABEventBusManager.instance.post(aBEvent);
                        ActivityManager.getAppManager().finishActivity(CSendProjectActivity.class);
                        ActivityManager.getAppManager().finishActivity();
                    }
                });
    }
}
