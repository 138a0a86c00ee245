/*
 * Fills the car requirement screen with truck length and truck type tags from two requests fired
 * together on bind. Only the truck type request shows a progress dialog, while the lengths load
 * silently. The answers may arrive in either order, and each fills only its own tag list.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.bean.FlowTagBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.CarRequireActivity;

import java.util.ArrayList;
import java.util.List;

public class CarRequireVM extends AbstractViewModel<CarRequireActivity> {

    @Override
    public void onBindView(@NonNull CarRequireActivity view) {
        super.onBindView(view);
        loadCarLengths();
        loadCarTypes();
    }

    private void loadCarTypes() {
        Net.get().getTruckType().showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }

            @Override
            public void netRequestSuccess(ABNetEvent event) {
                // A null view means the screen was unbound before the answer arrived, so the
                // result is dropped.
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
                // Returning false leaves the failure to the listener's default handling; nothing
                // here retries.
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
     * Builds one FlowTagBean per string, name only, in the order received; an empty input gives an
     * empty list.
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
