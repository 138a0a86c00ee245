/*
 * Lists scheme records in a RecyclerView by showing each record's name in the item_scheme row. No
 * child views get click listeners.
 */
package com.jalvidor.user.view.adapter;

import android.support.v7.widget.RecyclerView;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.SchemeBean;

public class FollowSchemeAdapter extends RecyclerViewAdapter<SchemeBean> {

    public FollowSchemeAdapter(RecyclerView r) {
        super(r, R.layout.item_scheme);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, SchemeBean model) {
        helper.setText(R.id.tv_scheme, model.getName());
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper itemViewHolderHelper) {

    }

}
