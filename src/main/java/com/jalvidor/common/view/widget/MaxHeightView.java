/*
 * A FrameLayout that caps its own height at maxHeight, which the constructor computes once from
 * the screen height and optional XML attributes. mhv_HeightRatio scales the screen height (default
 * 0.6), mhv_HeightDimen gives a fixed cap, and the smaller of the two wins. onMeasure lowers the
 * parent's height size to that cap before FrameLayout measures the children.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.jalvidor.common.R;

/**
 * 限制最大高度的View
 */

public class MaxHeightView extends FrameLayout {
    private static final float DEFAULT_HEIGHT_RATIO = 0.6f;
    /**
     * A dimen of 0 or below means no fixed cap was given.
     */
    private static final float DEFAULT_HEIGHT_DIMEN = 0f;

    private float heightRatio = DEFAULT_HEIGHT_RATIO;
    private float maxHeight = DEFAULT_HEIGHT_DIMEN;

    public MaxHeightView(Context context) {
        super(context);
        applyMaxHeight();
    }

    public MaxHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        applyMaxHeight();
    }

    public MaxHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        applyMaxHeight();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightView);

        for (int i = 0, count = a.getIndexCount(); i < count; i++) {
            int attr = a.getIndex(i);

            if (attr == R.styleable.MaxHeightView_mhv_HeightRatio) {
                heightRatio = a.getFloat(attr, DEFAULT_HEIGHT_RATIO);
            } else if (attr == R.styleable.MaxHeightView_mhv_HeightDimen) {
                maxHeight = a.getDimension(attr, DEFAULT_HEIGHT_DIMEN);
            }
        }

        a.recycle();
    }

    private void applyMaxHeight() {
        // Example with a 1920 px screen and the default ratio: no dimen gives 1152, a dimen of 800
        // px gives 800, and a dimen of 1500 px is cut to 1152.
        if (maxHeight <= DEFAULT_HEIGHT_DIMEN) {
            maxHeight = heightRatio * getScreenHeight(getContext());
        } else {
            maxHeight = Math.min(maxHeight, heightRatio * getScreenHeight(getContext()));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (heightMode == MeasureSpec.EXACTLY) {
            // The mode is kept, so with that 1152 cap an EXACTLY parent of 2000 px becomes an
            // exact 1152.
            heightSize = (heightSize <= maxHeight) ? heightSize : (int) maxHeight;
        }

        if (heightMode == MeasureSpec.UNSPECIFIED) {
            // The mode stays UNSPECIFIED, and FrameLayout's own size resolution then takes the
            // content height rather than this size.
            heightSize = (heightSize <= maxHeight) ? heightSize : (int) maxHeight;
        }

        int maxHeightMeasureSpec = 0;
        if (heightMode == MeasureSpec.AT_MOST) {
            heightSize = (heightSize <= maxHeight) ? heightSize : (int) maxHeight;
            maxHeightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, heightMode);
        }

        if (heightMode == MeasureSpec.AT_MOST) {
            super.onMeasure(widthMeasureSpec, maxHeightMeasureSpec);
        } else {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, heightMode);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Raw height of the default display in pixels, read again on each call.
        return windowManager.getDefaultDisplay().getHeight();
    }
}
