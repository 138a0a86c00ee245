/*
 * Rotates the view about X from -90 degrees to flat while alpha rises from 0.25 to 1.
 */
package com.velmelin.dialoglib.animation.FlipEnter;

import android.animation.ObjectAnimator;
import android.view.View;

import com.velmelin.dialoglib.animation.BaseAnimatorSet;

/** Flips the view down into place around its top edge. */
public class FlipTopEnter extends BaseAnimatorSet {
    @Override
    public void setAnimation(View view) {
        // Width is 0 before layout, which would put the pivot at the left edge.
        view.setPivotX(view.getWidth() / 2f);
        view.setPivotY(0);
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, View.ROTATION_X, -90, 0),
                ObjectAnimator.ofFloat(view, View.ALPHA, 0.25f, 1));
    }
}
