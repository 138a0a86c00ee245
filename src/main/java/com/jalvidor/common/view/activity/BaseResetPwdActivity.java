/*
 * Runs a change-password screen with fields for the original, new and confirm passwords. Each
 * field's listener stores its own validity flag and re-runs updateSubmitState with all three
 * flags, so submit turns on only when all three report ok. On submit, the confirm text must be
 * non-empty and equal to the new password before the view model's resetPsd gets the original and
 * confirmed values.
 */
package com.jalvidor.common.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.velmelin.baselib.ToastUtils;
import com.jalvidor.common.R;
import com.jalvidor.common.view.widget.GEditLayout;
import com.jalvidor.common.viewmodel.BaseResetPsdVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

/**
 * 修改密码页面
 */

public abstract class BaseResetPwdActivity<T extends BaseResetPsdVM<BaseResetPwdActivity>> extends BaseActivity<BaseResetPwdActivity, T> {

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gresetpwd;
    }

    GEditLayout originPwdLayout;
    GEditLayout newPwdLayout;
    GEditLayout confirmPwdLayout;
    Button submitBtn;
    /**
     * All three flags start false; submit's enabled state is recomputed only when a field reports
     * through onFinish.
     */
    boolean newPwdOk;
    boolean originPwdOk;
    boolean confirmPwdOk;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setTitle(R.string.modify_login_password);

        confirmPwdLayout = (GEditLayout) findViewById(R.id.edit_login_pass_confirm);
        newPwdLayout = (GEditLayout) findViewById(R.id.edit_login_pass);
        originPwdLayout = (GEditLayout) findViewById(R.id.edit_login_pass_origin);
        submitBtn = (Button) findViewById(R.id.btn_submit);

        // Every field passes id 2, which is harmless because each has its own anonymous listener
        // writing its own flag.
        confirmPwdLayout.setListener(new GEditLayout.OnGEditTextListener() {
            @Override
            public void onHasFocus(int type) {

            }

            @Override
            public void onLoseFocus(int type) {

            }

            @Override
            public void onFinish(boolean ok, int type, CharSequence text, Editable content) {
                confirmPwdOk = ok;
                updateSubmitState(originPwdOk, newPwdOk, confirmPwdOk);
            }
        }, 2);

        newPwdLayout.setListener(new GEditLayout.OnGEditTextListener() {
            @Override
            public void onHasFocus(int type) {

            }

            @Override
            public void onLoseFocus(int type) {

            }

            @Override
            public void onFinish(boolean ok, int type, CharSequence text, Editable content) {
                newPwdOk = ok;
                updateSubmitState(originPwdOk, newPwdOk, confirmPwdOk);

            }
        }, 2);

        originPwdLayout.setListener(new GEditLayout.OnGEditTextListener() {
            @Override
            public void onHasFocus(int type) {

            }

            @Override
            public void onLoseFocus(int type) {

            }

            @Override
            public void onFinish(boolean ok, int type, CharSequence text, Editable content) {
                originPwdOk = ok;
                updateSubmitState(originPwdOk, newPwdOk, confirmPwdOk);
            }
        }, 2);

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检测输入
                if (TextUtils.isEmpty(confirmPwdLayout.getText().toString()) || !confirmPwdLayout.getText().toString().equals(newPwdLayout.getText().toString())) {
                    ToastUtils.showCustomMessage(R.string.please_use_thesame_password);
                } else
                    //新密码需连续两次输入一致
                    getViewModel().resetPsd(originPwdLayout.getText().toString(), confirmPwdLayout.getText().toString());
            }
        });
    }

    /**
     * Any false condition disables submit and only all-true enables it. With no arguments the loop
     * finds nothing false, so the button is enabled.
     */
    private void updateSubmitState(boolean... conditons) {
        boolean hasFalse = false;
        for (boolean condition : conditons) {
            if (!condition) {
                hasFalse = true;
                break;
            }
        }
        if (hasFalse) {
            submitBtn.setEnabled(false);
        } else
            submitBtn.setEnabled(true);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }
}
