/*
 * Runs the second registration step and the forgotten-password flow for BaseRegistStep2Activity:
 * registering, requesting SMS codes and setting a new password. The four request methods build
 * their calls the same way. Each reads device and location values from
 * LoginRequestCommonBean.getFromDache, stores the phone number under PHONE_NUM in SPUtils and sets
 * it as the NetCommon header phone, then calls the matching Net endpoint. The two code requests
 * drive the view's setObtainVerCode state: 1 when sent, 2 on success, and 0 one second after a
 * failure. Registering and setting a password show a progress view, report RESULT_OK and close the
 * screen on success.
 */
package com.jalvidor.user.viewmodel;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.velmelin.baselib.SPUtils;
import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.thread.ThreadPoolClient;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.LoginRequestCommonBean;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.view.activity.BaseRegistStep2Activity;
import com.jalvidor.common.viewmodel.BaseLoginVM;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.User;
import com.jalvidor.user.net.Net;

import java.util.concurrent.TimeUnit;

public class GRegisterStep2VM extends BaseLoginVM<BaseRegistStep2Activity> {

    @Override
    public void onBindView(@NonNull BaseRegistStep2Activity view) {
        super.onBindView(view);
        // initByType is called on every bind, after the base class has handled the view.
        getView().initByType();
    }

    @Override
    public void regist(String unick, String upass, String ucode, String inputConform) {
        LoginRequestCommonBean commonBean = LoginRequestCommonBean.getFromDache(getView());
        // The number is saved and set as header phone before the request is built, so both changes
        // stay in place even when the request later fails.
        SPUtils.put("PHONE_NUM", unick);
        NetCommon.NetInstance.setHeaderPhone(unick);
        Net.get().reg(
                commonBean.getImei(),
                commonBean.getBrand(),
                commonBean.getOstype(),
                commonBean.getOsversion(),
                commonBean.getSp_type(),
                commonBean.getNetworktype(),
                commonBean.getMaptype(),
                commonBean.getChannel(),
                commonBean.getCity(),
                commonBean.getLng(),
                commonBean.getLat(),
                unick,
                ucode,
                upass
        ).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                User user = (User) event.getNetResult();
                // On success the register_ok toast is shown, RESULT_OK is set for the starting
                // activity and the screen finishes; a failure returns false and leaves the screen
                // open.
                ToastUtils.showCustomMessage(R.string.register_ok);
                getView().setResult(Activity.RESULT_OK);
                getView().finish();
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }
        });
    }

    @Override
    public void getRegVeCode(String unick) {
        // State 1 is set before the request goes out; it moves to 2 on success or back to 0 after
        // a failure. No progress view is shown for this request.
        getView().setObtainVerCode(1);
        LoginRequestCommonBean commonBean = LoginRequestCommonBean.getFromDache(getView());
        SPUtils.put("PHONE_NUM", unick);
        NetCommon.NetInstance.setHeaderPhone(unick);
        Net.get().regsms(
                commonBean.getImei(),
                commonBean.getBrand(),
                commonBean.getOstype(),
                commonBean.getOsversion(),
                commonBean.getSp_type(),
                commonBean.getNetworktype(),
                commonBean.getMaptype(),
                commonBean.getChannel(),
                commonBean.getCity(),
                commonBean.getLng(),
                commonBean.getLat(),
                unick
        ).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                getView().setObtainVerCode(2);
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                // The reset to 0 waits one second on the ThreadPoolClient scheduler, and the view
                // change is posted through runOnUiThread. For example, a failure at time t leaves
                // state 1 until t plus one second, then 0.
                ThreadPoolClient.getInstance().excuteScheduled(new Runnable() {
                    @Override
                    public void run() {
                        getView().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getView().setObtainVerCode(0);
                            }
                        });
                    }
                }, 1, TimeUnit.SECONDS);
                return false;
            }
        });

    }

    @Override
    public void getForgetVeCode(String unick) {
        // Same flow as getRegVeCode, including the 1, 2 and delayed 0 states, but sends the number
        // to getpwdsms instead of regsms.
        getView().setObtainVerCode(1);
        LoginRequestCommonBean commonBean = LoginRequestCommonBean.getFromDache(getView());
        SPUtils.put("PHONE_NUM", unick);
        NetCommon.NetInstance.setHeaderPhone(unick);
        Net.get().getpwdsms(
                commonBean.getImei(),
                commonBean.getBrand(),
                commonBean.getOstype(),
                commonBean.getOsversion(),
                commonBean.getSp_type(),
                commonBean.getNetworktype(),
                commonBean.getMaptype(),
                commonBean.getChannel(),
                commonBean.getCity(),
                commonBean.getLng(),
                commonBean.getLat(),
                unick
        ).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                getView().setObtainVerCode(2);
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                ThreadPoolClient.getInstance().excuteScheduled(new Runnable() {
                    @Override
                    public void run() {
                        getView().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getView().setObtainVerCode(0);
                            }
                        });
                    }
                }, 1, TimeUnit.SECONDS);
                return false;
            }
        });
    }

    @Override
    public void setPassword(String unick, String upass, String ucode) {
        // Sends the number, the code and the new password to setpassword. On success it shows
        // modify_psw_ok, sets RESULT_OK and finishes; a failure returns false and keeps the screen
        // open.
        LoginRequestCommonBean commonBean = LoginRequestCommonBean.getFromDache(getView());
        SPUtils.put("PHONE_NUM", unick);
        NetCommon.NetInstance.setHeaderPhone(unick);
        Net.get().setpassword(
                commonBean.getImei(),
                commonBean.getBrand(),
                commonBean.getOstype(),
                commonBean.getOsversion(),
                commonBean.getSp_type(),
                commonBean.getNetworktype(),
                commonBean.getMaptype(),
                commonBean.getChannel(),
                commonBean.getCity(),
                commonBean.getLng(),
                commonBean.getLat(),
                unick,
                ucode,
                upass
        ).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                User user = (User) event.getNetResult();
                ToastUtils.showCustomMessage(R.string.modify_psw_ok);
                getView().setResult(Activity.RESULT_OK);
                getView().finish();
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }
        });
    }
}
