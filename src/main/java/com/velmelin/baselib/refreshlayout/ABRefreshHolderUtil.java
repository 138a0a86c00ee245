/*
 * Each call returns a new ABRefreshViewHolder with its own header and footer views.
 */
package com.velmelin.baselib.refreshlayout;

import android.content.Context;

/**
 * Makes the refresh view holder every list screen hands to {@link ABRefreshLayout#setRefreshViewHolder}.
 */
public class ABRefreshHolderUtil {

    public static ABRefreshViewHolder getHolder(Context context) {
        return new ABRefreshViewHolder(context);
    }
}
