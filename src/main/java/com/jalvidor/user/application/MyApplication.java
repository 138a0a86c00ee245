/*
 * Sets up the application: ARouter route cache, message audio and push notification defaults at
 * start, then the network clients, logout, user rights and one shared location client. Login state
 * lives in SPUtils and the logged-in User in DataCache under NetCommon.USER_INFO. initOKHttp,
 * initAuthority and initNoSoundJPush all read that cached user, and logoutClearData removes it.
 * Static members hold the URL config and location client for callers across the app.
 */
package com.jalvidor.user.application;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvidor.common.audio.MessageAudio;

import com.jalvidor.common.application.CommonApp;
import com.jalvidor.common.authority.AuthorityUtil;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.net.UrlConfig;
import com.jalvidor.common.utils.BaseGuideUtils;
import com.jalvidor.user.bean.User;
import com.jalvidor.user.utils.GuideUtils;
import com.jalvidor.user.view.activity.GLoginMsgActivity;
import com.velmelin.baselib.ActivityManager;
import com.velmelin.baselib.SPUtils;
import com.velmelin.baselib.AppController;
import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.map.location.ABLocationClient;
import com.velmelin.map.location.ABLocationClientContext;

import java.util.Arrays;
import java.util.HashSet;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import ricky.oknet.OkHttpUtils;

/**
 * 应用入口：网络初始化、登出、权限和定位
 */
public class MyApplication extends CommonApp {
    /** Build variant handed to UrlConfig; the saved HTTP_URL_CONFIG / SOCKET_URL_CONFIG override its hosts. */
    public static final String BUILD_VERSION = UrlConfig.BUILD_RELEASE;

    /**
     * Null until initOKHttp runs, and getUrlConfig returns it as is.
     */
    private static UrlConfig urlConfig;
    private static ABLocationClient userDefABLocationClient;
    /**
     * Created on the first getGuideUtils call and kept for the life of the application.
     */
    private GuideUtils guideUtils;

    @Override
    public void onCreate() {
        super.onCreate();
        // ARouter is set up before the message audio and push defaults.
        initARouter();
        MessageAudio.instance().init(this);
        initNoSoundJPush(this);
    }

    /**
     * ARouter finds its route tables by scanning the APK's dex files, which not every host has; outside
     * debug mode it reads their class names from its own cache, so the tables of this app are put there.
     */
    private void initARouter() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Shared prefix of the route table class names stored below.
            String routes = "com.alibaba.android.arouter.routes.ARouter$$";
            // commit writes synchronously, so the table names and this build's version name and
            // code are saved before ARouter.init runs.
            getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit()
                    .putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(routes + "Root$$app", routes + "Root$$haliscommon",
                            routes + "Providers$$haliscommon", routes + "Root$$arouterapi", routes + "Providers$$arouterapi")))
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the cache is not written but ARouter.init still runs.
            e.printStackTrace();
        }
        ARouter.init(this);
    }

    /**
     * Reads the server addresses and gives NetCommon its two clients: one for the API, one for
     * file uploads.
     */
    @Override
    public void initOKHttp() {
        urlConfig = new UrlConfig(BUILD_VERSION, null, null);
        NetCommon.NetInstance.setOkHttpUtils(urlConfig.httpHost, new OkHttpUtils(this));
        NetCommon.NetFileInstance.setOkHttpUtils(urlConfig.fileHost, new OkHttpUtils(this));
        // The clients get the user only when the login flag is set and a cached user exists.
        // Otherwise they are left without one.
        if (NetCommon.isLogin()) {
            User user = (User) DataCache.getSerializableDirect(NetCommon.USER_INFO);
            if (user != null) {
                NetCommon.NetInstance.initHttpNet(null, user);
                NetCommon.NetFileInstance.initHttpNet(null, user);
            }
        }
    }

    public static UrlConfig getUrlConfig() {
        return urlConfig;
    }

    /**
     * The server refused the token: clears the login and returns to the SMS login screen.
     */
    @Override
    public void logout(Activity activity) {
        // Login data is cleared before the login screen starts, so it opens logged out.
        logoutClearData();
        Intent intent = new Intent(activity, GLoginMsgActivity.class);
        // NEW_TASK with CLEAR_TASK removes the existing activity stack, so Back cannot return to a
        // logged-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        ActivityManager.getAppManager().finishActivity(activity);
    }

    @Override
    public BaseGuideUtils getGuideUtils() {
        if (guideUtils == null) {
            guideUtils = new GuideUtils();
        }
        return guideUtils;
    }

    /**
     * Forgets the logged-in user: login flag, cached user and rights.
     */
    public static void logoutClearData() {
        // Rights checks are turned off before the rights are set to null.
        SPUtils.put(NetCommon.IS_LOGIN, false);
        DataCache.remove(NetCommon.USER_INFO);
        AuthorityUtil.setAuthorityennable(false);
        AuthorityUtil.setAuthorityInfo(null);
        AuthorityUtil.setProjectAuthorityInfos(null);
    }

    /**
     * Turns rights checks on with the cached user's rights.
     */
    public static void initAuthority() {
        User user = (User) DataCache.getSerializableDirect(NetCommon.USER_INFO);
        // With no cached user the rights settings stay as they were.
        if (user == null) {
            return;
        }
        AuthorityUtil.setAuthorityInfo(user.getPrivilege());
        AuthorityUtil.setProjectAuthorityInfos(user.getProject_privilege());
        // Checks are turned on only after both rights sets are in place.
        AuthorityUtil.setAuthorityennable(true);
    }

    /**
     * The push service's own notifications sound and vibrate only as the user's message settings say
     * (getMsg_shake gives Notification.DEFAULT_VIBRATE when on); the app plays its own push sounds.
     */
    public static void initNoSoundJPush(Context context) {
        User user = (User) DataCache.getSerializableDirect(NetCommon.USER_INFO);
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
        // Lights are always on. Sound and vibration are added only when a cached user exists.
        builder.notificationDefaults = Notification.DEFAULT_LIGHTS;
        if (user != null) {
            // With msg_sound 1 and msg_shake DEFAULT_VIBRATE, this gives DEFAULT_LIGHTS |
            // DEFAULT_SOUND | DEFAULT_VIBRATE = 4 | 1 | 2 = 7. Any other msg_sound adds nothing,
            // and msg_shake is OR'd in as it stands.
            builder.notificationDefaults |= (user.getMsg_sound() == 1 ? Notification.DEFAULT_SOUND : 0) | user.getMsg_shake();
        }
        JPushInterface.setDefaultPushNotificationBuilder(builder);
    }

    /**
     * The app's one location client, made for the map type in use and set up at once, so that its
     * users can register and start it.
     */
    public static ABLocationClient getUserDefABLocationClient() {
        if (userDefABLocationClient == null) {
            // Created and initialised on the first call with the application context from
            // AppController. Later calls return the same client.
            userDefABLocationClient = new ABLocationClientContext().getResult();
            userDefABLocationClient.initLocation(AppController.getInstance());
        }
        return userDefABLocationClient;
    }
}
