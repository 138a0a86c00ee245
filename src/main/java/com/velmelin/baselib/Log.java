/*
 * Forwards debug and info messages to android.util.Log, using the tag "dev" when no tag is given.
 */
package com.velmelin.baselib;

/**
 * Thin wrapper over android.util.Log; the one-argument forms log under a fixed tag.
 */
public class Log {
    private static final String TAG = "dev";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into "null", which android.util.Log would otherwise
        // refuse.
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }
}
