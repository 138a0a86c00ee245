// Stand-in for the JMessage SDK class of the same name (not served here): called members only.
package cn.jpush.im.android.utils;

import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.api.BasicCallback;

public final class CallbackRegistry {
    /** No request registers a callback here: the IM server can't be had. */
    public static BasicCallback getCallback(String key, String userName, int appKey) {
        return null;
    }

    public static ProgressUpdateCallback getProgressCallback(String key, String userName, int appKey) {
        return null;
    }

    public static void remove(String key, String userName, int appKey) {
    }
}
