// Stand-in for the JPush SDK's notification style (push service, not served here): the Notification defaults the app asks for.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    /** Notification.DEFAULT_SOUND / DEFAULT_VIBRATE / DEFAULT_LIGHTS bits of the notifications shown. */
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
