/*
 * Runs the first step of recovering the wallet payment password. It shows the stored phone number
 * and watches the verification code and ID card fields. Every onStart asks the view model to send
 * the recovery SMS, and the view model can set the code button's type through setObtainVerCode.
 */
package com.jalvidor.common.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.velmelin.baselib.SPUtils;
import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.R;
import com.jalvidor.common.view.widget.GEditLayout;
import com.jalvidor.common.view.widget.ObtainVerifycodeBtn;
import com.jalvidor.common.viewmodel.BaseGetBackWalletPwdVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

/**
 * 找回钱包支付密码
 */

public abstract class BaseGetBackWalletPwdActivity<T extends BaseGetBackWalletPwdVM<BaseGetBackWalletPwdActivity>>
        extends BaseActivity<BaseGetBackWalletPwdActivity, T>
        implements View.OnClickListener, IView, GEditLayout.OnGEditTextListener {

    protected GEditLayout editGetVerifyCode;
    protected GEditLayout editIdCardNum;
    protected ObtainVerifycodeBtn obtainVeriCode;
    protected TextView tvGetBackPwdNextStep;
    protected TextView tvPhone;
    protected boolean booleanIdCard;
    protected boolean booleanVerifyCode;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_getbackwalletpwd;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("找回密码");
        editGetVerifyCode = (GEditLayout) findViewById(R.id.editGetVerifyCode);
        editIdCardNum = (GEditLayout) findViewById(R.id.editIdCardNum);
        obtainVeriCode = (ObtainVerifycodeBtn) findViewById(R.id.obtainVeriCode);
        tvGetBackPwdNextStep = (TextView) findViewById(R.id.tvGetBackPwdNextStep);
        tvPhone = (TextView) findViewById(R.id.tvPhone);
        // A missing "PHONE_NUM" entry falls back to "", leaving the phone text blank.
        String phone = (String) SPUtils.get("PHONE_NUM", "");
        tvPhone.setText(phone);
        editGetVerifyCode.setListener(this, 1);
        editIdCardNum.setListener(this, 1);
        // Starts disabled; nothing in this class enables it, so that is left to the GEditLayout
        // callbacks a subclass implements.
        tvGetBackPwdNextStep.setEnabled(false);
        tvGetBackPwdNextStep.setOnClickListener(this);
        obtainVeriCode.setOnClickListener(this);
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }
    @Override
    public void onStart() {
        super.onStart();
        getViewModel().sendForgotPwdSms();
    }

    /**
     * Forwards the type to the code button; what each value means is up to ObtainVerifycodeBtn.
     */
    public void setObtainVerCode(int type) {
        obtainVeriCode.setType(type);
    }
}
