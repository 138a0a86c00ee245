/*
 * Binds saved routes to item_already_add_route rows, building each end from its province and city
 * with place.
 */
package com.jalvidor.common.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.LinesBean;

/**
 * The routes already added, one "from - to" row each; a long press on a row deletes it (handled by
 * the screen).
 */
public class AlreadyAddRouteAdapter extends RecyclerViewAdapter<LinesBean> {

    public AlreadyAddRouteAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_already_add_route);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, LinesBean bean) {
        helper.setText(R.id.tv_start, place(bean.getFrom_province(), bean.getFrom_city()));
        helper.setText(R.id.tv_end, place(bean.getTo_province(), bean.getTo_city()));
    }

    private static String place(String province, String city) {
        if (TextUtils.isEmpty(province)) {
            return city == null ? "" : city;
        }
        // An empty city, or a city equal to its province (a municipality such as 北京), gives the
        // province alone; this is the same rule as the place helpers of the other adapters.
        if (TextUtils.isEmpty(city) || province.equals(city)) {
            return province;
        }
        return province + city;
    }
}
