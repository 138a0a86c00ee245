/*
 * Backs the paged list of an agent's projects. onCreate reads the agent id from
 * "agent_or_driver_id", and binding runs the first loadData. The activity calls setAction to pick
 * refresh or load-more before it calls loadData again. A refresh swaps in the data view and new
 * rows, while a load-more adds rows to them.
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
import com.jalvidor.user.bean.AgentProjectBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.GAgentProjectActivity;

public class GAgentProjectVM extends AbstractViewModel<GAgentProjectActivity> {

    long agentId;
    PageSign pageSign = new PageSign();

    @Override
    public void onCreate(@Nullable Bundle arguments, @Nullable Bundle saveInstanceState) {
        super.onCreate(arguments, saveInstanceState);

        // Expects non-null arguments; a missing key leaves agentId at 0.
        agentId = arguments.getLong("agent_or_driver_id");
    }

    @Override
    public void onBindView(@NonNull GAgentProjectActivity view) {
        super.onBindView(view);
        loadData();
    }

    public void setAction(int action) {
        pageSign.setAction(action);
    }

    /**
     * Each call sends pageSign.page, so the page sent depends on the action set beforehand.
     */
    public void loadData() {
        Net.get().agentProject(agentId, pageSign.page)
                .showProgress(getView()).execute(new ABRefreshAndLoadNetCallBack<AgentProjectBean>(pageSign) {
            @Override
            public void refreshOkCallback(CommonList<AgentProjectBean> data) {
                getView().showDataView();
                getView().refreshData(data.getList());
            }

            @Override
            public void loadMoreOkCallback(CommonList<AgentProjectBean> data) {
                getView().showDataView();
                getView().moreData(data.getList());
            }

            @Override
            public boolean emptyCallback(ABNetEvent event) {
                // Returns true so the empty reply counts as handled once the empty view is shown
                // and the refresh stops.
                getView().showEmptyView();
                getView().endRefresh();
                return true;
            }

            @Override
            public boolean requestFail(ABNetEvent event) {
                // The error view is shown, but returning false leaves the failure to the
                // callback's own handling as well.
                getView().showErrorView();
                return false;
            }
        });
    }

}
