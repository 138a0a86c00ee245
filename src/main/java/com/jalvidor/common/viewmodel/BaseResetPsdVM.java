/*
 * Declares the single abstract hook each concrete password-reset view model implements, taking a
 * verification code and the new password.
 */
package com.jalvidor.common.viewmodel;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.baselib.mvvm.base.BaseLibActivity;

/**
 * 重置登录密码
 *
 */

public abstract class BaseResetPsdVM<T extends BaseLibActivity> extends AbstractViewModel<T> {

    public abstract void  resetPsd(String verificationCode ,String newPassword);


}
