/*
 * Bank card details screen built on the shared base with its own view model; tapping the unbind
 * view opens password entry through PayUtil with the arguments "0" and an empty string.
 */
package com.jalvidor.user.view.activity;

import android.view.View;

import com.jalvidor.common.view.activity.BaseBankCardDetailsActivity;
import com.jalvidor.user.R;
import com.jalvidor.user.utils.PayUtil;
import com.jalvidor.user.viewmodel.GBankCardDetailsVM;

public class GBankCardDetailsActivity
        extends BaseBankCardDetailsActivity<GBankCardDetailsVM> {

    @Override
    public Class<GBankCardDetailsVM> getViewModelClass() {
        return GBankCardDetailsVM.class;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only this ID is handled; any other view falls through the switch and nothing
            // happens.
            case R.id.tvUnbind:
                //解绑银行卡
                PayUtil.gotoInputPwd(this, "0", "");
                break;
        }
    }
}
