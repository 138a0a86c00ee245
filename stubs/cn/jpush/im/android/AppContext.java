// Stand-in for the JMessage SDK class of the same name (not served here): the running Application as the SDK's context.
package cn.jpush.im.android;

import android.content.Context;

import com.velmelin.baselib.AppController;

public final class AppContext {
    public static Context context = AppController.getInstance();
    public static AppContext instance = context == null ? null : new AppContext();

    private AppContext() {
    }
}
