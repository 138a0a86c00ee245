/*
 * Animates a view open and shut by driving its layout height with a nineoldandroids ValueAnimator,
 * and turns an indicator icon 180 degrees about its centre. Opening makes the view visible and
 * grows it from 0 to the fixed height given at construction. Closing shrinks it from its current
 * height to 0 and only then sets it GONE. Both height animations share createHeightAnimator, which
 * writes each animated value into the view's layout params.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;

public class CustomLinearLayoutAnimation {

    private float density;
    private int openHeight;

    /**
     * The height is cast to int, so any fraction is dropped: 120.7 gives an open height of 120.
     */
    public CustomLinearLayoutAnimation(Context context, float height) {
        density = context.getResources().getDisplayMetrics().density;
        openHeight = (int) height;
    }

    public void animateOpen(View view) {
        view.setVisibility(View.VISIBLE);
        ValueAnimator va = createHeightAnimator(view, 0, openHeight);
        va.start();
    }

    public void animationIvOpen(View view) {
        RotateAnimation rate = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        // Fill-after keeps the icon at 180 degrees once the 100 ms turn ends; without it the icon
        // would jump back to its starting angle.
        rate.setFillAfter(true);
        rate.setDuration(100);
        view.startAnimation(rate);
    }

    public void animationIvClose(View view) {
        RotateAnimation rate = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        rate.setFillAfter(true);
        rate.setDuration(100);
        view.startAnimation(rate);
    }

    public void animateClose(final View view) {
        // The start is the current laid-out height, so a view that has not been laid out yet
        // starts from 0.
        int originalHeight = view.getHeight();
        ValueAnimator va = createHeightAnimator(view, originalHeight, 0);
        // GONE is applied only when the shrink finishes, so the view keeps its place in the layout
        // while it animates down.
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        });
        va.start();
    }

    private ValueAnimator createHeightAnimator(final View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each frame reuses the view's existing layout params and sets them back so the
                // parent lays out again; the view must already have layout params.
                int value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

}
