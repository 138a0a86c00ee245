/*
 * Converts between dp, sp and pixels using the display metrics of the application context, and
 * reads the screen width and height in pixels.
 */
package com.jalvidor.user.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 像素转换
 */
public class DensityUtil {
    public static int getScreenW(Context context) {
        int screenWidth = 0;
        // A null context gives 0 instead of a size; the conversion methods have no such check and
        // need a non-null context.
        if (context == null) {
            return screenWidth;
        }
        new DisplayMetrics();
        screenWidth = context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        return screenWidth;
    }

    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getApplicationContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: at density
        // 2.0, 10.3dp gives 20.6 + 0.5 = 21.1, so 21.
        return (int) (dipValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getApplicationContext().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        // scaledDensity is density times the user's font-size setting, so sp results follow that
        // setting.
        final float fontScale = context.getApplicationContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getApplicationContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int getScreenH(Context context) {
        int screenHeight = 0;
        if (context == null) {
            return screenHeight;
        }
        new DisplayMetrics();
        screenHeight = context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        return screenHeight;
    }

}
