/*
 * Lists plain strings in item_cartype rows, appending a unit suffix set by the caller to every
 * entry except one literal value, which is shown as is.
 */
package com.jalvidor.common.view.adapter;

import android.support.v7.widget.RecyclerView;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.R;

public class TruckInfoAdapter extends RecyclerViewAdapter<String> {
    /**
     * Set it through setUnit before rows are bound. Otherwise the string "null" is appended to
     * each entry.
     */
    private String unit;

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public TruckInfoAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_cartype);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, String model) {
        // This literal entry is shown without the unit. Every other entry, for example "4.2" with
        // unit "m", becomes "4.2m".
        if ("不限".equals(model)) {
            helper.setText(R.id.tv_item, model);
        } else {
            helper.setText(R.id.tv_item, model + unit);
        }
    }

}
