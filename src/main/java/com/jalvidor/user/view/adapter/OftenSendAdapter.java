/*
 * Supplies the item_oftensend layout for OftenSendBean rows in a RecyclerView; fillData writes no
 * model values into the row, and no child views are registered for clicks.
 */
package com.jalvidor.user.view.adapter;

import android.support.v7.widget.RecyclerView;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.OftenSendBean;

public class OftenSendAdapter extends RecyclerViewAdapter<OftenSendBean> {

    public OftenSendAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_oftensend);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, OftenSendBean model) {

    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }
}
