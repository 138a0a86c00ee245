// Stand-in for the JMessage SDK class of the same name (not served here): called members only.
package cn.jpush.im.android.helpers;

public final class SessionHelper {
    /** No request session is kept here: the IM server can't be had. */
    public static void clearSession(String key, String userName, int appKey) {
    }
}
