/*
 * Checks the server for a newer app version and opens the update screen when one is offered.
 * startService uses the static isStart flag to stop repeat starts, asks for storage permission
 * through HiPermission, and then starts this IntentService with an APP_TYPE extra. onHandleIntent
 * reads the installed versionCode and sends the version check with this service as listener.
 * netRequestSuccess compares the reply with the stored UPDATE_SIGN value and posts the launch of
 * UpdateActivity through a Handler.
 */
package com.jalvidor.common.update;

import android.Manifest;
import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.SPUtils;
import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.event.ABNET_STATUS;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.MyVersionInfo;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.permissions.HiPermission;
import com.jalvidor.common.permissions.PermissionCallback;
import com.jalvidor.common.permissions.PermissionItem;
import com.jalvidor.common.view.activity.UpdateActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 自动更新service 版本
 */
public class AutoUpdateService extends IntentService implements OnABNetEventListener {
    /**
     * Set before the permission prompt and never cleared in this class. While it stays true, every
     * later startService call returns at once, whether or not permission was granted.
     */
    public static boolean isStart = false;

    public AutoUpdateService() {
        super("autoUpdateService");
    }

    /**
     * Bound to the looper of the thread that constructs the service; the update screen is launched
     * from runnables posted here.
     */
    private Handler handler = new Handler(Looper.myLooper());
    /**
     * Starts at 1, is overwritten from the APP_TYPE extra in onHandleIntent, and is sent as the
     * first argument of the version check.
     */
    int appType = 1;

    public static List<PermissionItem> getPermissions() {
        List<PermissionItem> permissions = new ArrayList<>();
        permissions.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, " SD卡权限"));
        return permissions;
    }

    /**
     * Synchronized on the class so that two callers cannot both see isStart as false. The service
     * is started from the permission callbacks, not directly by this method.
     */
    public synchronized static void startService(final Activity activity, final int appType) {
        if (isStart) {
            return;
        }
        isStart = true;
        final HiPermission permissionUtils = HiPermission.create(activity);
        permissionUtils.setPermissions(AutoUpdateService.getPermissions());
        permissionUtils.checkMutiPermission(new PermissionCallback() {

            @Override
            public void onClose() {
                Log.d("zheng", "onClose");
                //SD 卡权限是否获取
                if (HiPermission.checkPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    // Reached only when READ_EXTERNAL_STORAGE is held after the dialog closes;
                    // otherwise a toast is shown and no version check is made.
                    Intent startServiceIntent = new Intent(activity, AutoUpdateService.class);
                    startServiceIntent.putExtra("APP_TYPE", appType);
                    activity.startService(startServiceIntent);
                } else {
                    ToastUtils.showCustomMessage("拒绝SD卡权限，将无法正常更新APP");
                }
            }

            @Override
            public void onFinish() {
                Log.d("zheng", "onFinish");
                // Unlike onClose, this starts the service without checking the permission again.
                Intent startServiceIntent = new Intent(activity, AutoUpdateService.class);
                startServiceIntent.putExtra("APP_TYPE", appType);
                activity.startService(startServiceIntent);
            }

            // Single denials and grants are only logged; whether the service starts is decided in
            // onClose and onFinish.
            @Override
            public void onDeny(String permission, int position) {
                Log.d("zheng", "onDeny");
            }

            @Override
            public void onGuarantee(String permission, int position) {
                Log.d("zheng", "onGuarantee");
            }
        });


    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * @Description: 自动更新service 版本
     */
    @Override
    protected void onHandleIntent(Intent intent) {

        // 获取当前app的版本
        // 软件包管理
        if (null != intent) {
            // A missing extra sets appType to 1, while a null intent keeps the previous value.
            appType = intent.getIntExtra("APP_TYPE", 1);
        }

        PackageManager pm = getPackageManager();
        try {
            // Runs on the IntentService worker thread, and the result arrives in netRequestSuccess
            // or netRequestFail. If the package lookup fails, the trace is printed and no request
            // is sent.
            int versionCode = pm.getPackageInfo(getPackageName(), 0).versionCode;
            NetCommon.get().checkversion(appType, versionCode).execute(this);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void netRequestSuccess(ABNetEvent netEvent) {
        final MyVersionInfo versionInfo = (MyVersionInfo) netEvent.getNetResult();
        if (versionInfo != null) {
            String ud_sign = (String) SPUtils.get("UPDATE_SIGN", "");
            // Opens only when the server gives a download URL and the stored UPDATE_SIGN is empty
            // or differs from version_code as text. For example, stored "12" with version_code 13
            // opens the screen, but stored "13" with 13 does not.
            if (!TextUtils.isEmpty(versionInfo.getUrl()) && (TextUtils.isEmpty(ud_sign) || !ud_sign.equals(versionInfo.getVersion_code() + ""))) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UpdateActivity.startAty(AutoUpdateService.this, versionInfo.getUrl(),
                                versionInfo.getVersion(), versionInfo.getForceup(),
                                versionInfo.getVersion_code() + "");
                    }
                }, 0);
            }
        }
    }

    @Override
    public boolean netRequestFail(ABNetEvent netEvent) {
        // True only for NO_MORE_DATA; every other failure status gives false.
        return netEvent.netStatus == ABNET_STATUS.NO_MORE_DATA;
    }
}
