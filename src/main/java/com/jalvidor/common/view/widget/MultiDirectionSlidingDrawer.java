/*
 * Keeps an opened flag in step with the visibility of every child, switching all children together
 * while the drawer itself stays visible. Opening plays a 300 ms slide; closing is immediate.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * A drawer whose children are its content: closed (as it starts) they are hidden, open they are
 * shown. {@link #animateOpen()} slides them down into place, {@link #animateClose()} hides them.
 */
public class MultiDirectionSlidingDrawer extends LinearLayout {
    private static final int DURATION = 300;

    private boolean opened;

    public MultiDirectionSlidingDrawer(Context context) {
        super(context);
    }

    public MultiDirectionSlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after inflation so the children from XML exist to be hidden.
        setContentVisibility(GONE);
    }

    public boolean isOpened() {
        return opened;
    }

    public void animateOpen() {
        opened = true;
        setContentVisibility(VISIBLE);
        // Starts one full own height above and ends in place, relative to the drawer's own size.
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
        slide.setDuration(DURATION);
        startAnimation(slide);
    }

    public void animateClose() {
        opened = false;
        // Cancels an opening slide still in progress before hiding the children.
        clearAnimation();
        setContentVisibility(GONE);
    }

    private void setContentVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(visibility);
        }
    }
}
