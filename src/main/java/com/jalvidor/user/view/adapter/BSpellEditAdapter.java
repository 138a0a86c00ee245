/*
 * Lists the sub-goods of a project on its edit screen, one item_b_spell_edit row per
 * ProjectDetailBean.SubGoods. Each row shows the route, goods, weight, volume, vehicle length and
 * type, and the loading time window. The tv_bj child is registered so that taps on it reach the
 * caller's item child click listener.
 */
package com.jalvidor.user.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.utils.DateUtils;
import com.jalvidor.user.R;

/**
 * 项目编辑界面    物流公司
 */
public class BSpellEditAdapter extends RecyclerViewAdapter<ProjectDetailBean.SubGoods> {

    public BSpellEditAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_b_spell_edit);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, ProjectDetailBean.SubGoods model) {
        // Province and city are concatenated with no separator.
        helper.setText(R.id.orderStartTv, model.getFrom_province() + model.getFrom_city());
        helper.setText(R.id.orderEndTv, model.getTo_province() + model.getTo_city());
        helper.setText(R.id.orderGoodName,model.getGoods_name());

        // A weight above zero is shown with the 吨 unit along with its divider line. Zero or a
        // negative weight hides both, and both branches set visibility so that a recycled row does
        // not keep the previous item's state.
        if (model.getWeight() > 0) {
            helper.setText(R.id.orderWeightTv,model.getWeight() + "吨");
            helper.setVisibility(R.id.orderWeightTv, View.VISIBLE);
            helper.setVisibility(R.id.lineWeight, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.orderWeightTv, View.GONE);
            helper.setVisibility(R.id.lineWeight, View.GONE);
        }

        // Volume follows the weight rule, with the 方 unit and its own divider.
        if (model.getVolume() > 0) {
            helper.setText(R.id.orderVolumeTv,model.getVolume() + "方");
            helper.setVisibility(R.id.orderVolumeTv, View.VISIBLE);
            helper.setVisibility(R.id.lineVolume, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.orderVolumeTv, View.GONE);
            helper.setVisibility(R.id.lineVolume, View.GONE);
        }

        // The length is always shown with 米 appended, even when it is zero.
        helper.setText(R.id.orderLongTv,model.getVehicle_long() + "米");
        helper.setText(R.id.orderLongTypeTv, model.getVehicle_type());
        if (!TextUtils.isEmpty(model.getFrom_time_beg() + "") && !TextUtils.isEmpty(model.getFrom_time_end() + "")) {
            // The start is formatted as "yyyy-MM-dd HH:mm". For the end, the same format is split
            // on the space and element [1] is kept, so only its HH:mm part follows the dash.
            helper.setText(R.id.tv_time,"装车时间:" + DateUtils.timedate(model.getFrom_time_beg() + "", "yyyy-MM-dd HH:mm")
                    + " - " + DateUtils.timedate(model.getFrom_time_end() + "", "yyyy-MM-dd HH:mm").split(" ")[1]);
        }
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
        // Only tv_bj is wired for child clicks in each row.
        helper.setItemChildClickListener(R.id.tv_bj);

    }
}
