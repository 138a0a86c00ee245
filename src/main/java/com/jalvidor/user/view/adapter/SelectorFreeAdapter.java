/*
 * Shows each SelectorFreeBean's name in tv_name of an item_selectorfree row, with no child click
 * listeners registered.
 */
package com.jalvidor.user.view.adapter;

import android.support.v7.widget.RecyclerView;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.SelectorFreeBean;

public class SelectorFreeAdapter extends RecyclerViewAdapter<SelectorFreeBean> {


    public SelectorFreeAdapter(RecyclerView recyclerView) {
      super(recyclerView, R.layout.item_selectorfree);
    }



    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, SelectorFreeBean bean) {
        // The name is written on every bind, so a recycled row never keeps an earlier item's text.
        helper.setText(R.id.tv_name,bean.getName());
    }



}
