/*
 * Lays out one column of centred text rows inside a ScrollView and reports the scroll offset once
 * scrolling has been still for a short time. Every scroll change cancels the pending check and
 * posts it again, so the listener hears only the final resting offset, not each step.
 */
package com.jalvidor.common.view.widget.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * One wheel column: the texts in rows of {@link WheelView#itemHeight}, with an empty row above
 * the first and below the last ({@code textViews[i]} shows {@code texts[i - 1]}). When scrolling
 * comes to rest the {@link OnScrollStopListener} gets the scroll offset.
 */
public class WheelScrollView extends ScrollView {
    /**
     * Quiet time in milliseconds that must pass with no scroll change before the offset is
     * reported.
     */
    private static final int STOP_DELAY = 100;

    /**
     * Public so callers can restyle rows. Index 0 and the last index are the empty padding rows.
     */
    public TextView[] textViews;
    private OnScrollStopListener onScrollStopListener;

    /**
     * Runs on the view's message queue after the quiet time and reports the offset as it is at
     * that moment.
     */
    private final Runnable stopCheck = new Runnable() {
        @Override
        public void run() {
            if (onScrollStopListener != null) {
                onScrollStopListener.onStop(getScrollY());
            }
        }
    };

    public WheelScrollView(Context context, String[] texts) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // Two more rows than texts. Rows 0 and texts.length + 1 get no text, so three texts give
        // five rows.
        textViews = new TextView[texts.length + 2];
        for (int i = 0; i < textViews.length; i++) {
            TextView row = new TextView(context);
            row.setGravity(Gravity.CENTER);
            row.setTextSize(16);
            row.setTextColor(Color.parseColor("#666666"));
            if (i > 0 && i <= texts.length) {
                row.setText(texts[i - 1]);
            }
            // The row height is read from WheelView.itemHeight during construction. A later change
            // to it does not resize rows already built.
            column.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, WheelView.itemHeight));
            textViews[i] = row;
        }
        addView(column);
    }

    public void setOnScrollStopListener(OnScrollStopListener onScrollStopListener) {
        this.onScrollStopListener = onScrollStopListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Each move pushes the check back, so it runs once the offset has stopped changing.
        removeCallbacks(stopCheck);
        postDelayed(stopCheck, STOP_DELAY);
    }

    public interface OnScrollStopListener {
        /**
         * yPosition is the scroll offset in pixels, the same value getScrollY returns.
         */
        void onStop(int yPosition);
    }
}
