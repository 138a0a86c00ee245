/*
 * Wallet password change screen built on BaseModifyWalletPwdActivity: confirm sends the old and
 * new passwords held by the base class to the view model, and the forgot link opens password
 * recovery.
 */
package com.jalvidor.user.view.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jalvidor.common.view.activity.BaseModifyWalletPwdActivity;
import com.jalvidor.user.R;
import com.jalvidor.user.viewmodel.GModityWalletPwdVM;

public class GModifyWalletPwdActivity extends BaseModifyWalletPwdActivity<GModityWalletPwdVM> {

    private Handler focusHandler2 = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            pwdInputView.setFocusable(true);
            pwdInputView.setFocusableInTouchMode(true);
            pwdInputView.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) pwdInputView.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(pwdInputView, 0);
        }
    };

    @Override
    public Class<GModityWalletPwdVM> getViewModelClass() {
        return GModityWalletPwdVM.class;
    }

    @Override
    public void onClick(View v) {
        // Only these two ids are handled, and super.onClick is not called, so any click handling
        // in the base class does not run for this screen.
        switch (v.getId()){
            case R.id.tvSure:
                getViewModel().commitData(oldPwd, commitPwd);
                break;
            case R.id.tvForgetPwd:
                readyGo(GGetBackWalletPwdActivity.class);
                break;
        }
    }
}
