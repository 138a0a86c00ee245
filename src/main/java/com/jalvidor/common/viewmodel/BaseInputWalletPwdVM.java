/*
 * Abstract base view model for a wallet password input screen; its onBindView override only calls
 * the superclass, so subclasses supply all behaviour.
 */
package com.jalvidor.common.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.baselib.mvvm.base.BaseLibActivity;

public abstract class BaseInputWalletPwdVM<T extends BaseLibActivity> extends AbstractViewModel<T>{
    @Override
    public void onBindView(@NonNull T view) {
        super.onBindView(view);
    }
}
