/*
 * Converts between dp, sp and pixels using the current display metrics, and reads the screen
 * height and dimen sizes; every method is static and stateless.
 */
package com.jalvidor.common.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.velmelin.baselib.AppController;

/**
 * 尺寸换算：dp、sp 与像素，屏幕高度，dimen 资源
 */
public class DensityUtil {

    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive values: 10 dp at density
        // 2.75 is 27.5, giving 28.
        return (int) (dipValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font size setting, unlike density.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /** Height of the activity's display in pixels. */
    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /** A dimen resource of the application, in whole pixels. */
    public static int getSize(int dimen) {
        // Reads the application's resources, so no Context is passed in.
        return AppController.getInstance().getResources().getDimensionPixelSize(dimen);
    }
}
