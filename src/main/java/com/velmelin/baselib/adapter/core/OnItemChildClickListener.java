/*
 * Callback for a click on a child view inside a row, reporting the list view, the clicked child
 * and the row's current position.
 */
package com.velmelin.baselib.adapter.core;

import android.view.View;
import android.view.ViewGroup;

/**
 * A click on a child view of a row, registered with {@link ViewHolderHelper#setItemChildClickListener(int)}.
 */
public interface OnItemChildClickListener {
    void onItemChildClick(ViewGroup parent, View childView, int position);
}
