/*
 * Sets the alpha of the whole button from its enabled and pressed state every time its drawable
 * state changes.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button that shows its state: dimmed while disabled, slightly dimmed while pressed.
 */
public class StateButton extends Button {

    public StateButton(Context context) {
        super(context);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Disabled wins over pressed, so a disabled button stays at 0.5 even while it is touched.
        // The call runs on every state change, so alpha follows setEnabled and touches with no
        // other code involved.
        setAlpha(!isEnabled() ? 0.5f : isPressed() ? 0.8f : 1f);
    }
}
