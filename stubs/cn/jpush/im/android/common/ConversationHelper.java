// Stand-in for the JMessage SDK class of the same name (not served here): called members only.
package cn.jpush.im.android.common;

import android.content.Context;

public final class ConversationHelper {
    private static ConversationHelper instance;

    public static synchronized ConversationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ConversationHelper();
        }
        return instance;
    }

    /** Nothing else holds conversations here. */
    public void onConversationRemoved(String targetId, String appKey) {
    }
}
