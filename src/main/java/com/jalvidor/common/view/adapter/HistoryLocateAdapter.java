/*
 * Draws a vertical location timeline in which each row has a dot, a top and a bottom connector
 * line, the time as "MM-dd HH:mm" and an address. Connectors are hidden above the first row and
 * below the last, so the line starts and ends at the outer dots. A highlight flag of 1 on the bean
 * picks the current-location dot and text colour. The trace type decides whether the text or the
 * address field is preferred, and the other field is used when the preferred one is empty.
 */
package com.jalvidor.common.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.velmelin.baselib.adapter.core.AdapterViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.LocatehistoryBean;
import com.jalvidor.common.utils.DateUtils;

/**
 * @describe  订单详情-查询--历史轨迹
 */
public class HistoryLocateAdapter extends AdapterViewAdapter<LocatehistoryBean> {

    private int currentPosition;
    public HistoryLocateAdapter(Context context) {
        super(context, R.layout.item_historylocate);
    }

    public void setCurrentPosition(int currentPosition){
        this.currentPosition=currentPosition;
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, LocatehistoryBean locatehistoryBean) {
        /**
         *  顶部分割线、底部分割线、列表高亮运用
         */
        helper.getView(R.id.iv_bottomDrivider).setVisibility(View.VISIBLE);
        // Both connectors are reset to visible first, since a recycled view may still hide them
        // from the first or last row.
        helper.getView(R.id.iv_topDrivider).setVisibility(View.VISIBLE);
        //如何是第一条数据的话 没有分割线
        if(position == 0){
            helper.getView(R.id.iv_topDrivider).setVisibility(View.INVISIBLE);
        }
        // In a one-item list, both connectors are hidden.
        if(position==getDatas().size()-1){
            helper.getView(R.id.iv_bottomDrivider).setVisibility(View.INVISIBLE);
        }
        // Any value other than 1 gets the history dot and colour.
        if(locatehistoryBean.getHighlight()==1){
            helper.setTextColor(R.id.tv_address,R.color.C02);
            helper.setImageResource(R.id.iv_locationDot,R.mipmap.location_dot_current);
        }else {
            helper.setTextColor(R.id.tv_address,R.color.C3);
            helper.setImageResource(R.id.iv_locationDot,R.mipmap.location_dot_history);
        }
        helper.setText(R.id.tv_time, DateUtils.timedate(locatehistoryBean.getTime()+"","MM-dd HH:mm"));
        // For example, trace type 1 with empty text shows the address, and any other type with an
        // empty address shows the text.
        if(locatehistoryBean.getTrace_type()==1){
            //优先显示text
            if(!TextUtils.isEmpty(locatehistoryBean.getText())){
                helper.setText(R.id.tv_address,locatehistoryBean.getText());
            }else{
                helper.setText(R.id.tv_address,locatehistoryBean.getAddress());
            }
        }else {
            //优先显示地址
            if(!TextUtils.isEmpty(locatehistoryBean.getAddress())){
                helper.setText(R.id.tv_address,locatehistoryBean.getAddress());
            }else{
                helper.setText(R.id.tv_address,locatehistoryBean.getText());
            }
        }
    }
}
