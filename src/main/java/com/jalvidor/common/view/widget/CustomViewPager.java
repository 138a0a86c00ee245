/*
 * ViewPager whose height follows one child, the one at childIndex, instead of a fixed size, and
 * whose swipe paging can be turned off. onMeasure measures that child with unlimited height and
 * then forces the pager to exactly that height. resetHeight switches the index and writes the last
 * measured height into the pager's layout params, which it casts to LinearLayout params, so the
 * pager must sit in a LinearLayout.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class CustomViewPager extends ViewPager {
    //当前显示视图对应的位置
    private int childIndex;
    /**
     * Holds the last measured height: 0 before the first measure, and kept unchanged when
     * childIndex is past the child count.
     */
    private int measuredHeight = 0;
    private boolean scrollable = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() > childIndex) {
            View child = getChildAt(childIndex);
            // UNSPECIFIED lets the child report its full content height, e.g. 640, which then
            // becomes the pager's exact height.
            child.measure(widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            measuredHeight = child.getMeasuredHeight();
        }
        int heightMeasure = MeasureSpec.makeMeasureSpec(measuredHeight,
                MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasure);
    }

    public void resetHeight(int current) {
        childIndex = current;
        if (getChildCount() > current) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, measuredHeight);
            } else {
                // This is the height of the previous measure pass; setLayoutParams asks for a new
                // layout, and the next onMeasure measures the newly chosen child.
                layoutParams.height = measuredHeight;
            }
            setLayoutParams(layoutParams);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true consumes the touch, so the pager does not page on swipes while scrolling
        // is off.
        if (!scrollable) {
            return true;
        } else
            return super.onTouchEvent(ev);
    }

    public boolean isScrollble() {
        return scrollable;
    }

    public void setScrollble(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
