/*
 * An image view that works as a toggle for an attached CustomLinearLayout: each click calls
 * animateClose when ismAnimateOnClick() is true and animateOpen otherwise. Until
 * setCustomLinearLayout supplies a non-null layout, clicks do nothing.
 */
package com.jalvidor.user.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.jalvidor.common.view.widget.CustomLinearLayout;

public class CustomLinearLayoutBtn extends ImageView {
    CustomLinearLayout customLinearLayout;
    public CustomLinearLayoutBtn(Context context) {
        this(context, null);
    }

    public CustomLinearLayoutBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLinearLayoutBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The listener reads the field at click time, so the layout can be attached or replaced at
        // any point after construction.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customLinearLayout != null) {
                    if (customLinearLayout.ismAnimateOnClick()) {
                        customLinearLayout.animateClose();
                    } else {
                        customLinearLayout.animateOpen();
                    }
                }
            }
        });
    }



    public void setCustomLinearLayout(CustomLinearLayout customLinearLayout) {
        this.customLinearLayout = customLinearLayout;
    }
}
