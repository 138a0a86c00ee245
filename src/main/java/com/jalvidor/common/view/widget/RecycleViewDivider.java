/*
 * Reserves room after every item in getItemOffsets and paints a filled rectangle into that room in
 * onDraw, beneath the item views. The orientation passed in picks bottom or right for both steps,
 * so they always agree; any value other than HORIZONTAL is handled as VERTICAL.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a line of one color between the items of a list. {@link LinearLayoutManager#HORIZONTAL}
 * draws horizontal lines under each row (for a vertical list), {@link LinearLayoutManager#VERTICAL}
 * vertical lines right of each item; the lines stop {@code inset} pixels short of both ends.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int dividerHeight;
    private final int inset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColorRes, int inset) {
        this.orientation = orientation;
        // A height of zero or less still reserves and draws 1 px.
        this.dividerHeight = Math.max(1, dividerHeight);
        this.inset = inset;
        paint.setColor(ContextCompat.getColor(context, dividerColorRes));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // Also applied to the last item, so the list ends with a divider.
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // Starts past the bottom margin so the rectangle fills the dividerHeight of room
                // reserved for this item.
                int top = child.getBottom() + lp.bottomMargin;
                // Spans the list's inner width less inset at each end, e.g. 1080 px wide with no
                // padding and inset 30 runs from 30 to 1050.
                c.drawRect(parent.getPaddingLeft() + inset, top,
                        parent.getWidth() - parent.getPaddingRight() - inset, top + dividerHeight, paint);
            } else {
                // Same room to the right of each item, spanning the inner height less inset.
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, parent.getPaddingTop() + inset,
                        left + dividerHeight, parent.getHeight() - parent.getPaddingBottom() - inset, paint);
            }
        }
    }
}
