/*
 * Shows hot cities in a grid, one CityBean area name per cell.
 */
package com.jalvidor.common.view.adapter;

import android.content.Context;

import com.velmelin.baselib.adapter.core.AdapterViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.CityBean;

import java.util.List;

/**
 * 热门城市适配器
 */
public class HotCityGridAdapter extends AdapterViewAdapter<CityBean> {
    private List<String> cityNames;

    private Context context;

    public HotCityGridAdapter(Context context) {
        super(context, R.layout.cp_item_hot_city_gridview);
    }
    @Override
    protected void fillData(ViewHolderHelper helper, int position, CityBean city) {
        // The area name is set even when null or empty, so nothing from a recycled cell stays
        // behind.
        helper.setText(R.id.tv_hot_city_name,city.getAreaName());
    }
}
