/*
 * Adapts a list of evaluation label strings for an AdapterView, using one
 * item_multiple_label_forcar view per label.
 */
package com.jalvidor.user.view.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.velmelin.baselib.adapter.core.AdapterViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.user.R;

/**
 * 评价标签
 */

public class EvaluateTypeAdapter extends AdapterViewAdapter<String> {

    public EvaluateTypeAdapter(Context context) {
        super(context, R.layout.item_multiple_label_forcar);
    }

    @Override
    protected void fillData(ViewHolderHelper viewHolderHelper, int i, String s) {
        // A null or empty label leaves the label text as it was rather than clearing it.
        if (!TextUtils.isEmpty(s)) {
            viewHolderHelper.setText(R.id.label_name, s);
        }
    }

}
