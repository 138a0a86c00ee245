/*
 * Saves one field of the user's profile, either the name or the ID card number, chosen by the
 * view's isUserName flag. Both requests share one listener. On success it posts event 1002,
 * finishes the current activity through the activity manager, then toasts. On failure it shows a
 * retry toast. Binding only asks the view to fill its fields.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velmelin.baselib.ActivityManager;
import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.event.ABEventBusManager;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.utils.ToastUtils;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.ZChangeUserInfoActivity;

public class ZChangeUserInfoVM extends AbstractViewModel<ZChangeUserInfoActivity> {

    @Override
    public void onBindView(@NonNull ZChangeUserInfoActivity view) {
        super.onBindView(view);

        getView().setData();
    }


    OnABNetEventListener userInfoListener = new OnABNetEventListener() {
        @Override
        public void netRequestSuccess(ABNetEvent event) {
            ABEvent abEvent = new ABEvent();
            abEvent.what = 1002;
            ABEventBusManager.instance.post(abEvent);
            ActivityManager.getAppManager().finishActivity();
            ToastUtils.showCustomMessage("修改成功！");
        }

        @Override
        public boolean netRequestFail(ABNetEvent event) {
            ToastUtils.showCustomMessage("修改失败，请重试！");
            return false;
        }
    };

    public void updateUserInfo() {
        if (getView().isUserName) {//更新用户名称
            // Only an empty field is rejected before a request is made. Text made of spaces is not
            // empty and is sent as typed.
            if (!TextUtils.isEmpty(getView().etUserName.getText().toString())) {
                Net.get().uploadInfo("", "", getView().etUserName.getText().toString()).showProgress(getView()).execute(userInfoListener);

            } else {
                ToastUtils.showCustomMessage("请输入姓名!");
            }
        } else {
            //更新用户身份证
            if (!TextUtils.isEmpty(getView().et_idCard.getText().toString())) {
                // The ID number goes through the real-name call together with the view's stored
                // userName field, not the name input's text. The last two arguments are empty
                // strings.
                Net.get().certrealname(getView().userName, getView().et_idCard.getText().toString(), "", "").showProgress(getView()).execute(userInfoListener);
            } else {
                ToastUtils.showCustomMessage("请输入身份证号");
            }

        }

    }
}
