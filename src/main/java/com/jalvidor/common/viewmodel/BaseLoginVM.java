/*
 * Declares empty hooks for signing in, requesting verification codes, registering, setting a
 * password and checking registration; none of them does anything here, so subclasses must override
 * the ones they use.
 */
package com.jalvidor.common.viewmodel;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.baselib.mvvm.base.BaseLibActivity;

public abstract class BaseLoginVM<T extends BaseLibActivity> extends AbstractViewModel<T> {

    public void login(String name, String password) {
    }

    public void obtainVerificationCode(String name) {
    }

    public void regist(String name, String verification, String password, String recode) {
    }

    public void getRegVeCode(String name) {
    }

    public void getForgetVeCode(String name) {
    }

    public void setPassword(String name, String password, String verification) {
    }

    public void isreg(String name) {
    }
}
