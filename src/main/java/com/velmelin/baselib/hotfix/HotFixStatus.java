/*
 * Records which patch files have been applied, as boolean flags in a private SharedPreferences
 * file keyed by patch file name; HotFixService writes the flags and HotFixMgr reads them.
 */
package com.velmelin.baselib.hotfix;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class HotFixStatus {
    private static final String PREF_FILE_NAME="hotfixSp.xml";

    public boolean isExist(Context context,String fileName){
        final SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREF_FILE_NAME,Context.MODE_PRIVATE);
        // A name that was never saved reads as false, so an unknown patch counts as not applied.
        return sharedPreferences.getBoolean(fileName,false);
    }

    public void saveStatus(Context context,String fileName,boolean isExist){
        final SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREF_FILE_NAME,Context.MODE_PRIVATE);
        // apply writes to disk asynchronously, but the in-memory value is visible to isExist right
        // away.
        sharedPreferences.edit().putBoolean(fileName,isExist).apply();
    }

    /***
     * 获取当前应用的版本名，失败时返回空串
     * @param context
     * @return
     */
    @Deprecated
    static String getVersionName(Context context) {
        String name = "";
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(
                context.getPackageName(), 0);
            name = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return name;
    }
}
