/*
 * Binds the style screen to the shared base view model without adding any behavior of its own.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.jalvidor.common.view.activity.BaseStyleActivity;
import com.jalvidor.common.viewmodel.BaseStyleVM;

public class StyleVM extends BaseStyleVM<BaseStyleActivity> {

    @Override
    public void onBindView(@NonNull BaseStyleActivity v) {
        super.onBindView(v);
    }
}
