/*
 * Second registration screen that takes all its behavior from its base class and only supplies
 * GRegisterStep2VM as its view model type.
 */
package com.jalvidor.user.view.activity;

import com.jalvidor.common.view.activity.BaseRegistStep2Activity;
import com.jalvidor.user.viewmodel.GRegisterStep2VM;

public class GRegistStep2Activity extends BaseRegistStep2Activity<GRegisterStep2VM> {
    @Override
    public Class<GRegisterStep2VM> getViewModelClass() {
        return GRegisterStep2VM.class;
    }
}
