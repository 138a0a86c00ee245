/*
 * Lists ContractProjectBean names in item_pro rows, writing each name to tv_proName in the same
 * way as ProjectAdapter.
 */
package com.jalvidor.user.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.bean.ContractProjectBean;
import com.jalvidor.user.R;

public class SearchAdapter extends RecyclerViewAdapter<ContractProjectBean> {


    public SearchAdapter(RecyclerView recyclerView) {
        super(recyclerView,R.layout.item_pro);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, ContractProjectBean bb) {
        // An empty name leaves the row's previous text in place.
        if (!TextUtils.isEmpty ( bb.getName () )){
            helper.setText ( R.id.tv_proName,bb.getName () );
        }
    }
}
