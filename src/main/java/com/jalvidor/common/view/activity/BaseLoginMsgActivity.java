/*
 * Drives a phone-number and verification-code login screen whose view model type is chosen by each
 * subclass. Setup binds the views, disables the login and code buttons, wires the click and text
 * listeners, fills the phone dropdown from stored history and schedules the entry animation. The
 * phone callback afterChange and the code callback onFinish each update one validity flag and
 * re-check the others. Login is enabled only when phoneValid, passwordValid and isObtainCode are
 * all true, and isObtainCode changes only through setIsObtainCode. Clicks hand the entered text to
 * the view model.
 */
package com.jalvidor.common.view.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmelin.baselib.SPUtils;
import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.R;
import com.jalvidor.common.utils.CheckRule;
import com.jalvidor.common.utils.JalvidorCallUtil;
import com.jalvidor.common.view.widget.EditTelLayout;
import com.jalvidor.common.view.widget.GEditLayout;
import com.jalvidor.common.view.widget.ObtainVerifycodeBtn;
import com.jalvidor.common.viewmodel.BaseLoginVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

/**
 * 登陆页面
 **/

public abstract class BaseLoginMsgActivity<T extends BaseLoginVM<BaseLoginMsgActivity>> extends BaseActivity<BaseLoginMsgActivity, T> implements View.OnClickListener, IView, EditTelLayout.TelEditListener, GEditLayout.OnGEditTextListener {

