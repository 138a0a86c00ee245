/*
 * A ScrollView that, on every measure pass, sets its ViewPager child's height to three quarters of
 * the height it is measured against. The pager is looked up by id once inflation finishes. The
 * view also ignores child focus requests, so focus changes do not scroll it.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.jalvidor.common.R;

public class VerticalScrollView extends ScrollView {


    private ViewPager viewPager;


    public VerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public VerticalScrollView(Context context) {
        super(context);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onMeasure uses this reference without a null check, so any layout using this view needs
        // a child with this id.
        viewPager = (ViewPager) findViewById(R.id.orderViewPager);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heghtMeasureSpec) {
        int height = MeasureSpec.getSize(heghtMeasureSpec);
        ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
        // Division happens first: a height of 1000 gives 250 * 3 = 750, and 1001 also gives 750.
        lp.height = height / 4 * 3;
        viewPager.setLayoutParams(lp);
        // The pager height is set before the parent measures, so its children are measured with
        // the new height.
        super.onMeasure(widthMeasureSpec, heghtMeasureSpec);
    }


    @Override
    public void requestChildFocus(View child, View focused) {
    }

}
