/*
 * Builds an ABRefreshLayout around a RecyclerView in a bare Activity and drives it with synthetic
 * touch drags, running the main looper after each step. The delegate counts refresh starts. On
 * load-more it appends ten rows at once and returns false. The test checks three things: a
 * downward pull starts one refresh and shows the header, endRefreshing hides it again, and an
 * upward drag at the end of a 20-row list loads exactly one more page.
 */
package com.velmelin.baselib.refreshlayout;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ABRefreshLayoutTest {
    private ABRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private RecyclerViewAdapter<String> adapter;
    /**
     * Counted by the delegate, so the test can tell how many times each callback fired.
     */
    private int refreshCalls;
    private int loadMoreCalls;

    private static class RowAdapter extends RecyclerViewAdapter<String> {
        RowAdapter(RecyclerView recyclerView) {
            super(recyclerView, android.R.layout.simple_list_item_1);
        }

        @Override
        protected void fillData(ViewHolderHelper helper, int position, String model) {
            helper.setText(android.R.id.text1, model);
        }
    }

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        refreshLayout = new ABRefreshLayout(activity, null);
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RowAdapter(recyclerView);
        recyclerView.setAdapter(adapter);
        refreshLayout.addView(recyclerView);
        refreshLayout.setRefreshViewHolder(ABRefreshHolderUtil.getHolder(activity));
        // Like the list screens: refresh replaces the list, load-more appends the next page.
        refreshLayout.setDelegate(new ABRefreshLayout.RefreshLayoutDelegate() {
            @Override
            public void onRefreshLayoutBeginRefreshing(ABRefreshLayout layout) {
                refreshCalls++;
            }

            @Override
            public boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout layout) {
                loadMoreCalls++;
                adapter.addMoreDatas(rows("next", 10));
                // The rows are added before returning, so the adapter already holds the next page
                // when the drag ends.
                return false;
            }
        });
        activity.setContentView(refreshLayout);
        // Runs the pending layout, so the list has a size and rows before any test touches it.
        shadowOf(getMainLooper()).idle();
    }

    private static List<String> rows(String prefix, int count) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            rows.add(prefix + i);
        }
        return rows;
    }

    /**
     * Sends ACTION_DOWN, ten evenly spaced moves 100 ms apart and ACTION_UP at 1100 ms. From 20 to
     * 400 each move adds 38 px: 58, 96, up to 400. Idling two seconds afterwards lets the layout's
     * animations and posted work finish.
     */
    private void drag(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            float y = fromY + (toY - fromY) * i / 10;
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, 100, toY, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private String firstRowText() {
        // Reads the first laid-out row, so the list must have been laid out with at least one
        // child.
        return ((TextView) recyclerView.getChildAt(0).findViewById(android.R.id.text1)).getText().toString();
    }

    @Test
    public void pullDownRefreshesAndLoadsMoreAtEnd() {
        adapter.setDatas(rows("old", 3));
        shadowOf(getMainLooper()).idle();

        drag(20, 400);
        assertEquals(1, refreshCalls);
        // While refreshing, the header pushes the list down, so its top is below 0.
        assertTrue("the header shows while refreshing", recyclerView.getTop() > 0);

        adapter.setDatas(rows("new", 20));
        refreshLayout.endRefreshing();
        shadowOf(getMainLooper()).idle();
        // After endRefreshing and idling, the header is gone and the list sits at the top again.
        assertEquals(0, recyclerView.getTop());
        assertEquals("new0", firstRowText());
        assertEquals(0, loadMoreCalls);

        // Position 19 is the last of the 20 rows, so the upward drag starts at the end of the
        // list.
        recyclerView.scrollToPosition(19);
        shadowOf(getMainLooper()).idle();
        drag(400, 100);
        assertEquals(1, loadMoreCalls);
        // 20 rows plus the 10 appended make 30, and the first appended row, next0, sits at index
        // 20.
        assertEquals(30, adapter.getItemCount());
        assertEquals("next0", adapter.getItem(20));
        assertTrue("the appended page can be scrolled to", recyclerView.canScrollVertically(1));
        // The upward drag loads more but starts no second refresh.
        assertEquals(1, refreshCalls);
    }
}
