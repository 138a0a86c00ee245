/*
 * View model for GSettingMainViewActivity with no behaviour of its own; binding only defers to the
 * base class, and it sends no requests.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.user.view.activity.GSettingMainViewActivity;

public class GSettingMainViewVM extends AbstractViewModel<GSettingMainViewActivity> {
    @Override
    public void onBindView(@NonNull GSettingMainViewActivity view) {
        super.onBindView(view);
    }


}
