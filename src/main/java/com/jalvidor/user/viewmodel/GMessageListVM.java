/*
 * Loads one page of messages of a single type for the shared message list screen. loadData runs
 * the base class's loadData first, then requests the page held in the inherited pageSign for
 * messageBean's type. The paging callback picks refresh or load-more handling from pageSign and
 * routes each outcome to the view's data, empty or error state.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.http.ABNetEvent;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.bean.MessageBean;
import com.jalvidor.common.net.loadandrefresh.ABRefreshAndLoadNetCallBack;
import com.jalvidor.common.view.activity.BaseMessageListActivity;
import com.jalvidor.common.viewmodel.BaseMessageListVM;
import com.jalvidor.user.net.Net;

public class GMessageListVM extends BaseMessageListVM<BaseMessageListActivity> {

    @Override
    public void onBindView(@NonNull BaseMessageListActivity view) {
        super.onBindView(view);
    }

    @Override
    public void loadData() {
        // The base call runs first, so any state it sets up is in place before pageSign.page and
        // messageBean are read below.
        super.loadData();
        Net.get().lists(1,pageSign.page,messageBean.getType())
                .showProgress(getView())
                .execute(new ABRefreshAndLoadNetCallBack<MessageBean>(pageSign) {
                    @Override
                    public void refreshOkCallback(CommonList<MessageBean> result) {
                        getView().showDataView();
                        getView().refreshData(result.getList());
                    }

                    @Override
                    public void loadMoreOkCallback(CommonList<MessageBean> result) {
                        getView().showDataView();
                        getView().moreData(result.getList());
                    }

                    @Override
                    public boolean emptyCallback(ABNetEvent event) {
                        // Stops the refresh indicator before switching to the empty state; the
                        // failure path below does the same in the opposite order.
                        getView().endRefresh();
                        getView().showEmptyView();
                        return false;
                    }

                    @Override
                    public boolean requestFail(ABNetEvent event) {
                        getView().showErrorView();
                        getView().endRefresh();
                        return false;
                    }
                });
    }
}
