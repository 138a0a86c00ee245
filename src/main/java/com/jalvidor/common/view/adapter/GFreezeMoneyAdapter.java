/*
 * Lists frozen-fund entries, showing each red-pack's name, its end time formatted as "yyyy-MM-dd
 * HH:mm" after a validity prefix, its value and its frozen balance.
 */
package com.jalvidor.common.view.adapter;

import android.support.v7.widget.RecyclerView;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.GFreezeMoneyBean;
import com.jalvidor.common.utils.DateUtils;

/**
 *  冻结资金
 */
public class GFreezeMoneyAdapter extends RecyclerViewAdapter<GFreezeMoneyBean> {
    public GFreezeMoneyAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_freeze_money);
    }
    @Override
    protected void fillData(ViewHolderHelper helper, int position, GFreezeMoneyBean bean) {
        helper.setText(R.id.tv_name,bean.getRedpack_name());
        // The end time is joined to an empty string so it can be passed as text to
        // DateUtils.timedate.
        helper.setText(R.id.tv_time,"有效期至："+ DateUtils.timedate(bean.getRedpack_end_time()+"","yyyy-MM-dd HH:mm"));
        // The numeric value and the frozen balance are turned into text before they are shown.
        helper.setText(R.id.tv_balance,bean.getRedpack_value()+"");
        helper.setText(R.id.tv_balance_freeze,bean.getFrozen_balance()+"");
    }
    /**
     * Left empty, so no child views get click listeners.
     */
    @Override
    protected void setItemChildListener(ViewHolderHelper viewHodler) {

    }
}