    public Button btnLogin, btn_regist;
    public EditTelLayout editTelLayout;
    protected TextView tvLoginPasswordLogin;
    View dataLayout, callSupportBtn;
    ObtainVerifycodeBtn obtainCodeBtn;
    GEditLayout passwordLayout;
    ImageView logoImage;
    /**
     * Set by afterChange: true only while the phone text has exactly 11 characters and passes
     * CheckRule.checkTelephone.
     */
    boolean phoneValid;
    /**
     * Mirrors the isFinish flag from the latest onFinish callback of the code field.
     */
    boolean passwordValid;
    /**
     * The third login condition, changed only through setIsObtainCode, so the login button stays
     * disabled until some caller sets it to true.
     */
    boolean isObtainCode;
    /**
     * Kept as fields, together with animatorSet, so onBackPressed can cancel them if they are
     * still running.
     */
    ObjectAnimator translateAnimator;
    AnimatorSet animatorSet;

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {

    }

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);
        initStatusBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, not only at creation, so a screen brought back to the front
        // closes once the stored IS_LOGIN flag is true.
        if (((Boolean) SPUtils.get("IS_LOGIN", false))) {
            finish();
        }
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_login_msg;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    /**
     * Binds every view of the login layout and sets its starting state; initView calls it right
     * after the superclass setup.
     */
    void initStatusBar() {
        editTelLayout = ((EditTelLayout) findViewById(R.id.et_phone));
        passwordLayout = ((GEditLayout) findViewById(R.id.edit_login_pass));
        passwordLayout.setVcodeMaxNum(4);
        tvLoginPasswordLogin = (TextView) findViewById(R.id.tv_login_password_login);
        obtainCodeBtn = ((ObtainVerifycodeBtn) findViewById(R.id.obtain_verification_code));
        btnLogin = (Button) findViewById(R.id.btn_login);
        btn_regist = (Button) findViewById(R.id.btn_regist);
        dataLayout = findViewById(R.id.ll_data);
        logoImage = (ImageView) findViewById(R.id.iv_logo);
        callSupportBtn = findViewById(R.id.btn_call_support);
        callSupportBtn.setOnClickListener(this);
        btn_regist.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tvLoginPasswordLogin.setOnClickListener(this);
        obtainCodeBtn.setOnClickListener(this);
        // Both buttons start disabled: afterChange enables the code button for a valid number, and
        // the login button follows once all three flags are true.
        btnLogin.setEnabled(false);
        obtainCodeBtn.setEnabled(false);
        passwordLayout.setListener(this, 1);
        // Posted so animator runs after layout; if it were called directly, the views would still
        // report a height of 0 and both slide offsets would be 0.
        dataLayout.post(new Runnable() {
            @Override
            public void run() {
                animator();
            }
        });
        // Stored history is one string with entries joined by '#', so "a#b" becomes two dropdown
        // items.
        String[] userHistory = ((String) SPUtils.get("PHONEHISTORY", "")).split("#");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.item_history_phone, userHistory);
        editTelLayout.setAdapter(adapter);
        editTelLayout.setTelEditTextListener(this);
    }

    public void setIsObtainCode(boolean isObtainCode) {
        this.isObtainCode = isObtainCode;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_login) {
            getViewModel().login(editTelLayout.getText(), passwordLayout.getText().toString());
        }
        if (v.getId() == R.id.obtain_verification_code_btn) {
            getViewModel().obtainVerificationCode(editTelLayout.getText());
            obtainCodeBtn.setType(1);
        }
        if (v.getId() == R.id.btn_call_support) {
            JalvidorCallUtil.dialSupport(this);
        }
    }

    /**
     * Public, so code outside the activity can change the code button's type, the same call
     * onClick makes with type 1.
     */
    public void setVerifyBtnType(int type) {
        obtainCodeBtn.setType(type);
    }

    @Override
    public void onDestroy() {
        obtainCodeBtn.cancle();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Running animators are cancelled before the default back handling finishes the activity,
        // so they stop driving its views.
        if (translateAnimator != null && translateAnimator.isStarted())
            translateAnimator.cancel();
        if (animatorSet != null && animatorSet.isStarted())
            animatorSet.cancel();
        super.onBackPressed();
    }

    /**
     * Example: a 600 px data panel starts at translationY 600 and settles at 0 over 1200 ms with
     * an overshoot. At the same time the logo rises by its own height and fades from 0 to 1 over
     * 1500 ms.
     */
    protected void animator() {
        translateAnimator = ObjectAnimator.ofFloat(dataLayout,
                "translationY", dataLayout.getHeight(), 0);
        translateAnimator.setDuration(1200);
        translateAnimator.setInterpolator(new AnticipateOvershootInterpolator());
        translateAnimator.start();
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(logoImage,
                "translationY", logoImage.getHeight(), 0);
        objectAnimator2.setDuration(1500);
        objectAnimator2.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator alphaObjectAnimator = ObjectAnimator.ofFloat(logoImage,
                "alpha", 0, 1);
        alphaObjectAnimator.setDuration(1500);
        alphaObjectAnimator.setInterpolator(new DecelerateInterpolator());
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator2, alphaObjectAnimator);
        animatorSet.start();
    }

    @Override
    public void onChangeText(boolean isNumeric) {

    }

    @Override
    public void afterChange(String text) {
        // Only an 11-character text is checked; any other length clears phoneValid and disables
        // login. Example: typing the 11th digit of a number that passes CheckRule enables the code
        // button at once.
        if (text.length() == 11) {
            if (CheckRule.checkTelephone(text)) {
                phoneValid = true;
                obtainCodeBtn.setEnabled(true);
                if (passwordValid && isObtainCode) {
                    btnLogin.setEnabled(true);
                }
            } else {
                phoneValid = false;
                // A failed check leaves the button states unchanged and only shows the format
                // error.
                ToastUtils.showCustomMessage(R.string.phonenum_formatting_error);
            }
        } else {
            btnLogin.setEnabled(false);
            phoneValid = false;
        }
    }

    @Override
    public void onFinish(boolean isFinish, int length, CharSequence s, Editable edit) {
        // isFinish from the code field decides passwordValid; login also needs phoneValid and
        // isObtainCode.
        passwordValid = isFinish;
        if (passwordValid) {
            if (phoneValid && isObtainCode) {
                btnLogin.setEnabled(true);
            } else {
                btnLogin.setEnabled(false);
            }
        } else {
            btnLogin.setEnabled(false);
        }
    }

    @Override
    public void onLoseFocus(int editId) {

    }

    @Override
    public void onHasFocus(int editId) {
    }

    /**
     * Forwards to the phone field so a number is added to its history list.
     */
    public void addHistoryUserName(String userName) {
        editTelLayout.addHistoryUserName(userName);
    }
}
