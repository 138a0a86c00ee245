/*
 * View model for the settings screen; each of its three actions sends one request through
 * Net.get() and acts only in the success callback. Logging out clears local data through
 * MyApplication, closes MainActivity, opens GLoginMsgActivity and finishes the current activity.
 * The sound and vibration toggle writes the accepted flags back into the cached USER_INFO object
 * and refreshes the view. The payment password entry fetches wallet data first to decide which
 * screen to open. Each failure callback only returns false.
 */
package com.jalvidor.user.viewmodel;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.velmelin.baselib.ActivityManager;
import com.velmelin.baselib.Log;
import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.user.application.MyApplication;
import com.jalvidor.user.bean.User;
import com.jalvidor.user.bean.WalletBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.GLoginMsgActivity;
import com.jalvidor.user.view.activity.GModifyWalletPwdActivity;
import com.jalvidor.user.view.activity.GSetWalletPwdActivity;
import com.jalvidor.user.view.activity.GSettingActivity;
import com.jalvidor.user.view.activity.MainActivity;

public class GSettingVM extends AbstractViewModel<GSettingActivity>{

    @Override
    public void onBindView(@NonNull GSettingActivity view) {
        super.onBindView(view);
    }

    /**
     * 退出登录
     */
    public void flyout()
    {
        // Local data is cleared only inside the success callback, so a failed logout request
        // leaves the user's local state as it was.
        Net.get().flyout().showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                MyApplication.logoutClearData();
                ActivityManager.getAppManager().finishActivity(MainActivity.class);
                getView().readyGo(GLoginMsgActivity.class);
                // The result is set before the final finishActivity call, since Android only
                // delivers a result that is set before the activity finishes.
                getView().setResult(Activity.RESULT_OK);
                ActivityManager.getAppManager().finishActivity();
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }
        });
    }

    /**
     * 消息声音和震动更改
     */
    public void msgSound(final boolean sound,final boolean shake)
    {
        // The booleans are sent as 1 or 0. For example, sound on and shake off gives msg_sound=1
        // and msg_shake=0. Both are final so the callback can read them.
        final int msg_sound=sound?1:0;
        final int msg_shake=shake?1:0;
        Net.get().msgsound(msg_sound,msg_shake).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                Log.i("ww"," msgSound  sound:"+msg_sound);
                // The cache changes only after the server accepts the new flags. The user object
                // is read, changed and saved back under the same USER_INFO key, and the view's
                // toggles are then refreshed from that same object.
                User user= (User) DataCache.getSerializableDirect("USER_INFO");
                user.setMsg_sound(msg_sound);
                user.setMsg_shake(msg_shake);
                DataCache.saveDirect("USER_INFO",user);
                getView().refreshToggleButton(user);
                // This is called last, after the cache already holds the new flags.
                MyApplication.initNoSoundJPush(MyApplication.getInstance());
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }
        });
    }

    public void goModifyTransPwd()
    {
        Net.get().getMyWalletData().showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                WalletBean walletBean= (WalletBean) event.getNetResult();
                // A havepwd of 0 opens the set-password screen, and any other value, such as 1,
                // opens the modify screen.
                if(walletBean.getHavepwd()==0)
                    getView().readyGo(GSetWalletPwdActivity.class);
                else
                    getView().readyGo(GModifyWalletPwdActivity.class);
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }
        });
    }
}
