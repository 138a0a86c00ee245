/*
 * Moves the view from one distance above its place to 30 px below, then 10 px above, then rest,
 * while alpha rises to 1 within the first third.
 */
package com.velmelin.dialoglib.animation.BounceEnter;

import android.animation.ObjectAnimator;
import android.view.View;

import com.velmelin.dialoglib.animation.BaseAnimatorSet;

/** Drops the view in from above, bouncing a little before it settles. */
public class BounceTopEnter extends BaseAnimatorSet {
    public BounceTopEnter() {
        duration = 700;
    }

    @Override
    public void setAnimation(View view) {
        float from = -distance(view);
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, View.ALPHA, 0, 1, 1, 1),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, from, 30, -10, 0));
    }
}
