/*
 * Sets or changes the wallet password. setOriginalPwd sends a first password and closes the screen
 * on success. resetPwd sends the old, new and confirm values, then opens GWalletActivity without
 * closing this screen. Neither request shows a progress view, and failures return false with no
 * other effect.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.ToastUtils;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.view.activity.BaseSetWalletPwdActivity;
import com.jalvidor.common.viewmodel.BaseSetWalletPwdVM;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.GSetWalletPwdActivity;
import com.jalvidor.user.view.activity.GWalletActivity;

public class GSetWalletPswVM extends BaseSetWalletPwdVM<BaseSetWalletPwdActivity> {


    public void onBindView(@NonNull GSetWalletPwdActivity view) {
        super.onBindView(view);
    }

    public void setOriginalPwd(String pwd) {
        Net.get().setOriginalPwd(pwd).execute(new OnABNetEventListener() {
            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }

            @Override
            public void netRequestSuccess(ABNetEvent event) {
                ToastUtils.showCustomMessage("初始钱包密码设置成功");
                getView().finish();
            }
        });
    }

    @Override
    public void resetPwd(String oldPwd, String newPwd, String confirmPwd) {
        // All three values go to the server unchanged; the new and confirm values are not compared
        // here.
        Net.get().resetPwd(oldPwd, newPwd, confirmPwd).execute(new OnABNetEventListener() {
            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }

            @Override
            public void netRequestSuccess(ABNetEvent event) {
                ToastUtils.showCustomMessage("重设钱包密码成功");
                getView().readyGo(GWalletActivity.class);
            }
        });
    }
}
