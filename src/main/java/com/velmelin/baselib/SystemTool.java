/*
 * Small device helpers: hiding the soft keyboard for an activity, and reading the OS release and
 * the device id. The keyboard helpers need an activity, because only an activity has a focused
 * view and a window to take a token from.
 */
package com.velmelin.baselib;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Device facts and the soft keyboard.
 */
public class SystemTool {

    /**
     * Hides the soft keyboard when the context is an activity; any other context is ignored.
     */
    public static void hideKeyboardSafe(Context context) {
        if (context instanceof Activity) {
            hideKeyBoard((Activity) context);
        }
    }

    public static void hideKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still supplies the window's token, so the
            // keyboard can be hidden anyway.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 hides the keyboard whether it was shown explicitly or implicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** The Android release, e.g. "9". */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The device id, or null where the system withholds it (newer Android versions refuse it to
     * ordinary apps).
     */
    public static String getPhoneIMEI(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return null;
        }
        try {
            return tm.getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }
}
