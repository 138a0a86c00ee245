/*
 * Password-reset screen that reuses the reset flow from its base class and supplies GResetPwdVM as
 * its view model type.
 */
package com.jalvidor.user.view.activity;

import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.view.activity.BaseResetPwdActivity;
import com.jalvidor.user.viewmodel.GResetPwdVM;

public class GResetPwdActivity extends BaseResetPwdActivity<GResetPwdVM> implements IView {
    @Override
    public Class<GResetPwdVM> getViewModelClass() {
        return GResetPwdVM.class;
    }
}
