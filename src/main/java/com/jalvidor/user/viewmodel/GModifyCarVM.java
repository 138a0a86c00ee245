/*
 * Drives the vehicle editing screen. On bind it loads the allowed truck lengths and truck types
 * and shows each as a group of tags, wrapping every returned string in a FlowTagBean first. Edits
 * go out through one of two update requests. modifyPlateNum saves driver and owner details and
 * closes the screen on success. modifyPlateNum1 saves dimensions and capacity, then posts a
 * refresh event, brings up the order detail screen and closes this one.
 */
package com.jalvidor.user.viewmodel;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.event.ABEventBusManager;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.bean.FlowTagBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.BOrderDetailActivity;
import com.jalvidor.user.view.activity.GModifyCarActivity;

import java.util.ArrayList;
import java.util.List;

public class GModifyCarVM extends AbstractViewModel<GModifyCarActivity> {

    @Override
    public void onBindView(@NonNull GModifyCarActivity view) {
        super.onBindView(view);
        // The two requests are independent and may finish in either order, since each fills its
        // own tag group.
        loadTruckLengths();
        loadTruckTypes();
    }

    private void loadTruckTypes() {
        Net.get().getTruckType().execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                // Checked because the response arrives asynchronously and the view may no longer
                // be bound by then.
                if (getView() != null) {
                    getView().loadCarTypelowTag(toFlowTags(((CommonList<String>) event.getNetResult()).getList()));
                }
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }
        });
    }

    private void loadTruckLengths() {
        Net.get().getTruckLength().execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                if (getView() != null) {
                    getView().loadCarLonglowTag(toFlowTags(((CommonList<String>) event.getNetResult()).getList()));
                }
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }
        });
    }

    /**
     * Keeps the server's order and any duplicates, making one tag per string with only its name
     * set; an empty list yields an empty tag list.
     */
    private List<FlowTagBean> toFlowTags(List<String> list) {
        List<FlowTagBean> beans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            FlowTagBean bean = new FlowTagBean();
            bean.setName(list.get(i));
            beans.add(bean);
        }
        return beans;
    }

    //修改司机车牌
    public void modifyPlateNum(String truckNo, String truckType, long driverId, String truckLen,
                               String ownerName, String ownerMobile, String driverName, String driverIdcard,
                               String driverMobile) {
        Net.get().modifyplatenum(truckNo, truckType, driverId, truckLen, ownerName, ownerMobile, driverName,
                driverIdcard, driverMobile)
                .showProgress(getView())
                .execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent event) {
                        // Success shows a toast and closes the screen; the failure callback does
                        // neither, so the screen stays open.
                        ToastUtils.showCustomMessage("车辆信息修改成功");
                        getView().finish();
                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        return false;
                    }
                });

    }

    public void modifyPlateNum1(String truckno, String carType, long driverId, float truckLength,
                                float truckCapacity, String owner, float truckHeight, float truckWidth, float truckLong) {
        Net.get().modifyplatenum1(truckno, carType, driverId, truckLength, truckCapacity, owner, truckHeight,
                truckWidth, truckLong)
                .showProgress(getView())
                .execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent event) {
                        ToastUtils.showCustomMessage("车辆信息修改成功");
                        ABEvent refreshEvent = new ABEvent();
                        // Subscribers that filter on the what code 10003 react to this post, which
                        // is sent before the order detail screen is brought up.
                        refreshEvent.what = 10003;
                        ABEventBusManager.instance.post(refreshEvent);
                        // Called before finish(), so the intent is built from and started by an
                        // activity that is still live.
                        openOrderDetail();
                        getView().finish();
                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        return false;
                    }
                });
    }

    private void openOrderDetail() {
        // CLEAR_TOP with SINGLE_TOP reuses an existing order detail instance in the task. It
        // closes the screens above that instance and delivers the intent to it instead of creating
        // a new one.
        Intent intent = new Intent(getView(), BOrderDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        getView().startActivity(intent);
    }
}
