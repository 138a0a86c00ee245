/*
 * Makes GradientDrawables with one solid color and one corner radius, used by both dialogs for
 * their white rounded cards.
 */
package com.velmelin.dialoglib.dialog.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/** Backgrounds with rounded corners for the dialogs. */
public class CornerUtils {

    /** A solid fill of the color with every corner rounded by radius (pixels). */
    public static Drawable cornerDrawable(int bgColor, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(bgColor);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
