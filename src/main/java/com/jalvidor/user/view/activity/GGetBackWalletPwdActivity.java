/*
 * First step of recovering the wallet payment password. The next-step button is enabled only when
 * the ID number passes the view model's check and a verification code has been typed. Pressing it
 * hands both values, with a flag naming this screen, to GSetWalletPwdActivity.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import com.velmelin.baselib.ToastUtils;
import com.jalvidor.common.view.activity.BaseGetBackWalletPwdActivity;
import com.jalvidor.user.R;
import com.jalvidor.user.viewmodel.GetBackWalletPwdVM;

//找回支付密码
public class GGetBackWalletPwdActivity extends BaseGetBackWalletPwdActivity<GetBackWalletPwdVM> {
    public final static String GGETBACKWALLETPWDACTIVITY = "GGetBackWalletPwdActivity";

    @Override
    public Class<GetBackWalletPwdVM> getViewModelClass() {
        return GetBackWalletPwdVM.class;
    }

    /**
     * Rechecks both fields every time input finishes, whatever checkOk says. For example, a valid
     * ID with an empty code leaves the button disabled.
     */
    @Override
    public void onFinish(boolean checkOk, int once, CharSequence s, Editable editable) {
        booleanIdCard = getViewModel().getTextstep2Ok(editIdCardNum.getText().toString());
        booleanVerifyCode = !editGetVerifyCode.getText().toString().equals("");
        if (booleanIdCard && booleanVerifyCode) {
            tvGetBackPwdNextStep.setEnabled(true);
        } else {
            tvGetBackPwdNextStep.setEnabled(false);
        }
    }

    @Override
    public void onLoseFocus(int once) {

    }

    @Override
    public void onHasFocus(int once) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvGetBackPwdNextStep:
                // The empty-code check is repeated here, so the next step never starts without a
                // code even if the button is enabled.
                if (editGetVerifyCode.getText().toString().equals("")) {
                    ToastUtils.showCustomMessage("验证码不能为空");
                    return;
                }
                Bundle bundle = new Bundle();
                // The flag carries this class's constant, so the receiving screen can compare it
                // with GGETBACKWALLETPWDACTIVITY.
                bundle.putString("flag", GGETBACKWALLETPWDACTIVITY);
                bundle.putString("sms_code", editGetVerifyCode.getText().toString());
                bundle.putString("idcard", editIdCardNum.getText().toString());
                readyGo(GSetWalletPwdActivity.class, bundle);
                break;
        }
    }
}
