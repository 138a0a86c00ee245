/*
 * Abstract view-model base for the first step of adding a bank card; commitData is empty here and
 * does nothing unless overridden.
 */
package com.jalvidor.common.viewmodel;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.baselib.mvvm.base.BaseLibActivity;

public abstract class BaseAddBankCardStep1VM<T extends BaseLibActivity> extends AbstractViewModel<T> {
    public void commitData(String bank_no, String username, String bank_phone) {
    }
}
