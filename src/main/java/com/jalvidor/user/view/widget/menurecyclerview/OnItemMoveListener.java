/*
 * Callbacks for reordering list rows by dragging and removing them by swiping.
 */
package com.jalvidor.user.view.widget.menurecyclerview;

public interface OnItemMoveListener{
    /**
     * 当移动一个条目的时候这个方法会被调用
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * 这个方法会在某个条目被删除的时候调用
     */
    void onItemDismiss(int position);
}
