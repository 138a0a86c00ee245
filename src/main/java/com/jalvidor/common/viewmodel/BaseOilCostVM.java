/*
 * Calls loadData right after the base binding each time a view binds; loadData is empty here, so
 * subclasses supply any loading.
 */
package com.jalvidor.common.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.common.view.activity.BaseOilCostActivity;

/**
 * 油卡消费交易
 * （公用）
 */

public class BaseOilCostVM<T extends BaseOilCostActivity> extends AbstractViewModel<T> {
    @Override
    public void onBindView(@NonNull T t) {
        super.onBindView(t);
        loadData();
    }

    public void loadData() {
    }
}
