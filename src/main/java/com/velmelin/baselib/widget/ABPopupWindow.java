/*
 * Builds the popup around the given content view at a fixed width and height, and sets its
 * transparent background once in the constructor.
 */
package com.velmelin.baselib.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A PopupWindow with a transparent background, so that setOutsideTouchable(true) dismisses it.
 */
public class ABPopupWindow extends PopupWindow {
    public ABPopupWindow(Context context, View contentView, int width, int height) {
        super(contentView, width, height);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
