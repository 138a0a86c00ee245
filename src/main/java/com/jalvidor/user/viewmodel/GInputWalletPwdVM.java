/*
 * Binds the shared wallet password view model to its base activity. The override only forwards to
 * the superclass, so all behaviour comes from BaseInputWalletPwdVM.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.jalvidor.common.view.activity.BaseInputWalletPwdActivity;
import com.jalvidor.common.viewmodel.BaseInputWalletPwdVM;

public class GInputWalletPwdVM extends BaseInputWalletPwdVM<BaseInputWalletPwdActivity> {

    @Override
    public void onBindView(@NonNull BaseInputWalletPwdActivity baseInputWalletPwdActivity) {
        super.onBindView(baseInputWalletPwdActivity);
    }
}
