/*
 * A GridView that measures its height against a very large AT_MOST limit so it grows to show every
 * row instead of scrolling.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoScrollGridView extends GridView {

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { // 重写onMeasure()方法。
        // 以最大高度测量，使其完整展开而不滚动
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The size is shifted right by 2 because a MeasureSpec keeps its mode in the top two bits;
        // the width spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
