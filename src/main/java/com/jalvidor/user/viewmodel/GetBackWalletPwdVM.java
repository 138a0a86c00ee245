/*
 * Wallet password recovery view model. It checks the step-two input as an identification ID and
 * requests the reset SMS code.
 */
package com.jalvidor.user.viewmodel;

import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.utils.MatcherUtil;
import com.jalvidor.common.view.activity.BaseGetBackWalletPwdActivity;
import com.jalvidor.common.viewmodel.BaseGetBackWalletPwdVM;
import com.jalvidor.user.net.Net;

public class GetBackWalletPwdVM extends BaseGetBackWalletPwdVM<BaseGetBackWalletPwdActivity> {


    public boolean getTextstep2Ok(String text){
        return MatcherUtil.checkIdentificationID(text);
    }

    @Override
    public void sendForgotPwdSms(){
        // Sets verification code state 1 before the request and state 2 only on success, so a
        // failed request leaves the view at state 1.
        getView().setObtainVerCode(1);
        Net.get().sendForgotPwdSms().execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent netEvent) {
                getView().setObtainVerCode(2);
            }

            @Override
            public boolean netRequestFail(ABNetEvent netEvent) {
                return false;
            }
        });
    }
}
