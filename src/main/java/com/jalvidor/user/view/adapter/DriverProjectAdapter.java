/*
 * Lists driver project records in a RecyclerView, putting each record's name into the one text
 * view of item_driver_project. No child click listeners are registered for the rows.
 */
package com.jalvidor.user.view.adapter;

import android.support.v7.widget.RecyclerView;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.DriverProjectBean;

public class DriverProjectAdapter extends RecyclerViewAdapter<DriverProjectBean> {

    public DriverProjectAdapter(RecyclerView r) {
        super(r, R.layout.item_driver_project);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, DriverProjectBean model) {
        helper.setText(R.id.tvDriverProjectName, model.getName());
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper itemViewHolderHelper) {

    }

}
