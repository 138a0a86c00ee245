/*
 * Drives the driver location map screen: it gates loading on login, fills the plate list, checks
 * the remaining free locates, fetches the driver's current position and then a track list. Each
 * request shows progress on the view and answers through an anonymous listener, whose failure
 * handler returns true when it has dealt with the case itself. A successful locate goes on to
 * locatehistory or postrace, chosen by the inherited isLocatehistory flag, and postrace falls back
 * to locatehistory when it finds no data. Shared state such as plates, latLngData and
 * locatehistoryBeanList lives in the base class and is overwritten by each response.
 */
package com.jalvidor.user.viewmodel;

import android.text.TextUtils;
import android.view.View;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.event.ABNET_STATUS;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.velmelin.map.mapview.ABLatLng;
import com.jalvidor.common.bean.BMyCarsBean;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.bean.LesslocationBean;
import com.jalvidor.common.bean.LocateDriverBean;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.view.activity.BaseShowLocationMapActivity;
import com.jalvidor.common.viewmodel.BaseShowLocationMapVM;
import com.jalvidor.user.application.MyApplication;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.GLoginMsgActivity;

import java.util.List;

public class CShowLocationMapVM extends BaseShowLocationMapVM<BaseShowLocationMapActivity> {

    @Override
    public void loadData() {
        // Without a login the session data is cleared and the login screen is opened instead of
        // loading the base data.
        if (NetCommon.isLogin()) {
            super.loadData();
        } else {
            MyApplication.logoutClearData();
            getView().readyGo(GLoginMsgActivity.class);
        }
        // The plate list is requested whether or not the user is logged in, but only while plates
        // is empty, so a repeated loadData call keeps the plates it already holds.
        if(plates.size()<=0) {
            vehicleLists();
        }
    }

