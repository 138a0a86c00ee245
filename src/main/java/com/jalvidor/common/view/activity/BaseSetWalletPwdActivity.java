/*
 * Wallet password setup screen where a six-digit password is entered twice. Each window focus
 * change posts a message to focusHandler, which focuses the PwdInputView and opens the soft
 * keyboard. The text watcher moves from stage 1, where the first entry is stored and the field
 * cleared, to stage 2, where the confirmation is entered. A mismatch returns to stage 1, and a
 * match shows tvSure and stores the value in pwdCommit. The class implements OnClickListener
 * without onClick, so subclasses must handle the tvSure click.
 */
package com.jalvidor.common.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.R;
import com.jalvidor.common.view.widget.PwdInputView;
import com.jalvidor.common.viewmodel.BaseSetWalletPwdVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

public abstract class BaseSetWalletPwdActivity <T extends BaseSetWalletPwdVM<BaseSetWalletPwdActivity>>
        extends BaseActivity<BaseSetWalletPwdActivity, T>
        implements View.OnClickListener, IView {
    protected static String FLAG = "flag";

    protected TextView tvInputPwd1;
    protected TextView tvInputPwd2;
    protected PwdInputView pwdInputView;


    protected String pwdFirst;
    protected String pwdSecond;
    protected String pwdCommit = "";
    /**
     * 1 while the first entry is typed, 2 while the confirmation is typed. pwdCommit stays empty
     * until both entries match.
     */
    protected int setPwd = 1;

    protected TextView tvSure;

    protected String sms_code;

    protected String idcard = "";

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gsetwalletpsw;
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // A zero delay still queues the message, so the focus work runs after this callback
        // returns. It runs whether focus is gained or lost.
        focusHandler.sendEmptyMessageDelayed(0, 0);
    }

    // focuses the password input and opens the soft keyboard
    private Handler focusHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            pwdInputView.setFocusable(true);
            pwdInputView.setFocusableInTouchMode(true);
            pwdInputView.requestFocus();
            // The view is made focusable and focused first, because showSoftInput only acts on the
            // view that holds focus.
            InputMethodManager inputManager = (InputMethodManager) pwdInputView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(pwdInputView, 0);
        }
    };

    @Override
    protected void initView(Bundle view) {
        super.initView(view);
        pwdInputView = findViewById(R.id.pwdInputView);
        tvInputPwd1 = findViewById(R.id.tvInputPwd1);
        tvInputPwd2 = findViewById(R.id.tvInputPwd2);
        tvSure = findViewById(R.id.tvSure);

        setTitle("设置钱包密码");

        tvSure.setOnClickListener(this);
        // Digits are masked while typing.
        pwdInputView.setDisplayPasswords(false);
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
                // Example: typing 123456 stores it in pwdFirst and clears the field. Clearing
                // re-enters this watcher with length 0, which matches neither branch.
                if (s.length() == 6 && setPwd == 1) {
                    tvInputPwd1.setVisibility(View.GONE);
                    tvInputPwd2.setVisibility(View.VISIBLE);
                    pwdFirst = s.toString();
                    s.clear();
                    setPwd = 2;
                }

                // Because the field was just cleared above, the same six digits are not also taken
                // as the confirmation. 123456 again shows tvSure, while 654321 shows a toast and
                // resets to stage 1.
                if (s.length() == 6 && setPwd == 2) {
                    pwdSecond = s.toString();
                    if (!pwdFirst.equals(pwdSecond)) {
                        ToastUtils.showCustomMessage("两次输入密码不一致");
                        s.clear();
                        setPwd = 1;
                        pwdFirst = "";
                        tvInputPwd1.setVisibility(View.VISIBLE);
                        tvInputPwd2.setVisibility(View.GONE);
                    } else {
                        tvSure.setVisibility(View.VISIBLE);
                        pwdCommit = pwdSecond;
                    }
                }
            }
        });
    }

    @Override
    protected View getStatusTargetView() {
        // No status view is given for this screen.
        return null;
    }
}
