/*
 * Connects the window info screen to the shared base view model; binding only calls the base
 * implementation.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.jalvidor.common.view.activity.BaseWindowInfoActivity;
import com.jalvidor.common.viewmodel.BaseWindowInfoVM;

public class WindowInfoVM extends BaseWindowInfoVM<BaseWindowInfoActivity> {

    @Override
    public void onBindView(@NonNull BaseWindowInfoActivity v) {
        super.onBindView(v);
    }
}
