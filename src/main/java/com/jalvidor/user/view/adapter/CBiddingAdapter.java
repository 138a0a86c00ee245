/*
 * Binds each ProjectDetailBean order to an item_competition card in the order-grab list. It shows
 * the order number, the from and to places, a pub_type badge, and cargo chips for goods, weight,
 * volume, length, vehicle type and board. It also shows the start loading time and the quote price
 * with its count. Because RecyclerView reuses row views, most views are set in both branches,
 * either shown or hidden and either filled or cleared, so no state carries over from a previous
 * order. No child clicks are registered.
 */
package com.jalvidor.user.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.utils.DateUtils;
import com.jalvidor.common.utils.StringUtil;
import com.jalvidor.user.R;

/**
 * 抢单(生态圈)
 */
public class CBiddingAdapter extends RecyclerViewAdapter<ProjectDetailBean> {


    public CBiddingAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_competition);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, ProjectDetailBean model) {
        // Status 90 hides the whole price block. Every other status shows it.
        if (model.status == 90) {
            helper.getView(R.id.ll_price).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_price).setVisibility(View.VISIBLE);
        }
        // An empty or null order number clears the text instead of leaving a recycled value.
        if (!TextUtils.isEmpty(model.order_sn)) {
            helper.setText(R.id.tv_sn, model.order_sn);
        } else {
            helper.setText(R.id.tv_sn, "");
        }
        //from
        if (!TextUtils.isEmpty(model.from_province) && !TextUtils.isEmpty(model.from_city)) {
            helper.setText(R.id.tv_from_province_city, model.getFrom_province() + model.getFrom_city());
            if (!TextUtils.isEmpty(model.getFrom_province()) && !TextUtils.isEmpty(model.getFrom_city()) && model.getFrom_province().equals(model.getFrom_city())) {
                helper.setText(R.id.tv_from_province_city, model.getFrom_province());
            }

        } else if (!TextUtils.isEmpty(model.from_province)) {
            helper.setText(R.id.tv_from_province_city, model.getFrom_province());
        } else if (!TextUtils.isEmpty(model.from_city)) {
            helper.setText(R.id.tv_from_province_city, model.getFrom_city());
        } else {
            helper.setText(R.id.tv_from_province_city, "");
        }
        //to
        if (!TextUtils.isEmpty(model.getTo_province()) && !TextUtils.isEmpty(model.getTo_city())) {
            helper.setText(R.id.tv_to_province_city, model.getTo_province() + model.getTo_city());
            if (!TextUtils.isEmpty(model.getTo_province()) && !TextUtils.isEmpty(model.getTo_city()) && model.getTo_province().equals(model.getTo_city())) {
                helper.setText(R.id.tv_to_province_city, model.getTo_province());
            }
        } else if (!TextUtils.isEmpty(model.getTo_province())) {
            helper.setText(R.id.tv_to_province_city, model.getTo_province());
        } else if (!TextUtils.isEmpty(model.getTo_city())) {
            helper.setText(R.id.tv_to_province_city, model.getTo_city());
        } else {
            helper.setText(R.id.tv_to_province_city, "");
        }

        // The badge is made visible first, so a view hidden for an earlier item shows again. Type
        // 1 shows 拆 with C03 on a red border, type 2 shows 拼 with C02 on a green border, and type
        // 0 or any other value hides it.
        helper.getView(R.id.zerocar).setVisibility(View.VISIBLE);
        if (model.pub_type == 0) {
            helper.getView(R.id.zerocar).setVisibility(View.GONE);
        } else if (model.pub_type == 1) {
            helper.setText(R.id.zerocar,"拆");
            helper.setTextColor(R.id.zerocar,R.color.C03);
            helper.setBackgroundRes(R.id.zerocar,R.drawable.bg_border_red);
        } else if (model.pub_type == 2) {
            helper.setText(R.id.zerocar,"拼");
            helper.setTextColor(R.id.zerocar,R.color.C02);
            helper.setBackgroundRes(R.id.zerocar,R.drawable.bg_border_green);
        } else {
            helper.getView(R.id.zerocar).setVisibility(View.GONE);
        }

        // A non-empty goods name is passed through StringUtil.getLengthStr before display. An
        // empty name hides the view.
        if (!TextUtils.isEmpty(model.goods_name)) {
            helper.setText(R.id.tv_goodsName, StringUtil.getLengthStr(model.goods_name));
            helper.getView(R.id.tv_goodsName).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_goodsName).setVisibility(View.GONE);
        }

        // Weight and volume each show their unit and divider only when above zero.
        if (model.weight > 0) {
            helper.setText(R.id.tv_weigth, model.weight + "吨");
            helper.getView(R.id.tv_weigth).setVisibility(View.VISIBLE);
            helper.getView(R.id.v_weigth).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_weigth).setVisibility(View.GONE);
            helper.getView(R.id.v_weigth).setVisibility(View.GONE);
        }

        if (model.volume > 0) {
            helper.setText(R.id.tv_volume, model.volume + "方");
            helper.getView(R.id.tv_volume).setVisibility(View.VISIBLE);helper.getView(R.id.v_volume).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_volume).setVisibility(View.GONE);
            helper.getView(R.id.v_volume).setVisibility(View.GONE);
        }

        // "0" and "0.0" mean no length and hide it. An empty value hides it as well.
        if (!TextUtils.isEmpty(model.vehicle_long)) {
            if ("0.0".equals(model.vehicle_long) || "0".equals(model.vehicle_long)) {
                helper.getView(R.id.tv_len).setVisibility(View.GONE);
                helper.getView(R.id.v_len).setVisibility(View.GONE);
            } else {
                helper.setText(R.id.tv_len, model.vehicle_long + "米");
                helper.getView(R.id.tv_len).setVisibility(View.VISIBLE);
                helper.getView(R.id.v_len).setVisibility(View.VISIBLE);
            }
        } else {
            helper.getView(R.id.tv_len).setVisibility(View.GONE);
            helper.getView(R.id.v_len).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(model.vehicle_type)) {
            // 不限 hides the type view and its divider. An empty type hides both as well.
            if ("不限".equals(model.vehicle_type)) {
                helper.setText(R.id.tv_type, mContext.getResources().getString(R.string.car_type));
                helper.getView(R.id.tv_type).setVisibility(View.GONE);helper.getView(R.id.v_type).setVisibility(View.GONE);
            } else {
                helper.setText(R.id.tv_type, model.vehicle_type);
                helper.getView(R.id.tv_type).setVisibility(View.VISIBLE);helper.getView(R.id.v_type).setVisibility(View.VISIBLE);
            }
        } else {
            helper.getView(R.id.tv_type).setVisibility(View.GONE);
            helper.getView(R.id.v_type).setVisibility(View.GONE);
        }

        // Only flag 1 shows 带板 with its divider. Flag 0 and any other value hide both.
        if (model.board_flag == 0) {
            helper.getView(R.id.tv_Board).setVisibility(View.GONE);
            helper.getView(R.id.v_Board).setVisibility(View.GONE);
        } else if (model.board_flag == 1) {
            helper.setText(R.id.tv_Board, "带板");
            helper.getView(R.id.tv_Board).setVisibility(View.VISIBLE);
            helper.getView(R.id.v_Board).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_Board).setVisibility(View.GONE);
            helper.getView(R.id.v_Board).setVisibility(View.GONE);
        }

        // Only the start time is shown, and only when both start and end are non-zero. Otherwise
        // the text is cleared.
        if (model.from_time_beg != 0L && model.from_time_end != 0L) {
            helper.setText(R.id.tv_from_time, DateUtils.timedate(model.getFrom_time_beg() + "", "yyyy-MM-dd HH:mm"));
        } else {
            helper.setText(R.id.tv_from_time, "");
        }


        // Tender flag 2 colours the price and tv_y with C02 and labels the count 人投标, so 5 gives
        // "5人投标". Any other flag uses C20 and 人报价. The price text is the same in both cases.
        if (model.tender_flag == 2) {
            helper.setText(R.id.price, model.qoute_price + "");
            helper.setTextColor(R.id.price, R.color.C02);
            helper.setTextColor(R.id.tv_y, R.color.C02);
            helper.setText(R.id.tv_qoute_times, model.qoute_times + "人投标");
        } else {
            helper.setText(R.id.price, model.qoute_price + "");
            helper.setTextColor(R.id.price, R.color.C20);
            helper.setTextColor(R.id.tv_y, R.color.C20);
            helper.setText(R.id.tv_qoute_times, model.qoute_times + "人报价");
        }
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }
}
