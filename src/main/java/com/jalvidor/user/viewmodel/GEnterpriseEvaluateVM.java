/*
 * Pages through one agent's or driver's evaluations for a list screen. Refresh and load-more
 * bookkeeping is handed to ABRefreshAndLoadNetCallBack together with the shared pageSign. onCreate
 * reads the id from the arguments, the first load starts on bind, and setAction chooses the kind
 * of the next loadData call. A refresh also fills the average star value and the hot tag header; a
 * load more only appends rows.
 */
package com.jalvidor.user.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.jalvidor.common.bean.AllEvaluateBean;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.net.loadandrefresh.ABRefreshAndLoadNetCallBack;
import com.jalvidor.common.net.loadandrefresh.PageSign;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.GEnterpriseEvaluateActivity;

public class GEnterpriseEvaluateVM extends AbstractViewModel<GEnterpriseEvaluateActivity> {

    long  agentOrDriverId;

    PageSign pageSign;

    public GEnterpriseEvaluateVM() {
        pageSign = new PageSign();
    }

    @Override
    public void onCreate(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
        super.onCreate(arguments, savedInstanceState);
        // Uses the same argument key as the driver transaction screen. The arguments bundle must
        // not be null here.
        agentOrDriverId = arguments.getLong("agent_or_driver_id");
    }

    @Override
    public void onBindView(@NonNull GEnterpriseEvaluateActivity view) {
        super.onBindView(view);
        loadData();
    }

    public void setAction(int action) {
        pageSign.setAction(action);
    }

    public void loadData() {
        // pageSign.page is read when the request is built, so any setAction change has to happen
        // before loadData is called.
        Net.get().pl3Comment(1, agentOrDriverId, pageSign.page).execute(new ABRefreshAndLoadNetCallBack<AllEvaluateBean>(pageSign) {
            @Override
            public void refreshOkCallback(CommonList<AllEvaluateBean> commonList) {
                // Header values come from the summary, so they are updated only on a refresh and
                // not on a load more.
                getView().setAllStarNum(commonList.getSummary().getAverage_star());
                getView().loadCarTypeFlowTag(commonList.getSummary().getHot_tags());
                getView().refreshData(commonList.getList());
            }

            @Override
            public void loadMoreOkCallback(CommonList<AllEvaluateBean> commonList) {
                getView().moreData(commonList.getList());
            }

            @Override
            public boolean emptyCallback(ABNetEvent netEvent) {
                // The refresh indicator is stopped before the empty view is shown. Returning true
                // marks the empty result as handled.
                getView().endRefresh();
                getView().showEmptyView();
                return true;
            }

            @Override
            public boolean requestFail(ABNetEvent netEvent) {
                return false;
            }
        });
    }
}
