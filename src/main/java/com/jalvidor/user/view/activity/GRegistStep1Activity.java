/*
 * Registration step one opens step two for a result with request code 1. It passes the inherited
 * sign type under TYPE_SIGN and the entered phone number under PHONE_NUM.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;

import com.jalvidor.common.view.activity.BaseRegistStep1Activity;
import com.jalvidor.user.viewmodel.GRegisterVM;

public class GRegistStep1Activity extends BaseRegistStep1Activity<GRegisterVM> {
    @Override
    public Class<GRegisterVM> getViewModelClass() {
        return GRegisterVM.class;
    }

    @Override
    public void goNext() {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE_SIGN",type);
        bundle.putString("PHONE_NUM",editTelLayout.getText());
        readyGoForResult(GRegistStep2Activity.class,1,bundle);
    }

}
