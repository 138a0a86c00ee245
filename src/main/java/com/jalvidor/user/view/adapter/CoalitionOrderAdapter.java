/*
 * Binds freight source records to RecyclerView rows. Each row shows the route, project name, an
 * optional order number, a split or combined badge, goods, weight, volume, vehicle length and
 * type, the loading time window and a check mark. Selection is not held by the rows. It lives in a
 * list the caller supplies, and each bind checks that list and writes the result back into the
 * model.
 */
package com.jalvidor.user.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.utils.DateUtils;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.SourceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 联盟订单适配器
 */

public class CoalitionOrderAdapter extends RecyclerViewAdapter<SourceBean> {

    /**
     * Starts empty so fillData can call contains before any list has been set. setSelectedList
     * replaces it and does not copy it.
     */
    private List<SourceBean> selectedList = new ArrayList<>();

    public CoalitionOrderAdapter(RecyclerView r) {
        super(r, R.layout.item_coalitionorder);
    }

    /**
     * Keeps the caller's own list, so later additions or removals there show up the next time a
     * row is bound. Nothing here asks the list to redraw.
     */
    public void setSelectedList(List<SourceBean> selectedList) {
        this.selectedList = selectedList;
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, SourceBean model) {
        helper.setText(R.id.tv_from_province_city, model.getFrom_province() + model.getFrom_city());
        helper.setText(R.id.tv_to_province_city, model.getTo_province() + model.getTo_city());
        helper.setText(R.id.tv_projectName, model.getProject_name());
        // Made visible first because the else branch below hides it. Without this, a recycled row
        // hidden for an earlier item would stay hidden for a pub type 1 or 2 item.
        helper.getView(R.id.zerocar).setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(model.getOrder_sn())) {
            helper.setText(R.id.tv_sn, model.getOrder_sn());
            helper.getView(R.id.tv_sn).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_sn).setVisibility(View.GONE);
        }
        // Pub type 1 shows a red "拆" badge and 2 shows a green "拼" badge. Any other value hides
        // the badge.
        if (model.getPub_type() == 1) {
            helper.setText(R.id.zerocar, "拆");
            helper.setTextColor(R.id.zerocar, R.color.C03);
            helper.setBackgroundRes(R.id.zerocar, R.drawable.bg_border_red);
        } else if (model.getPub_type() == 2) {
            helper.setText(R.id.zerocar, "拼");
            helper.setTextColor(R.id.zerocar, R.color.assist_color_green);
            helper.setBackgroundRes(R.id.zerocar, R.drawable.common_corner_green);
        } else {
            helper.getView(R.id.zerocar).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(model.getGoods_name())) {
            helper.setText(R.id.tv_goodsName, model.getGoods_name());
            helper.getView(R.id.v_goodsName).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.v_goodsName).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_weigth, model.getWeight() + "吨");
        helper.setText(R.id.tv_volume, model.getVolume() + "方");
        if (!TextUtils.isEmpty(model.getVehicle_long())) {
            helper.setText(R.id.tv_len, model.getVehicle_long() + "米");
            helper.getView(R.id.v_len).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.v_len).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(model.getVehicle_type())) {
            helper.setText(R.id.tv_type, model.getVehicle_type());
            helper.getView(R.id.v_type).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.v_type).setVisibility(View.GONE);
        }
        // The time text is set only when both ends are non-zero; otherwise it is cleared so a
        // recycled row does not keep the previous item's text.
        if (model.getFrom_time_beg() != 0 && model.getFrom_time_end() != 0) {
            String startTime = DateUtils.timedate("" + model.getFrom_time_beg(), "yyyy-MM-dd HH:mm");
            // Only the part after the first space of the formatted end time is kept, which is the
            // HH:mm clock part. The row then reads as the full start date and time, a dash, and
            // just the end clock time.
            String endTime = DateUtils.timedate("" + model.getFrom_time_end(), "yyyy-MM-dd HH:mm").split(" ")[1];
            helper.setText(R.id.tv_from_time, startTime + " - " + endTime);
        } else {
            helper.setText(R.id.tv_from_time, "");
        }
        // Membership is tested with SourceBean's equals. The flag is written back into the model
        // on every bind, so the model's selected state follows the list and not the other way
        // round.
        if (selectedList.contains(model)) {
            model.setSelected(true);
            helper.setImageResource(R.id.iv_selected, R.mipmap.check_circle_selector);
        } else {
            model.setSelected(false);
            helper.setImageResource(R.id.iv_selected, R.mipmap.check_circle_unselector2);
        }
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper itemViewHolderHelper) {

    }
}
