/*
 * Password login screen built on BaseLoginActivity. It clears the phone field hint, starts the
 * update check, and maps its buttons to registration, password recovery or a switch to SMS login
 * before passing each click to the base class.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.view.View;

import com.velmelin.baselib.ActivityManager;
import com.jalvidor.common.update.AutoUpdateService;
import com.jalvidor.common.view.activity.BaseLoginActivity;
import com.jalvidor.user.R;
import com.jalvidor.user.viewmodel.LoginVM;

public class GLoginActivity extends BaseLoginActivity<LoginVM> {

    @Override
    protected int tellMeLayout() {
        return com.jalvidor.user.R.layout.activity_3pl_login;
    }

    @Override
    public Class<LoginVM> getViewModelClass() {
        return LoginVM.class;
    }

    @Override
    protected void animator() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        editTelLayout.setEdHit("");
        //检查更新
        AutoUpdateService.startService(this,1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_regist:
                Bundle bundle=new Bundle();
                // TYPE_SIGN 1 opens GRegistStep1Activity for registration; the forgot-password
                // link below reuses the same screen with TYPE_SIGN 2.
                bundle.putInt("TYPE_SIGN",1);
                readyGo(GRegistStep1Activity.class,bundle);
                break;
            case R.id.btn_login:
                // Closes the SMS login screen still in the stack; the login itself is left to the
                // base onClick below.
                ActivityManager.getAppManager().finishActivity(GLoginMsgActivity.class);
                break;
            case R.id.tv_login_forget_password:
                Bundle bundle1=new Bundle();
                bundle1.putInt("TYPE_SIGN",2);
                readyGo(GRegistStep1Activity.class,bundle1);
                break;
            case R.id.tv_login_verification_code_login:
                readyGo(GLoginMsgActivity.class);
                finish();
                break;
        }
        // Runs for every click, including the cases handled above, so the base class still sees
        // login and other taps.
        super.onClick(v);

    }
}
