/*
 * Moves the view up by distance (250 dp) from its place while alpha falls to 0; the view stays
 * offset and transparent until reset runs.
 */
package com.velmelin.dialoglib.animation.SlideExit;

import android.animation.ObjectAnimator;
import android.view.View;

import com.velmelin.dialoglib.animation.BaseAnimatorSet;

/** Slides the view up while it fades out. */
public class SlideTopExit extends BaseAnimatorSet {
    @Override
    public void setAnimation(View view) {
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0, -distance(view)),
                ObjectAnimator.ofFloat(view, View.ALPHA, 1, 0));
    }
}
