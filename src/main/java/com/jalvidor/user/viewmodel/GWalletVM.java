/*
 * Loads the wallet summary when a GWalletActivity is bound. It hands the balance, total bank,
 * deposit, havepwd and frozen balance values to the view in one setWalletNetData call.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.view.activity.BaseWalletActivity;
import com.jalvidor.common.viewmodel.BaseWalletVM;
import com.jalvidor.user.bean.WalletBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.GWalletActivity;

public class GWalletVM extends BaseWalletVM<BaseWalletActivity> {
    private static final String TAG = "GWalletVM";

    public void onBindView(@NonNull GWalletActivity view) {
        super.onBindView(view);
        if (getView() != null) {
            getWalletNetData();
        }
    }

    @Override
    public void getWalletNetData(){
        // Shows progress on the bound view while the request runs. The success handler casts the
        // result to WalletBean and forwards five of its fields in the order setWalletNetData
        // declares.
        Net.get().getMyWalletData().showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent netEvent) {
                WalletBean result = (WalletBean) netEvent.getNetResult();
                getView().setWalletNetData(result.getBalance(), result.getTotal_bank(),result.getDeposit(),result.getHavepwd(),result.getFrozen_balance());
            }

            @Override
            public boolean netRequestFail(ABNetEvent netEvent) {
                return false;
            }
        });
    }
}
