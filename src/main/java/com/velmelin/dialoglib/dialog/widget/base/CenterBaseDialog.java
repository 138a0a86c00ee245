/*
 * Centers the dialog at 88 percent of the screen width; this is set before onCreate reads it.
 */
package com.velmelin.dialoglib.dialog.widget.base;

import android.content.Context;
import android.view.Gravity;

/** A dialog in the middle of the screen. */
public abstract class CenterBaseDialog<T> extends BaseDialog<T> {
    public CenterBaseDialog(Context context) {
        super(context);
        mGravity = Gravity.CENTER;
        mWidthScale = 0.88f;
    }
}
