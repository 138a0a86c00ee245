/*
 * Binds ContractProjectBean items to item_project rows without writing any view from the bean. It
 * only registers tv_selected for the base adapter's item-child click handling.
 */
package com.jalvidor.user.view.adapter;

import android.support.v7.widget.RecyclerView;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.bean.ContractProjectBean;
import com.jalvidor.user.R;

public class ProjectListAdapter extends RecyclerViewAdapter<ContractProjectBean> {


    public ProjectListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_project);
    }


    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
        helper.setItemChildClickListener(R.id.tv_selected);
    }

    /**
     * Nothing is written from the bean here, so each row shows its layout as inflated.
     */
    @Override
    protected void fillData(ViewHolderHelper helper, int position, ContractProjectBean bean) {

    }
}
