/*
 * Backs the list of an agent's comments. The agent id comes from the arguments, and binding runs a
 * first fetch with the paging action set to 0. setAction lets the activity switch the paging
 * action before it calls getEvaluateData again, and the callback routes each reply to either
 * refreshOkCallback or loadMoreOkCallback.
 */
package com.jalvidor.user.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.jalvidor.common.bean.AllEvaluateBean;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.net.loadandrefresh.ABRefreshAndLoadNetCallBack;
import com.jalvidor.common.net.loadandrefresh.PageSign;
import com.jalvidor.user.view.activity.GAgentEvaluateActivity;

public class GAgentEvaluateVM extends AbstractViewModel<GAgentEvaluateActivity> {

    long agentId;
    PageSign pageSign = new PageSign();
    @Override
    public void onCreate(@Nullable Bundle arguments, @Nullable Bundle saveInstanceState) {
        super.onCreate(arguments, saveInstanceState);
        // Expects the arguments to be present; a missing "agent_or_driver_id" key leaves the id at
        // 0.
        agentId = arguments.getLong("agent_or_driver_id");
    }

    @Override
    public void onBindView(@NonNull GAgentEvaluateActivity view) {
        super.onBindView(view);
        // The action is set to 0 before the first fetch reads pageSign.page.
        pageSign.setAction(0);
        getEvaluateData();
    }
    public void setAction(int action) {
        pageSign.setAction(action);
    }
    public void getEvaluateData(){
        NetCommon.get().agentComment(1,agentId,pageSign.page).showProgress(getView())
                .execute(new ABRefreshAndLoadNetCallBack<AllEvaluateBean>(pageSign) {
                    @Override
                    public void refreshOkCallback(CommonList<AllEvaluateBean> data) {
                        // A refresh replaces the header, made of the average star rating and the
                        // hot tags, as well as the whole list.
                        getView().setAllStarNum(data.getSummary().getAverage_star());
                        getView().loadCarTypeFlowTag(data.getSummary().getHot_tags());// 刷新各种车型流程标签
                        getView().refreshData(data.getList()); //刷新所有评价的列表数据
                    }

                    @Override
                    public void loadMoreOkCallback(CommonList<AllEvaluateBean> data) {
                        // Loading more only appends rows; the summary is not read again.
                        getView().moreData(data.getList());
                    }

                    @Override
                    public boolean emptyCallback(ABNetEvent event) {
                        // Returning true marks the empty reply as handled after the empty view is
                        // shown and the refresh indicator is stopped.
                        getView().showEmptyView();
                        getView().endRefresh();
                        return true;
                    }

                    @Override
                    public boolean requestFail(ABNetEvent event) {
                        return false;
                    }
                });
    }
}
