// Stand-in for yinglan ScrollLayout's ContentListView: a ListView that tells the ScrollLayout around it that it is its content list.
package com.yinglan.scrolllayout.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.ListView;

import com.yinglan.scrolllayout.ScrollLayout;

public class ContentListView extends ListView {

    public ContentListView(Context context) {
        super(context);
    }

    public ContentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (ViewParent p = getParent(); p != null; p = p.getParent()) {
            if (p instanceof ScrollLayout) {
                ((ScrollLayout) p).setAssociatedListView(this);
                break;
            }
        }
    }
}
