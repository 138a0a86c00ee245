/*
 * Screen that edits either the user's name or ID card number, chosen by a boolean passed in the
 * launch bundle. In name mode, a text watcher checks each edit against a 10-character limit and a
 * punctuation check. It reverts any rejected edit to the text that was there before and keeps
 * userName in step with the field. In ID mode, the field accepts only the characters of a string
 * resource. The right toolbar button hands off to the view model's updateUserInfo.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.utils.MatcherUtil;
import com.jalvidor.common.utils.ToastUtils;
import com.jalvidor.user.R;
import com.jalvidor.user.application.MyApplication;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.ZChangeUserInfoVM;

public class ZChangeUserInfoActivity extends BaseActivity<ZChangeUserInfoActivity, ZChangeUserInfoVM> implements IView {

    public String userName;
    public String idCard;
    /**
     * Snapshot of the name field taken in beforeTextChanged; it is the value a rejected edit is
     * rolled back to.
     */
    private String previousText;
    @Bind(R.id.et_userName)
    public EditText etUserName;
    @Bind(R.id.et_idCard)
    public EditText et_idCard;
    public boolean isUserName;//true是修改用户名，false修改身份证

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_zchangeusername;
    }

    @Override
    public Class<ZChangeUserInfoVM> getViewModelClass() {
        return ZChangeUserInfoVM.class;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {
        // Missing keys give null strings. A missing ISUSERNAME gives false, which selects ID card
        // mode.
        userName = bundle.getString("USERNAME");
        idCard = bundle.getString("IDNUMBER");
        isUserName= bundle.getBoolean("ISUSERNAME");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run first: the base initView looks up titleText and btnMenu, and without it the
        // setTitle and setRightRes calls below would silently do nothing because of their null
        // checks.
        super.initView(savedInstanceState);
        if (isUserName){
            setTitle("姓名");
            etUserName.setVisibility(View.VISIBLE);
            etUserName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Runs before every change, so previousText always holds the last text that
                    // was accepted or restored.
                    previousText=charSequence.toString();
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    Log.d("userinfo", "charSequence=" + charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    userName=editable.toString();
                    if (!TextUtils.isEmpty(userName)){
                        // Skips work when the text did not actually change, which also covers the
                        // reset done below.
                        if ((TextUtils.isEmpty(previousText))||(!userName.equals(previousText))){
                            // A trailing "·" is exempt from the punctuation check and only the
                            // length limit applies. For example, with 10 characters already
                            // entered, typing "·" makes 11 and is rolled back; typing "·" at 5
                            // characters is kept.
                            if("·".equals(userName.substring(userName.length() - 1, userName.length()))){
                                if (userName.length()>10){
                                    ToastUtils.showCustomMessage("已达到字数限制");
                                    // The listener is detached around setText so the restore does
                                    // not re-enter afterTextChanged. The cursor is then moved to
                                    // the end of the restored text, and the listener is attached
                                    // again.
                                    etUserName.removeTextChangedListener(this);
                                    etUserName.setText(previousText);
                                    userName=previousText;
                                    etUserName.setSelection(userName.length());
                                    etUserName.addTextChangedListener(this);
                                }
                            }else {
                                // When both rules fail, the punctuation message wins over the
                                // length message.
                                if (userName.length() > 10||MatcherUtil.isPunctuation(userName)) {
                                    if(MatcherUtil.isPunctuation(userName)){
                                        ToastUtils.showCustomMessage("不可以输入标点符号");
                                    }else {
                                        ToastUtils.showCustomMessage("已达到字数限制");
                                    }
                                    etUserName.removeTextChangedListener(this);
                                    etUserName.setText(previousText);
                                    userName=previousText;
                                    etUserName.setSelection(userName.length());
                                    etUserName.addTextChangedListener(this);
                                }
                            }

                        }
                    }
                }
            });
        }else {
            setTitle("身份证");
            et_idCard.setVisibility(View.VISIBLE);
            // The accepted characters are read from the resource each time the listener asks, so
            // key input outside that set is dropped.
            et_idCard.setKeyListener(new DigitsKeyListener() {
                @Override
                protected char[] getAcceptedChars() {
                    char[] numberChars = getResources().getString(R.string.order_num_input).toCharArray();
                    return numberChars;
                }
            });
        }
        // Shows the right toolbar button with text only; imgRes 0 means no icon is drawn.
        setRightRes("确定", 0, 0);
    }

    /**
     * Copies the current value into whichever field is visible and places the cursor at its end. A
     * null or empty value leaves the field untouched.
     */
    public void setData(){
        if (isUserName){
            if (!TextUtils.isEmpty(userName)){
                etUserName.setText(userName);
                etUserName.setSelection(userName.length());
            }
        }else {
            if (!TextUtils.isEmpty(idCard)){
                et_idCard.setText(idCard);
                et_idCard.setSelection(idCard.length());
            }
        }

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    public void tokenVerifyFailed() {
        MyApplication.logoutClearData();
        readyGo(GLoginMsgActivity.class);
    }

    @Override
    public void rightClick() {
        super.rightClick();
        // The base rightClick hides the keyboard before the update is requested.
        getViewModel().updateUserInfo();
    }
}
