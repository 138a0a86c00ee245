/*
 * Binds each OrderStateBean into an item_orderstate row, with all the work done in fillData as the
 * base adapter binds each position. fillData colours and labels the status badge and builds the
 * start and end place text from province and city. It shows weight and volume with their units
 * only when they are positive, and it shows or hides the transport-mode, order-number and project
 * views according to the bean. Because rows are recycled, most bean-dependent visibilities are set
 * on both branches, while the time and order-number texts are written only when present. No child
 * click listeners are registered.
 */
package com.jalvidor.user.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.utils.DateUtils;
import com.jalvidor.common.utils.StringUtil;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.OrderStateBean;

public class OrderStateAdapter extends
        RecyclerViewAdapter<OrderStateBean> {

    /**
     * Every row is inflated from item_orderstate, and the RecyclerView is handed straight to the
     * base adapter.
     */
    public OrderStateAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_orderstate);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, OrderStateBean bean) {
        // Status codes map to badge colours in groups: 20 or 21 give C1; 30, 50 or 60 give C02; 40
        // or 70 give C05. Any other code, including unknown ones, falls back to C5.
        if(bean.getStatus()==20||bean.getStatus()==21){
            helper.setBackgroundColorRes(R.id.tv_status, R.color.C1);
        }else if (bean.getStatus()==30||bean.getStatus()==60||bean.getStatus()==50) {
            helper.setBackgroundColorRes(R.id.tv_status, R.color.C02);
        }else if (bean.getStatus()==40||bean.getStatus()==70) {
            helper.setBackgroundColorRes(R.id.tv_status, R.color.C05);
        }else{
            helper.setBackgroundColorRes(R.id.tv_status, R.color.C5);
        }
        helper.setText(R.id.tv_status, bean.getStatusName());
        // The offer block is always hidden and the status badge always shown, so a recycled row
        // never keeps the other layout.
        helper.setVisibility(R.id.ll_offer, View.GONE);
        helper.setVisibility(R.id.tv_status, View.VISIBLE);

        // 出发地市、省
        if(bean.getFrom_province().equals(bean.getFrom_city())){
            helper.setText(R.id.orderStartTv, bean.getFrom_city());
        }else {
            helper.setText(R.id.orderStartTv, bean.getFrom_province()+bean.getFrom_city());
        }


        // 设置目的地市、省
        if(bean.getTo_province().equals(bean.getTo_city())){
            helper.setText(R.id.orderEndTv, bean.getTo_city());
        }else {
            helper.setText(R.id.orderEndTv, bean.getTo_province()+bean.getTo_city());
        }

        helper.setText(R.id.orderGoodName,StringUtil.getLengthStr(bean.getGoods_name()));



        // 设置重量
        if(bean.getWeight()>0){
            helper.setText(R.id.orderWeightTv, StringUtil.getDelZero(bean.getWeight()+"")+"吨");
            helper.setVisibility(R.id.orderWeightTv, View.VISIBLE);
            helper.setVisibility(R.id.lineWeight, View.VISIBLE);
        }else{
            helper.setVisibility(R.id.orderWeightTv, View.GONE);
            helper.setVisibility(R.id.lineWeight, View.GONE);
        }

        // 设置体积
        if(bean.getVolume()>0){
            helper.setText(R.id.orderVolumeTv, StringUtil.getDelZero(bean.getVolume()+"")+"方");
            helper.setVisibility(R.id.orderVolumeTv, View.VISIBLE);
            helper.setVisibility(R.id.lineVolume, View.VISIBLE);
        }else{
            helper.setVisibility(R.id.orderVolumeTv, View.GONE);
            helper.setVisibility(R.id.lineVolume, View.GONE);
        }

        // 设置车长
        if(bean.getTruck_len()>0){
            helper.setText(R.id.orderLongTv, StringUtil.getDelZero(bean.getTruck_len()+"")+"米");
            helper.setVisibility(R.id.orderLongTv, View.VISIBLE);
            helper.setVisibility(R.id.lineTruckLen, View.VISIBLE);
        }else{
            helper.setVisibility(R.id.orderLongTv, View.GONE);
            helper.setVisibility(R.id.lineTruckLen, View.GONE);
        }

        // 设置车型
        if(bean.getTruck_type().contains("不限")){
            helper.setVisibility(R.id.lineLongType, View.GONE);
            helper.setVisibility(R.id.orderLongTypeTv, View.GONE);
        }else{
            helper.setVisibility(R.id.lineLongType, View.VISIBLE);
            helper.setVisibility(R.id.orderLongTypeTv, View.VISIBLE);
            helper.setText(R.id.orderLongTypeTv, bean.getTruck_type());
        }
        helper.setVisibility(R.id.lineLongType, View.VISIBLE);
        helper.setVisibility(R.id.orderLongTypeTv, View.GONE);

        // This overwrites the truck-length text set above with the item count, and shows it
        // whatever the truck length.
        helper.setText(R.id.orderLongTv, bean.getItems()+"件");
        helper.setVisibility(R.id.orderLongTv, View.VISIBLE);
        helper.setVisibility(R.id.lineTruckLen, View.VISIBLE);

        // With an empty start time, a recycled row keeps its previous text; otherwise the value is
        // formatted as yyyy-MM-dd HH:mm by DateUtils.timedate.
        if(!TextUtils.isEmpty(bean.getFrom_begin_time())){
            helper.setText(R.id.tv_time, DateUtils.timedate(bean.getFrom_begin_time() + "",
                    "yyyy-MM-dd HH:mm"));
        }

        // Transport type 1 shows the onecar view and every other value shows zerocar, so exactly
        // one of the two is visible.
        if (bean.getTransport_type() == 1) {
            helper.setVisibility(R.id.onecar,View.VISIBLE);
            helper.setVisibility(R.id.zerocar,View.GONE);
        } else {
            helper.setVisibility(R.id.onecar,View.GONE);
            helper.setVisibility(R.id.zerocar,View.VISIBLE);
        }
        // The text is replaced only when the order number is non-empty, prefixed with 运单号 and a
        // space.
        if (!TextUtils.isEmpty(bean.getOrder_sn())) {
            helper.setText(R.id.tv_order_sn,"运单号 "+bean.getOrder_sn());
        }
        // The project block is hidden when the name is empty, so recycled rows do not show a stale
        // project.
        if (!TextUtils.isEmpty(bean.getProject_name())) {
            helper.setVisibility(R.id.projectLayout, View.VISIBLE);
            helper.setText(R.id.tv_project,bean.getProject_name());
        } else {
            helper.setVisibility(R.id.projectLayout, View.GONE);
        }

    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }
}
