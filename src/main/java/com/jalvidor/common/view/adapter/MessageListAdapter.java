/*
 * Binds MessageBean items into item_message_list rows of a RecyclerView, showing a title, content,
 * a date header and a time. Rows are grouped by calendar day: fillData compares the formatted date
 * of each item with the one before it in getDatas(), so the date header shows only on the first
 * row of each day. A detail marker is shown only for type 2 messages that carry a URL. No child
 * click listeners are registered.
 */
package com.jalvidor.common.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.MessageBean;
import com.jalvidor.common.utils.DateUtils;

public class MessageListAdapter extends RecyclerViewAdapter<MessageBean>{

    public MessageListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_message_list);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, MessageBean bean) {
        // Hide the detail marker first so a recycled row starts from a known state; the type check
        // at the end sets it again.
        helper.getView(R.id.messageDetail).setVisibility(View.GONE);
        // A create_time of zero or less counts as absent, so both the date and the time text are
        // cleared instead of formatted.
        if (bean.getCreate_time()>0) {
            helper.setText(R.id.dateTime, DateUtils.timedate(bean.getCreate_time() + "", "yyyy-MM-dd"));
            helper.setText(R.id.tv_createTime, DateUtils.timedate(bean.getCreate_time() + "", "HH:mm"));
        }else{
            helper.setText(R.id.dateTime, "");
            helper.setText(R.id.tv_createTime, "");
        }
        // Example: items formatted as 2020-01-05, 2020-01-05, 2020-01-06 show the date header on
        // rows 0 and 2 and hide it on row 1. Position 0 has no earlier item, so its header is
        // always shown.
        if (position!=0){
            String dataTimeCurrent = DateUtils.timedate(getDatas().get(position).getCreate_time() + "", "yyyy-MM-dd");
            String dataTiemBefore = DateUtils.timedate(getDatas().get(position-1).getCreate_time() + "", "yyyy-MM-dd");
            if (dataTimeCurrent.equals(dataTiemBefore)){
                helper.getView(R.id.dateTime).setVisibility(View.GONE);
                helper.getView(R.id.line).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.dateTime).setVisibility(View.VISIBLE);
            }
        }else {
            helper.getView(R.id.dateTime).setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(bean.getTitle())) {
            helper.setText(R.id.messageTitle, bean.getTitle());
        }else {
            helper.setText(R.id.messageTitle,"");
        }

        if (!TextUtils.isEmpty(bean.getContent())) {
            helper.setText(R.id.messageContent, bean.getContent());
        }else {
            helper.setText(R.id.messageContent,"" );
        }

        // type 2: message with a web link
        if (bean.getType() == 2 && !TextUtils.isEmpty(bean.getUrl())) {
            helper.getView(R.id.messageDetail).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.messageDetail).setVisibility(View.GONE);
        }
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }
}
