/*
 * Runs the quote list for one goods item. On bind it fetches the goods details, merges into them
 * the quote values the view already holds, and only then loads the first page of quotes. It picks
 * the fixed-price agent list or the open tender list by tender_flag. Paging state lives in
 * pageSign, which the view sets through setAction before a load. Other calls assign a carrier,
 * cancel the tender or the fixed price (both post the same three bus events and close the current
 * activity), and pick one avatar for a single-row refresh.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.ActivityManager;
import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.event.ABEventBusManager;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.net.loadandrefresh.ABRefreshAndLoadNetCallBack;
import com.jalvidor.common.net.loadandrefresh.PageSign;
import com.jalvidor.user.bean.QuotedPriceBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.CQuotedPriceActivity;

import java.util.ArrayList;
import java.util.List;

public class CQuotedPriceVM extends AbstractViewModel<CQuotedPriceActivity> {
    /**
     * Shared by every list request; its page value is read when each request is built and passed
     * to the callback.
     */
    public PageSign pageSign = new PageSign();
    /**
     * Must be set before bind, since loadPD sends it at once.
     */
    public String goods_id; //商品id
    /**
     * Reused by getSingleHeadData, so every returned list is the same instance.
     */
    List<String> avatars = new ArrayList<>();

    public String remark;//备注

    @Override
    public void onBindView(@NonNull CQuotedPriceActivity view) {
        super.onBindView(view);
        loadPD();
    }


    public void setAction(int action) {
        pageSign.setAction(action);
    }

    public void loadQuotedData(ProjectDetailBean projectDetailBean) {
        // tender_flag 2 uses the fixed-price agent list; any other value, including 0, uses the
        // tender list. Both branches give the view the same callbacks.
        if (projectDetailBean.tender_flag == 2) {//指定承运报价列表
            Net.get().fixedPriceAgents(goods_id, pageSign.page).showProgress(getView()).execute(new ABRefreshAndLoadNetCallBack<QuotedPriceBean>(pageSign) {
                @Override
                public void refreshOkCallback(CommonList<QuotedPriceBean> bean) {
                    getView().refreshData(bean);
                }

                @Override
                public void loadMoreOkCallback(CommonList<QuotedPriceBean> bean) {
                    //展示更多列表
                    getView().moreData(bean.getList());
                }

                // An empty page ends the refresh and shows the empty view, returning true, while
                // the failure path returns false.
                @Override
                public boolean emptyCallback(ABNetEvent event) {
                    getView().endRefresh();
                    getView().showEmptyView();
                    return true;
                }

                @Override
                public boolean requestFail(ABNetEvent event) {
                    getView().endRefresh();
                    getView().showErrorView();
                    return false;
                }
            });
        } else {
            //非指定报价列表
            Net.get().tenderList(goods_id, pageSign.page).showProgress(getView()).execute(new ABRefreshAndLoadNetCallBack<QuotedPriceBean>(pageSign) {
                @Override
                public void refreshOkCallback(CommonList<QuotedPriceBean> bean) {
                    getView().refreshData(bean);
                }

                @Override
                public void loadMoreOkCallback(CommonList<QuotedPriceBean> bean) {
                    //展示更多列表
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
                    getView().endRefresh();
                    getView().showErrorView();
                    return false;
                }
            });
        }
    }


    public void loadPD() {
        //货物详细
        Net.get().origininfo(goods_id).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                ProjectDetailBean projectDetailBean = (ProjectDetailBean) event.getNetResult();

                // Copies each listed field from the view's bean whenever one exists, even when the
                // view's value is empty. These fields therefore come from earlier screens, not
                // from the server.
                if (getView().projectDetailBean != null) {
                    projectDetailBean.qoute_price = getView().projectDetailBean.qoute_price;//总的货运价钱
                    projectDetailBean.qoute_cash = getView().projectDetailBean.qoute_cash;//价格 现金
                    projectDetailBean.qoute_oilcard = getView().projectDetailBean.qoute_oilcard;//价格 油卡

                    projectDetailBean.qoute_times = getView().projectDetailBean.qoute_times;//时间
                    projectDetailBean.tender_flag = getView().projectDetailBean.tender_flag;//是否是指定承运人 2代表指定承运人
                    projectDetailBean.driver_id = getView().projectDetailBean.driver_id;//司机id
                    projectDetailBean.agent_id = getView().projectDetailBean.agent_id;
                    projectDetailBean.status = getView().projectDetailBean.status;//订单状态
                }
                // projectId and the bean are set before initData. The quote list loads only after
                // the merge, so its branch follows the view's tender_flag.
                getView().projectId = projectDetailBean.project_id;
                getView().projectDetailBean = projectDetailBean;
                getView().initData();
                loadQuotedData(projectDetailBean);


            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                // On failure nothing is shown and no quote list is requested.
                return false;
            }
        });

    }

    public void addcarrier(final ProjectDetailBean projectDetailBean, final String agent_id, String owner_phone, final int position, final NormalDialog normalDialog) {
        Net.get().addcarrier(projectDetailBean.goods_id, agent_id, owner_phone).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                normalDialog.dismiss();
                // Runs after the dialog has been dismissed. The agent id is written onto the
                // caller's bean before the bean is cached under the ProjectDetailBean key, so the
                // cached copy carries the chosen carrier. The view then moves on with the row
                // position.
                projectDetailBean.agent_id = agent_id;//设置运输人id
                DataCache.saveDirect("ProjectDetailBean", projectDetailBean);
                getView().goTo(position);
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
                // Posts events 10001, 10004 and 10002 in that order, then finishes the current
                // activity; cancelFixedPrice does the same.
                ToastUtils.showCustomMessage("取消成功");
                ABEvent mABEvent = new ABEvent();
                mABEvent.what = 10001;
                ABEventBusManager.instance.post(mABEvent);
                ABEvent abEvent = new ABEvent();
                abEvent.what = 10004;
                ABEventBusManager.instance.post(abEvent);
                ABEvent abEvent2 = new ABEvent();
                abEvent2.what = 10002;
                ABEventBusManager.instance.post(abEvent2);
                ActivityManager.getAppManager().finishActivity();
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }
        });
    }


    public void cancelFixedPrice() {
        // Sends goods_id together with the remark that the view has set.
        Net.get().fixedPriceAgents(goods_id, remark).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                ToastUtils.showCustomMessage("取消成功");
                ABEvent mABEvent = new ABEvent();
                mABEvent.what = 10001;
                ABEventBusManager.instance.post(mABEvent);
                ABEvent abEvent = new ABEvent();
                abEvent.what = 10004;
                ABEventBusManager.instance.post(abEvent);
                ABEvent abEvent2 = new ABEvent();
                abEvent2.what = 10002;
                ABEventBusManager.instance.post(abEvent2);
                ActivityManager.getAppManager().finishActivity();
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }
        });

    }

    /**
     * 单个更新
     *
     * @param position
     * @return
     */
    public List<String> getSingleHeadData(int position) {
        // Returns a one-item list holding the avatar at the given adapter row. A list returned by
        // an earlier call changes too, since the same list is reused.
        avatars.clear();
        avatars.add(getView().mAdapter.getDatas().get(position).getAvatar());
        return avatars;
    }

}
