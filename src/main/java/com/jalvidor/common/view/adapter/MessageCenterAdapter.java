/*
 * Lists messages with their content and creation date as "yyyy-MM-dd", and picks an icon and a
 * fixed title from the message type, 1 to 6.
 */
package com.jalvidor.common.view.adapter;

import android.support.v7.widget.RecyclerView;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.MessageBean;
import com.jalvidor.common.utils.DateUtils;

/**
 * @describe  消息列表
 */
public class MessageCenterAdapter extends RecyclerViewAdapter<MessageBean> {

    public MessageCenterAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_message_center);
    }
    @Override
    protected void fillData(ViewHolderHelper helper, int position, MessageBean messageBean) {
        //内容
        helper.setText(R.id.tv_content,messageBean.getContent());
        // The creation time is joined to an empty string so it can be passed as text to
        // DateUtils.timedate.
        helper.setText(R.id.tv_createTime,DateUtils.timedate(messageBean.getCreate_time()+"","yyyy-MM-dd"));
        // 1:广播消息 2:订单消息 3:系统消息 4:账户消息 5:保险消息 6:运营消息
        switch (messageBean.getType()){
            case 1:
                //广播消息
                helper.setImageResource(R.id.iv_icon,R.mipmap.systemmessage);
                helper.setText(R.id.tv_title,"广播消息");
                break;
            case 2:
                //订单消息
                helper.setImageResource(R.id.iv_icon,R.mipmap.ordermessage);
                helper.setText(R.id.tv_title,"订单消息");
                break;
            case 3:
                //系统消息
                helper.setImageResource(R.id.iv_icon,R.mipmap.accountmessage);
                helper.setText(R.id.tv_title,"系统消息");
                break;
            case 4:
                //账户消息
                helper.setImageResource(R.id.iv_icon,R.mipmap.systemmessage);
                helper.setText(R.id.tv_title,"账户消息");
                break;
            case 5:
                //保险消息
                helper.setImageResource(R.id.iv_icon,R.mipmap.systemmessage);
                helper.setText(R.id.tv_title,"保险消息");
                break;
            case 6:
                //运营消息
                helper.setImageResource(R.id.iv_icon,R.mipmap.systemmessage);
                helper.setText(R.id.tv_title,"运营消息");
                break;
        }
    }
}
