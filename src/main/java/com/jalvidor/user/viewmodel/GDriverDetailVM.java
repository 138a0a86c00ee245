/*
 * Fills in the driver detail screen. When bound, it sends four requests for the driver id read
 * from saved state: the driver's details, the first page of comments, the trade records and the
 * vehicle list. Each response fills its own part of GDriverDetailActivity. The comment and trade
 * requests read their page from one shared pageSign. The trade section shows at most three records
 * together with the total count. addcarrier is separate: on success it posts four ABEvents on the
 * event bus and then calls goTo on the view.
 */
package com.jalvidor.user.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.event.ABEventBusManager;
import com.velmelin.baselib.event.ABNET_STATUS;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.AllEvaluateBean;
import com.jalvidor.common.bean.AllTransactionBean;
import com.jalvidor.common.bean.BMyCarsBean;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.bean.DriverDetailBean;
import com.jalvidor.common.net.loadandrefresh.ABRefreshAndLoadNetCallBack;
import com.jalvidor.common.net.loadandrefresh.PageSign;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.GDriverDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class GDriverDetailVM extends AbstractViewModel<GDriverDetailActivity> {

    public int contractType;
    /**
     * Stays 0 when onCreate receives no saved state.
     */
    long   driverId;

    /**
     * Starts as an empty bean, so it is not null before the detail response replaces it.
     */
    public DriverDetailBean carDetailBean = new DriverDetailBean();
    public ArrayList<BMyCarsBean> vehicleLists = new ArrayList<>();
    PageSign pageSign = new PageSign();

    @Override
    public void onCreate(@Nullable Bundle savedState, @Nullable Bundle intent) {
        super.onCreate(savedState, intent);
        if (savedState != null) {
            driverId = savedState.getLong("CAR_DRIVERID");
        }
    }

    @Override
    public void onBindView(@NonNull GDriverDetailActivity view) {
        super.onBindView(view);
        // The four requests are sent one after another without waiting for each other. The id is
        // turned into a string by concatenation, for example 42 becomes "42".
        getCarDetail(driverId+"");
        getEvaluateData(driverId);
        getTransactionData(driverId);
        vehicleLists();
    }

    /**
     * The carId parameter receives the driver id string from onBindView.
     */
    public void getCarDetail(String carId) {
        Net.get().carofferDetail(carId).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                carDetailBean = (DriverDetailBean) event.getNetResult();
                getView().initTopView(carDetailBean);
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }
        });
    }

    public void vehicleLists() {
        Net.get().vehicleLists(1,driverId+"",3,100).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                CommonList<BMyCarsBean> list = (CommonList<BMyCarsBean>) event.getNetResult();
                // The list is cast to ArrayList, so a response holding any other List type throws
                // ClassCastException here.
                vehicleLists = (ArrayList<BMyCarsBean>) list.getList();
                getView().refreshDriverCarsInfoView(vehicleLists);
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }
        });
    }

    public void addcarrier(String carrierId,String cont_begindate,String cont_enddate) {
        Net.get().addcarrier(carrierId,cont_begindate,cont_enddate).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                // The events are posted in the order 10002, 10001, 10004, 10009, and all of them
                // are posted before the view's goTo is called.
                ABEvent evt = new ABEvent();
                evt.what = 10002;
                ABEventBusManager.instance.post(evt);

                ABEvent evtOffer = new ABEvent();
                evtOffer.what = 10001;
                ABEventBusManager.instance.post(evtOffer);

                ABEvent evtGoods = new ABEvent();
                evtGoods.what = 10004;
                ABEventBusManager.instance.post(evtGoods);

                ABEvent evtMyCar = new ABEvent();
                evtMyCar.what = 10009;
                ABEventBusManager.instance.post(evtMyCar);

                getView().goTo();
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }
        });
    }
    public void getEvaluateData(long driverId) {
        // The action is reset to 0 before pageSign.page is read for the request.
        pageSign.setAction(0);
        Net.get().driverComment(1,driverId, pageSign.page).showProgress(getView()).execute(new ABRefreshAndLoadNetCallBack<AllEvaluateBean>(pageSign) {
            @Override
            public void refreshOkCallback(CommonList<AllEvaluateBean> bean) {
                // Only the first comment is shown, together with the summary's total comment count
                // and hot tags.
                getView().detailAssessModel.refreshView(bean.getList().get(0),bean.getSummary().getTotal_comment(),bean.getSummary().getHot_tags());

            }
            @Override
            public void loadMoreOkCallback(CommonList<AllEvaluateBean> bean) {
            }
            @Override
            public boolean emptyCallback(ABNetEvent event) {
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

    public void getTransactionData(long driverId) {
        // The page comes from the same pageSign used for the comment request.
        Net.get().traderecord( driverId,pageSign.page).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                AllTransactionBean bean = (AllTransactionBean) event.getNetResult();
                // If the count is 3 or less, the whole list is passed. For example, a count of 10
                // passes only entries 0, 1 and 2, together with 10, so the view can still show the
                // total.
                if (bean.getCount()<=3){
                    getView().detailTransactionModel.refreshView(bean.getList(),bean.getCount());
                }else {
                    // show only the first three records
                    List list = new ArrayList<>();
                    for (int i=0;i<3;i++){
                        list.add(bean.getList().get(i));
                    }
                    getView().detailTransactionModel.refreshView(list,bean.getCount());
                }
                // When there are records, GONE is passed to dataVisibility and the list footer is
                // turned on. The NO_MORE_DATA branch below does the opposite.
                getView().dataVisibility(View.GONE);
                getView().detailTransactionModel.setListFoot(true);
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                // NO_MORE_DATA shows the empty view, passes VISIBLE, hides the footer and returns
                // true. Other failures return false and leave the view as it is.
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
}
