/*
 * Combines a ScaleGestureDetector with tracking in raw coordinates. Pinches change the view's own
 * scale, and single-finger drags change its translation within bounds derived from that scale. At
 * each touch down the parent is told whether it may take the gesture. Until enable() is called,
 * every event goes to ImageView unchanged.
 */
package com.jalvidor.common.view.widget.imagecheck;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image that, once {@link #enable()}d, zooms with a pinch (1x to 4x) and pans while zoomed;
 * pinching back to 1x recentres it.
 */
public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 4f;

    private final ScaleGestureDetector scaleDetector;
    private boolean zoomEnabled;
    /**
     * The current zoom, always within 1 to MAX_SCALE. The same value is applied to both scaleX and
     * scaleY.
     */
    private float scale = 1f;
    private float lastX, lastY;

    public PhotoView(Context context, ScaleType scaleType) {
        super(context);
        setScaleType(scaleType != null ? scaleType : ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplies by this step's factor and clamps the result: at 3x a factor of 1.5
                // gives 4.5, held to 4. The lower clamp lets 1f be reached exactly, which the
                // check below relies on.
                scale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                if (scale == 1f) {
                    setTranslationX(0);
                    setTranslationY(0);
                }
                return true;
            }
        });
    }

    public void enable() {
        zoomEnabled = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnabled) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because translating the view moves its own
                // coordinate frame, which would skew deltas measured relative to the view.
                lastX = event.getRawX();
                lastY = event.getRawY();
                // While zoomed the pager must not take the drag.
                getParent().requestDisallowInterceptTouchEvent(scale > 1f);
                break;
            case MotionEvent.ACTION_MOVE:
                if (scale > 1f && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    // Scaling about the default centre pivot makes the image spill (scale-1)/2 of
                    // its size past each edge. Width 1000 at 2x gives maxX 500, so panning stops
                    // when an image edge reaches the view's bounds.
                    float maxX = getWidth() * (scale - 1) / 2;
                    float maxY = getHeight() * (scale - 1) / 2;
                    setTranslationX(Math.max(-maxX, Math.min(maxX, getTranslationX() + event.getRawX() - lastX)));
                    setTranslationY(Math.max(-maxY, Math.min(maxY, getTranslationY() + event.getRawY() - lastY)));
                }
                // Updated on every move, even when not panning, so the first pan after a pinch
                // starts from where the finger is now.
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            default:
                break;
        }
        super.onTouchEvent(event);
        // Claiming every event keeps the rest of the gesture coming here. super still runs, so
        // ImageView's click handling sees the events too.
        return true;
    }
}
