/*
 * Shows SourceBean entries in item_pindan rows, each labelled 单 plus a one-based index, with its
 * weight, volume and item count followed by their units.
 */
package com.jalvidor.user.view.adapter;

import android.support.v7.widget.RecyclerView;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.SourceBean;

public class PinDanAdapter extends RecyclerViewAdapter<SourceBean> {


    public PinDanAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_pindan);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, SourceBean bean) {

        // Texts are written only for selected beans. The label adds one to the position, so
        // position 0 yields "单1" and position 2 yields "单3".
        if (bean.isSelected()) {
            helper.setText(R.id.tv_dan, "单" + (position + 1));
            helper.setText(R.id.tv_weight, bean.getWeight() + "吨");
            helper.setText(R.id.tv_volume, bean.getVolume() + "方");
            helper.setText(R.id.tv_items, bean.getItems() + "件");
        }
    }
}
