/*
 * Turns RecyclerView scroll deltas into single hide and show calls on a HideScrollListener. Only
 * vertical movement that would change the current state is summed; once the sum passes 20 pixels
 * the state flips, the listener is told, and the sum restarts at zero.
 */
package com.jalvidor.user.interfaces;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.velmelin.baselib.Log;

/**
 * 处理RecyclerView的上下滚动时，动画隐藏和显示Button
 */
public class FabScrollListener extends RecyclerView.OnScrollListener {

    private HideScrollListener listener;

    public FabScrollListener(HideScrollListener listener) {
        this.listener = listener;
    }

    private static final int scrollThreshold = 20;
    private int scrolledDistance = 0;
    private boolean visible = true;
    private LinearLayoutManager layoutManager;
    private int firstVisiblePosition = 1;
    private int itemCount;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
//        判断当前滑动的状态
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // The cast above requires the RecyclerView to use a LinearLayoutManager or a subclass of
        // it.
        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        itemCount = layoutManager.getItemCount();
        Log.d("zheng", "setOnScrollListener=" + firstVisiblePosition + "1/" + itemCount);
        // The check runs before this event's dy is added, so the flip lands one event late: dy 15
        // then 10 sums to 25, and the third event hides.
        if (scrolledDistance > scrollThreshold && visible) {
//            当向下滑动超过阈值的时候，隐藏控件
            visible = false;
            listener.onHide();
            scrolledDistance = 0;
        } else if (scrolledDistance < -scrollThreshold && !visible) {
//            当向上滑动超过阈值的时候，显示控件
            visible = true;
            listener.onShow();
            scrolledDistance = 0;
        }
        if (visible && dy > 0 || (!visible && dy < 0)) {
            scrolledDistance += dy;
        }
    }
}
