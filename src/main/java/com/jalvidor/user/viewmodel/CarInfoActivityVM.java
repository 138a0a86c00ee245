/*
 * Fills the car information screen with truck length and truck type tags, fetched by two requests
 * fired together on bind, neither with a progress dialog. The two answers may arrive in either
 * order, and each one updates only its own tag list.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.bean.FlowTagBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.CarInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class CarInfoActivityVM extends AbstractViewModel<CarInfoActivity> {

    @Override
    public void onBindView(@NonNull CarInfoActivity view) {
        super.onBindView(view);
        loadCarLengths();
        loadCarTypes();
    }

    private void loadCarTypes() {
        Net.get().getTruckType().execute(new OnABNetEventListener() {
            @Override
            public boolean netRequestFail(ABNetEvent event) {
                // Returning false leaves the failure to the listener's default handling; nothing
                // here retries the request.
                return false;
            }

            @Override
            public void netRequestSuccess(ABNetEvent event) {
                // The view may have been unbound by the time the answer arrives, so a null view
                // drops the result.
                if (getView() == null) {
                    return;
                }
                CommonList<String> commonList = (CommonList<String>) event.getNetResult();
                getView().loadCarTypelowTag(toFlowTags(commonList.getList()));
            }
        });
    }

    private void loadCarLengths() {
        Net.get().getTruckLength().execute(new OnABNetEventListener() {
            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }

            @Override
            public void netRequestSuccess(ABNetEvent event) {
                if (getView() == null) {
                    return;
                }
                CommonList<String> commonList = (CommonList<String>) event.getNetResult();
                getView().loadCarLonglowTag(toFlowTags(commonList.getList()));
            }
        });
    }

    /**
     * Wraps each string in a FlowTagBean carrying only its name, keeping the server order; an
     * empty list gives an empty tag list.
     */
    private List<FlowTagBean> toFlowTags(List<String> stringList) {
        List<FlowTagBean> list = new ArrayList<>();
        for (int i = 0; i < stringList.size(); i++) {
            FlowTagBean flowTagBean = new FlowTagBean();
            flowTagBean.setName(stringList.get(i));
            list.add(flowTagBean);
        }
        return list;
    }
}
