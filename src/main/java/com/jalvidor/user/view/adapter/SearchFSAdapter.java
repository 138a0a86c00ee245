/*
 * Shows each SchemeBean's name in the tv_scheme view of an item_scheme row, writing it on every
 * bind.
 */
package com.jalvidor.user.view.adapter;

import android.support.v7.widget.RecyclerView;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.SchemeBean;

public class SearchFSAdapter extends RecyclerViewAdapter<SchemeBean> {

    public SearchFSAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_scheme);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, SchemeBean bean) {
        helper.setText(R.id.tv_scheme, bean.getName());

    }
}
