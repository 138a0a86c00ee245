/*
 * Abstract base with two empty hooks for subclasses: sendForgotPwdSms, and commitData, which takes
 * an old and a new password.
 */
package com.jalvidor.common.viewmodel;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.baselib.mvvm.base.BaseLibActivity;

public abstract class BaseModifyWalletPwdVM<T extends BaseLibActivity> extends AbstractViewModel<T>{
    public void sendForgotPwdSms() {
    }

    public void commitData(String oldPwd, String newPwd) {
    }
}
