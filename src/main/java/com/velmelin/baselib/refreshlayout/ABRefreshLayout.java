/*
 * Drives a header state machine (idle, pull-down, release-to-refresh, refreshing) from touches,
 * plus a separate mIsLoadingMore flag for the footer; a refresh cannot start during a load-more,
 * and a load-more cannot start during a refresh. dispatchTouchEvent records where each gesture
 * starts and checks for load-more on lifting. onInterceptTouchEvent takes a downward drag from the
 * content once it shows its top, and onTouchEvent slides the header by changing its negative top
 * margin. Header and footer views and texts come from the holder given to setRefreshViewHolder;
 * without one, pulling never starts.
 */
package com.velmelin.baselib.refreshlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Wraps one content view (RecyclerView, ListView, ScrollView...; the first child in XML). Pulling the
 * content down from its top past the header's height and letting go starts a refresh; scrolling the
 * content to its end starts a load-more. Both are reported to the {@link RefreshLayoutDelegate}, and
 * the screen ends them with {@link #endRefreshing()} / {@link #endLoadingMore()} when its data arrives.
 */
public class ABRefreshLayout extends LinearLayout {
    /** The header moves by the finger's distance divided by this. */
    private static final float PULL_RATIO = 1.8f;

    /**
     * Only STATE_RELEASE_REFRESH at the lift leads to a refresh; STATE_REFRESHING holds until
     * endRefreshing.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_RELEASE_REFRESH = 2;
    private static final int STATE_REFRESHING = 3;

    private final int mTouchSlop;
    private ABRefreshViewHolder mRefreshViewHolder;
    private View mHeaderView;
    /**
     * Header height in pixels; it is also the footer's height and the pull offset, after
     * PULL_RATIO, that arms a refresh.
     */
    private int mHeaderHeight;
    private View mFooterView;
    private View mContentView;
    /** The view inside the content that scrolls (the content itself in most layouts). */
    private View mScrollTarget;
    private RefreshLayoutDelegate mDelegate;
    private int mState = STATE_IDLE;
    /**
     * True from an accepted load-more until endLoadingMore; it blocks pulls and further load-more
     * requests.
     */
    private boolean mIsLoadingMore;
    private boolean mPullDownRefreshEnable = true;
    private boolean mIsShowLoadingMoreView = true;
    /**
     * Set once a downward move passes the slop while a pull is allowed; reset on each ACTION_DOWN
     * and on lift.
     */
    private boolean mIsBeingDragged;
    private float mDownY;

    public ABRefreshLayout(Context context) {
        this(context, null);
    }

    public ABRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initContentView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Views built in code get no onFinishInflate, so the content is looked up again on attach;
        // the second call returns at once if the first one found it.
        initContentView();
    }

    /**
     * Finds the content view (the first child that is not the header or the footer), lets it take the
     * height left over, and listens for its scrolling reaching the end.
     */
    private void initContentView() {
        if (mContentView != null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Header and footer are skipped because setRefreshViewHolder may already have added
            // them.
            if (child != mHeaderView && child != mFooterView) {
                mContentView = child;
                break;
            }
        }
        if (mContentView == null) {
            return;
        }
        // Height 0 with weight 1 makes the content fill what the header and footer leave, so a
        // shown footer shrinks the content instead of being pushed out of the layout.
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        lp.height = 0;
        lp.weight = 1;
        mContentView.setLayoutParams(lp);
        // For example, a RecyclerView wrapped in a FrameLayout becomes the scroll target while the
        // FrameLayout stays the content.
        mScrollTarget = findScrollTarget(mContentView);
        if (mScrollTarget instanceof RecyclerView) {
            ((RecyclerView) mScrollTarget).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // Load-more is asked for when scrolling settles with nothing more to scroll
                    // downwards.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && isContentAtEnd()) {
                        beginLoadingMore();
                    }
                }
            });
        }
        if (mFooterView != null) {
            // bringChildToFront moves the footer to the last index, so it follows the content in
            // the vertical order.
            bringChildToFront(mFooterView);
        }
    }

    private static boolean isScrollable(View view) {
        return view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView;
    }

    /**
     * Depth-first search for the first RecyclerView, list or ScrollView; when none is found the
     * starting view is returned, so plain TextView content is its own target.
     */
    private static View findScrollTarget(View view) {
        if (!isScrollable(view) && view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View target = findScrollTarget(group.getChildAt(i));
                if (isScrollable(target)) {
                    return target;
                }
            }
        }
        return view;
    }

    /**
     * Puts the holder's header above the content (hidden until pulled) and its footer below it.
     */
    public void setRefreshViewHolder(ABRefreshViewHolder refreshViewHolder) {
        // A new holder replaces the old header and footer rather than adding a second pair.
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        if (mFooterView != null) {
            removeView(mFooterView);
        }
        mRefreshViewHolder = refreshViewHolder;
        mHeaderHeight = refreshViewHolder.getRefreshHeaderViewHeight();
        mHeaderView = refreshViewHolder.getRefreshHeaderView();
        LayoutParams headerLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeaderHeight);
        // A margin of minus the height hides the header above the top edge; for a 120 px header,
        // -120 is hidden and 0 is fully shown.
        headerLp.topMargin = -mHeaderHeight;
        addView(mHeaderView, 0, headerLp);
        mFooterView = refreshViewHolder.getLoadMoreFooterView();
        mFooterView.setVisibility(GONE);
        addView(mFooterView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeaderHeight));
    }

    public void setDelegate(RefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    public void setPullDownRefreshEnable(boolean pullDownRefreshEnable) {
        mPullDownRefreshEnable = pullDownRefreshEnable;
    }

    public void setIsShowLoadingMoreView(boolean isShowLoadingMoreView) {
        mIsShowLoadingMoreView = isShowLoadingMoreView;
    }

    /**
     * A pull needs all of these: pulling enabled, a holder set, no refresh or load-more running,
     * and a scroll target that cannot scroll further up, so it shows its top.
     */
    private boolean canPullDown() {
        return mPullDownRefreshEnable && mHeaderView != null && mState != STATE_REFRESHING && !mIsLoadingMore
                && mScrollTarget != null && !mScrollTarget.canScrollVertically(-1);
    }

    /**
     * With no scroll target this is false, so load-more never starts.
     */
    private boolean isContentAtEnd() {
        return mScrollTarget != null && !mScrollTarget.canScrollVertically(1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Recorded here, before children see the event, so the start is known even when a
            // child handles the whole gesture.
            mDownY = ev.getY();
            mIsBeingDragged = false;
        }
        boolean handled = super.dispatchTouchEvent(ev);
        // A RecyclerView reports its end through its scroll state; other content on the finger lifting
        // after a drag upwards.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && !(mScrollTarget instanceof RecyclerView)
                && mDownY - ev.getY() > mTouchSlop && isContentAtEnd()) {
            beginLoadingMore();
        }
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only a downward move past the slop with the content at its top is taken; upward or tiny
        // moves stay with the child.
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mIsBeingDragged
                && ev.getY() - mDownY > mTouchSlop && canPullDown()) {
            mIsBeingDragged = true;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false here means later moves of this gesture are not delivered to this
                // layout.
                return canPullDown();
            case MotionEvent.ACTION_MOVE:
                // The same check as in onInterceptTouchEvent, for gestures that reach this layout
                // without a child taking them.
                if (!mIsBeingDragged && ev.getY() - mDownY > mTouchSlop && canPullDown()) {
                    mIsBeingDragged = true;
                }
                if (mIsBeingDragged) {
                    // For a 120 px header, a 180 px drag gives offset 100 and margin -20
                    // (pull-down); 216 px or more gives offset 120 and arms the refresh.
                    int offset = (int) Math.max(0, (ev.getY() - mDownY) / PULL_RATIO);
                    setHeaderTopMargin(offset - mHeaderHeight);
                    if (offset >= mHeaderHeight) {
                        changeState(STATE_RELEASE_REFRESH);
                    } else {
                        changeState(STATE_PULL_DOWN);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            // A cancel is handled like a lift, so a cancelled drag that had armed the refresh
            // still starts one.
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    if (mState == STATE_RELEASE_REFRESH) {
                        beginRefreshing();
                    } else {
                        // Released short of the threshold: the header goes straight back out of
                        // sight.
                        changeState(STATE_IDLE);
                        setHeaderTopMargin(-mHeaderHeight);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setHeaderTopMargin(int topMargin) {
        LayoutParams lp = (LayoutParams) mHeaderView.getLayoutParams();
        lp.topMargin = topMargin;
        mHeaderView.setLayoutParams(lp);
    }

    private void changeState(int state) {
        // Repeated moves within one zone return here, so the holder's texts change only when the
        // pull crosses the threshold.
        if (mState == state) {
            return;
        }
        mState = state;
        switch (state) {
            case STATE_PULL_DOWN:
                mRefreshViewHolder.changeToPullDown();
                break;
            case STATE_RELEASE_REFRESH:
                mRefreshViewHolder.changeToReleaseRefresh();
                break;
            case STATE_REFRESHING:
                mRefreshViewHolder.changeToRefreshing();
                break;
            default:
                mRefreshViewHolder.changeToIdle();
                break;
        }
    }

    /**
     * Shows the header at its full height and asks the delegate for fresh data.
     */
    private void beginRefreshing() {
        changeState(STATE_REFRESHING);
        setHeaderTopMargin(0);
        if (mDelegate != null) {
            mDelegate.onRefreshLayoutBeginRefreshing(this);
        }
    }

    /**
     * Hides the header; the screen calls this when the refreshed data has arrived (or failed).
     */
    public void endRefreshing() {
        if (mState == STATE_REFRESHING) {
            changeState(STATE_IDLE);
            setHeaderTopMargin(-mHeaderHeight);
        }
    }

    /**
     * Asks the delegate for the next page; when it answers true the layout stays loading (the footer
     * shows) until {@link #endLoadingMore()}.
     */
    private void beginLoadingMore() {
        // Refused without a delegate, during a load or during a refresh, so the delegate is not
        // asked again while a load runs.
        if (mDelegate == null || mIsLoadingMore || mState == STATE_REFRESHING) {
            return;
        }
        if (mDelegate.onRefreshLayoutBeginLoadingMore(this)) {
            mIsLoadingMore = true;
            // The flag is set even when the footer stays hidden, so
            // setIsShowLoadingMoreView(false) changes only what is shown, not the blocking.
            if (mIsShowLoadingMoreView && mFooterView != null) {
                mFooterView.setVisibility(VISIBLE);
            }
        }
    }

    public void endLoadingMore() {
        if (mIsLoadingMore) {
            mIsLoadingMore = false;
            if (mFooterView != null) {
                mFooterView.setVisibility(GONE);
            }
        }
    }

    public interface RefreshLayoutDelegate {
        /**
         * The user pulled the content down and let go: load the first page again, then call
         * {@link ABRefreshLayout#endRefreshing()}.
         */
        void onRefreshLayoutBeginRefreshing(ABRefreshLayout refreshLayout);

        /**
         * The content was scrolled to its end: load the next page. Return true to keep the layout in
         * its loading state until {@link ABRefreshLayout#endLoadingMore()}, false to leave it idle.
         */
        boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout refreshLayout);
    }
}
