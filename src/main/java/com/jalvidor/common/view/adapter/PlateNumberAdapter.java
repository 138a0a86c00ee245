/*
 * Shows plain strings, one per row, as the tvTitle text of item_platenumber in an AdapterView,
 * with no row state or listeners.
 */
package com.jalvidor.common.view.adapter;

import android.content.Context;

import com.velmelin.baselib.adapter.core.AdapterViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.R;

public class PlateNumberAdapter extends AdapterViewAdapter<String> {
    public PlateNumberAdapter(Context context) {
        super(context, R.layout.item_platenumber);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, String plateNumberBean) {
        helper.setText(R.id.tvTitle, plateNumberBean);
    }
}
