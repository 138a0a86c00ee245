/*
 * Detects which of two map apps, packages com.baidu.BaiduMap and com.autonavi.minimap, are
 * installed and launches navigation in one of them. isInstalled feeds both getNavigationArr, which
 * picks a string-array resource for the installed combination, and jumpNavigation, which prefers
 * the first package and otherwise validates coordinates and calls jumpGaode.
 */
package com.jalvidor.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.velmelin.baselib.ToastUtils;
import com.jalvidor.common.R;

import java.net.URISyntaxException;
import java.util.List;

public class JumpNavigate {
    /**
     * 判断应用是否安装
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isInstalled(Context context, String packageName) {
        // Scans the whole installed-package list for an exact, case-sensitive name match; the
        // result is false when the list is null or has no match.
        boolean installed = false;
        List<PackageInfo> pinfo = context.getPackageManager().
                getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(packageName)) {
                    installed = true;
                    break;
                }
            }
        }
        return installed;
    }


    /**
     * 获取导航类型
     *
     * @param context
     */
    public static String[] getNavigationArr(Context context) {
        // Stays empty when neither package is installed, so callers get a zero-length array rather
        // than null.
        String[] navigationArr = {};
        //百度和高德都已安装
        if (isInstalled(context, "com.baidu.BaiduMap") && isInstalled(context, "com.autonavi.minimap")) {
            navigationArr = context.getResources().getStringArray(R.array.navigation_type);
        }
        //只安装了百度
        else if (isInstalled(context, "com.baidu.BaiduMap") && (!isInstalled(context, "com.autonavi.minimap"))) {
            navigationArr = context.getResources().getStringArray(R.array.navigation_baidu);
        }
        //只安装了高德
        else if ((!isInstalled(context, "com.baidu.BaiduMap")) && isInstalled(context, "com.autonavi.minimap")) {
            navigationArr = context.getResources().getStringArray(R.array.navigation_gaode);
        }
        return navigationArr;

    }

    /**
     * 跳转地图
     */
    public static void jumpNavigation(Context context, String startStr, String lat, String lng) {
        if (context != null) {
            //已安装百度则优先用百度导航
            if (isInstalled(context, "com.baidu.BaiduMap")) {
                // With an empty destination nothing is launched, and there is no fallback to the
                // other app.
                if (!TextUtils.isEmpty(startStr)) {
                    jumpBaidu(context, startStr);
                }

            }


            //没有百度但有高德则用高德导航
            else if (isInstalled(context, "com.autonavi.minimap")) {
                if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
                    return;
                }

                double mLat1;
                double mLon1;
                try {
                    mLat1 = Double.parseDouble(lat);
                    mLon1 = Double.parseDouble(lng);
                    // Rejects values below 0.1, so "0" or "-33.8" return silently, as does text
                    // such as "abc" through the caught NumberFormatException.
                    if (mLat1 < 0.1 || mLon1 < 0.1) {
                        return;
                    }
                } catch (Exception e) {
                    return;
                }
                // The original strings, not the parsed doubles, go into the navigation URI.
                jumpGaode(context, lat, lng);
            } else {
                ToastUtils.showCustomMessage("没有安装地图应用，不能导航");
            }
        }
    }


    public static void jumpBaidu(Context context, String destination) {
        Intent intent = new Intent();

        try {
            // Intent.getIntent parses this intent: URI into an intent bound to com.baidu.BaiduMap
            // in transit mode, with destination inserted as given; a parse failure is printed and
            // nothing starts.
            intent = Intent.getIntent("intent://map/direction?" +
                    "destination=" + destination +
                    "&mode=transit" +
                    "&src=exampleapp#Intent;" +
                    "scheme=bdapp;package=com.baidu.BaiduMap;end");
            context.startActivity(intent); //启动调用
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }


    /**
     * 跳转高德地图导航，style 由调用方指定
     */
    public static void jumpGaode(Context context, String latStr, String lngStr, int style) {
        // setPackage limits resolution to com.autonavi.minimap, so startActivity throws
        // ActivityNotFoundException when that app is absent; jumpNavigation calls isInstalled
        // before it gets here.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("androidamap://navi?" +
                        "sourceApplication=appname&" +
                        "poiname=&" +
                        "lat=" + latStr +
                        "&lon=" + lngStr +
                        "&dev=0&style=" + style));
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }

    /**
     * 跳转高德地图导航，固定 style=2
     */
    public static void jumpGaode(Context context, String latStr, String lngStr) {
        // Same request as the four-argument overload, with style fixed at 2.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("androidamap://navi?" +
                        "sourceApplication=appname&" +
                        "poiname=&" +
                        "lat=" + latStr +
                        "&lon=" + lngStr +
                        "&dev=0&style=2"));
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }

}
