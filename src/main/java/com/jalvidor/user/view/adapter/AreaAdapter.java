/*
 * Shows map search results, each an ABPoiInfo, as item_areachoice rows: the place name on top and
 * its city and address below. No child views are registered for clicks.
 */
package com.jalvidor.user.view.adapter;

import android.support.v7.widget.RecyclerView;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.velmelin.map.mapview.poi.ABPoiInfo;
import com.jalvidor.user.R;

public class AreaAdapter extends RecyclerViewAdapter<ABPoiInfo> {


    public AreaAdapter(RecyclerView recyclerView) {
        super(recyclerView,R.layout.item_areachoice);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, ABPoiInfo model) {
        helper.setText(R.id.tv_key,model.name);
        // City and address are joined by two spaces. String concatenation turns a null field into
        // the literal text "null".
        helper.setText(R.id.tv_content,model.city+"  "+model.address);
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }
}
