/*
 * Shows each CityBean's area name in a cp_item_search_result_listview row of a RecyclerView, with
 * no click handling of its own. No other field of the bean is displayed.
 */
package com.jalvidor.common.view.adapter;

import android.support.v7.widget.RecyclerView;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.CityBean;

public class ResultListAdapter extends RecyclerViewAdapter<CityBean>{

    public ResultListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.cp_item_search_result_listview);
    }

    @Override
    protected void fillData(ViewHolderHelper holderHelper, int position, CityBean cityBean) {
        holderHelper  .setText(R.id.tv_item_result_listview_name,cityBean.getAreaName());
    }
}
