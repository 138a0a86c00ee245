/*
 * Builds the header and footer rows lazily and keeps the header's spinner and text so the state
 * methods can change them. Those methods need getRefreshHeaderView to have run first, which
 * setRefreshViewHolder ensures. Both rows are a centered horizontal spinner and text.
 */
package com.velmelin.baselib.refreshlayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velmelin.baselib.R;

/**
 * The views {@link ABRefreshLayout} shows: the pull-down header (a spinner and a status text) and
 * the load-more footer, and the text each refresh state shows.
 */
public class ABRefreshViewHolder {
    private final Context mContext;
    /**
     * Read once, in pixels, from refresh_header_height; the layout uses it for both rows and for
     * the pull threshold.
     */
    private final int mHeaderHeight;
    private View mRefreshHeaderView;
    private TextView mHeaderStatusTv;
    private ProgressBar mHeaderProgressBar;
    private View mLoadMoreFooterView;

    public ABRefreshViewHolder(Context context) {
        mContext = context;
        mHeaderHeight = context.getResources().getDimensionPixelSize(R.dimen.refresh_header_height);
    }

    public int getRefreshHeaderViewHeight() {
        return mHeaderHeight;
    }

    public View getRefreshHeaderView() {
        if (mRefreshHeaderView == null) {
            mHeaderProgressBar = new ProgressBar(mContext);
            mHeaderStatusTv = new TextView(mContext);
            mRefreshHeaderView = makeRow(mHeaderProgressBar, mHeaderStatusTv);
            // Placed after the views are made, since it uses both; the header starts with the
            // pull-down text.
            changeToIdle();
        }
        return mRefreshHeaderView;
    }

    public View getLoadMoreFooterView() {
        if (mLoadMoreFooterView == null) {
            TextView footerTv = new TextView(mContext);
            footerTv.setText(R.string.refresh_loading_more);
            // The footer's text never changes, so its spinner and text are not kept.
            mLoadMoreFooterView = makeRow(new ProgressBar(mContext), footerTv);
        }
        return mLoadMoreFooterView;
    }

    private View makeRow(ProgressBar progressBar, TextView textView) {
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        // For example, a 120 px header gives a 60 px square spinner.
        int size = mHeaderHeight / 2;
        row.addView(progressBar, new LinearLayout.LayoutParams(size, size));
        row.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    void changeToIdle() {
        // Idle shows the pull-down look, so a header coming back into view already reads as
        // pull-down.
        changeToPullDown();
    }

    void changeToPullDown() {
        mHeaderProgressBar.setVisibility(View.GONE);
        mHeaderStatusTv.setText(R.string.refresh_pull_down);
    }

    void changeToReleaseRefresh() {
        mHeaderProgressBar.setVisibility(View.GONE);
        mHeaderStatusTv.setText(R.string.refresh_release);
    }

    void changeToRefreshing() {
        // Only the refreshing state shows the spinner.
        mHeaderProgressBar.setVisibility(View.VISIBLE);
        mHeaderStatusTv.setText(R.string.refresh_refreshing);
    }
}
