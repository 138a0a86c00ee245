package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;

import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.dialoglib.dialog.listener.OnBtnClickL;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.jalvidor.common.utils.DialogUtils;
import com.jalvidor.common.view.activity.GAboutActivity;
import com.jalvidor.common.view.activity.GFeedbackActivity;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.User;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.GSettingVM;

/**
 * Settings (opened by the main title bar for a result, request 2001): message sound and vibration,
 * wallet and login passwords, help, feedback, about, and logout (the view model sets RESULT_OK and
 * goes to the login).
 */
public class GSettingActivity extends BaseActivity<GSettingActivity, GSettingVM> implements IView, View.OnClickListener {
    CheckBox cbMsgSound;
    CheckBox cbMsgShake;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gsetting;
    }

    @Override
    public Class<GSettingVM> getViewModelClass() {
        return GSettingVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("设置");
        cbMsgSound = (CheckBox) findViewById(R.id.cb_msg_sound);
        cbMsgShake = (CheckBox) findViewById(R.id.cb_msg_shake);
        refreshToggleButton((User) DataCache.getSerializableDirect("USER_INFO"));
        cbMsgSound.setOnClickListener(this);
        cbMsgShake.setOnClickListener(this);
        findViewById(R.id.rl_wallet_pwd).setOnClickListener(this);
        findViewById(R.id.rl_login_pwd).setOnClickListener(this);
        findViewById(R.id.rl_help_center).setOnClickListener(this);
        findViewById(R.id.rl_feedback).setOnClickListener(this);
        findViewById(R.id.rl_about).setOnClickListener(this);
        findViewById(R.id.tv_logout).setOnClickListener(this);
    }

    /**
     * Shows the sound and vibration flags the user has (1 on, 0 off).
     */
    public void refreshToggleButton(User user) {
        if (user != null) {
            cbMsgSound.setChecked(user.getMsg_sound() == 1);
            cbMsgShake.setChecked(user.getMsg_shake() != 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_msg_sound:
            case R.id.cb_msg_shake:
                // The boxes show the stored flags again until the server accepts the change.
                boolean sound = cbMsgSound.isChecked();
                boolean shake = cbMsgShake.isChecked();
                refreshToggleButton((User) DataCache.getSerializableDirect("USER_INFO"));
                getViewModel().msgSound(sound, shake);
                break;
            case R.id.rl_wallet_pwd:
                getViewModel().goModifyTransPwd();
                break;
            case R.id.rl_login_pwd:
                readyGo(GResetPwdActivity.class);
                break;
            case R.id.rl_help_center:
                readyGo(GHelpCenterActivity.class);
                break;
            case R.id.rl_feedback:
                readyGo(GFeedbackActivity.class);
                break;
            case R.id.rl_about:
                readyGo(GAboutActivity.class);
                break;
            case R.id.tv_logout:
                final NormalDialog dialog = DialogUtils.showDoubleNoTitleDialog(context, "确定退出登录？", "取消", "确定");
                dialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        getViewModel().flyout();
                    }
                });
                dialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }
}
