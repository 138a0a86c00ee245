/*
 * Binds one SourceBean to an item_source row in a RecyclerView list. fillData runs once per bound
 * row and walks the model field by field: route, transport type, age, order number, goods, weight,
 * volume, truck length and type, loading time and pricing. Each field either sets its text and
 * shows its view (plus a separator view where one exists) or hides them. Most branches set both
 * the shown and the hidden state because RecyclerView reuses row views, and a state that is never
 * reset would carry over from an earlier row. The StringBuilder field is scratch space shared by
 * every bind call on this adapter.
 */
package com.jalvidor.common.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.SourceBean;
import com.jalvidor.common.utils.BaseShareMethodUtils;
import com.jalvidor.common.utils.StringUtil;

public class SourceAdapter extends RecyclerViewAdapter<SourceBean> {
    /**
     * Reused across bind calls, so it must be emptied before each address is built into it.
     */
    private StringBuilder builder = new StringBuilder();

    public SourceAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_source);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, SourceBean model) {

        // Clearing first keeps a previous row's route text from being prepended to this one.
        builder.delete(0, builder.length());

        // Builds the origin from the model's province and city only; the other address parts are
        // passed as empty strings.
        builder.append(BaseShareMethodUtils.setFromToAddr(mContext, null, model.getFrom_province(), model.getFrom_city(), "", "", ""));
        if (!TextUtils.isEmpty(builder.toString())) {
            helper.setText(R.id.tv_from_province_city, builder.toString().trim());
        } else {
            helper.setText(R.id.tv_from_province_city, "");
        }

        // Emptied again so the destination text does not follow the origin already written.
        builder.delete(0, builder.length());
        builder.append(BaseShareMethodUtils.setFromToAddr(mContext, null, model.getTo_province(), model.getTo_city(), "", "", ""));
        if (!TextUtils.isEmpty(builder.toString())) {
            helper.setText(R.id.tv_to_province_city, builder.toString());
        } else {
            helper.setText(R.id.tv_to_province_city, "");
        }

        // Type 1 and type 2 each get their own literal label, text colour and bordered background.
        // Any other value hides the tag.
        if (model.getTransport_type() == 1) {
            helper.setText(R.id.tv_transport_type, "整车");
            helper.setTextColor(R.id.tv_transport_type, R.color.C02);
            helper.setBackgroundRes(R.id.tv_transport_type, R.drawable.bg_border_green);
            helper.getView(R.id.tv_transport_type).setVisibility(View.VISIBLE);
        } else if (model.getTransport_type() == 2) {
            helper.setText(R.id.tv_transport_type, "拼车");
            helper.setTextColor(R.id.tv_transport_type, R.color.C1);
            helper.setBackgroundRes(R.id.tv_transport_type, R.drawable.bg_border_blue);
            helper.getView(R.id.tv_transport_type).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_transport_type).setVisibility(View.GONE);
        }

        // Only positive times are formatted. The value is multiplied by 1000 first, so a stored
        // 1500 reaches getForegoneTime as 1500000. Zero or negative values show an empty string.
        if (model.getCreate_time() > 0) {
            helper.setText(R.id.tv_create_time, BaseShareMethodUtils.getForegoneTime(model.getCreate_time() * 1000));
        } else {
            helper.setText(R.id.tv_create_time, "");
        }

        // Individual entries show order_id and all others show order_sn. In both cases the view is
        // hidden when the chosen field is empty.
        if (model.getIndividual() == 1) {
            if (!TextUtils.isEmpty(model.getOrder_id())) {
                helper.setText(R.id.tv_orderSn, model.getOrder_id());
                helper.getView(R.id.tv_orderSn).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_orderSn).setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(model.getOrder_sn())) {
                helper.setText(R.id.tv_orderSn, model.getOrder_sn());
                helper.getView(R.id.tv_orderSn).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_orderSn).setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(model.getGoods_name())) {
            // The name goes through StringUtil.getLengthStr before display, rather than being
            // shown as stored.
            helper.setText(R.id.tv_goodsName, StringUtil.getLengthStr(model.getGoods_name()));
            helper.getView(R.id.tv_goodsName).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_goodsName).setVisibility(View.GONE);
        }

        if (model.getWeight() > 0) {
            // The number's string form goes through StringUtil.getDelZero before the unit suffix
            // is added. The v_weight separator shows and hides together with the text.
            helper.setText(R.id.tv_weight, StringUtil.getDelZero(model.getWeight() + "") + "吨");
            helper.getView(R.id.tv_weight).setVisibility(View.VISIBLE);
            helper.getView(R.id.v_weight).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_weight).setVisibility(View.GONE);
            helper.getView(R.id.v_weight).setVisibility(View.GONE);
        }

        if (model.getVolume() > 0) {
            helper.setText(R.id.tv_volume, StringUtil.getDelZero(model.getVolume() + "") + "方");
            helper.getView(R.id.tv_volume).setVisibility(View.VISIBLE);
            helper.getView(R.id.v_volume).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_volume).setVisibility(View.GONE);
            helper.getView(R.id.v_volume).setVisibility(View.GONE);
        }

        // A zero or negative length hides the view. It also resets the text to the carlength
        // resource, so a hidden recycled view holds no earlier row's length.
        if (model.getTruck_len() > 0) {
            helper.setText(R.id.tv_len, model.getTruck_len() + "米");
            helper.getView(R.id.v_len).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_len).setVisibility(View.VISIBLE);
        } else {
            helper.setText(R.id.tv_len, mContext.getResources().getString(R.string.carlength));
            helper.getView(R.id.v_len).setVisibility(View.GONE);
            helper.getView(R.id.tv_len).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(model.getTruck_type())) {
            // This literal value is handled like an empty type: the view and separator are hidden,
            // and the text is reset to the car_type resource.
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
        // Both begin and end times must be positive, but only the begin time is passed to
        // getFromToTime, as a string.
        if (model.getFrom_begin_time() > 0 && model.getFrom_end_time() > 0) {
            helper.setText(R.id.tv_from_time, BaseShareMethodUtils.getFromToTime(model.getFrom_begin_time() + ""));
        } else {
            helper.setText(R.id.tv_from_time, "");
        }

        // Flag 1 hides the price view. Flag 2 shows qoute_price with a unit suffix. Any other flag
        // value leaves tv_bj and tv_buyIt as they were last bound.
        if (model.getTender_flag() == 1) {
            helper.setText(R.id.tv_bj, "报价");
            helper.setBackgroundRes(R.id.tv_bj, R.drawable.bg_color_btn_nomal2);
            helper.getView(R.id.tv_buyIt).setVisibility(View.GONE);
        } else if (model.getTender_flag() == 2) {
            helper.setText(R.id.tv_bj, "一口价");
            helper.setBackgroundRes(R.id.tv_bj, R.drawable.bg_color_btn_nomal_green);
            helper.setText(R.id.tv_buyIt, model.getQoute_price() + "元");
            helper.getView(R.id.tv_buyIt).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Registers no child-view listeners, so rows bound here report no child clicks.
     */
    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
    }


}
