// Stand-in for the JMessage SDK class of the same name (not served here): called members only.
package cn.jpush.im.android.common;

import android.content.Context;

public final class NotificationCenter {
    private static NotificationCenter instance;

    public static synchronized NotificationCenter getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationCenter();
        }
        return instance;
    }

    /** No message arrives from the IM server here, so no notification is shown. */
    public void cancelNotification(String targetId, String appKey) {
    }
}
