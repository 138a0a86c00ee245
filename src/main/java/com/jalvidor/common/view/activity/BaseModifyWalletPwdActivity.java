/*
 * Drives a three-step wallet password change through one six-digit input view: enter the old
 * password, enter a new one, then repeat it. A single text watcher tracks the step in setPwd,
 * saves each finished entry into oldPwd, newPwdFirst and newPwdSecond, clears the box and swaps
 * which prompt label is visible. When both new entries match, the confirm button appears and
 * commitPwd holds the new password for the subclass to submit. Each time the window focus changes,
 * a handler message focuses the input and raises the soft keyboard.
 */
package com.jalvidor.common.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.R;
import com.jalvidor.common.view.widget.PwdInputView;
import com.jalvidor.common.viewmodel.BaseModifyWalletPwdVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

public abstract class BaseModifyWalletPwdActivity<T extends BaseModifyWalletPwdVM<BaseModifyWalletPwdActivity>> extends BaseActivity<BaseModifyWalletPwdActivity, T> implements View.OnClickListener, IView {


    public static final String PSW_TYPE = "PSW_TYPE";
    /**
     * Set from the PSW_TYPE extra; it stays true only when no extras bundle arrives.
     */
    private boolean pswType = true;

    protected PwdInputView pwdInputView;
    protected TextView tvInputOldPwd;
    protected TextView tvSetNewPwd;
    protected TextView tvConfirmNewPwd;
    protected TextView tvSure;
    protected TextView tvForgetPwd;// 忘记密码


    /**
     * Moves 1 to 2 to 3 as each six-digit entry completes, and drops back from 3 to 2 when the two
     * new entries differ.
     */
    protected int setPwd = 1;// 1   输入老密码  2 设置新密码  3 确认新密码

    protected String oldPwd;
    protected String newPwdFirst;
    protected String newPwdSecond;
    /**
     * Stays empty until the confirmation matches, so it is set only once both new entries agree.
     */
    protected String commitPwd = "";// 输入的密码



    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gmoditywalletpwd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);


        pwdInputView = findViewById(R.id.pwdInputView);
        tvInputOldPwd = findViewById(R.id.tvInputOldPwd);
        tvSetNewPwd = findViewById(R.id.tvSetNewPwd);
        tvConfirmNewPwd = findViewById(R.id.tvConfirmNewPwd);
        tvSure = findViewById(R.id.tvSure);
        tvForgetPwd = findViewById(R.id.tvForgetPwd);


        setTitle("修改钱包密码");
        tvSure.setOnClickListener(this);
        tvForgetPwd.setOnClickListener(this);
        pwdInputView.setDisplayPasswords(false);// 不显示明文
        pwdInputView.setRadiusBg(0);

        pwdInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Calling s.clear() re-enters this watcher with empty text, and it also leaves s
                // at length 0 for the checks below, so one six-digit entry can never cascade
                // through several steps in one pass.
                if (s.length() == 6 && setPwd == 1) {
                    oldPwd = s.toString();
                    tvInputOldPwd.setVisibility(View.GONE);
                    tvSetNewPwd.setVisibility(View.VISIBLE);
                    s.clear();
                    setPwd = 2;
                }
                if (s.length() == 6 && setPwd == 2) {
                    newPwdFirst = s.toString();
                    s.clear();
                    setPwd = 3;
                    tvSetNewPwd.setVisibility(View.GONE);
                    tvConfirmNewPwd.setVisibility(View.VISIBLE);
                }
                if (s.length() == 6 && setPwd == 3) {

                    newPwdSecond = s.toString();
                    // A mismatch throws away the first new entry and returns to step 2, so both
                    // new digits must be typed again; for example 123456 then 123465 shows the
                    // toast and restarts at the "set new password" prompt.
                    if (!newPwdFirst.equals(newPwdSecond)) {
                        ToastUtils.showCustomMessage("两次输入密码不一致");
                        s.clear();
                        setPwd = 2;
                        newPwdFirst = "";
                        tvConfirmNewPwd.setVisibility(View.GONE);
                        tvSetNewPwd.setVisibility(View.VISIBLE);
                        return;
                    }
                    tvSure.setVisibility(View.VISIBLE);
                    commitPwd = newPwdSecond;
                }
            }
        });
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Sending the message with zero delay runs the focus work on a later turn of the main
        // looper rather than inside the focus callback.
        focusHandler.sendEmptyMessageDelayed(0, 0);
    }

    private Handler focusHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            pwdInputView.setFocusable(true);
            pwdInputView.setFocusableInTouchMode(true);
            pwdInputView.requestFocus();
            // Showing the soft keyboard only works after requestFocus has given the input view
            // focus.
            InputMethodManager inputManager = (InputMethodManager) pwdInputView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(pwdInputView, 0);
        }

    };


    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        if (extras != null) {
            // getBoolean returns false when the key is missing, so a bundle without PSW_TYPE turns
            // pswType false.
            pswType = extras.getBoolean(PSW_TYPE);
        }
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }


}
