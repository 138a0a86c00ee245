/*
 * Shows EvaluateLevelBean names as labels, using a default multiple-label layout or a layout
 * supplied by the caller.
 */
package com.jalvidor.common.view.adapter;

import android.content.Context;

import com.velmelin.baselib.adapter.core.AdapterViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.EvaluateLevelBean;

/**
 * 星级
 */
public class EvaluateItemAdapter extends AdapterViewAdapter<EvaluateLevelBean> {

    public EvaluateItemAdapter(Context context) {
        super(context, R.layout.item_multiple_label_select);
    }

    /**
     * Any layoutId passed here must contain R.id.label_name, because fillData writes the name
     * there.
     */
    public EvaluateItemAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }
    @Override
    protected void fillData(ViewHolderHelper helper, int position, EvaluateLevelBean label) {
        helper.setText(R.id.label_name, label.getName());
    }

    /**
     * Left empty, so no child view of an item gets a click listener here.
     */
    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
    }
}
