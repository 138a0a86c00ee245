/*
 * Abstract second step of adding a bank card: entering the bank-registered phone number and the
 * SMS verification code. initView registers this activity as listener on the phone field with key
 * 4 and on the code field with key 1. The next-step button is enabled only once the phone and code
 * are both reported valid and a card id has arrived through setCardId. Whenever any of these
 * inputs changes, initStatusBar recomputes the enabled state. A next-step click sends the code,
 * card number and card id to the view model's commitData. Requesting an SMS checks that the phone
 * field is non-empty and then calls the view model's sendBindBankSms.
 */
package com.jalvidor.common.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.R;
import com.jalvidor.common.view.widget.GEditLayout;
import com.jalvidor.common.view.widget.ObtainVerifycodeBtn;
import com.jalvidor.common.viewmodel.BaseAddBankCardStep2VM;
import com.jalvidor.user.view.activity.base.BaseActivity;

public abstract class BaseAddBankCardStep2Activity<T extends BaseAddBankCardStep2VM<BaseAddBankCardStep2Activity>> extends BaseActivity<BaseAddBankCardStep2Activity, T>
        implements View.OnClickListener, IView, GEditLayout.OnGEditTextListener {

    public static final String TYPE = "type";
    public static final int TYPE_RECHARGE = 1;
    public static String BANKNUM = "banknum";
    public static String BANKPERSONNAME = "bankpersonname";


    protected ObtainVerifycodeBtn obtainVeriCode;
    protected GEditLayout editBankTel, editBindCardVerifyCode;
    protected TextView tvAddBcNextStep2;
    /**
     * Empty by default and filled by subclasses. While it stays empty the next-step click is
     * ignored.
     */
    protected String bankCardNum = "";
    protected String bankPersonName = "";
    protected String verifyCode = "";
    /**
     * Filled by setCardId and passed to commitData as its last argument.
     */
    protected String cardId = "";
    protected boolean isInputTel;
    protected boolean hasCardId;
    protected boolean isInputCode;
    protected int type;

    public void setHasCardId(boolean hasCardId) {
        this.hasCardId = hasCardId;
    }


    public int getType() {
        return type;
    }


    @Override
    protected int tellMeLayout() {
        return R.layout.activity_addbankcardstep2;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("添加银行卡");

        editBindCardVerifyCode = (GEditLayout) findViewById(R.id.editBindCardVerifyCode);
        editBankTel = (GEditLayout) findViewById(R.id.etBankTel);
        tvAddBcNextStep2 = (TextView) findViewById(R.id.tvAddBcNextStep2);
        obtainVeriCode = (ObtainVerifycodeBtn) findViewById(R.id.obtainVeriCode);
        editBankTel.setListener(this, 4);
        editBindCardVerifyCode.setListener(this, 1);
        tvAddBcNextStep2.setEnabled(false);
        tvAddBcNextStep2.setOnClickListener(this);
        obtainVeriCode.setOnClickListener(this);

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    /**
     * Setting an id also marks hasCardId and re-evaluates the button, so the button can become
     * enabled when the id arrives after both fields are already valid.
     */
    public void setCardId(String cardId) {
        this.cardId = cardId;
        setHasCardId(true);
        initStatusBar();
    }

    /**
     * Forwards the type to the verify-code button.
     */
    public void setObtainVerCode(int type) {
        obtainVeriCode.setType(type);
    }

    /**
     * Reads the phone field's current text instead of the isInputTel flag, so only emptiness is
     * checked here. An empty field shows a toast and sends nothing.
     */
    public void sendBindBankSms() {
        if (TextUtils.isEmpty(editBankTel.getText().toString())) {
            ToastUtils.showCustomMessage("手机号码不能为空");
        } else {
            getViewModel().sendBindBankSms(bankPersonName, bankCardNum, editBankTel.getText().toString());
        }
    }

    /**
     * Key 4 routes the result to isInputTel and key 1 to isInputCode. For example, phone valid,
     * code valid and a card id set enable the button, while any key re-evaluates it.
     */
    @Override
    public void onFinish(boolean isInputTel, int key, CharSequence s, Editable editable) {
        if (key == 4) {
            this.isInputTel = isInputTel;
        }
        if (key == 1) {
            this.isInputCode = isInputTel;
        }
        initStatusBar();
    }

    @Override
    public void onClick(View v) {

        // The code is trimmed before it is committed, and an empty string is passed as the third
        // commitData argument.
        if (v.getId() == R.id.tvAddBcNextStep2) {
            if (!bankCardNum.equals("")) {
                verifyCode = editBindCardVerifyCode.getText().toString().trim();
                getViewModel().commitData(verifyCode, bankCardNum, "", cardId);
            }
        }

        if (v.getId() == R.id.obtain_verification_code_btn) {
            sendBindBankSms();
        }

    }


    @Override
    public void onLoseFocus(int key) {

    }

    @Override
    public void onHasFocus(int key) {

    }


    /**
     * Despite its name, this only sets the next-step button's enabled state: it needs all three
     * flags true, for example false when the code is valid but no card id has been set.
     */
    private void initStatusBar() {

        if (isInputCode && isInputTel && hasCardId) {
            tvAddBcNextStep2.setEnabled(true);
        } else {
            tvAddBcNextStep2.setEnabled(false);
        }
    }
}
