/*
 * Makes a TextView answer isFocused with true at all times; only that query is overridden, so real
 * focus still moves between views as usual.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

     //这个属性是相当于isFocused的值，当 isFocused()等于true的时候文字才会滚动
    @Override
    public boolean isFocused() {
       return true;
    }
}
