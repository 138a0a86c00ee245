/*
 * Adapter for item_alltransaction rows keyed by AllTransactionBean. fillData writes no views and
 * no child clicks are registered, so every row shows only what the layout itself inflates.
 */
package com.jalvidor.user.view.adapter;

import android.support.v7.widget.RecyclerView;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.bean.AllTransactionBean;
import com.jalvidor.user.R;

public class AllTransactionAdapter extends RecyclerViewAdapter<AllTransactionBean> {


    public AllTransactionAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_alltransaction);
    }

    /**
     * Leaves the recycled row untouched, so no per-item value reaches the screen.
     */
    @Override
    protected void fillData(ViewHolderHelper helper, int position, AllTransactionBean model) {

    }


    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }
}
