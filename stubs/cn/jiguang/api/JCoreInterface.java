// Stand-in for the JCore SDK class of the same name (not served here): called members only.
package cn.jiguang.api;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.velmelin.baselib.AppController;

public class JCoreInterface {
    /** The app key the manifest declares for the JPush SDKs (meta-data JPUSH_APPKEY), or null when none is declared. */
    public static String getAppKey() {
        AppController app = AppController.getInstance();
        if (app == null) {
            return null;
        }
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("JPUSH_APPKEY");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
