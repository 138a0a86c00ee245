/*
 * Shows message categories as rows through the base activity's adapter, with MessageCenterVM
 * supplying them. Tapping a row puts that row's MessageBean in a Bundle and opens
 * GMessageListActivity with it.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.jalvidor.common.bean.MessageBean;
import com.jalvidor.common.view.activity.BaseMessageCenterActivity;
import com.jalvidor.user.viewmodel.MessageCenterVM;

/**
 * Message center: one row per message category (loaded by MessageCenterVM); a row opens that
 * category's message list.
 */
public class MessageCenterActivity extends BaseMessageCenterActivity<MessageCenterVM> {

    @Override
    public Class<MessageCenterVM> getViewModelClass() {
        return MessageCenterVM.class;
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        MessageBean bean = mAdapter.getItem(position);
        Bundle bundle = new Bundle();
        // The key is GMessageListActivity's own constant, so the sending and receiving sides share
        // one name.
        bundle.putSerializable(GMessageListActivity.MESSAGEBEAN, bean);
        readyGo(GMessageListActivity.class, bundle);
    }
}
