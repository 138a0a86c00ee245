/*
 * Backs the goods detail screen. On bind it fetches the record for goods_id, keeps it with the
 * response timestamp and hands it to the view. The view can then cancel a fixed-price assignment,
 * cancel a tender, or publish the order. Both cancels toast, post event 10004 and close the
 * screen. Publish either asks the view to show a dialog or posts 10004 and reloads the record.
 * goods_id must be set before binding, because loadData reads it then.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.ActivityManager;
import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.event.ABEventBusManager;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.utils.ToastUtils;
import com.jalvidor.user.bean.MorePriceBean;
import com.jalvidor.user.bean.User;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.ZGoodsDetailActivity;

public class ZGoodsDetailVM extends AbstractViewModel<ZGoodsDetailActivity> {
    /**
     * loadData and both cancel requests key on this value. publish instead uses the goods_id
     * inside the bean it is given.
     */
    public String goods_id;
    public String order_id;
    /**
     * Starts as an empty bean and is replaced by the result of each successful load.
     */
    public ProjectDetailBean projectDetailBean = new ProjectDetailBean();
    public String agent_id;
    /**
     * Read only by cancelFixedPrice, which sends it along with goods_id.
     */
    public String remark;
    public String tender_id;
    /**
     * Timestamp of the last successful detail response.
     */
    public long timestamp;

    /**
     * Holds the last publish response. Its more_price value decides which branch follows a
     * successful publish.
     */
    private MorePriceBean morePriceBean = new MorePriceBean();

    @Override
    public void onBindView(@NonNull ZGoodsDetailActivity view) {
        super.onBindView(view);
        loadData();
    }

    public void loadData() {
        Net.get().origininfo(goods_id).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                projectDetailBean = (ProjectDetailBean) event.getNetResult();
                timestamp = event.timestamp;
                getView().loadData(projectDetailBean);
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }
        });
    }

    public void cancelFixedPrice() {
        // Success is reported with the same cancel toast, event 10004 and screen close that
        // canceltender uses.
        Net.get().fixedPriceAgents(goods_id, remark).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                ToastUtils.showCustomMessage("取消成功");
                ABEvent abEvent = new ABEvent();
                // 10004 is the same event code that canceltender, publish and the address editor
                // post after changing an order.
                abEvent.what = 10004;
                ABEventBusManager.instance.post(abEvent);
                ActivityManager.getAppManager().finishActivity();
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }
        });

    }

    public void canceltender() {
        Net.get().canceltender(goods_id).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                ToastUtils.showCustomMessage("取消成功");
                ABEvent abEvent = new ABEvent();
                abEvent.what = 10004;
                ABEventBusManager.instance.post(abEvent);
                ActivityManager.getAppManager().finishActivity();
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }
        });

    }

    /**
     * Sends the whole order in one request. The first from_info entry is used as the loading side
     * and the last to_info entry as the unloading side. For example, with three to_info entries
     * only index 2 is sent. payMode and transport_type come from the caller, and transport_type is
     * also passed on to the view's dialog.
     */
    public void publish(ProjectDetailBean bean, int payMode, String transport_type) {
        // An empty from_info or an empty to_info gives the same address toast and sends nothing.
        if (bean.from_info.size() > 0) {
            if (bean.to_info.size() > 0) {
                // When individual equals 1, the loading entry's user id is overwritten in place
                // with the uid of the user cached under USER_INFO. This happens before the request
                // reads it.
                if (bean.individual == 1) {
                    bean.from_info.get(0).setUserid("" + ((User) DataCache.getSerializableDirect("USER_INFO")).getUid());
                }
                // Values go straight from the bean. pay_amount is the only one turned into a
                // string here.
                Net.get().
                        publish(payMode, bean.oilcard_flag, bean.goods_id, bean.order_id, "" + bean.pay_amount, bean.payee_type,
                                bean.prepay_cash, bean.prepay_oilcard, bean.prepay_cash_driver, bean.prepay_oilcard_driver, bean.prepay_type,
                                bean.final_cash, bean.final_oilcard, bean.final_cash_driver, bean.final_oilcard_driver, bean.final_payType,
                                bean.goods_payamount, bean.from_info.get(0).getUserid(), bean.from_info.get(0).getCompany(),
                                bean.from_info.get(0).getPerson(), bean.from_info.get(0).getPhone(),
                                bean.from_info.get(0).province, bean.from_info.get(0).city, bean.from_info.get(0).getDistrict(),
                                bean.from_info.get(0).getAddr(), bean.from_info.get(0).getLng(), bean.from_info.get(0).getLat(),
                                bean.to_info.get(bean.to_info.size() - 1).getUserid(), bean.to_info.get(bean.to_info.size() - 1).getCompany(),
                                bean.to_info.get(bean.to_info.size() - 1).getPerson(), bean.to_info.get(bean.to_info.size() - 1).getPhone(),
                                bean.to_info.get(bean.to_info.size() - 1).province, bean.to_info.get(bean.to_info.size() - 1).city,
                                bean.to_info.get(bean.to_info.size() - 1).getDistrict(), bean.to_info.get(bean.to_info.size() - 1).getAddr(),
                                bean.to_info.get(bean.to_info.size() - 1).getLng(), bean.to_info.get(bean.to_info.size() - 1).getLat(),
                                bean.distance, bean.agent_id, bean.tender_id, transport_type, bean.sync)
                        .showProgress(getView()).execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent event) {
                        morePriceBean = (MorePriceBean) event.getNetResult();
                        // A positive more_price hands control to the view's dialog with the same
                        // transport_type, and no reload happens. Zero or less is treated as
                        // placed: it toasts, posts 10004 and reloads the record.
                        if (morePriceBean.more_price > 0) {
                            //支付
                            getView().showDailog(transport_type);
                        } else {
                            ToastUtils.showCustomMessage("下单成功,等待安排！");
                            ABEvent abEvent = new ABEvent();
                            abEvent.what = 10004;
                            ABEventBusManager.instance.post(abEvent);
                            loadData();
                        }
                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        return false;
                    }
                });
            } else {
                ToastUtils.showCustomMessage("装卸货地址异常，请返回检查！");
            }
        } else {
            ToastUtils.showCustomMessage("装卸货地址异常，请返回检查！");
        }

    }
}
