/*
 * Wallet-password entry screen whose behaviour all comes from BaseInputWalletPwdActivity. This
 * class only ties it to GInputWalletPwdVM.
 */
package com.jalvidor.user.view.activity;

import com.jalvidor.common.view.activity.BaseInputWalletPwdActivity;
import com.jalvidor.user.viewmodel.GInputWalletPwdVM;

//输入钱包密码activity
public class GInputWalletPwdActivity extends BaseInputWalletPwdActivity<GInputWalletPwdVM> {
    @Override
    public Class<GInputWalletPwdVM> getViewModelClass() {
        return GInputWalletPwdVM.class;
    }
}
