/*
 * Shows plain string tags in a label layout, one label per string.
 */
package com.jalvidor.common.view.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.velmelin.baselib.adapter.core.AdapterViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.R;

/**
 * @describe 评价类型标签
 */
public class EvaluateTypeAdapter extends AdapterViewAdapter<String> {

    public EvaluateTypeAdapter(Context context) {
        super(context, R.layout.item_multiple_label_forcar);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, String name) {
        // Null or empty strings are skipped, so a recycled view keeps its previous text.
        if(!TextUtils.isEmpty(name)){
            helper.setText(R.id.label_name,name);
        }
    }
}
