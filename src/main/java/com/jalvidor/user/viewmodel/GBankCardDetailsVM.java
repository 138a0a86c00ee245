/*
 * Drives the bank card details screen. Binding the view asks it to refresh its data, and
 * unbindbank sends the unbind request for an order id and card id. On success it shows a toast,
 * posts an ABEvent with what set to 14 on the shared event bus, and finishes the activity. On
 * failure it only shows a toast.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.event.ABEventBusManager;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.view.activity.BaseBankCardDetailsActivity;
import com.jalvidor.common.viewmodel.BaseBankCardDetailsVM;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.GBankCardDetailsActivity;

public class GBankCardDetailsVM extends BaseBankCardDetailsVM<BaseBankCardDetailsActivity> {

    public void onBindView(@NonNull GBankCardDetailsActivity view) {
        super.onBindView(view);
        if (getView() != null){
            getView().refreshData();
        }
    }

    @Override
    public void unbindbank(String orderId, String cardId) {
        // The inherited unbindbank runs first, before the request is sent.
        super.unbindbank(orderId, cardId);
        Net.get().unbindBankCard(orderId,cardId).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                ToastUtils.showCustomMessage("解绑成功");
                ABEvent event1 = new ABEvent();
                event1.what = 14;
                ABEventBusManager.instance.post(event1);
                // The view is checked for null because it may have been unbound by the time the
                // response arrives.
                if (getView()!= null){
                    getView().finish();
                }
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                ToastUtils.showCustomMessage("解绑失败");
                return false;
            }
        });

    }
}
