/*
 * Loads the message center list in one request with parameter 2 and switches the activity between
 * data, empty and error views. The list is kept in the inherited messageCenterList field.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.event.ABNET_STATUS;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.view.activity.BaseMessageCenterActivity;
import com.jalvidor.common.viewmodel.BaseMessageCenterVM;
import com.jalvidor.user.net.Net;

public class MessageCenterVM extends BaseMessageCenterVM<BaseMessageCenterActivity> {


    @Override
    public void onBindView(@NonNull BaseMessageCenterActivity v) {
        super.onBindView(v);
    }

    @Override
    public void getData() {
        Net.get().summylists(2).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent netEvent) {
                messageCenterList = ((CommonList) netEvent.getNetResult()).getList();
                // An empty list is treated like the no-more-data failure below: the empty view is
                // shown and the refresh is stopped.
                if(messageCenterList.size()>0) {
                    getView().showDataView();
                    getView().loadData(messageCenterList);
                }else {
                    getView().showEmptyView();
                    getView().endRefresh();
                }
            }

            @Override
            public boolean netRequestFail(ABNetEvent netEvent) {
                // A NO_MORE_DATA status counts as an empty result, not an error, and it is the
                // only case that returns true. Every other failure shows the error view and
                // returns false.
                if (netEvent.netStatus == ABNET_STATUS.NO_MORE_DATA) {
                    getView().showEmptyView();
                    getView().endRefresh();
                    return true;
                }
                else {
                    getView().showErrorView();
                    getView().endRefresh();
                }
                return false;
            }
        });
    }
}
