/*
 * Abstract view-model base for the second bank-card step; commitData and sendBindBankSms are empty
 * hooks that do nothing unless a subclass overrides them.
 */
package com.jalvidor.common.viewmodel;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.baselib.mvvm.base.BaseLibActivity;

public abstract class BaseAddBankCardStep2VM<T extends BaseLibActivity> extends AbstractViewModel<T> {
    public void commitData(String bank_no, String bank_phone, String code, String pin) {
    }

    public void sendBindBankSms(String bank_no, String bank_phone, String code) {
    }
}
