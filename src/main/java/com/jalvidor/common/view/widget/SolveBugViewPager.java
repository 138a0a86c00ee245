/*
 * Catches any IllegalArgumentException that ViewPager throws while it handles a touch, at both of
 * its touch entry points. The event then counts as not handled, and the app does not crash.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager for zoomable pages: a multi-touch gesture that a page hands back to the pager can
 * carry a pointer index the pager no longer knows, which ViewPager answers with an
 * IllegalArgumentException; such events are dropped instead.
 */
public class SolveBugViewPager extends ViewPager {

    public SolveBugViewPager(Context context) {
        super(context);
    }

    public SolveBugViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the event with the child, as if the pager had declined to
        // intercept it.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // A false result tells the parent that the pager did not consume this event.
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
