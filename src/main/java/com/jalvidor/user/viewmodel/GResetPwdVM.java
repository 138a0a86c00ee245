/*
 * Changes the password from BaseResetPwdActivity by sending the old and new passwords to
 * editpassword, with a progress view.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.ToastUtils;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.view.activity.BaseResetPwdActivity;
import com.jalvidor.common.viewmodel.BaseResetPsdVM;
import com.jalvidor.user.R;
import com.jalvidor.user.net.Net;

public class GResetPwdVM extends BaseResetPsdVM<BaseResetPwdActivity> {


    @Override
    public void onBindView(@NonNull BaseResetPwdActivity view) {
        super.onBindView(view);
    }

    @Override
    public void resetPsd(String oldPsd, String newPsd) {
        Net.get().editpassword(
                oldPsd,
                newPsd
        ).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                // Only a successful response shows reset_psd_success and closes the screen; a
                // failure returns false, so the screen stays open for another try.
                ToastUtils.showCustomMessage(R.string.reset_psd_success);
                getView().finish();
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }
        });
    }
}
