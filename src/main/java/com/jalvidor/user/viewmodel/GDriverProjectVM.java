/*
 * Pages through project records for GDriverProjectActivity. The id is read from the bundle key
 * "agent_or_driver_id" in onCreate. Binding the view loads the current pageSign page, and callers
 * switch the action with setAction before a later load. Both success callbacks show the data view
 * and then replace or append the list. An empty result stops the refresh indicator and shows the
 * empty view.
 */
package com.jalvidor.user.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.net.loadandrefresh.ABRefreshAndLoadNetCallBack;
import com.jalvidor.common.net.loadandrefresh.PageSign;
import com.jalvidor.user.bean.DriverProjectBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.GDriverProjectActivity;

public class GDriverProjectVM extends AbstractViewModel<GDriverProjectActivity> {

    long agentOrDriverId;
    PageSign pageSign = new PageSign();

    @Override
    public void onCreate(@Nullable Bundle savedState, @Nullable Bundle intent) {
        super.onCreate(savedState, intent);
        // The id read here is sent with every page request in loadData.
        agentOrDriverId = savedState.getLong("agent_or_driver_id");
    }

    @Override
    public void onBindView(@NonNull GDriverProjectActivity view) {
        super.onBindView(view);
        // The load runs with whatever action pageSign holds at bind time, because onBindView does
        // not reset it.
        loadData();
    }

    public void setAction(int action) {
        pageSign.setAction(action);
    }

    public void loadData(){
        // Unlike the other loaders in this package, this request does not call showProgress, so no
        // progress indicator is tied to it.
        Net.get().driverProject(agentOrDriverId,pageSign.page).execute(new ABRefreshAndLoadNetCallBack<DriverProjectBean>(pageSign) {
            @Override
            public void refreshOkCallback(CommonList<DriverProjectBean> bean) {
                getView().showDataView();
                getView().refreshData(bean.getList());
            }

            @Override
            public void loadMoreOkCallback(CommonList<DriverProjectBean> bean) {
                getView().showDataView();
                getView().moreData(bean.getList());
            }

            @Override
            public boolean emptyCallback(ABNetEvent event) {
                getView().endRefresh();
                getView().showEmptyView();
                return true;
            }

            @Override
            public boolean requestFail(ABNetEvent event) {
                // Other failures return false and leave the view unchanged here.
                return false;
            }
        });
    }
}
