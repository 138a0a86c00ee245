/*
 * Reads this app's own version from the package manager and truncates floats to a fixed number of
 * decimals. Both version getters share one lookup helper and turn a failed lookup into a fixed
 * fallback value.
 */
package com.velmelin.baselib;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * App version lookups and number formatting.
 */
public class MiscTool {

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 asks for no optional sections, only the basic fields that the version
            // getters read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The app's versionCode, 0 if it can't be read. */
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /** The app's versionName, "" if it can't be read. */
    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** Cuts the value to the given number of decimals, e.g. (0.456f, 2) gives 0.45f. */
    public static float floatTransfer(float value, int scale) {
        // Going through Float.toString keeps the short decimal form instead of the float's binary
        // expansion, and DOWN cuts toward zero, so (-0.456f, 2) gives -0.45f, not -0.46f.
        return new BigDecimal(Float.toString(value)).setScale(scale, RoundingMode.DOWN).floatValue();
    }
}
