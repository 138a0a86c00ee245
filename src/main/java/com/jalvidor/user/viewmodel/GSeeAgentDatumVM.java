/*
 * View model for GSeeAgentDatumActivity that adds nothing beyond the base class binding and sends
 * no requests of its own.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.user.view.activity.GSeeAgentDatumActivity;

public class GSeeAgentDatumVM extends AbstractViewModel<GSeeAgentDatumActivity> {

    @Override
    public void onBindView(@NonNull GSeeAgentDatumActivity view) {
        super.onBindView(view);
    }
}
