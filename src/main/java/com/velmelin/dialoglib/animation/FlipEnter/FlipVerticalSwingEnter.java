/*
 * Rotates about X from 90 degrees through -15 and 15 to 0, with alpha climbing in even steps; it
 * keeps whatever pivot the view already has, since reset doesn't touch pivots.
 */
package com.velmelin.dialoglib.animation.FlipEnter;

import android.animation.ObjectAnimator;
import android.view.View;

import com.velmelin.dialoglib.animation.BaseAnimatorSet;

/** Flips the view in around its horizontal axis, swinging past flat before it settles. */
public class FlipVerticalSwingEnter extends BaseAnimatorSet {
    @Override
    public void setAnimation(View view) {
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, View.ROTATION_X, 90, -15, 15, 0),
                ObjectAnimator.ofFloat(view, View.ALPHA, 0.25f, 0.5f, 0.75f, 1));
    }
}
