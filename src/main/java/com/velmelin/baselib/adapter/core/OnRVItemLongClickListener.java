/*
 * Receives the RecyclerView, the row's view and its adapter position, as set on
 * RecyclerViewAdapter.
 */
package com.velmelin.baselib.adapter.core;

import android.view.View;
import android.view.ViewGroup;

/**
 * A long click on a whole RecyclerView row; returns true when it was consumed.
 */
public interface OnRVItemLongClickListener {
    boolean onRVItemLongClick(ViewGroup parent, View itemView, int position);
}
