/*
 * Shows known-driver records in a RecyclerView using the item_knowdriver layout. fillData sets no
 * views, and the only per-row wiring routes taps on tv_selected through the helper's item child
 * click mechanism.
 */
package com.jalvidor.user.view.adapter;

import android.support.v7.widget.RecyclerView;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.KnowDriverBean;

public class DriverListAdapter extends RecyclerViewAdapter<KnowDriverBean> {

    public DriverListAdapter(RecyclerView r) {
        super(r, R.layout.item_knowdriver);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, KnowDriverBean model) {
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
        helper.setItemChildClickListener(R.id.tv_selected);
    }

}
