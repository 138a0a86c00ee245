/*
 * Binds the oil cost screen to the shared base view model without adding any behaviour of its own.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.jalvidor.common.view.activity.BaseOilCostActivity;
import com.jalvidor.common.viewmodel.BaseOilCostVM;

public class ZOilCostVM extends BaseOilCostVM<BaseOilCostActivity>  {
    @Override
    public void onBindView(@NonNull BaseOilCostActivity view) {
        super.onBindView(view);

    }
}
