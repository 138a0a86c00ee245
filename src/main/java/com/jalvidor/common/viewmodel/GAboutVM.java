/*
 * Shows the app version on the about screen. It asks the server for the latest version of the
 * current app type and compares that with the installed version code. The app type also picks a QR
 * code key. appType defaults to the 3pl type, may be restored in onCreate, and is sent by the
 * check that onBindView starts.
 */
package com.jalvidor.common.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velmelin.baselib.MiscTool;
import com.velmelin.baselib.event.ABNET_STATUS;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.MyVersionInfo;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.view.activity.GAboutActivity;

public class GAboutVM extends AbstractViewModel<GAboutActivity> {
    public static final String APP_TYPE = "APP_TYPE";
    public static final int APP_TYPE_3pl = 1;
    public static final int APP_TYPE_AGENT = 2;
    public static final int APP_TYPE_DRIVER = 3;
    public MyVersionInfo versionInfo;
    /**
     * One of the three APP_TYPE_ constants; it is sent with the version check and mapped by
     * getTypeString.
     */
    int appType =APP_TYPE_3pl;

    /**
     * 根据appType来取对应的二维码类型
     */

    public String getTypeString(){

        // Any appType outside the three constants keeps this default, so the 3pl key is returned.
        String type= "app_qrcode_3pl";

        switch (appType){
            case APP_TYPE_3pl:
                type="app_qrcode_3pl";
                break;
            case APP_TYPE_AGENT:
                type="app_qrcode_agent";
                break;
            case APP_TYPE_DRIVER:
                type="app_qrcode_driver";
                break;
        }

        return type;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable Bundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        // Bundle.getInt returns 0 when the key is absent, and getTypeString treats 0 as the 3pl
        // default.
        if(savedInstanceState!=null){
            appType=savedInstanceState.getInt(APP_TYPE);
        }
    }

    @Override
    public void onBindView(@NonNull GAboutActivity data) {
        super.onBindView(data);
        checkversion();
    }

    /**
     * 检查应用版本是否需要升级
     *
     */
    public void checkversion() {
        NetCommon.get().checkversion(appType, MiscTool.getVersionCode(getView())).showProgress(getView())
                .execute(new OnABNetEventListener() {
                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        // The failure is reported as handled only when the status is NO_MORE_DATA.
                        boolean result=false;
                        if(event.netStatus==ABNET_STATUS.NO_MORE_DATA){
                            result=true;
                        }
                        return result;
                    }

                    @Override
                    public void netRequestSuccess(ABNetEvent event) {
                        versionInfo = (MyVersionInfo) event.getNetResult();
                        // Example: installed 12 and server 12 shows the latest-version text, while
                        // installed 11 and server 12 shows the update prompt with the server's
                        // version name.
                        if (MiscTool.getVersionCode(getView()) >= versionInfo.getVersion_code()) {
                            getView().setVersion("当前是最新版本：" + versionInfo.getVersion());
                        } else {
                            getView().setVersion("点击更新 V" + versionInfo.getVersion());
                        }

                    }
                });
    }

}
