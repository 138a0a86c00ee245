/*
 * Non-abstract view-model base with empty setAction and loadData hooks; by itself it neither
 * stores an action nor loads data.
 */
package com.jalvidor.common.viewmodel;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.baselib.mvvm.base.BaseLibActivity;

public class BaseBankCardVM<T extends BaseLibActivity> extends AbstractViewModel<T> {

    public void setAction(int action) {
    }

    public void loadData() {
    }

}
