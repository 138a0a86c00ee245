/*
 * Presents a six-character wallet password entry screen and returns the typed password to the
 * caller. getBundleExtras reads the amount and description from the launching bundle. initView
 * binds the views and calls displayInfo to show or hide the amount row, then a text watcher
 * finishes with the password as soon as six characters are entered. Every window focus change
 * posts a handler message that focuses the input and opens the soft keyboard.
 */
package com.jalvidor.common.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmelin.baselib.ActivityManager;
import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.R;
import com.jalvidor.common.view.widget.PwdInputView;
import com.jalvidor.common.viewmodel.BaseInputWalletPwdVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

public abstract class BaseInputWalletPwdActivity<T extends BaseInputWalletPwdVM<BaseInputWalletPwdActivity>>
        extends BaseActivity<BaseInputWalletPwdActivity, T> implements View.OnClickListener, IView {

    /**
     * Public request code and extra keys. The "TAG_IMPUT_WALLET" key carries the amount in and the
     * password back out.
     */
    public static final int REQUEST_INPUT_WALLET = 666;
    public static final String TAG_IMPUT_WALLET = "TAG_IMPUT_WALLET";
    public static final String TAG_IMPUT_DISCRIPT = "TAG_IMPUT_DISCRIPT";

    protected String transferPhone;

    protected ImageView ivFinish;
    protected RelativeLayout rl_money;
    protected RelativeLayout rlTransferShow;
    protected RelativeLayout rlPayMode;
    protected LinearLayout llCenter;
    protected PopupWindow mPopupWindow;

    protected PwdInputView pwdInputView;
    protected TextView tvName;
    protected TextView tvPhone;
    protected TextView tvPwdError;
    protected TextView tvMoney;
    protected TextView tvGuaMoneyWordShow;

    protected String walletPwd = "";
    protected String payMode = "";
    protected String rechargePayMode = "";
    //    金额
    protected String money = "";
//    描述
    protected String discript = "";
//    转账描述
    protected String transferDesc = "";
    // 解绑银行卡ID
    protected String unbindCardId;
    // 卡ID
    protected int cardId;

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        if(extras != null){
            // Either value may come back null when its key is absent. displayInfo treats a null
            // description the same as an empty one.
            money = extras.getString(TAG_IMPUT_WALLET);
            discript = extras.getString(TAG_IMPUT_DISCRIPT);
        }
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_ginputwalletpwd;
    }

    public void displayInfo() {
        // An empty or missing description hides both the description text and the amount row.
        // Otherwise the amount and description are filled in.
        if (TextUtils.isEmpty(discript)) {
            tvGuaMoneyWordShow.setVisibility(View.GONE);
            rl_money.setVisibility(View.GONE);
        } else {
            rl_money.setVisibility(View.VISIBLE);
            tvMoney.setText(money);
            tvGuaMoneyWordShow.setText(discript);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        ivFinish = (ImageView) findViewById(R.id.ivFinish);
        pwdInputView = (PwdInputView) findViewById(R.id.pwdInputView);
        llCenter = (LinearLayout) findViewById(R.id.llCenter);
        tvPwdError = (TextView) findViewById(R.id.tvPwdError);
        tvGuaMoneyWordShow = (TextView) findViewById(R.id.tvGuaMoneyWordShow);
        rl_money = (RelativeLayout) findViewById(R.id.rl_money);
        rlTransferShow = (RelativeLayout) findViewById(R.id.rlTransferShow);
        tvName = (TextView) findViewById(R.id.tvName);
        tvPhone = (TextView) findViewById(R.id.tvPhone);
        rlPayMode = (RelativeLayout) findViewById(R.id.rlPayMode);
        tvMoney = (TextView) findViewById(R.id.tvMoney);

        // Needs the views above to be bound, and reads money and discript as they stand at this
        // point.
        displayInfo();

        ivFinish.setOnClickListener(this);
        rlPayMode.setOnClickListener(this);

        //        密码展示方式
        pwdInputView.setDisplayPasswords(false);
        //不设置圆角背景，还是原来的样式。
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
                // Fires when the text length reaches exactly six. For example, typing the sixth
                // digit calls finishWithPwd, while shorter input does nothing.
                if (s.length() == 6) {
                       finishWithPwd();
                    }
            }
        });

    }

    protected void finishWithPwd() {
        Intent intent = new Intent();
        // This literal key equals TAG_IMPUT_WALLET, so the caller reads the password under the
        // same constant it used to send the amount.
        intent.putExtra("TAG_IMPUT_WALLET",pwdInputView.getText().toString());
        // The result has to be set before the activity finishes, or the caller receives no data.
        setResult(Activity.RESULT_OK, intent);
        ActivityManager.getAppManager().finishActivity();
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivFinish) {
            // Closing with the icon finishes without setResult, so the caller gets the default
            // canceled result and no password.
            finish();
        }
    }

    /**
     * Running the focus request from a queued message lets the current focus event finish first.
     * The input is then made focusable, focused, and given the soft keyboard.
     */
    private Handler focusHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            pwdInputView.setFocusable(true);
            pwdInputView.setFocusableInTouchMode(true);
            pwdInputView.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) pwdInputView.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(pwdInputView, 0);
        }
    };

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // This runs on both gaining and losing focus, since hasFocus is not checked. A zero delay
        // still queues the request behind the current event.
        focusHandler.sendEmptyMessageDelayed(0, 0);
    }


}
