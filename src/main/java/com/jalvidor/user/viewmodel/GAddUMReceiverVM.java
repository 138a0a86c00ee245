/*
 * Binds GAddUMReceiverActivity to AbstractViewModel without adding any state or requests of its
 * own.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.user.view.activity.GAddUMReceiverActivity;

public class GAddUMReceiverVM extends AbstractViewModel<GAddUMReceiverActivity> {

    @Override
    public void onBindView(@NonNull GAddUMReceiverActivity view) {
        super.onBindView(view);
    }

}
