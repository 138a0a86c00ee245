/*
 * Sets or resets the wallet password on the shared password screen, depending on the flag it was
 * launched with. With the flag GGetBackWalletPwdActivity, it also reads an SMS code and an ID card
 * value and calls resetPwd on confirm. With any other flag, it calls setOriginalPwd.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.jalvidor.common.view.activity.BaseSetWalletPwdActivity;
import com.jalvidor.user.R;
import com.jalvidor.user.viewmodel.GSetWalletPswVM;

public class GSetWalletPwdActivity extends BaseSetWalletPwdActivity<GSetWalletPswVM> {


    @Override
    public Class<GSetWalletPswVM> getViewModelClass() {
        return GSetWalletPswVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("设置钱包密码");
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        FLAG = extras.getString("flag");
        // sms_code and idcard are read only on the reset path; the other path never uses them.
        if (FLAG.equals("GGetBackWalletPwdActivity")){
            sms_code = extras.getString("sms_code");
            idcard = extras.getString("idcard");
        }
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSure:
                if (FLAG.equals("GGetBackWalletPwdActivity")){
                    // Both paths send a request only when the two entries match; if they differ,
                    // no request is made and the screen stays as it is.
                    if (pwdFirst.equals(pwdSecond)) {
                        getViewModel().resetPwd(sms_code,idcard,pwdCommit);
                    }
                }else {
                    if (pwdFirst.equals(pwdSecond))
                    getViewModel().setOriginalPwd(pwdCommit);
                }
                break;
        }
    }
}
