/*
 * Lists receivers as item_choose_receiver rows, one per ChooseReceiverBean. Each row shows only
 * the company value in tvReceiverName, and no child views are registered for clicks.
 */
package com.jalvidor.user.view.adapter;

import android.support.v7.widget.RecyclerView;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.ChooseReceiverBean;

public class ChooseReceiverAdapter extends RecyclerViewAdapter<ChooseReceiverBean> {


    public ChooseReceiverAdapter(RecyclerView  recyclerView) {
        super(recyclerView, R.layout.item_choose_receiver);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, ChooseReceiverBean model) {
        // The company text is the only field bound. Any other view in the row keeps its layout
        // value.
        helper.setText(R.id.tvReceiverName, model.getCompany());
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }
}
