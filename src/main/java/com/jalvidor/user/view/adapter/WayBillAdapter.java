/*
 * Binds WayBillBean waybills to item_waybill rows in a RecyclerView. fillData first resets the
 * visibility of a few views, then sets a status badge whose text and color come from status codes
 * 10, 30, 40 and 50. It then fills the origin and destination place names, the quoted price with a
 * bidder count, the optional goods, weight, volume, length and truck type fields, a pickup time
 * and a pub_type badge. Status also decides whether the price block is shown: only status 10 shows
 * it, the same case in which the status badge is hidden. No child click listeners are registered
 * here.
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
import com.jalvidor.user.bean.WayBillBean;

public class WayBillAdapter extends RecyclerViewAdapter<WayBillBean> {

    public WayBillAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_waybill);

    }


    @Override
    protected void fillData(ViewHolderHelper helper, int position, WayBillBean model) {
        // Per-bind resets: the goods image and time view are always hidden, and the pickup label
        // and status badge start visible so that a later branch can hide them.
        helper.getView(R.id.iv_goods).setVisibility(View.GONE);
        helper.getView(R.id.tv_time).setVisibility(View.GONE);
        helper.getView(R.id.tv_fromtimeTv).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(model.getOrder_sn()))
            helper.setText(R.id.tv_sn, model.getOrder_sn());
        // Status 10 hides the badge. Codes 30, 40 and 50 each set their own text and background
        // color, and 30 and 50 share color C02. Any other code leaves the badge visible with its
        // text and color unchanged.
        if (model.getStatus() == 10) {
            helper.getView(R.id.tv_status).setVisibility(View.GONE);
        } else if (model.getStatus() == 30) {
            helper.setText(R.id.tv_status, "待发车");
            helper.setBackgroundColor(R.id.tv_status, mContext.getResources().getColor(R.color.C02));
        } else if (model.getStatus() == 40) {
            helper.setText(R.id.tv_status, "待签收");
            helper.setBackgroundColor(R.id.tv_status, mContext.getResources().getColor(R.color.C05));
        } else if (model.getStatus() == 50) {
            helper.setText(R.id.tv_status, "待收回单");
            helper.setBackgroundColor(R.id.tv_status, mContext.getResources().getColor(R.color.C02));
        }



        // The origin is the province and city joined with no separator. When both are equal, the
        // text is overwritten with the city alone, and when both are empty it is set to empty
        // text.
        if (!TextUtils.isEmpty(model.getFrom_province()) && !TextUtils.isEmpty(model.getFrom_city())) {
            helper.setText(R.id.tv_from_province_city, model.getFrom_province() + model.getFrom_city());
            if (model.getFrom_province().equals(model.getFrom_city())) {
                helper.setText(R.id.tv_from_province_city, model.getFrom_city());
            }
        } else if (!TextUtils.isEmpty(model.getFrom_province())) {
            helper.setText(R.id.tv_from_province_city, model.getFrom_province());
        } else if (!TextUtils.isEmpty(model.getFrom_city())) {
            helper.setText(R.id.tv_from_province_city, model.getFrom_city());
        } else {
            helper.setText(R.id.tv_from_province_city, "");
        }

        // The destination follows the same rules as the origin, so "A" and "A" give "A", and "A"
        // and "B" give "AB".
        if (!TextUtils.isEmpty(model.getTo_province()) && !TextUtils.isEmpty(model.getTo_city())) {
            helper.setText(R.id.tv_to_province_city, model.getTo_province() + model.getTo_city());
            if (model.getTo_province().equals(model.getTo_city())) {
                helper.setText(R.id.tv_to_province_city, model.getTo_city());
            }
        } else if (!TextUtils.isEmpty(model.getTo_province())) {
            helper.setText(R.id.tv_to_province_city, model.getTo_province());
        } else if (!TextUtils.isEmpty(model.getTo_city())) {
            helper.setText(R.id.tv_to_province_city, model.getTo_city());
        } else {
            helper.setText(R.id.tv_to_province_city, "");
        }

        // The price text is the same in both branches. tender_flag 2 changes only the colors and
        // the suffix after the count, so qoute_times 3 gives "3" followed by the bidding suffix
        // instead of the quoting suffix.
        if (model.tender_flag == 2) {
            helper.setText(R.id.price, model.getQoute_price() + "");
            helper.setTextColor(R.id.price, R.color.C02);
            helper.setTextColor(R.id.tv_y, R.color.C02);
            helper.setText(R.id.tv_qoute_times, model.getQoute_times() + "人投标");
        } else {
            helper.setText(R.id.price, model.getQoute_price() + "");
            helper.setTextColor(R.id.price, R.color.C20);
            helper.setTextColor(R.id.tv_y, R.color.C20);
            helper.setText(R.id.tv_qoute_times, model.getQoute_times() + "人报价");
        }
        if (!TextUtils.isEmpty(model.getGoods_name())) {
            helper.setText(R.id.tv_goodsName, StringUtil.getLengthStr(model.getGoods_name()));
            helper.getView(R.id.tv_goodsName).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_goodsName).setVisibility(View.GONE);
        }
        if (model.getWeight() > 0) {
            helper.setText(R.id.tv_weigth, model.getWeight() + "吨");
            helper.getView(R.id.tv_weigth).setVisibility(View.VISIBLE);
            helper.getView(R.id.v_weigth).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_weigth).setVisibility(View.GONE);
            helper.getView(R.id.v_weigth).setVisibility(View.GONE);
        }
        if (model.getVolume() > 0) {
            helper.setText(R.id.tv_volume, model.getVolume() + "方");
            helper.getView(R.id.tv_volume).setVisibility(View.VISIBLE);
            helper.getView(R.id.v_volume).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.v_volume).setVisibility(View.GONE);
            helper.getView(R.id.tv_volume).setVisibility(View.GONE);
        }
        // A zero length, "0" or "0.0", first sets a placeholder string and then hides the view and
        // its separator. Any other non-empty value is shown with a unit suffix.
        if (!TextUtils.isEmpty(model.getTruck_len())) {
            if ("0".equals(model.getTruck_len()) || "0.0".equals(model.getTruck_len())) {
                helper.setText(R.id.tv_len, mContext.getResources().getString(R.string.carlength));
                helper.getView(R.id.tv_len).setVisibility(View.GONE);
                helper.getView(R.id.v_len).setVisibility(View.GONE);
            } else {
                helper.setText(R.id.tv_len, model.getTruck_len() + "米");
                helper.getView(R.id.tv_len).setVisibility(View.VISIBLE);
                helper.getView(R.id.v_len).setVisibility(View.VISIBLE);
            }

        } else {
            helper.getView(R.id.v_len).setVisibility(View.GONE);
            helper.getView(R.id.tv_len).setVisibility(View.GONE);
        }
        // A truck type equal to the literal "不限" sets a placeholder string and then hides the
        // view. Any other non-empty value is shown as it is.
        if (!TextUtils.isEmpty(model.getTruck_type())) {

            if ("不限".equals(model.getTruck_type())) {
                helper.setText(R.id.tv_type, mContext.getResources().getString(R.string.car_type));
                helper.getView(R.id.tv_type).setVisibility(View.GONE);
                helper.getView(R.id.v_type).setVisibility(View.GONE);
            } else {
                helper.setText(R.id.tv_type, model.getTruck_type());
                helper.getView(R.id.tv_type).setVisibility(View.VISIBLE);
                helper.getView(R.id.v_type).setVisibility(View.VISIBLE);
            }

        } else {
            helper.getView(R.id.tv_type).setVisibility(View.GONE);
            helper.getView(R.id.v_type).setVisibility(View.GONE);
        }
        // When either bound is not positive the field is cleared.
        if (model.getFrom_begin_time() > 0 && model.getFrom_end_time() > 0) {
            // Only the begin time is displayed; its numeric value is turned into a string and
            // formatted as "yyyy-MM-dd HH:mm".
            helper.setText(R.id.tv_from_time, DateUtils.timedate(model.getFrom_begin_time() + "", "yyyy-MM-dd HH:mm"));

        } else {
            helper.setText(R.id.tv_from_time, "");
        }
        // Reset to visible on each bind; only pub_type 1 and 2 keep the badge shown, each with its
        // own text, color and border.
        helper.getView(R.id.zerocar).setVisibility(View.VISIBLE);
        if (model.getPub_type() == 1) {
            helper.setText(R.id.zerocar, "拆");
            helper.setTextColor(R.id.zerocar, R.color.C03);
            helper.setBackgroundRes(R.id.zerocar, R.drawable.bg_border_red);
        } else if (model.getPub_type() == 2) {
            helper.setText(R.id.zerocar, "拼");
            helper.setTextColor(R.id.zerocar, R.color.C02);
            helper.setBackgroundRes(R.id.zerocar, R.drawable.bg_border_green);
            helper.getView(R.id.zerocar).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.zerocar).setVisibility(View.GONE);
        }

        // The price block is shown only for status 10, the same case in which the status badge is
        // hidden.
        if (model.getStatus() != 10) {
            helper.getView(R.id.ll_price).setVisibility(View.GONE);

        } else {
            helper.getView(R.id.ll_price).setVisibility(View.VISIBLE);
        }
    }

}
