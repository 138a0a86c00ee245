/*
 * Shows GoodsTypeBean names as labels in an AdapterView, shortening long names so each label stays
 * short; no child click targets are registered.
 */
package com.jalvidor.user.view.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.velmelin.baselib.adapter.core.AdapterViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.GoodsTypeBean;

public class GoodsTypeItemAdapter extends AdapterViewAdapter<GoodsTypeBean> {

    public GoodsTypeItemAdapter(Context context) {
        super(context, R.layout.item_goodstype_label);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, GoodsTypeBean model) {
        // Names of three or more characters keep their first two and get "..." appended, e.g.
        // "ABCD" becomes "AB..."; shorter or empty names are set unchanged.
        if (!TextUtils.isEmpty(model.getName())&& model.getName().length()>=3){
            helper.setText(R.id.label_name,model.getName().substring(0,2) + "...");
        }else{
            helper.setText(R.id.label_name,model.getName());
        }
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }
}
