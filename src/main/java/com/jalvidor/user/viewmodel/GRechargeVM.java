/*
 * Supplies the user-side pieces of the shared recharge screen: type 1, the bank card list for its
 * card picker, and the route to adding a card. mybank fetches cards after the base class's own
 * work and initialises the popup on both paths, with the card list on success and null on failure.
 * request opens the first add-card step with SHOWIDCARD set and type 1.
 */
package com.jalvidor.user.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.view.activity.BaseRechargeActivity;
import com.jalvidor.common.viewmodel.BaseRechargeVM;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.GAddBankCardStep1Activity;

public class GRechargeVM extends BaseRechargeVM<BaseRechargeActivity> {
    NormalDialog dialog;


    @Override
    public int getType() {
        // Returned to the base class as this screen's type; the same 1 is also put into the
        // add-card bundle in request.
        return 1;
    }

    @Override
    public void onBindView(@NonNull BaseRechargeActivity view) {
        super.onBindView(view);
    }

    @Override
    public void mybank() {
        super.mybank();
        Net.get().getBankCardList(1, 100)
                .execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent event) {
                        CommonList bankCardEntityCommonList = (CommonList) event.getNetResult();
                        getView().initPopupWindow(bankCardEntityCommonList.getList());
                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        getView().initPopupWindow(null);
                        return true;
                    }
                });
    }

    @Override
    public void request() {
        super.request();
        Bundle bundle = new Bundle();
        bundle.putBoolean("SHOWIDCARD", true);
        bundle.putInt("type", 1);
        getView().readyGo(GAddBankCardStep1Activity.class, bundle);
    }
}
