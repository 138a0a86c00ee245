/*
 * Receives the RecyclerView, the row's view and its adapter position at click time.
 */
package com.velmelin.baselib.adapter.core;

import android.view.View;
import android.view.ViewGroup;

/**
 * A click on a whole RecyclerView row.
 */
public interface OnRVItemClickListener {
    void onRVItemClick(ViewGroup parent, View itemView, int position);
}
