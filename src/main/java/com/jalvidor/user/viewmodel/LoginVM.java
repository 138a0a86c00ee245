/*
 * Handles password login. It stores the phone number in preferences and in the request header,
 * sends the phone, password and JPush registration ID, and on success hands the user to
 * LoginMsgVM.processLoginSucess. It then sets RESULT_OK, records the user name in the screen's
 * history and finishes. If MainActivity is not already open, it starts it for a result first.
 */
package com.jalvidor.user.viewmodel;

import android.app.Activity;
import android.support.annotation.NonNull;

import cn.jpush.android.api.JPushInterface;

import com.velmelin.baselib.ActivityManager;
import com.velmelin.baselib.Log;
import com.velmelin.baselib.SPUtils;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.LoginRequestCommonBean;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.view.activity.BaseLoginActivity;
import com.jalvidor.common.viewmodel.BaseLoginVM;
import com.jalvidor.user.bean.User;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.MainActivity;

public class LoginVM extends BaseLoginVM<BaseLoginActivity> {
    @Override
    public void onBindView(@NonNull BaseLoginActivity v) {
        super.onBindView(v);
    }

    @Override
    public void login(String phone, String password) {
        LoginRequestCommonBean.getFromDache(getView());
        SPUtils.put("PHONE_NUM", phone);
        Log.d("zheng",(String) SPUtils.get("PHONE_NUM",""));
        NetCommon.NetInstance.setHeaderPhone(phone);
        String push_id = JPushInterface.getRegistrationID(getView());
        Net.get().login(phone,password, push_id).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent netEvent) {
                // The result is cast to User because this listener is untyped. A null result is
                // handled inside processLoginSucess and then keeps this screen open.
                LoginMsgVM.processLoginSucess((User)netEvent.getNetResult());
                if (netEvent.getNetResult() == null) {
                    return;
                }
                getView().setResult(Activity.RESULT_OK);
                getView().addHistoryUserName(((User)netEvent.getNetResult()).getUsername());
                if (!ActivityManager.getAppManager().isHaveActivity(MainActivity.class)){
                    // Started with request code 2 through readyGoForResult, whereas the SMS login
                    // uses a plain readyGo.
                    getView().readyGoForResult(MainActivity.class, 2);
                } else {
                    Log.d("zheng","MainActivity已打开");
                }
                ActivityManager.getAppManager().finishActivity();
            }

            @Override
            public boolean netRequestFail(ABNetEvent netEvent) {
                return false;
            }
        });
    }


}
