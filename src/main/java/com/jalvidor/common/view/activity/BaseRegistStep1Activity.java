/*
 * Runs the first step of registration or password reset: the user enters a phone number, and Next
 * becomes usable once the number passes validation. The TYPE_SIGN extra sets type, which picks the
 * title and whether the code field stays visible. afterChange receives phone text from
 * EditTelLayout and gates the button. A Next click sends the number to the view model's isreg. Any
 * returning activity result closes this screen.
 */
package com.jalvidor.common.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.view.View;
import android.widget.Button;

import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.R;
import com.jalvidor.common.utils.CheckRule;
import com.jalvidor.common.view.widget.EditTelLayout;
import com.jalvidor.common.view.widget.GEditLayout;
import com.jalvidor.common.viewmodel.BaseLoginVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

public abstract class BaseRegistStep1Activity<T extends BaseLoginVM<BaseRegistStep1Activity>> extends BaseActivity<BaseRegistStep1Activity, T> implements View.OnClickListener, IView, EditTelLayout.TelEditListener {

    public static final String TYPE_SIGN = "TYPE_SIGN";
    public static final int TYPE_REGIST = 1;
    public static final int TYPE_MODIFY_PASSWORD = 2;
    public static final String TYPE_CODE = "TYPE_CODE";
    /**
     * getBundleExtras overwrites this. A missing key gives getInt's default 0, which matches
     * neither constant, so no title is set and the code field is hidden.
     */
    public int type = TYPE_REGIST;

    Button btnNext;

    protected EditTelLayout editTelLayout;

    protected GEditLayout    edit_code;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        if(type==TYPE_REGIST){
            setTitle(R.string.register);
        }
        if(type==TYPE_MODIFY_PASSWORD){
            setTitle(R.string.modify_password);
        }

        editTelLayout = (EditTelLayout) findViewById(R.id.et_phone);
        edit_code = (GEditLayout) findViewById(R.id.edit_code);
        btnNext = (Button) findViewById(R.id.btn_next);
        // In register mode the phone field is cleared and the code field stays visible. In every
        // other mode the code field is hidden.
        if(type==TYPE_REGIST)
        editTelLayout.clearText(true);
        else
            edit_code.setVisibility(View.GONE);
        btnNext.setEnabled(false);
        editTelLayout.setTelEditTextListener(this);
        btnNext.setOnClickListener(this);
        // 9 is the id passed back to these callbacks; all three handlers are empty.
        edit_code.setListener(new GEditLayout.OnGEditTextListener() {
            @Override
            public void onHasFocus(int type) {

            }

            @Override
            public void onLoseFocus(int type) {

            }

            @Override
            public void onFinish(boolean ok, int type, CharSequence text, Editable content) {

            }
        },9);

    }

    @Override
    public void onChangeText(boolean show) {


    }

    public void goNext() {

    }

    @Override
    public void onClick(View v) {
        // Only btnNext registers this activity as its click listener here, so a click sends the
        // current phone text to isreg.
        getViewModel().isreg(editTelLayout.getText());

    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {
        type = bundle.getInt(TYPE_SIGN);
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_regist_step1;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes on any result, whatever the request or result code.
        finish();
    }

    @Override
    public void afterChange(String text) {
        // Only an 11-character entry is checked. Any other length disables Next, e.g. 10
        // characters disables it and the 11th triggers the check. An 11-character entry that fails
        // the check shows a toast but does not enable the button.
        if(text.length()==11){

            if(CheckRule.checkTelephone(text))
            btnNext.setEnabled(true);
            else {
                ToastUtils.showCustomMessage(R.string.phonenum_formatting_error);
            }
        }
        else
            btnNext.setEnabled(false);


    }
}
