/*
 * Drives the phone-and-password login screen. findAndSetClickView binds the views, registers click
 * and edit listeners, and disables the login button. After layout it animates the form and logo
 * into place, and it fills the phone field's suggestions from a '#'-separated history in shared
 * preferences. The login button is enabled only when both the eleven-digit phone check in
 * afterChange and the password check reported to onFinish pass. Pressing it hands both values to
 * the view model's login, and onResume closes the screen if the stored login flag is already set.
 */
package com.jalvidor.common.view.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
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
import com.jalvidor.common.viewmodel.BaseLoginVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

public abstract class BaseLoginActivity<T extends BaseLoginVM<BaseLoginActivity>> extends BaseActivity<BaseLoginActivity, T>
        implements View.OnClickListener, IView, EditTelLayout.TelEditListener, GEditLayout.OnGEditTextListener{

    GEditLayout              passwordLayout;
    public Button            btnLogin;
    public Button            btn_regist;
    TextView                 verificationCodeText;
    TextView                 forgetPasswordText;
    View                     dataLayout;
    public EditTelLayout     editTelLayout;
    ImageView                logoImage;
    View                     callSupportView;

    /**
     * Each flag is set by its own callback, afterChange for the phone and onFinish for the
     * password. The button state is then derived from both flags.
     */
    boolean                  phoneValid;
    boolean                  passwordValid;

    ObjectAnimator           translationAnimator;
    AnimatorSet              animatorSet;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        findAndSetClickView();
        initPhoneNum();
    }

    public void findAndSetClickView() {
        editTelLayout = (EditTelLayout) findViewById(R.id.et_phone);
        passwordLayout = (GEditLayout) findViewById(R.id.edit_login_pass);
        verificationCodeText = (TextView) findViewById(R.id.tv_login_verification_code_login);
        forgetPasswordText = (TextView) findViewById(R.id.tv_login_forget_password);
        btnLogin = (Button) findViewById(R.id.btn_login);
        btn_regist = (Button) findViewById(R.id.btn_regist);
        dataLayout = findViewById(R.id.ll_data);
        logoImage = (ImageView) findViewById(R.id.iv_logo);
        callSupportView = findViewById(R.id.btn_call_support);

        btn_regist.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        verificationCodeText.setOnClickListener(this);
        forgetPasswordText.setOnClickListener(this);
        callSupportView.setOnClickListener(this);

        // Starts disabled, so nothing can be submitted before both fields have been checked.
        btnLogin.setEnabled(false);
        passwordLayout.setListener(this, 2);

        // Posted so it runs after layout, when getHeight returns the measured heights the
        // animations start from.
        dataLayout.post(new Runnable() {
            @Override
            public void run() {
                animator();
            }
        });

        // History is kept as one string with entries separated by '#'; for example, "x#y" yields
        // two suggestions.
        String[] histroyArray = ((String)SPUtils.get("PHONEHISTORY", "")).split("#");
        ArrayAdapter<String> phoneHistoryAdapter = new ArrayAdapter<>(context, R.layout.item_history_phone, histroyArray);
        editTelLayout.setAdapter(phoneHistoryAdapter);
        editTelLayout.setTelEditTextListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If a logged-in state is already stored, returning to this screen closes it at once.
        if((boolean)SPUtils.get("IS_LOGIN", false))
            finish();
    }

    public void initPhoneNum(){
        // Prefills the last stored number; if none is stored, the field is left as it is.
        String telephoneNumber = (String)SPUtils.get("PHONE_NUM", "");
        if(!TextUtils.isEmpty(telephoneNumber))
            editTelLayout.setText(telephoneNumber);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_login){
            // Sends the field contents as they are at click time.
            getViewModel().login(editTelLayout.getText(), passwordLayout.getText().toString());
        }
        if(v.getId() == R.id.btn_call_support){
            JalvidorCallUtil.dialSupport(this);
        }
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // Cancels any running entry animations before leaving, so they stop updating the views of
        // a closing activity.
        if(translationAnimator != null && translationAnimator.isStarted())
            translationAnimator.cancel();

        if(animatorSet != null && animatorSet.isStarted())
            animatorSet.cancel();
        super.onBackPressed();
    }

    protected void animator() {
        // Slides the form up from one full own-height below its resting place to 0 over 1200 ms.
        // The anticipate-overshoot curve first pulls back slightly, then passes the end and
        // settles.
        translationAnimator = ObjectAnimator.ofFloat(dataLayout, "translationY", dataLayout.getHeight(), 0);
        translationAnimator.setDuration(1200);
        translationAnimator.setInterpolator(new AnticipateOvershootInterpolator());
        translationAnimator.start();

        // Moves the logo up by its own height to its resting place over 1500 ms, played together
        // with the fade from alpha 0 to 1 below.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(logoImage, "translationY", logoImage.getHeight(), 0);
        alphaAnimator.setDuration(1500);
        alphaAnimator.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator alphaLogoAnimator = ObjectAnimator.ofFloat(logoImage, "alpha", 0, 1);
        alphaLogoAnimator.setDuration(1500);
        alphaLogoAnimator.setInterpolator(new DecelerateInterpolator());
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimator, alphaLogoAnimator);
        animatorSet.start();
    }

//    ------ real time check phone
    @Override
    public void onChangeText(boolean blank) {

    }

    @Override
    public void afterChange(String text) {
        // Ten digits disable the button and clear phoneValid. Eleven digits that pass
        // CheckRule.checkTelephone set phoneValid and enable the button only if the password
        // already passed. Eleven failing digits clear the flag and show a format-error toast.
        if(text.length() == 11){// 满11位
            if(CheckRule.checkTelephone(text)){
                phoneValid = true;
                if(passwordValid)
                    btnLogin.setEnabled(true);
            } else {
                phoneValid = false;
                ToastUtils.showCustomMessage(R.string.phonenum_formatting_error);
            }
        } else {
            btnLogin.setEnabled(false);
            phoneValid = false;
        }
    }

    @Override
    public void onLoseFocus(int position) {
    }

    @Override
    public void onHasFocus(int position) {

    }

    @Override
    public void onFinish(boolean validate, int position, CharSequence value, Editable errorText) {
        // Stores the password result. The button is enabled only when the phone is valid too; any
        // failed password check disables it.
        passwordValid = validate;
        if(passwordValid){
            if(phoneValid){
                btnLogin.setEnabled(true);
            } else {
                btnLogin.setEnabled(false);
            }
        } else {
            btnLogin.setEnabled(false);
        }
    }

    /**
     * Passes the number to the phone field, which adds it to its suggestion history.
     */
    public void addHistoryUserName(String str) {
        editTelLayout.addHistoryUserName(str);
    }

}
