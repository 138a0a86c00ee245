/*
 * Lists insurance type options in a RecyclerView. Each row shows an introduction, a title and a
 * choice mark whose selected state mirrors the model's choiced flag on every bind.
 */
package com.jalvidor.user.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.bean.TiananTypes;
import com.jalvidor.user.R;

public class GInsureTypeChoiceAdapter extends RecyclerViewAdapter<TiananTypes> {


    public GInsureTypeChoiceAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_insuretype_choice);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, TiananTypes model) {
        helper.setText(R.id.tv_content,model.getIntro());
        // The rate is appended straight after the name, followed by a per-mille sign, so name "N"
        // and rate 0.3 show as "N0.3‰".
        helper.setText(R.id.tv_title,model.getName()+model.getRate()+"‰");
        ((ImageView) helper.getView(R.id.rb_choice)).setSelected(model.isChoiced());
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper itemViewHolderHelper) {

    }
}
