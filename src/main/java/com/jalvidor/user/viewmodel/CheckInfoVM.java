/*
 * Submits a prepared order for publishing and handles the server's reply, including a second
 * publish after a tender is cancelled. publish sends the payment fields plus the first pickup
 * entry and the last delivery entry of the bean. If the reply reports a price increase the view
 * shows a dialog; otherwise the app goes to the main screen and the cached order is cleared.
 * canceltender cancels a tender and then publishes the view's own bean again.
 */
package com.jalvidor.user.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.utils.ToastUtils;
import com.jalvidor.user.bean.MorePriceBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.CheckInfoActivity;
import com.jalvidor.user.view.activity.MainActivity;

public class CheckInfoVM extends AbstractViewModel<CheckInfoActivity> {

    /**
     * Holds the most recent publish reply; each success replaces it.
     */
    private MorePriceBean morePriceBean = new MorePriceBean();

    @Override
    public void onBindView(@NonNull CheckInfoActivity view) {
        super.onBindView(view);
    }

    /**
     * 发布
     *
     * @param projectDetailBean
     */
    public void publish(ProjectDetailBean projectDetailBean, int type_id) {
        // Any non-empty project_id forces type_id to 2 whatever the caller passed, so
        // canceltender's 1 only holds for beans without a project.
        if (!TextUtils.isEmpty(projectDetailBean.project_id)) {
            type_id = 2;
        }
        // Both address lists need at least one entry; otherwise nothing is sent and a toast asks
        // the user to go back and check.
        if(projectDetailBean.from_info.size()>0&&projectDetailBean.to_info.size()>0) {
            // Only from_info's first entry and to_info's last entry are sent, so with three
            // delivery stops only the third goes into this request; pay_amount is sent as a
            // string.
            Net.get().publish(type_id, projectDetailBean.oilcard_flag, projectDetailBean.goods_id, projectDetailBean.order_id,
                    projectDetailBean.pay_amount + "", projectDetailBean.payee_type, projectDetailBean.prepay_cash, projectDetailBean.prepay_oilcard, projectDetailBean.prepay_cash_driver,
                    projectDetailBean.prepay_oilcard_driver, projectDetailBean.prepay_type, projectDetailBean.final_cash, projectDetailBean.final_oilcard, projectDetailBean.final_cash_driver,
                    projectDetailBean.final_oilcard_driver, projectDetailBean.final_payType, projectDetailBean.goods_payamount,
                    projectDetailBean.from_info.get(0).getUserid(), projectDetailBean.from_info.get(0).getCompany(), projectDetailBean.from_info.get(0).getPerson(), projectDetailBean.from_info.get(0).getPhone(),
                    projectDetailBean.from_info.get(0).province, projectDetailBean.from_info.get(0).city, projectDetailBean.from_info.get(0).getDistrict(), projectDetailBean.from_info.get(0).getAddr(),
                    projectDetailBean.from_info.get(0).getLng(), projectDetailBean.from_info.get(0).getLat(), projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).getUserid(),
                    projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).getCompany(), projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).getPerson(),
                    projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).getPhone(), projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).province,
                    projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).city, projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).getDistrict(),
                    projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).getAddr(), projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).getLng(),
                    projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).getLat(), projectDetailBean.distance,
                    projectDetailBean.agent_id, projectDetailBean.tender_id,
                    "", projectDetailBean.sync).showProgress(getView())
                    .execute(new OnABNetEventListener() {
                        @Override
                        public boolean netRequestFail(ABNetEvent event) {
                            return false;
                        }

                        @Override
                        public void netRequestSuccess(ABNetEvent event) {
                            morePriceBean = (MorePriceBean) event.getNetResult();
                            //有加价，需要弹出弹框通知
                            if (morePriceBean.more_price > 0) {
                                getView().showDailog();
                            } else {
                                ToastUtils.showCustomMessage("提交成功！");
                                Bundle bundle = new Bundle();
                                // The main screen receives COMMITSUCCESS 20 for order_type 2 and 2
                                // for every other type.
                                if (projectDetailBean.order_type == 2) {//项目单
                                    bundle.putInt("COMMITSUCCESS", 20);
                                } else {
                                    bundle.putInt("COMMITSUCCESS", 2);
                                }
                                getView().readyGo(MainActivity.class,bundle);
                                DataCache.remove("ProjectDetailBean");
                            }
                        }
                    });
        }else {
            ToastUtils.showCustomMessage("装卸货地址不异常，请返回检查！");
        }
    }

    /**
     * 取消接单
     *
     * @param tender_id
     */
    public void canceltender(String tender_id) {
        Net.get().canceltender(tender_id).showProgress(getView())
                .execute(new OnABNetEventListener() {
                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        return false;
                    }

                    @Override
                    public void netRequestSuccess(ABNetEvent event) {
                        // Publishes again with type_id 1 from the view's bean, and only after the
                        // cancel succeeds.
                        publish(getView().projectDetailBean, 1);
                    }
                });
    }
}
