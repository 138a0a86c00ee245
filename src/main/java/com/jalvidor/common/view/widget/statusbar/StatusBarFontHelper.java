/*
 * Switches the status bar icons between dark and light by trying three ways in a fixed order: the
 * platform flag, then MIUIHelper, then FlymeHelper. setStatusBarMode returns a code for the way
 * that worked, and setLightMode takes that code later to turn dark icons back on by the same way
 * without trying again.
 */
package com.jalvidor.common.view.widget.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Switches the status bar icons to dark (for a light bar) or back, by whichever way the system
 * offers: the platform's light-status-bar flag from Android 6, else MIUI's window flag or Flyme's.
 */
public class StatusBarFontHelper {
    /**
     * Codes returned by setStatusBarMode and taken by setLightMode. OTHER means no way worked.
     */
    public static final int OTHER = 0;
    public static final int MIUI = 1;
    public static final int FLYME = 2;
    public static final int ANDROID_M = 3;

    /**
     * Tries each way in turn and returns the one that worked ({@link #OTHER} when none did).
     */
    public static int setStatusBarMode(Activity activity, boolean isFontColorDark) {
        // The platform flag is tried first. From API 23 it always succeeds, so the MIUI and Flyme
        // ways are tried only on older systems or when there is no window.
        if (setAndroidM(activity, isFontColorDark)) {
            return ANDROID_M;
        }
        if (new MIUIHelper().setStatusBarLightMode(activity, isFontColorDark)) {
            return MIUI;
        }
        if (new FlymeHelper().setStatusBarLightMode(activity, isFontColorDark)) {
            return FLYME;
        }
        return OTHER;
    }

    /** Turns dark icons on by the way {@link #setStatusBarMode} found. */
    public static void setLightMode(Activity activity, int type) {
        if (type == MIUI) {
            new MIUIHelper().setStatusBarLightMode(activity, true);
        } else if (type == FLYME) {
            new FlymeHelper().setStatusBarLightMode(activity, true);
        } else if (type == ANDROID_M) {
            setAndroidM(activity, true);
        }
    }

    /**
     * Returns false below API 23 or when the activity has no window.
     */
    private static boolean setAndroidM(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < 23 || activity.getWindow() == null) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        // The current flags are read and only the light-status-bar bit is changed, so other system
        // UI flags already set are kept.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        return true;
    }
}
