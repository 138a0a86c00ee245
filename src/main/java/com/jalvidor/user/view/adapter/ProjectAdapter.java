/*
 * Lists ContractProjectBean names in item_pro rows, one name per row in tv_proName.
 */
package com.jalvidor.user.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.bean.ContractProjectBean;
import com.jalvidor.user.R;

public class ProjectAdapter extends RecyclerViewAdapter<ContractProjectBean> {

    public ProjectAdapter(RecyclerView recyclerView) {
        super(recyclerView,R.layout.item_pro);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, ContractProjectBean bb) {
        // A null or empty name skips setText, so the row keeps whatever text it already had.
        if (!TextUtils.isEmpty ( bb.getName () )){
            helper.setText ( R.id.tv_proName,bb.getName () );
        }
    }
}
