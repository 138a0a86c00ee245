/*
 * Stacks one SpellOrderDetailModel card per sub-goods entry in a vertical list. The constructor
 * sets the orientation and a 1dp top margin converted with DensityUtil. setData then creates,
 * fills and appends each card.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalvidor.common.bean.OrderDetailBean;
import com.jalvidor.common.utils.DensityUtil;

import java.util.List;

public class SpellOrderModel extends LinearLayout {
    private Context context;


    public SpellOrderModel(Context context) {
        this(context, null);
    }

    public SpellOrderModel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpellOrderModel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);

        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, DensityUtil.dip2px(context, 1.0f), 0, 0);
        setLayoutParams(layoutParams);
    }

    public void setData(int orderType, int payState, List<OrderDetailBean.SubGoodsBean> subGoodsList) {
        SpellOrderDetailModel spellOrderView;
        // One LayoutParams instance is shared by every card added in the loop.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A null or empty list adds nothing, and children already present stay.
        if(subGoodsList != null && subGoodsList.size() > 0) {
            for(int i = 0; i < subGoodsList.size(); i++) {
                spellOrderView = new SpellOrderDetailModel(context);
                // Passing the index makes the first card read 主单 and the later ones 单1, 单2 and so
                // on.
                spellOrderView.refreshView(orderType, payState, subGoodsList.get(i), i);
                addView(spellOrderView, layoutParams);
            }
        }
    }
}
