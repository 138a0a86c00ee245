/*
 * Binds its activity through the base view model with no state or requests of its own; onBindView
 * only forwards to the superclass.
 */
package com.jalvidor.common.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.common.view.activity.PlateNumberActivity;

public class PlateNumberVM extends AbstractViewModel<PlateNumberActivity> {
    @Override
    public void onBindView(@NonNull PlateNumberActivity view) {
        super.onBindView(view);
    }
}
