package com.jalvidor.user.view.widget.menurecyclerview;

import android.support.v7.widget.RecyclerView;

public interface OnItemMovementListener{

    /**
     * Each flag is a separate bit and can be ORed. For example, UP | DOWN = 3 allows vertical drag
     * only. INVALID (0) blocks all movement.
     */
    int DOWN  = 1 << 1;
    int UP    = 1;
    int LEFT  = 1 << 2;
    int RIGHT = 1 << 3;
    int INVALID = 0;//无效，不可以移动。

    /**
     * Returns the allowed drag directions for the given item, composed of
     * {@link #UP}, {@link #DOWN}, {@link #LEFT} and {@link #RIGHT}.
     */
    int onDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
    /**
     * Uses the same bit flags as onDragFlags, but for swipe directions.
     */
    int onSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
}
