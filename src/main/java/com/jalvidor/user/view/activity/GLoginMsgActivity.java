/*
 * SMS login screen built on BaseLoginMsgActivity. It hides the register button and the
 * password-login link, starts the update check, and adds its own handling for login, register and
 * password-login taps before the base class sees each click.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.view.View;

import com.velmelin.baselib.ActivityManager;
import com.jalvidor.common.update.AutoUpdateService;
import com.jalvidor.common.view.activity.BaseLoginMsgActivity;
import com.jalvidor.user.R;
import com.jalvidor.user.viewmodel.LoginMsgVM;

/**
 *  短信登录
 *  !!!不设置界面跳转动画
 *
 */

public class GLoginMsgActivity extends BaseLoginMsgActivity<LoginMsgVM> {
    @Override
    protected int tellMeLayout() {
        return R.layout.activity_3pl_msg_login;
    }

    @Override
    public Class<LoginMsgVM> getViewModelClass() {
        return LoginMsgVM.class;
    }

    @Override
    protected void animator() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // INVISIBLE keeps the button's space in the layout, while GONE below removes the
        // password-login link from the layout entirely.
        btn_regist.setVisibility(View.INVISIBLE);
        editTelLayout.setEdHit("");
        tvLoginPasswordLogin.setVisibility(View.GONE);
        findViewById(com.jalvidor.user.R.id.tv_login_regist).setVisibility(View.INVISIBLE);
        findViewById(com.jalvidor.user.R.id.tv_login_regist).setOnClickListener(this);
        //检查更新
        AutoUpdateService.startService(this, 1);

    }

    @Override
    public void onClick(View v) {
        // The checks are separate ifs rather than else-if, and every click still reaches
        // super.onClick; a login tap first finishes any open GLoginActivity.
        if(v.getId() == R.id.btn_login){
            ActivityManager.getAppManager().finishActivity(GLoginActivity.class);
        }
        if(v.getId() == com.jalvidor.user.R.id.tv_login_regist){
            Bundle bundle=new Bundle();
            bundle.putInt("TYPE_SIGN",1);
            readyGo(GRegistStep1Activity.class,bundle);
        }
        if(v.getId() ==  com.jalvidor.user.R.id.tv_login_password_login){
            readyGo(GLoginActivity.class);
            ActivityManager.getAppManager().finishActivity();
        }
        super.onClick(v);
    }
}
