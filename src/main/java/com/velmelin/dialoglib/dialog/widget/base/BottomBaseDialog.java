/*
 * Pins the base dialog to the bottom edge at full screen width. Both values are set in the
 * constructor, so they are in place before onCreate reads them.
 */
package com.velmelin.dialoglib.dialog.widget.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/** A dialog along the bottom edge, as wide as the screen. */
public abstract class BottomBaseDialog<T> extends BaseDialog<T> {
    /** A view of the screen behind the dialog that the caller hands along; kept for subclasses. */
    protected View mAnimateView;

    public BottomBaseDialog(Context context) {
        // Passes no animate view.
        this(context, null);
    }

    public BottomBaseDialog(Context context, View animateView) {
        super(context);
        mAnimateView = animateView;
        mGravity = Gravity.BOTTOM;
        mWidthScale = 1f;
    }
}
