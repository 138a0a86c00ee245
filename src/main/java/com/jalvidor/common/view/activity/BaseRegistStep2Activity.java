/*
 * Runs the second step of registration or password reset for a phone number carried over from step
 * one: enter the SMS code and password, then submit. getBundleExtras reads type, phoneNum and
 * typeCode. initView binds the views and gives each input field a numeric id. initByType then sets
 * up the screen for the mode and requests the first code. Each field reports validity through
 * onFinish, which records one flag and lets checkEdit enable Next. A Next click calls setPassword
 * when resetting, or regist when registering.
 */
package com.jalvidor.common.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.R;
import com.jalvidor.common.view.widget.GEditLayout;
import com.jalvidor.common.view.widget.ObtainVerifycodeBtn;
import com.jalvidor.common.viewmodel.BaseLoginVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

public abstract class BaseRegistStep2Activity<T extends BaseLoginVM<BaseRegistStep2Activity>> extends BaseActivity<BaseRegistStep2Activity, T> implements View.OnClickListener, IView, GEditLayout.OnGEditTextListener {


    public static final String PHONE_NUM = "PHONE_NUM";

    Button btnNext;
    GEditLayout verifyCodeLayout;
    GEditLayout passwordLayout;
    GEditLayout passwordConfirmLayout;
    ObtainVerifycodeBtn obtainCodeBtn;
    View dividerLine;
    CheckBox protocolCheck;
    LinearLayout protocolLayout;
    TextView protocolText;

    /**
     * Validity flags for the code, password and confirm fields; they start false, so Next stays
     * disabled until every required field has reported ok.
     */
    boolean verifyCodeOk;
    boolean passwordOk;
    boolean confirmOk;
    String typeCode;
    protected String phoneNum;
    protected TextView text_phone;
    protected int type = BaseRegistStep1Activity.TYPE_REGIST;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (type == BaseRegistStep1Activity.TYPE_REGIST) {
            setTitle(R.string.register);
        }
        if (type == BaseRegistStep1Activity.TYPE_MODIFY_PASSWORD) {
            setTitle(R.string.setting_password);
        }
        verifyCodeLayout = (GEditLayout) findViewById(R.id.edit_login_verify_code);
        // Limits the verification code field to 4.
        verifyCodeLayout.setVcodeMaxNum(4);
        passwordLayout = (GEditLayout) findViewById(R.id.edit_login_pass);
        passwordConfirmLayout = (GEditLayout) findViewById(R.id.edit_login_pass_confirm);
        btnNext = (Button) findViewById(R.id.btn_next);
        obtainCodeBtn = (ObtainVerifycodeBtn) findViewById(R.id.obtain_verification_code);
        text_phone = (TextView) findViewById(R.id.text_phone);
        dividerLine = findViewById(R.id.line2);
        protocolCheck = (CheckBox) findViewById(R.id.registProtocolCheck);
        protocolLayout = (LinearLayout) findViewById(R.id.ll_protocol);
        protocolText = (TextView) findViewById(R.id.tv_regist_protocol);

        protocolLayout.setOnClickListener(this);
        protocolText.setOnClickListener(this);
        protocolCheck.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        obtainCodeBtn.setOnClickListener(this);

