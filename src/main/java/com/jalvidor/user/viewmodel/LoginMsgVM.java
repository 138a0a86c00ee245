/*
 * Handles login by phone number and SMS verification code, and holds the shared success handler
 * that LoginVM's password login also calls. Both requests first store the phone number in
 * preferences and in the common request header. They also read the device fields cached in
 * LoginRequestCommonBean and the JPush registration ID. A successful login caches the user, marks
 * the app as logged in, re-initializes both HTTP instances with the user and loads permissions.
 * The screen then opens MainActivity if needed and finishes.
 */
package com.jalvidor.user.viewmodel;

import android.app.Activity;

import cn.jpush.android.api.JPushInterface;

import com.velmelin.baselib.ActivityManager;
import com.velmelin.baselib.Log;
import com.velmelin.baselib.SPUtils;
import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.baselib.thread.ThreadPoolClient;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.authority.AuthorityUtil;
import com.jalvidor.common.bean.LoginRequestCommonBean;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.view.activity.BaseLoginMsgActivity;
import com.jalvidor.common.viewmodel.BaseLoginVM;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.User;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.MainActivity;

import java.util.concurrent.TimeUnit;

public class LoginMsgVM extends BaseLoginVM<BaseLoginMsgActivity>{

    /**
     * Static so that other view models can reuse it. A null user only shows a toast and stores
     * nothing. A user without privileges is still saved and marked logged in, but the authority
     * data is not updated.
     */
    public static void processLoginSucess(User loginBean) {
        Log.d("user" + loginBean);
        if (loginBean == null){
            ToastUtils.showCustomMessage(R.string.login_reback_null);
            return;
        }
        DataCache.save("USER_INFO", loginBean);
        SPUtils.put("PHONE_NUM", loginBean.getUsername());
        SPUtils.put("IS_LOGIN", true);
        NetCommon.NetInstance.initHttpNet(null, loginBean);
        NetCommon.NetFileInstance.initHttpNet(null, loginBean);
        if (loginBean.getPrivilege() == null){
            return;
        }
        // Project permissions are set only together with the general ones, because both sit behind
        // the null check above.
        AuthorityUtil.setAuthorityInfo(loginBean.getPrivilege());
        AuthorityUtil.setProjectAuthorityInfos(loginBean.getProject_privilege());
    }
    //登录
    @Override
    public void login(String phone, String verifyCode) {
        LoginRequestCommonBean commonBean = LoginRequestCommonBean.getFromDache(getView());
        SPUtils.put("PHONE_NUM", phone);
        NetCommon.NetInstance.setHeaderPhone(phone);
        String push_id = JPushInterface.getRegistrationID(getView());
        Net.get().smsLogin(commonBean.getImei(), commonBean.getBrand(),
                commonBean.getOstype(), commonBean.getOsversion(),
                commonBean.getSp_type(), commonBean.getNetworktype(),
                commonBean.getMaptype(), commonBean.getChannel(),
                commonBean.getCity(), commonBean.getLng(), commonBean.getLat(),
                phone, verifyCode, push_id,1)
                .showProgress(getView())
                .execute(new OnABNetEventListener<User>() {
                    @Override
                    public void netRequestSuccess(com.velmelin.http.ABNetEvent<User> netEvent) {
                        // processLoginSucess runs first and handles a null result itself with a
                        // toast. The check below then keeps the screen open.
                        processLoginSucess(netEvent.getNetResult());
                        if (netEvent.getNetResult() == null) {
                            return;
                        }
                        getView().addHistoryUserName(netEvent.getNetResult().getUsername());
                        getView().setResult(Activity.RESULT_OK);
                        // MainActivity is started only when the activity manager holds none.
                        // Either way, the current screen is finished afterwards.
                        if (!ActivityManager.getAppManager().isHaveActivity(MainActivity.class)){
                            getView().readyGo(MainActivity.class);
                        }
                        ActivityManager.getAppManager().finishActivity();
                    }

                    @Override
                    public boolean netRequestFail(com.velmelin.http.ABNetEvent<User> netEvent) {
                        return false;
                    }
            });

    }

    @Override
    public void obtainVerificationCode(String phone) {
        LoginRequestCommonBean commonBean = LoginRequestCommonBean.getFromDache(getView());
        SPUtils.put("PHONE_NUM", phone);
        NetCommon.NetInstance.setHeaderPhone(phone);
        String push_id = JPushInterface.getRegistrationID(getView());
        // Unlike login, this request shows no progress dialog.
        Net.get().sentloginsms(commonBean.getImei(), commonBean.getBrand(), commonBean.getOstype(),
                commonBean.getOsversion(), commonBean.getSp_type(), commonBean.getNetworktype(),
                commonBean.getMaptype(), commonBean.getChannel(), commonBean.getCity(),
                commonBean.getLng(), commonBean.getLat(), phone, 1, push_id)
                .execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent netEvent) {
                        // Button type 2 and the obtained flag are set only after the server
                        // accepts the request, so a failed send leaves the flag unset.
                        getView().setVerifyBtnType(2);
                        getView().setIsObtainCode(true);
                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent netEvent) {
                        // After a failure, the verify button is reset to type 0 one second later.
                        // The delay runs on the shared thread pool, and the reset is posted back
                        // with runOnUiThread because views may only be changed on the UI thread.
                        ThreadPoolClient.getInstance().excuteScheduled(new Runnable() {
                            @Override
                            public void run() {
                                getView().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        getView().setVerifyBtnType(0);
                                    }
                                });

                            }
                        }, 1, TimeUnit.SECONDS);

                        return false;
                    }
                });
    }
}
