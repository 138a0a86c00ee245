/*
 * Binds trade records to item_alltransaction rows of a plain list view, drawing each row with
 * AllTransactionAdapter1.fillRow so both adapters always look alike.
 */
package com.jalvidor.common.view.adapter;

import android.content.Context;

import com.velmelin.baselib.adapter.core.AdapterViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.AllTransactionBean;

/**
 * Trade records in a list view (the detail screens' DetailTransactionModel), same rows as
 * AllTransactionAdapter1.
 */
public class AllTransactionAdapter extends AdapterViewAdapter<AllTransactionBean.ListBean> {

    public AllTransactionAdapter(Context context) {
        super(context, R.layout.item_alltransaction);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, AllTransactionBean.ListBean bean) {
        // Changing fillRow changes this list too.
        AllTransactionAdapter1.fillRow(helper, bean);
    }
}
