/*
 * Abstract base view model whose only member, sendForgotPwdSms, is an empty hook for subclasses to
 * override.
 */
package com.jalvidor.common.viewmodel;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.baselib.mvvm.base.BaseLibActivity;

public abstract class BaseGetBackWalletPwdVM<T extends BaseLibActivity> extends AbstractViewModel<T>{

    public void sendForgotPwdSms() {
    }
}