    @Override
    public void vehicleLists() {
        super.vehicleLists();
        Net.get().vehicleLists(1,getView().getDriver_id(),3,100).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public boolean netRequestFail(ABNetEvent event) {
                boolean handle = false;
                // NO_MORE_DATA hides the plate spinner row and marks the failure handled; any
                // other status returns false and is left to the listener's default handling.
                if(event.netStatus == ABNET_STATUS.NO_MORE_DATA){
                    getView().rl_spinner.setVisibility(View.GONE);
                    handle = true;
                }
                return handle;
            }

            @Override
            public void netRequestSuccess(ABNetEvent event) {
                CommonList<BMyCarsBean> bMyCarsList = (CommonList<BMyCarsBean>) event.getNetResult();
                List<BMyCarsBean> bMyCarsBeans = bMyCarsList.getList();
                // Clearing first keeps plates free of duplicates when the list is fetched again;
                // the view gets the plate numbers in the order the server sent them.
                plates.clear();
                for(BMyCarsBean myCarsBean:bMyCarsBeans){
                    plates.add(myCarsBean.getPlate_no());
                }
                getView().plateNo(plates);
            }
        });
    }

    /**
     * 司机定位剩余次数
     */
    @Override
    public void lesslocation() {
        super.lesslocation();
        Net.get().lesslocation()
                .showProgress(getView())
                .execute(new OnABNetEventListener() {
                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        return false;
                    }

                    @Override
                    public void netRequestSuccess(ABNetEvent event) {
                        LesslocationBean lesslocationBean = (LesslocationBean) event.getNetResult();
                        // Free SMS count wins over free days: with nums 0 and days 5 the days
                        // dialog is shown, and only when both are zero or less is the purchase
                        // dialog offered.
                        if (lesslocationBean.nums > 0) {
                            //弹框
                            showLocateDialog("剩余" + lesslocationBean.nums + "次免费定位短信，是否要定位？");
                        } else if (lesslocationBean.days > 0) {
                            //弹框
                            showLocateDialog("剩余" + lesslocationBean.days + "天免费定位，是否要定位？");
                        } else {
                            showBuyLocateDialog("免费定位次数已用完，是否要购买？");
                        }
                    }
                });
    }

    /**
     * 实时定位
     */
    @Override
    public void locate() {
        super.locate();
        if (TextUtils.isEmpty(getView().getPlate_no())) {
            ToastUtils.showCustomMessage("无车牌号");
        } else {
            Net.get().locate(getView().getPhone(), getView().getPlate_no(), getView().getDriver_id())
                    .showProgress(getView())
                    .execute(new OnABNetEventListener() {
                        @Override
                        public boolean netRequestFail(ABNetEvent event) {
                            // Every failure is reported by toast alone, with NO_MORE_DATA getting
                            // its own message.
                            if (event.netStatus == ABNET_STATUS.NO_MORE_DATA) {
                                Log.d("zheng", "无司机定位信息");
                                ToastUtils.showCustomMessage("无司机定位信息");
                            } else {
                                Log.d("zheng", "司机定位错误");
                                ToastUtils.showCustomMessage("司机定位错误");
                            }
                            //不通过getView().showEmptyView()进行默认处理
                            return true;
                        }

                        @Override
                        public void netRequestSuccess(ABNetEvent event) {
                            locateDriverBean = (LocateDriverBean) event.getNetResult();

                            // Both coordinate strings must be non-empty before they are parsed
                            // into one ABLatLng, which replaces any earlier point in latLngData so
                            // the map shows only the latest position.
                            if(!TextUtils.isEmpty(locateDriverBean.getLat())&&!TextUtils.isEmpty(locateDriverBean.getLng())){
                                latLngData.clear();
                                ABLatLng abLatLng = new ABLatLng(Double.parseDouble(locateDriverBean.getLat()),Double.parseDouble(locateDriverBean.getLng()));
                                latLngData.add(abLatLng);
                                getView().loadDriverData();
                                getView().setDriverLocation(latLngData);
                            }else {
                                ToastUtils.showCustomMessage("司机定位失败");
                                // Returning here means no track request follows when the position
                                // is missing.
                                return;
                            }
                            // true reads the plate's locate history, false reads the order's trace
                            // through postrace.
                            if (isLocatehistory) {
                                locatehistory();
                            } else {
                                postrace();
                            }
                        }
                    });
        }
    }

    /**
     * 历史定位
     */
    @Override
    public void locatehistory() {
        super.locatehistory();
        // Unlike locate, a missing plate here also puts the view into its error state.
        if (TextUtils.isEmpty(getView().getPlate_no())) {
            ToastUtils.showCustomMessage("无车牌号,定位历史记录失败");
            getView().showErrorView();
        } else {
            Net.get().locatehistory(getView().getPhone(), getView().getPlate_no(), getView().getDriver_id())
                    .showProgress(getView())
                    .execute(new OnABNetEventListener() {
                        @Override
                        public boolean netRequestFail(ABNetEvent event) {
                            if (event.netStatus != ABNET_STATUS.NO_MORE_DATA)
                                getView().showErrorView();
                            //不通过getView().showEmptyView()进行默认处理
                            return true;
                        }

                        @Override
                        public void netRequestSuccess(ABNetEvent event) {
                            CommonList locatehistoryBeanCommonList = (CommonList) event.getNetResult();
                            // The result replaces locatehistoryBeanList wholesale; an empty list
                            // shows the empty view instead of the data view.
                            locatehistoryBeanList = locatehistoryBeanCommonList.getList();
                            if (locatehistoryBeanList.size() > 0) {
                                getView().showDataView();
                                getView().loadData(locatehistoryBeanList);
                            } else {
                                getView().showEmptyView();
                            }
                        }
                    });
        }
    }

    @Override
    public void postrace() {
        Net.get().postrace(getView().getOrder_id())
                .showProgress(getView())
                .execute(new OnABNetEventListener() {
                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        boolean handle = false;
                        // No trace for the order shows the empty view and then falls back to the
                        // plate's locate history, whose answer may replace that view; other
                        // failures show the error view and return false, so the default handling
                        // runs too.
                        if (event.netStatus == ABNET_STATUS.NO_MORE_DATA) {
                            getView().showEmptyView();
                            locatehistory();
                            handle = true;
                        } else {
                            getView().showErrorView();
                        }
                        return handle;
                    }

                    @Override
                    public void netRequestSuccess(ABNetEvent event) {
                        CommonList locatehistoryBeans = (CommonList) event.getNetResult();
                        // Same handling as a locatehistory success, writing into the same shared
                        // list.
                        locatehistoryBeanList = locatehistoryBeans.getList();
                        if (locatehistoryBeanList.size() > 0) {
                            getView().showDataView();
                            getView().loadData(locatehistoryBeanList);
                        } else {
                            getView().showEmptyView();
                        }
                    }
                });
    }
}
