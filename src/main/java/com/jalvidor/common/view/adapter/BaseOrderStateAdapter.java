/*
 * Binds order-search beans to item_orderstate rows. fillData picks the status chip colour from the
 * status code, then shows either the chip or the price depending on client, and fills route,
 * goods, load, truck type, time, transport kind, waybill number and project. Because rows are
 * reused, each optional view is set to visible or gone on every bind.
 */
package com.jalvidor.common.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.BaseOrderStateBean;
import com.jalvidor.common.net.NETSTATIC;
import com.jalvidor.common.utils.DateUtils;
import com.jalvidor.common.utils.StringUtil;

/**
 * Order rows of the order search (layout item_orderstate): route, goods, load, time, waybill
 * number, project and a status chip coloured by status code. The shipper client
 * (app_qrcode_3pl) shows the status chip; other clients show the price instead.
 */
public class BaseOrderStateAdapter extends RecyclerViewAdapter<BaseOrderStateBean> {
    /**
     * Client name compared with NETSTATIC.APP_QRCODE_3PL; protected so subclasses can branch on it
     * too.
     */
    protected final String client;

    public BaseOrderStateAdapter(RecyclerView recyclerView, String client) {
        super(recyclerView, R.layout.item_orderstate);
        this.client = client;
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, BaseOrderStateBean bean) {
        // Status codes map to colours: 20 and 21 use C1; 30, 50 and 60 use C02; 40 and 70 use C05;
        // any other code uses C5.
        if (bean.getStatus() == 20 || bean.getStatus() == 21) {
            helper.setBackgroundColorRes(R.id.tv_status, R.color.C1);
        } else if (bean.getStatus() == 30 || bean.getStatus() == 60 || bean.getStatus() == 50) {
            helper.setBackgroundColorRes(R.id.tv_status, R.color.C02);
        } else if (bean.getStatus() == 40 || bean.getStatus() == 70) {
            helper.setBackgroundColorRes(R.id.tv_status, R.color.C05);
        } else {
            helper.setBackgroundColorRes(R.id.tv_status, R.color.C5);
        }
        // The status text is set even for clients that hide the chip.
        helper.setText(R.id.tv_status, bean.getStatusName());
        // equals is called on the constant, so a null client takes the price branch.
        if (NETSTATIC.APP_QRCODE_3PL.equals(client)) {
            helper.setVisibility(R.id.ll_offer, View.GONE);
            helper.setVisibility(R.id.tv_status, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.ll_offer, View.VISIBLE);
            helper.setVisibility(R.id.tv_status, View.GONE);
            helper.setText(R.id.tv_price, TextUtils.isEmpty(bean.getPrice()) ? "" : bean.getPrice());
        }

        helper.setText(R.id.orderStartTv, place(bean.getFrom_province(), bean.getFrom_city()));
        helper.setText(R.id.orderEndTv, place(bean.getTo_province(), bean.getTo_city()));
        helper.setText(R.id.orderGoodName, StringUtil.getLengthStr(bean.getGoods_name()));

        show(helper, R.id.orderWeightTv, R.id.lineWeight, bean.getWeight(), "吨");
        show(helper, R.id.orderVolumeTv, R.id.lineVolume, bean.getVolume(), "方");
        show(helper, R.id.orderLongTv, R.id.lineTruckLen, bean.getTruck_len(), "米");

        // An empty truck type, or one containing 不限, hides both the text and its divider line.
        if (TextUtils.isEmpty(bean.getTruck_type()) || bean.getTruck_type().contains("不限")) {
            helper.setVisibility(R.id.lineLongType, View.GONE);
            helper.setVisibility(R.id.orderLongTypeTv, View.GONE);
        } else {
            helper.setVisibility(R.id.lineLongType, View.VISIBLE);
            helper.setVisibility(R.id.orderLongTypeTv, View.VISIBLE);
            helper.setText(R.id.orderLongTypeTv, bean.getTruck_type());
        }

        // An empty start time shows nothing instead of being passed to DateUtils.
        helper.setText(R.id.tv_time, TextUtils.isEmpty(bean.getFrom_begin_time()) ? ""
                : DateUtils.timedate(bean.getFrom_begin_time(), DateUtils.DATE_FORMAT_DATETIME_String));

        // Transport type 1 is a whole truck, anything else a shared load.
        helper.setVisibility(R.id.onecar, bean.getTransport_type() == 1 ? View.VISIBLE : View.GONE);
        // Exactly one of onecar and zerocar is shown on each row.
        helper.setVisibility(R.id.zerocar, bean.getTransport_type() == 1 ? View.GONE : View.VISIBLE);

        // The 运单号 prefix is added only when there is an order number.
        helper.setText(R.id.tv_order_sn, TextUtils.isEmpty(bean.getOrder_sn()) ? "" : "运单号 " + bean.getOrder_sn());
        if (TextUtils.isEmpty(bean.getProject_name())) {
            helper.setVisibility(R.id.projectLayout, View.GONE);
        } else {
            helper.setVisibility(R.id.projectLayout, View.VISIBLE);
            helper.setText(R.id.tv_project, bean.getProject_name());
        }
    }

    private static void show(ViewHolderHelper helper, int textId, int lineId, float value, String unit) {
        // Zero or a negative value hides the text and its line; otherwise, e.g., 10f becomes
        // "10.0" by string concatenation before StringUtil.getDelZero and the unit are applied.
        if (value > 0) {
            helper.setText(textId, StringUtil.getDelZero(value + "") + unit);
            helper.setVisibility(textId, View.VISIBLE);
            helper.setVisibility(lineId, View.VISIBLE);
        } else {
            helper.setVisibility(textId, View.GONE);
            helper.setVisibility(lineId, View.GONE);
        }
    }

    private static String place(String province, String city) {
        if (TextUtils.isEmpty(province)) {
            return city == null ? "" : city;
        }
        if (TextUtils.isEmpty(city) || province.equals(city)) {
            return province;
        }
        // Same rule as the other adapters: 上海/上海 gives 上海, and 江苏/南京 gives 江苏南京.
        return province + city;
    }
}