        // Ids 1, 2 and 3 let the single onFinish callback tell which field reported.
        verifyCodeLayout.setListener(this, 1);
        passwordConfirmLayout.setListener(this, 3);
        passwordLayout.setListener(this, 2);
    }

    public void setObtainVerCode(int type) {
        obtainCodeBtn.setType(type);
    }

    /**
     * Disables Next first. In register mode it hides the confirm field and divider, so only two
     * flags gate the button. In reset mode it shows them and hides the protocol row. Both modes
     * request the first code at once.
     */
    public void initByType() {
        btnNext.setEnabled(false);
        text_phone.setText(getString(R.string.has_send_verify_code) + phoneNum);
        if (type == BaseRegistStep1Activity.TYPE_REGIST) {
            passwordConfirmLayout.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
            getViewModel().getRegVeCode(phoneNum);
        }
        if (type == BaseRegistStep1Activity.TYPE_MODIFY_PASSWORD) {
            passwordConfirmLayout.setVisibility(View.VISIBLE);
            dividerLine.setVisibility(View.VISIBLE);
            getViewModel().getForgetVeCode(phoneNum);
            protocolLayout.setVisibility(View.GONE);

        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.registProtocolCheck) {
            if (protocolCheck.isChecked()) {
            }

        }
        if (v.getId() == R.id.tv_regist_protocol) {
            //阅读协议
            Bundle bundle = new Bundle();
            // HtmlActivity receives the bundled asset page under the HTML_URL key.
            bundle.putString("HTML_URL", "file:///android_asset/regist_protocol.html");
            readyGo(HtmlActivity.class, bundle);
        }
        // A click whose view id matches this one asks for a new code through the same
        // mode-specific call initByType used.
        if (v.getId() == R.id.obtain_verification_code_btn) {
            if (type == BaseRegistStep1Activity.TYPE_MODIFY_PASSWORD) {
                getViewModel().getForgetVeCode(phoneNum);
            }
            if (type == BaseRegistStep1Activity.TYPE_REGIST) {
                getViewModel().getRegVeCode(phoneNum);
            }
        }
        if (v.getId() == R.id.btn_next) {
            //重新设置密码
            if (type == BaseRegistStep1Activity.TYPE_MODIFY_PASSWORD) {
                // The two password fields must match exactly; otherwise a toast is shown and
                // nothing is sent.
                if (passwordLayout.getText().toString().equals(passwordConfirmLayout.getText().toString())) {
                    getViewModel().setPassword(phoneNum, passwordLayout.getText().toString(), verifyCodeLayout.getText().toString());
                } else
                    ToastUtils.showCustomMessage(R.string.please_use_thesame_password);
            }
            //注册
            if (type == BaseRegistStep1Activity.TYPE_REGIST) {
                //协议未勾选
                if (!protocolCheck.isChecked()) {
                    // Registration is blocked until the protocol box is checked.
                    ToastUtils.showCustomMessage("请阅读并同意搜货网注册协议");
                } else {
                    // typeCode comes straight from the bundle and is null when the extra was
                    // absent.
                    getViewModel().regist(phoneNum, passwordLayout.getText().toString(), verifyCodeLayout.getText().toString(), typeCode);
                }
            }
        }
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {
        type = bundle.getInt(BaseRegistStep1Activity.TYPE_SIGN);
        phoneNum = bundle.getString(PHONE_NUM);
        typeCode = bundle.getString(BaseRegistStep1Activity.TYPE_CODE);
        // Without a phone number there is nothing to verify, so the screen closes.
        if (phoneNum == null)
            finish();
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_regist_step2;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onFinish(boolean ok, int type, CharSequence text, Editable content) {
        // This type parameter is the field id (1 to 3), not the register/reset mode field of the
        // same name.
        if (type == 1)
            this.verifyCodeOk = ok;
        else if (type == 2)
            this.passwordOk = ok;
        else if (type == 3)
            this.confirmOk = ok;

        // Confirm-field visibility decides how many flags gate Next. For example, in register mode
        // the confirm field is hidden, so a valid code and password are enough.
        if (passwordConfirmLayout.getVisibility() == View.VISIBLE)
            checkEdit(verifyCodeOk, passwordOk, confirmOk);
        else
            checkEdit(verifyCodeOk, passwordOk);

    }

    /**
     * Enables Next only when every passed flag is true; the first false disables it. Called with
     * no flags, it enables the button.
     */
    public void checkEdit(boolean... params) {
        boolean btn = true;
        for (boolean check : params) {
            if (!check) {
                btn = false;
                break;
            }
        }

        if (btn)
            btnNext.setEnabled(true);
        else
            btnNext.setEnabled(false);

    }

    @Override
    public void onLoseFocus(int type) {

    }

    @Override
    public void onHasFocus(int type) {

    }

}
