/*
 * Adapter for an AdapterView that shows each TagItem's name in an item_multiple_label row, with no
 * child listeners.
 */
package com.jalvidor.common.view.adapter;

import android.content.Context;

import com.velmelin.baselib.adapter.core.AdapterViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.TagItem;

public class TagItemAdapter extends AdapterViewAdapter<TagItem> {

    public TagItemAdapter(Context context) {
        super(context, R.layout.item_multiple_label);
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, TagItem model) {
        helper.setText(R.id.label_name, model.getName());
    }
}
