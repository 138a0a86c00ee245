/*
 * Lists the user's vehicles page by page, optionally filtered by plate number, and edits or
 * restores a vehicle's plate and dimensions. Binding the view and each loadData call both run
 * carOfferList, whose page comes from the shared PageSign. Returned DriverBean records are mapped
 * to BMyCarsBean rows before the activity shows them. Modify and rollback both post bus event
 * 10003 on success and then close the activity, so screens subscribed to that code can reload.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.event.ABEventBusManager;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.BMyCarsBean;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.net.loadandrefresh.ABRefreshAndLoadNetCallBack;
import com.jalvidor.common.net.loadandrefresh.PageSign;
import com.jalvidor.common.view.activity.BaseMyCarsActivity;
import com.jalvidor.common.viewmodel.BaseMyCarsVM;
import com.jalvidor.user.bean.DriverBean;
import com.jalvidor.user.net.Net;

import java.util.ArrayList;
import java.util.List;

public class BMyCarsVM extends BaseMyCarsVM<BaseMyCarsActivity> {
    PageSign pageSign = new PageSign();
    /**
     * Passed as-is to every list request, including the first one in onBindView, so it must be set
     * before binding to affect that request.
     */
    public String plate_no;

    @Override
    public void onBindView(@NonNull BaseMyCarsActivity realThis) {
        super.onBindView(realThis);
        carOfferList(plate_no);
    }
    @Override
    public void loadData(int page) {
        // Stores the requested page first, because carOfferList reads pageSign.page instead of
        // taking a page argument.
        pageSign.setAction(page);
        carOfferList(plate_no);
    }


    @Override
    public void modifyplatenum(String original_no, String final_no, long truck_type, String truck_wide, String truck_height, String final_weight, String truck_particular, String truck_long, String truck_volume) {
        super.modifyplatenum(original_no, final_no, truck_type, truck_wide, truck_height, final_weight, truck_particular, truck_long, truck_volume);
        // The base method runs first, then all nine values go to the server unchanged.
        Net.get().modifyplatenum(original_no, final_no, truck_type, truck_wide, truck_height, final_weight, truck_particular, truck_long, truck_volume)
                .showProgress(getView())
                .execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent abNetEvent) {
                        ToastUtils.showCustomMessage("修改成功");
                        ABEvent event = new ABEvent();
                        event.what = 10003;
                        ABEventBusManager.instance.post(event);
                        // The screen closes only after the toast and the event; on failure it
                        // stays open with no message from this code.
                        getView().finish();
                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent abNetEvent) {
                        return false;
                    }
                });
    }

    @Override
    public void rollbackplatenum(String plate_no) {
        super.rollbackplatenum(plate_no);
        Net.get().rollbackplatenum(plate_no)
                .showProgress(getView())
                .execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent abNetEvent) {
                        ToastUtils.showCustomMessage("恢复初始车辆成功");
                        ABEvent event = new ABEvent();
                        event.what = 10003;
                        ABEventBusManager.instance.post(event);
                        // Same order as in modifyplatenum: toast, event 10003, then finish.
                        getView().finish();
                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent abNetEvent) {
                        return false;
                    }
                });
    }

    @Override
    public void carOfferList(String plate_no) {
        super.carOfferList(plate_no);
        // Only the page and the plate filter are set; every other filter is passed as null or 0.
        Net.get().carOfferList(pageSign.page, null, null, 0, null, null, null, null, plate_no)
                .showProgress(getView())
                .execute(new ABRefreshAndLoadNetCallBack<DriverBean>(pageSign) {

                    @Override
                    public void refreshOkCallback(CommonList<DriverBean> commonList) {
                        getView().showDataView();
                        ((BaseMyCarsActivity) getView()).refreshData(toMyCarsBeans(commonList.getList()));
                        // endRefresh runs after the rows are handed over, in both success
                        // callbacks.
                        getView().endRefresh();
                    }

                    @Override
                    public void loadMoreOkCallback(CommonList<DriverBean> commonList) {
                        getView().showDataView();
                        ((BaseMyCarsActivity) getView()).moreData(toMyCarsBeans(commonList.getList()));
                        getView().endRefresh();
                    }

                    @Override
                    public boolean emptyCallback(ABNetEvent event) {
                        // An empty result clears rows already shown rather than showing an empty
                        // view; the fail path shows the error view instead.
                        getView().endRefresh();
                        getView().clearData();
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

    /**
     * Builds one BMyCarsBean per driver record, in the same order; an empty list gives an empty
     * list. Numeric fields become strings by concatenation, e.g. a truck length of 9.6 becomes
     * "9.6".
     */
    private List<BMyCarsBean> toMyCarsBeans(List<DriverBean> list) {
        List<BMyCarsBean> myCarsBeans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            BMyCarsBean beans = new BMyCarsBean();
            beans.setPlate_no(list.get(i).getPlate_no());
            beans.setVehicle_id(list.get(i).getTruck_id()); //车辆编码
            beans.setVehicle_payload(list.get(i).getWeigth() + ""); //载重
            beans.setVehicle_long(list.get(i).getTruck_len() + ""); //长
            beans.setVehicle_type(list.get(i).getTruck_type()); //类型
            beans.setVehicle_wide(list.get(i).getWeigth() + ""); //宽
            beans.setVehicle_height(list.get(i).getHeight() + ""); //高
            beans.setVehicle_volume(list.get(i).getVolume() + ""); //体积
            beans.setImage_url(list.get(i).getVehicle_imgae());
            myCarsBeans.add(beans);
        }
        return myCarsBeans;
    }
}
