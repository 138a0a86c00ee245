/*
 * Binds its activity through the base view model and adds no state or requests of its own;
 * onBindView only forwards to the superclass.
 */
package com.jalvidor.common.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.common.view.activity.GRedPacketDetailsActivity;

public class GRedPacketDetailsVM extends AbstractViewModel<GRedPacketDetailsActivity> {
    @Override
    public void onBindView(@NonNull GRedPacketDetailsActivity view) {
        super.onBindView(view);
    }
}
