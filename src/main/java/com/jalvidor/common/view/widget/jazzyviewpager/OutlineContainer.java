/*
 * A plain FrameLayout subclass with both view constructors, so it can be created in code or
 * inflated from XML. It adds no behaviour of its own.
 */
package com.jalvidor.common.view.widget.jazzyviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that wraps one page of a {@link JazzyViewPager}; the page is its first child.
 */
public class OutlineContainer extends FrameLayout {

    public OutlineContainer(Context context) {
        super(context);
    }

    public OutlineContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
