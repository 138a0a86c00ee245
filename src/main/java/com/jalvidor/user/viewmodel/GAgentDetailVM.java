/*
 * Backs the agent detail screen. onCreate reads the agent id, and onBindView then sends three
 * separate requests: the header details, the first page of comments and the trade records. The
 * comment and trade requests share one pageSign, whose action getEvaluateData resets first.
 * addcarrier posts refresh events, closes earlier screens and opens the info page.
 */
package com.jalvidor.user.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velmelin.baselib.ActivityManager;
import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.event.ABEventBusManager;
import com.velmelin.baselib.event.ABNET_STATUS;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.AllEvaluateBean;
import com.jalvidor.common.bean.AllTransactionBean;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.net.loadandrefresh.ABRefreshAndLoadNetCallBack;
import com.jalvidor.common.net.loadandrefresh.PageSign;
import com.jalvidor.user.bean.AgentDetailBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.CPerfectInfoActivity;
import com.jalvidor.user.view.activity.CSendProjectActivity;
import com.jalvidor.user.view.activity.ChoiceCarriageActivity;
import com.jalvidor.user.view.activity.GAgentDetailActivity;
import com.jalvidor.user.view.activity.GUserManagerAgentActivity;

import java.util.ArrayList;
import java.util.List;

public class GAgentDetailVM extends AbstractViewModel<GAgentDetailActivity> {
    /**
     * Stays 0 when the arguments are null or lack "AGENT_DRIVERID", and that 0 is then sent in all
     * three requests.
     */
    public long agent_id;
    public int contractType;
    PageSign pageSign = new PageSign();
    /**
     * Filled only by a successful loadAgentDetail; null before that or after a failed request.
     */
    public AgentDetailBean agentDetailBean;

    @Override
    public void onCreate(@Nullable Bundle arguments, @Nullable Bundle saveInstanceState) {
        super.onCreate(arguments, saveInstanceState);
        if (arguments != null) {
            agent_id = arguments.getLong("AGENT_DRIVERID");
        }
    }

    @Override
    public void onBindView(@NonNull GAgentDetailActivity view) {
        super.onBindView(view);
        // The three requests are not chained, so their replies can arrive in any order.
        loadAgentDetail(agent_id + "");
        getEvaluateData(agent_id);
        getTransactionData(agent_id);
    }

    /**
     * The parameter hides the field of the same name; it is the id already turned into a string.
     */
    private void loadAgentDetail(final String agent_id) {

        Net.get().agentDetail(agent_id)
                .showProgress(getView())
                .execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent event) {
                        agentDetailBean = (AgentDetailBean) event.getNetResult();
                        getView().initTopView(agentDetailBean);
                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        return false;
                    }
                });
    }

    public void getEvaluateData(long agentId) {
        pageSign.setAction(0);
        Net.get().agentComment(1, agentId, pageSign.page).showProgress(getView())
                .execute(new ABRefreshAndLoadNetCallBack<AllEvaluateBean>(pageSign) {
                    @Override
                    public void refreshOkCallback(CommonList<AllEvaluateBean> data) {
                        // Only the first comment is shown, together with the summary's total count
                        // and hot tags; loadMoreOkCallback does nothing here.
                        getView().detailAssessModel.refreshView(data.getList().get(0), data.getSummary().getTotal_comment(), data.getSummary().getHot_tags());
                    }

                    @Override
                    public void loadMoreOkCallback(CommonList<AllEvaluateBean> data) {

                    }

                    @Override
                    public boolean emptyCallback(ABNetEvent event) {
                        // Returning true marks the empty reply as handled after the comment
                        // section is hidden.
                        getView().showEmptyView();
                        getView().detailAssessModel.setGone();
                        return true;
                    }

                    @Override
                    public boolean requestFail(ABNetEvent event) {
                        return false;
                    }
                });
    }

    /**
     * Reads pageSign.page from the same object that getEvaluateData uses. Up to three records are
     * shown, along with the full count. For example, a count of 7 shows the first three records
     * with a total of 7.
     */
    public void getTransactionData(long agentId) {
        Net.get().agentTradeRecord(agentId, pageSign.page).showProgress(getView())
                .execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent event) {
                        AllTransactionBean transactionBean = (AllTransactionBean) event.getNetResult();
                        if (transactionBean.getCount() <= 3) {
                            getView().detailTransactionModel.refreshView(transactionBean.getList(), transactionBean.getCount());
                        } else {
                            // Relies on the returned list holding at least three entries whenever
                            // the count is above three.
                            List documentBean = new ArrayList<>();
                            for (int i = 0; i < 3; i++) {
                                documentBean.add(transactionBean.getList().get(i));
                            }
                            getView().detailTransactionModel.refreshView(documentBean, transactionBean.getCount());
                        }
                        // When records exist, the element that dataVisibility toggles is hidden
                        // and the list footer is shown; the NO_MORE_DATA branch below does the
                        // opposite.
                        getView().dataVisibility(View.GONE);
                        getView().detailTransactionModel.setListFoot(true);
                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        // Only NO_MORE_DATA is treated as "no records"; other failures return
                        // false.
                        if (event.netStatus == ABNET_STATUS.NO_MORE_DATA) {
                            getView().showEmptyView();
                            getView().dataVisibility(View.VISIBLE);
                            getView().detailTransactionModel.setListFoot(false);
                            return true;
                        }
                        return false;
                    }
                });
    }

    /**
     * Adds the carrier for another project. On success it posts four ABEvents with the codes
     * 10002, 10001, 10004 and 10009, closes three screen classes and the activity from the
     * no-argument finishActivity, and opens CPerfectInfoActivity.
     */
    public void addcarrier(String name, String tel, String otherProjectId) {
        Net.get().addcarrier(name, tel, otherProjectId)
                .showProgress(getView())
                .execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent event) {
                        // 通知相关页面刷新，关闭之前的页面后进入完善信息页
                        ABEvent event1 = new ABEvent();
                        event1.what = 10002;
                        ABEventBusManager.instance.post(event1);
                        ABEvent event2 = new ABEvent();
                        event2.what = 10001;
                        ABEventBusManager.instance.post(event2);
                        ABEvent event3 = new ABEvent();
                        event3.what = 10004;
                        ABEventBusManager.instance.post(event3);
                        ABEvent event4 = new ABEvent();
                        event4.what = 10009;
                        ABEventBusManager.instance.post(event4);
                        // All the finish calls run before readyGo, so the info page opens only
                        // after the earlier screens have been asked to close.
                        ActivityManager
                                .getAppManager().finishActivity(CSendProjectActivity.class);
                        ActivityManager
                                .getAppManager().finishActivity(ChoiceCarriageActivity.class);
                        ActivityManager
                                .getAppManager().finishActivity(GUserManagerAgentActivity.class);
                        ActivityManager
                                .getAppManager().finishActivity();
                        getView().readyGo(CPerfectInfoActivity.class);
                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        return false;
                    }
                });
    }
}
