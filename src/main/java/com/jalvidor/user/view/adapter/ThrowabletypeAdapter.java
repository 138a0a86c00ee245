/*
 * Binds each item-type entry to a row showing its name and a check-circle icon that reflects the
 * entry's selected state; the rows register no child click listeners.
 */
package com.jalvidor.user.view.adapter;

import android.support.v7.widget.RecyclerView;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.ThrowabletypeBean;

/**
 * <p>description：投物类别</p>
 */

public class ThrowabletypeAdapter extends RecyclerViewAdapter<ThrowabletypeBean> {

    public ThrowabletypeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.ite_throwabletype);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int pos, ThrowabletypeBean model) {
        helper.setText(R.id.typeTv, model.getName());
        // The icon is chosen on every bind, so changing isClick on the entry and rebinding the row
        // is enough to update it.
        if (model.isClick()) {
            helper.setImageResource(R.id.typeIv, R.mipmap.check_circle_selector);
        } else {
            helper.setImageResource(R.id.typeIv, R.mipmap.check_circle_unselector);
        }

    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
    }
}
