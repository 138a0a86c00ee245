/*
 * Long-press callback for a list row, passing its position and the isExpance flag.
 */
package com.jalvidor.user.view.widget.menurecyclerview;

public interface OnItemLongClickListener {
    void onItemLongClick(int position, boolean isExpance);
}
