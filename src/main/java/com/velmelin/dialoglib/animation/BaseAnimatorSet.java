/*
 * Each playOn resets the view, builds a fresh set through the subclass's setAnimation, applies the
 * duration and optional listener, and starts it; duration and listener return this for chaining.
 */
package com.velmelin.dialoglib.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

/**
 * A show or dismiss animation of a dialog: a subclass fills {@link #animatorSet} for the view,
 * {@link #playOn(View)} runs it.
 */
public abstract class BaseAnimatorSet {
    /**
     * Milliseconds for the whole set, overriding each animator's own; a subclass constructor may
     * change it.
     */
    protected long duration = 500;
    protected AnimatorSet animatorSet = new AnimatorSet();
    private Animator.AnimatorListener listener;

    /** Adds the animators for the given view to {@link #animatorSet}. */
    public abstract void setAnimation(View view);

    public BaseAnimatorSet duration(long duration) {
        this.duration = duration;
        return this;
    }

    public BaseAnimatorSet listener(Animator.AnimatorListener listener) {
        this.listener = listener;
        return this;
    }

    public void playOn(View view) {
        reset(view);
        // A new set per play, so animators added by earlier plays don't run again with the new
        // ones.
        animatorSet = new AnimatorSet();
        setAnimation(view);
        animatorSet.setDuration(duration);
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.start();
    }

    /** Puts the view back to its plain state, undoing what an earlier animation left on it. */
    public static void reset(View view) {
        view.setAlpha(1);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setRotation(0);
        view.setRotationX(0);
        // Pivots are not touched, so one set by an earlier animation stays on the view.
        view.setRotationY(0);
    }

    /** 250 dp in pixels: the distance the slide and bounce animations travel. */
    protected static float distance(View view) {
        // E.g. density 2.0 gives 500 px.
        return 250 * view.getResources().getDisplayMetrics().density;
    }
}
