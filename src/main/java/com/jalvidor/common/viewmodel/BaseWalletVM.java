/*
 * Base for wallet activity view models; getWalletNetData is an empty hook for subclasses.
 */
package com.jalvidor.common.viewmodel;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.baselib.mvvm.base.BaseLibActivity;

/**
 * 钱包Activity的ViewModel的基类
 */
public abstract class BaseWalletVM<T extends BaseLibActivity> extends AbstractViewModel<T> {
    public void getWalletNetData() {
    }
}
