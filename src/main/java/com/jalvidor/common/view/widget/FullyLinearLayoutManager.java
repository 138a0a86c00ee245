/*
 * Turns on RecyclerView's auto-measure, so a list whose height wraps its content is measured from
 * its laid-out rows.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A linear layout manager for lists placed inside a scrolling parent: a list whose height wraps
 * its content measures to the full height of all its rows.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
