/*
 * Backs the waybill location map: public fields hold the located driver, plate list, history
 * records and map points, and two flags decide which data loadData requests. The data methods
 * locate, lesslocation, vehicleLists, postrace and locatehistory have empty bodies here and do
 * nothing unless a subclass overrides them. Two prompt dialogs are built on first use and then
 * reused: one offers to locate the vehicle and calls locate, the other offers the purchase and
 * sends the view to its service page.
 */
package com.jalvidor.common.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.dialoglib.dialog.listener.OnBtnClickL;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.velmelin.map.mapview.ABLatLng;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.LocateDriverBean;
import com.jalvidor.common.bean.LocatehistoryBean;
import com.jalvidor.common.utils.DialogUtils;
import com.jalvidor.common.view.activity.BaseShowLocationMapActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 运单定位地图页面ViewModel类
 */

public abstract class BaseShowLocationMapVM<T extends BaseShowLocationMapActivity> extends AbstractViewModel<T> {

    public LocateDriverBean locateDriverBean;
    public List<String> plates = new ArrayList<>();         //车牌列表（车队列表）
    public boolean isPostrace;                                   //是否调用轨迹回放接口
    public boolean isLocatehistory;                             //是否调用定位历史接口
    public List<LocatehistoryBean> locatehistoryBeanList = new ArrayList<>();
    public List<ABLatLng> latLngData = new ArrayList<>();
    private NormalDialog locateDialog;                  //定位dialog
    private NormalDialog buyLocateDialog;                  //购买dialog

    /**
     * 从Intent中获取数据
     *
     * @param extras
     * @param values
     * @param defValue
     * @return
     */
    public String getBundleValue(Bundle extras, String values, String defValue) {
        // A non-empty defValue wins over the extras: with defValue "A" the result is "A"; with an
        // empty or null defValue it is the string extra under that key, or an empty string if
        // absent.
        return TextUtils.isEmpty(defValue) ? extras.getString(values, "") : defValue;
    }

    @Override
    public void onBindView(@NonNull T t) {
        super.onBindView(t);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable Bundle persistedState) {
        super.onCreate(savedInstanceState, persistedState);
    }

    /**
     * 加载数据
     */
    public void loadData() {
        // History loads before trace when both flags are set; with neither set nothing is
        // requested.
        if (isLocatehistory)
            locatehistory();
        if (isPostrace)
            postrace();
    }

    /**
     * 获取单车定位
     */
    public void locate() {

    }

    /**
     * 实时获取车辆定位数据（主动请求）
     */
    public void lesslocation() {

    }

    /**
     * 获取车队列表
     */
    public void vehicleLists() {

    }

    /**
     * 加载轨迹回放数据
     */
    public void postrace() {

    }

    /**
     * 加载定位历史数据
     */
    public void locatehistory() {

    }

    /**
     * 定位提示框
     */
    protected void showLocateDialog(String message) {
        // The dialog is created once and then reused, so a later call shows the first message and
        // ignores the new one.
        if (null == locateDialog) {
            locateDialog = DialogUtils.showDoubleNoTitleDialog(getView(),
                    message,
                    "定位",
                    "取消",
                    getView().getResources().getColor(R.color.C1),
                    getView().getResources().getColor(R.color.C3));
            locateDialog.contentTextSize(15);
            // The first button, labelled 定位 and coloured C1, closes the dialog and then calls
            // locate; the second only closes it.
            locateDialog.setOnBtnClickL(
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            locateDialog.dismiss();
                            locate();
                        }
                    },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            locateDialog.dismiss();
                        }
                    });
            locateDialog.show();
        } else {
            locateDialog.show();
        }
    }

    /**
     * 购买提示框
     */
    protected void showBuyLocateDialog(String message) {
        // Same reuse rule as the locate dialog, but the button order is reversed: cancel comes
        // first, and the second, C1-coloured buy button closes the dialog and calls goToService.
        if (null == buyLocateDialog) {
            buyLocateDialog = DialogUtils.showDoubleNoTitleDialog(getView(),
                    message,
                    "取消",
                    "去购买",
                    getView().getResources().getColor(R.color.C3),
                    getView().getResources().getColor(R.color.C1));
            buyLocateDialog.contentTextSize(15);
            buyLocateDialog.setOnBtnClickL(
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            buyLocateDialog.dismiss();
                        }
                    },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            buyLocateDialog.dismiss();
                            getView().goToService();
                        }
                    });
            buyLocateDialog.show();
        } else {
            buyLocateDialog.show();
        }
    }
}
