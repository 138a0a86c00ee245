/*
 * Binds its activity through the base view model with no state or requests of its own; onBindView
 * only forwards to the superclass.
 */
package com.jalvidor.common.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.common.view.activity.GSeeDriverDatumActivity;

public class GSeeDriverDatumVM extends AbstractViewModel<GSeeDriverDatumActivity> {
    @Override
    public void onBindView(@NonNull GSeeDriverDatumActivity view) {
        super.onBindView(view);
    }
}
