/*
 * Binds trade records to item_alltransaction rows of a RecyclerView; the static fillRow does all
 * the binding so the list-view adapter can reuse it, with place and append building the route and
 * load texts.
 */
package com.jalvidor.common.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.AllTransactionBean;
import com.jalvidor.common.utils.DateUtils;
import com.jalvidor.common.utils.StringUtil;

/**
 * Trade records with one partner (driver, agent, enterprise, sender or receiver), one row each.
 */
public class AllTransactionAdapter1 extends RecyclerViewAdapter<AllTransactionBean.ListBean> {

    public AllTransactionAdapter1(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_alltransaction);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, AllTransactionBean.ListBean bean) {
        fillRow(helper, bean);
    }

    /**
     * Shared with the list-view AllTransactionAdapter, which shows the same row.
     */
    static void fillRow(ViewHolderHelper helper, AllTransactionBean.ListBean bean) {
        helper.setText(R.id.tv_start, place(bean.getFrom_province(), bean.getFrom_city()));
        helper.setText(R.id.tv_end, place(bean.getTo_province(), bean.getTo_city()));
        helper.setText(R.id.tv_goods_name, TextUtils.isEmpty(bean.getGoods_name()) ? "" : bean.getGoods_name());
        StringBuilder info = new StringBuilder();
        // Load details are joined in the order weight, volume, truck length, truck type, and empty
        // ones are left out.
        append(info, bean.getWeigth(), "吨");
        append(info, bean.getVolume(), "方");
        append(info, bean.getTruck_len(), "米");
        append(info, bean.getTruck_type(), "");
        helper.setText(R.id.tv_truck_info, info.toString());
        // The 元 unit is added only when there is a price, so an empty price shows nothing.
        helper.setText(R.id.tv_price, TextUtils.isEmpty(bean.getPrice()) ? "" : bean.getPrice() + "元");
        helper.setText(R.id.tv_time, DateUtils.timedate(bean.getTime() + "", DateUtils.DATE_FORMAT_DATETIME_String));
    }

    /**
     * A province that equals its city (a municipality) is shown once.
     */
    private static String place(String province, String city) {
        if (TextUtils.isEmpty(province)) {
            // Examples: 北京/北京 gives 北京, 广东/广州 gives 广东广州, and an empty province with a null city
            // gives an empty string.
            return city == null ? "" : city;
        }
        if (TextUtils.isEmpty(city) || province.equals(city)) {
            return province;
        }
        return province + city;
    }

    private static void append(StringBuilder info, String value, String unit) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        // The separator goes only between values, so with just weight and volume the text is
        // "<weight>吨 | <volume>方".
        if (info.length() > 0) {
            info.append(" | ");
        }
        // Truck type, passed with an empty unit, is shown raw; the numeric values go through
        // StringUtil.getDelZero first.
        info.append(unit.isEmpty() ? value : StringUtil.getDelZero(value) + unit);
    }
}
