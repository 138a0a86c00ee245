/*
 * Fills an enterprise detail screen from three requests that all start when the view binds: staff
 * info, the first evaluation page and a short trade record preview. All three use pl3Id, a public
 * field that is read but never assigned here. It therefore has to be set before binding, or 0 is
 * sent. Both list requests take their page number from the same pageSign. Each callback writes
 * straight into the activity or its detailAssessModel and detailTransactionModel sub-views and
 * keeps nothing in the view model. The requests run independently, so their results can arrive in
 * any order.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.event.ABNET_STATUS;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.AllEvaluateBean;
import com.jalvidor.common.bean.AllTransactionBean;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.net.loadandrefresh.ABRefreshAndLoadNetCallBack;
import com.jalvidor.common.net.loadandrefresh.PageSign;
import com.jalvidor.user.bean.StaffInfoBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.GEnterpriseDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业详情界面
 */

public class GEnterpriseDetailVM extends AbstractViewModel<GEnterpriseDetailActivity> {

    /**
     * Sent as a string to getStaffInfo and as a number to both list requests.
     */
    public long pl3Id;
    /**
     * Only its page field is read here. The evaluation callback also receives it for its own
     * refresh and load bookkeeping.
     */
    PageSign pageSign = new PageSign();

    @Override
    public void onBindView(@NonNull GEnterpriseDetailActivity view) {
        super.onBindView(view);
        getEnterpriseInfo();
        getEvaluateData(pl3Id);
        getTransactionData(pl3Id);
    }

    /**
     * 获取企业信息
     */
    public void getEnterpriseInfo() {
        // Concatenating with "" turns the numeric id into the String this request takes.
        Net.get().getStaffInfo("" + pl3Id)
                .showProgress(getView())
                .execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent netEvent) {
                        StaffInfoBean staffInfoBean = (StaffInfoBean) netEvent.getNetResult();
                        getView().setNetData(staffInfoBean);
                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent netEvent) {
                        return false;
                    }
                });
    }

    /**
     * 获取评价信息
     */
    public void getEvaluateData(long driverId) {
        Net.get().pl3Comment(1, driverId, pageSign.page).showProgress(getView()).execute(new ABRefreshAndLoadNetCallBack<AllEvaluateBean>(pageSign) {
            @Override
            public void refreshOkCallback(CommonList<AllEvaluateBean> commonList) {
                // Shows only element 0 of the page, together with the summary's total comment
                // count and hot tags.
                getView().detailAssessModel.refreshView(commonList.getList().get(0), commonList.getSummary().getTotal_comment(), commonList.getSummary().getHot_tags());
            }

            @Override
            public void loadMoreOkCallback(CommonList<AllEvaluateBean> commonList) {

            }

            @Override
            public boolean emptyCallback(ABNetEvent netEvent) {
                // With no evaluations, the whole screen switches to its empty view and the assess
                // block is hidden. Returning true marks the case as handled.
                getView().showEmptyView();
                getView().detailAssessModel.setGone();
                return true;
            }

            @Override
            public boolean requestFail(ABNetEvent netEvent) {
                return false;
            }
        });
    }

    public void getTransactionData(long driverId) {
        Net.get().pl3TradeRecord(driverId, "3", pageSign.page)
                .showProgress(getView())
                .execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent netEvent) {
                        AllTransactionBean allTransactionBean = ((AllTransactionBean) netEvent.getNetResult());
                        // Example: a count of 7 copies items 0 to 2 but still passes 7, so the
                        // view can show the full total. This relies on the returned list holding
                        // at least three rows whenever count is above three.
                        if (allTransactionBean.getCount() <= 3) {
                            getView().detailTransactionModel.refreshView(allTransactionBean.getList(), allTransactionBean.getCount());
                        } else {
                            List listBeen = new ArrayList<>();
                            for (int i = 0; i < 3; i++) {
                                listBeen.add(allTransactionBean.getList().get(i));
                            }
                            getView().detailTransactionModel.refreshView(listBeen, allTransactionBean.getCount());
                        }
                        // The list footer is hidden in both branches, because the preview never
                        // pages.
                        getView().detailTransactionModel.setListFoot(false);
                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent netEvent) {
                        boolean b = false;
                        // Only NO_MORE_DATA changes the screen. Other failures return false and
                        // leave the view as it was.
                        if (netEvent.netStatus == ABNET_STATUS.NO_MORE_DATA) {
                            getView().showEmptyView();
                            getView().detailTransactionModel.setListFoot(false);
                            b = true;
                        }
                        return b;
                    }
                });
    }

}
