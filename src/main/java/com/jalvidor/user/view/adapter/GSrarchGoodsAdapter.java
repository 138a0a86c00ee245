/*
 * Binds each GSearchGoodsBean to an item_orderstate row in a RecyclerView, reusing that layout for
 * search results by hiding its offer, status, truck-length and long-type parts on every bind.
 * fillData writes the route, goods name, weight, volume, start time and order number. It shows or
 * hides the weight and volume views together with their separator lines, so a missing quantity
 * leaves no gap. No child views are registered for clicks.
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
import com.jalvidor.user.bean.GSearchGoodsBean;

public class GSrarchGoodsAdapter extends RecyclerViewAdapter<GSearchGoodsBean> {

    public GSrarchGoodsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_orderstate);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, GSearchGoodsBean model) {

        // The shared layout has offer and status areas that these rows never use, so they are
        // hidden every time a row is bound.
        helper.setVisibility(R.id.ll_offer,View.GONE);
        helper.setVisibility(R.id.tv_status,View.GONE);


        // When province and city match, only the city is shown; otherwise the two are joined with
        // no separator, e.g. province "A" and city "B" give "AB".
        if(model.getFrom_province().equals(model.getFrom_city())){
            helper.setText(R.id.orderStartTv,model.getFrom_city());
        }else {
            helper.setText(R.id.orderStartTv,model.getFrom_province()+model.getFrom_city());
        }

        if(model.getTo_province().equals(model.getTo_city())){
            helper.setText(R.id.orderEndTv,model.getTo_city());
        }else {
            helper.setText(R.id.orderEndTv,model.getTo_province()+model.getTo_city());
        }

        helper.setText(R.id.orderGoodName, StringUtil.getLengthStr(model.getGoods_name()));

        // A weight of zero or less hides both the text and its separator line; a positive weight
        // goes through getDelZero before the "吨" suffix is added.
        if (model.getWeight()>0){
            helper.setText(R.id.orderWeightTv,StringUtil.getDelZero(model.getWeight()+"")+"吨");
            helper.setVisibility(R.id.orderWeightTv,View.VISIBLE);
            helper.setVisibility(R.id.lineWeight,View.VISIBLE);
        }else {
            helper.setVisibility(R.id.orderWeightTv,View.GONE);
            helper.setVisibility(R.id.lineWeight,View.GONE);
        }
        if (model.getVolume() > 0){
            helper.setText(R.id.orderVolumeTv,StringUtil.getDelZero(model.getVolume()+"")+"方");
            helper.setVisibility(R.id.orderVolumeTv,View.VISIBLE);
            helper.setVisibility(R.id.lineVolume,View.VISIBLE);
        }else {
            helper.setVisibility(R.id.orderVolumeTv,View.GONE);
            helper.setVisibility(R.id.lineVolume,View.GONE);
        }
        // With an empty start time the view is cleared.
        if(!TextUtils.isEmpty(model.getFrom_time_beg())){
            // The start time is formatted by DateUtils.timedate with the pattern yyyy-MM-dd HH:mm.
            helper.setText(R.id.tv_time, DateUtils.timedate(model.getFrom_time_beg()+"","yyyy-MM-dd HH:mm"));
        }else {
            helper.setText(R.id.tv_time,"");
        }
        if(!TextUtils.isEmpty(model.getOrder_sn())){
            // A non-empty order number is shown after the label "厂家单号 "; an empty one clears the
            // view.
            helper.setText(R.id.tv_order_sn,"厂家单号 " + model.getOrder_sn());
        }else {
            helper.setText(R.id.tv_order_sn,"");
        }

        helper.setVisibility(R.id.lineTruckLen,View.GONE);
        helper.setVisibility(R.id.lineLongType,View.GONE);
    }



    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }
}
