/*
 * Sends user-entered feedback text to the server together with a sign value, shows a toast with
 * the outcome and, on success, closes the current activity; the sign starts as "3pl" and is
 * replaced from the creation bundle when one is given.
 */
package com.jalvidor.common.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velmelin.baselib.ActivityManager;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.utils.ToastUtils;
import com.jalvidor.common.view.activity.GFeedbackActivity;

public class GFeedbackVM extends AbstractViewModel<GFeedbackActivity> {

    /**
     * Bundle key under which the caller passes the sign value that onCreate reads.
     */
    public static String FEED_BACK_SIGN = "FEED_BACK_SIGN";

    /**
     * Keeps "3pl" when onCreate gets a null bundle; a non-null bundle without the key turns it
     * into an empty string, because that is the default given to getString.
     */
    String sign = "3pl";
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable Bundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        if(savedInstanceState != null)
        sign = savedInstanceState.getString(FEED_BACK_SIGN,"");
    }

    @Override
    public void onBindView(@NonNull GFeedbackActivity view) {
        super.onBindView(view);

    }

    /**
     * Posts the content with the current sign while the view shows progress, so call it only after
     * onCreate has settled the sign.
     */
    public void commitContent(String content) {
        NetCommon.get()
                .feedback(content,sign)
                .showProgress(getView())
                .execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent event) {
                        ToastUtils.showCustomMessage("提交成功！");
                        // Closes the activity that ActivityManager treats as current instead of
                        // calling finish on the bound view.
                        ActivityManager.getAppManager().finishActivity();
                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        ToastUtils.showCustomMessage("提交失败，请重试！");
                        return false;
                    }
                });
    }
}
