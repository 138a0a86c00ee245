/*
 * Abstract base view model whose only member, getNetData, is an empty hook for subclasses.
 */
package com.jalvidor.common.viewmodel;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.baselib.mvvm.base.BaseLibActivity;

public abstract class BaseGuaranteeMoneyVM<T extends BaseLibActivity> extends AbstractViewModel<T>{

    public void getNetData() {
    }
}
