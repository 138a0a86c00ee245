/*
 * A `LinearLayout` that expands or collapses itself through `CustomLinearLayoutAnimation`. The
 * flag `animateOnClick` records whether it was last opened. The animation height comes from the
 * `animationHeight` attribute, default 0. `setAnimationHeight` builds a new animation because the
 * height is fixed when an animation object is created. `ToggleClickListener` opens or closes the
 * layout depending on that flag.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvidor.common.R;

public class CustomLinearLayout extends LinearLayout {

	private View headerView;

	private View contentView;

	/**
	 * True after `animateOpen` and false after `animateClose`. `ismAnimateOnClick` exposes it.
	 */
	private boolean animateOnClick = false;
	private float animationHeight;
    private Context context;

	public boolean ismAnimateOnClick() {
		return animateOnClick;
    }

    CustomLinearLayoutAnimation animation;

	public CustomLinearLayout(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        this.context = context;
        // The style argument is passed as the default style attribute when the attributes are
        // read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomLinearLayout, defaultStyle, 0);
        animationHeight = a.getDimension(R.styleable.CustomLinearLayout_animationHeight, 0f);
        animation = new CustomLinearLayoutAnimation(context, animationHeight);
	}

	public CustomLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
	}

    public void setAnimationHeight(float animationHeight) {
        this.animationHeight = animationHeight;
        animation = new CustomLinearLayoutAnimation(context, animationHeight);
    }

    public void animateOpen() {
		animateOnClick = true;
		animation.animateOpen(this);
    }

	public void animateClose() {
		animateOnClick = false;
		animation.animateClose(this);
	}

	/**
	 * Toggles between the two states: the first click opens, the next one closes.
	 */
	private class ToggleClickListener implements OnClickListener {
		@Override
        public void onClick(View v) {
            if (animateOnClick)
                animateClose();
            else
                animateOpen();
		}
    }
}
