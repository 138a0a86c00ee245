/*
 * Shows FlowTagBean names in a caller-chosen layout as a flow of tags, one name per tag.
 */
package com.jalvidor.common.view.adapter;

import android.content.Context;

import com.velmelin.baselib.adapter.core.AdapterViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.FlowTagBean;

/**
 * @describe  流式标签
 */
public class FlowTagItemAdapter extends AdapterViewAdapter<FlowTagBean> {

    private int textColor; //字体颜色
    private int textBg;//字体背景

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextBg(int textBg) {
        this.textBg = textBg;
    }

    /**
     * The layout passed in must contain R.id.label_name, which fillData fills with the tag name.
     */
    public FlowTagItemAdapter(Context context,int layoutId) {
        super(context, layoutId);
    }
    @Override
    protected void fillData(ViewHolderHelper helper, int position, FlowTagBean label) {
        helper.setText(R.id.label_name, label.getName());
    }
}
