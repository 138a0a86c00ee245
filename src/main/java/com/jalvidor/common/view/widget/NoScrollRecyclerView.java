/*
 * A RecyclerView that measures its height against a very large AT_MOST limit, so the layout
 * manager can report the full content height rather than a scrolling window.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class NoScrollRecyclerView extends RecyclerView {

    public NoScrollRecyclerView(Context context) {
        super(context);
    }

    public NoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { // 重写onMeasure()方法。
        // 以最大高度测量，使其完整展开而不滚动
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The size is shifted right by 2 because a MeasureSpec keeps its mode in the top two bits;
        // the width spec is passed through unchanged, and all three constructors only delegate.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }


}
