/*
 * Reports whether this app's own package holds a permission, by asking
 * PackageManager.checkPermission and comparing the result with PERMISSION_GRANTED.
 */
package com.jalvidor.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class SystemUtil {

    /**
     *
     * @param permission 权限
     * @return true 已经获取    false 未获得
     */
    public static boolean isGetPermission(Context context, String permission) {
        PackageManager pm = context.getPackageManager();
        boolean permission1 = (PackageManager.PERMISSION_GRANTED ==
                pm.checkPermission(permission, context.getPackageName()));
        return permission1;
    }
}
