/*
 * Submits a wallet password change for the shared modify-password screen, sending the mobile
 * number and captcha given to commitData. On success it shows a confirmation toast and closes the
 * screen. On failure it only returns false, leaving the screen open. No progress indicator is
 * attached to this request.
 */
package com.jalvidor.user.viewmodel;

import com.velmelin.baselib.ToastUtils;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.view.activity.BaseModifyWalletPwdActivity;
import com.jalvidor.common.viewmodel.BaseModifyWalletPwdVM;
import com.jalvidor.user.net.Net;

public class GModityWalletPwdVM extends BaseModifyWalletPwdVM<BaseModifyWalletPwdActivity> {
    @Override
    public void commitData(String mobile, String captcha) {
        Net.get().modifyWalletPwd(mobile, captcha)
                .execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent event) {
                        ToastUtils.showCustomMessage("密码修改成功");
                        getView().finish();
                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        return false;
                    }
                });
    }
}
