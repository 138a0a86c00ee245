/*
 * Non-abstract view-model base whose unbindbank method is empty, so unbinding a card does nothing
 * unless overridden.
 */
package com.jalvidor.common.viewmodel;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.baselib.mvvm.base.BaseLibActivity;

public class BaseBankCardDetailsVM<T extends BaseLibActivity> extends AbstractViewModel<T> {
    /**
     * 解绑银行卡接口
     * @param id
     */
    public void unbindbank(String id, String bank_no){

    }
}
