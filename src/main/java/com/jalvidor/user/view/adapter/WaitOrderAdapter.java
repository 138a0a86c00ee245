/*
 * Binds ProjectDetailBean orders to item_waitorder rows in a RecyclerView. fillData shows the
 * order number, the origin and destination place names, the project name and a pub_type badge. It
 * also shows an action button whose look depends on status, plus optional goods, weight, volume,
 * length, vehicle type, board and pickup-time fields. Optional fields are hidden with GONE
 * together with their v_ separator view when they carry no value. The action button is the only
 * child view registered for clicks, so the host handles taps on it through the base adapter's
 * child-click mechanism.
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

public class WaitOrderAdapter extends RecyclerViewAdapter<ProjectDetailBean> {
    /**
     * Shared buffer, rebuilt from empty once for the origin and once for the destination in every
     * fillData call.
     */
    private StringBuilder addressBuilder = new StringBuilder();

    public WaitOrderAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_waitorder);
    }


    @Override
    protected void fillData(ViewHolderHelper helper, int position, ProjectDetailBean model) {
        // The order number is written only when non-empty; otherwise tv_sn is not touched.
        if (!TextUtils.isEmpty(model.order_sn))
            helper.setText(R.id.tv_sn, model.order_sn);

        addressBuilder.setLength(0);
        // Province and city are joined with no separator, so "A" and "B" give "AB", and equal
        // values give the province once. With only one of them present, that one is shown alone.
        if (!TextUtils.isEmpty(model.getFrom_province()) && !TextUtils.isEmpty(model.getFrom_city())) {
            addressBuilder.append(model.getFrom_province() + model.getFrom_city());
            if (model.getFrom_province().equals(model.getFrom_city())) {
                addressBuilder.setLength(0);
                addressBuilder.append(model.getFrom_province());
            }

        } else if (!TextUtils.isEmpty(model.getFrom_province())) {
            addressBuilder.append(model.getFrom_province());
        } else if (!TextUtils.isEmpty(model.getFrom_city())) {
            addressBuilder.append(model.getFrom_city());
        }

        if (!TextUtils.isEmpty(addressBuilder.toString())) {
            helper.setText(R.id.tv_from_province_city, addressBuilder.toString());
        } else {
            helper.setText(R.id.tv_from_province_city, "");
        }

        // Reset again so the destination does not append onto the origin text still in the buffer.
        addressBuilder.setLength(0);
        if (!TextUtils.isEmpty(model.getTo_province()) && !TextUtils.isEmpty(model.getTo_city())) {
            addressBuilder.append(model.getTo_province() + model.getTo_city());
            if (model.getTo_province().equals(model.getTo_city())) {
                addressBuilder.setLength(0);
                addressBuilder.append(model.getTo_province());
            }
        } else if (!TextUtils.isEmpty(model.getTo_province())) {
            addressBuilder.append(model.getTo_province());
        } else if (!TextUtils.isEmpty(model.getTo_city())) {
            addressBuilder.append(model.getTo_city());
        }
        if (!TextUtils.isEmpty(addressBuilder.toString())) {
            helper.setText(R.id.tv_to_province_city, addressBuilder.toString());
        } else {
            helper.setText(R.id.tv_to_province_city, "");
        }
        helper.setText(R.id.tv_projectName, model.getProject_name());
        // Made visible first because an earlier bind may have hidden it. Only pub_type 1 or 2
        // keeps it shown, each with its own text, text color and border drawable.
        helper.getView(R.id.zerocar).setVisibility(View.VISIBLE);
        if (model.getPub_type() == 1) {
            helper.setText(R.id.zerocar, "拆");
            helper.setTextColor(R.id.zerocar, R.color.C03);
            helper.setBackgroundRes(R.id.zerocar, R.drawable.bg_border_red);
        } else if (model.getPub_type() == 2) {
            helper.setText(R.id.zerocar, "拼");
            helper.setTextColor(R.id.zerocar, R.color.C02);
            helper.setBackgroundRes(R.id.zerocar, R.drawable.bg_border_green);
        } else {
            helper.getView(R.id.zerocar).setVisibility(View.GONE);
        }


        // Status 0 gives the button an outlined white background with blue text; any other status
        // gives a filled blue background with white text and a different label.
        if (model.getStatus() == 0) {
            helper.setText(R.id.tv_bj, "编辑");
            helper.setTextColor(R.id.tv_bj, R.color.C1);
            helper.getView(R.id.tv_bj).setBackgroundResource(R.drawable.bg_strokeblue_solidwhite_corners3);
        } else {
            helper.setText(R.id.tv_bj, "下单");
            helper.setTextColor(R.id.tv_bj, R.color.bg_white);
            helper.getView(R.id.tv_bj).setBackgroundResource(R.drawable.bg_strokeblue_solidblue_corners);
        }


        // Goods name text is passed through StringUtil.getLengthStr before display.
        if (!TextUtils.isEmpty(model.goods_name)) {
            helper.setText(R.id.tv_goodsName, StringUtil.getLengthStr(model.goods_name));
            helper.getView(R.id.tv_goodsName).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_goodsName).setVisibility(View.GONE);
        }

        // Weight and volume are shown only when greater than zero, with a unit suffix appended. A
        // weight of 5 is shown as "5" plus the suffix, and 0 or a negative value hides the field
        // and its separator.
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
            helper.getView(R.id.tv_volume).setVisibility(View.VISIBLE);
            helper.getView(R.id.v_volume).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_volume).setVisibility(View.GONE);
            helper.getView(R.id.v_volume).setVisibility(View.GONE);
        }
        // Length is a string, so both "0" and "0.0" count as no length. A value such as "4.2" is
        // shown with a unit suffix.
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
        // A vehicle type equal to the literal "不限" is hidden just like an empty one.
        if (!TextUtils.isEmpty(model.vehicle_type)) {
            if ("不限".equals(model.vehicle_type)) {
                helper.getView(R.id.tv_type).setVisibility(View.GONE);
                helper.getView(R.id.v_type).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_type).setVisibility(View.VISIBLE);
                helper.getView(R.id.v_type).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_type, model.vehicle_type);
            }
        } else {
            helper.getView(R.id.tv_type).setVisibility(View.GONE);
            helper.getView(R.id.v_type).setVisibility(View.GONE);
        }
        // Only board_flag 1 shows the board tag; any other value hides it.
        if (model.board_flag == 1) {
            helper.getView(R.id.tv_Board).setVisibility(View.VISIBLE);
            helper.getView(R.id.v_Board).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_Board, "带板");
        } else {
            helper.getView(R.id.tv_Board).setVisibility(View.GONE);
            helper.getView(R.id.v_Board).setVisibility(View.GONE);
        }
        // Both pickup-time bounds must be non-zero for the field to show, but only the begin time
        // is formatted, from its numeric string, as "yyyy-MM-dd HH:mm".
        if (model.from_time_beg != 0 && model.from_time_end != 0) {
            helper.setText(R.id.tv_from_time, DateUtils.timedate(model.getFrom_time_beg() + "", "yyyy-MM-dd HH:mm"));
            helper.getView(R.id.tv_from_time).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_from_time).setVisibility(View.GONE);
        }

    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
        // Registers the action button for child clicks; the host tells edit from order by the
        // model's status.
        helper.setItemChildClickListener(R.id.tv_bj);
    }
}
