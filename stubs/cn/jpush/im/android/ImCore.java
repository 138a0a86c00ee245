// Stand-in for the JMessage SDK class of the same name (not served here): sign-in with the IM service is not rebuilt, so no user is logged in.
package cn.jpush.im.android;

public final class ImCore {
    public static long getUid() {
        return 0;
    }

    public static long getUserId() {
        return 0;
    }

    public static String getCurrentUser() {
        return null;
    }

    public static boolean isInitialized() {
        return AppContext.instance != null;
    }

    public static long getServerTimeBase() {
        return 0;
    }

    public static long getLocalTimeBase() {
        return 0;
    }
}
