/*
 * A CoordinatorLayout behavior for any view that overrides nothing, so the base class defaults
 * apply throughout.
 */
package com.jalvidor.user.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

public class PublishButtonBehavior extends CoordinatorLayout.Behavior<View> {

    public PublishButtonBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
