/*
 * Builds one tab view per entity and keeps three parallel lists indexed by tab position: the
 * entities, the dot views and the child views. setTabData must run before tabs show anything. It
 * rebuilds every child, and updateTabs then restyles them from currentTab by walking the fixed
 * child structure that buildTab creates. A tap goes through setCurrentTab before the listener
 * hears of it.
 */
package com.jalvidor.common.view.widget.commontablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A bottom bar of equal tabs, each an icon over a title. The selected tab shows its selected icon
 * and a dark title; a tap selects a tab and tells the {@link OnTabSelectListener}. A tab can carry
 * a red dot ({@link #showDot(int)}, {@link #hideMsg(int)}).
 */
public class CommonTabLayout extends LinearLayout {
    private static final int COLOR_SELECTED = Color.parseColor("#333333");
    private static final int COLOR_UNSELECTED = Color.parseColor("#999999");

    /**
     * Indexed like the child views. updateTabs reads icons from here, so its size must match
     * getChildCount.
     */
    private final ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    /**
     * One red dot per tab, by position. This list is cleared and refilled along with the children
     * in setTabData.
     */
    private final ArrayList<View> dots = new ArrayList<>();
    /**
     * Kept across setTabData while it still names a tab; otherwise reset to 0.
     */
    private int currentTab;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        tabs.clear();
        tabs.addAll(tabEntities);
        // buildTab appends a new dot for each tab, so the old dots must be cleared first or the
        // positions would shift.
        dots.clear();
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            // Width 0 with weight 1 splits the bar evenly, so four tabs each get a quarter.
            addView(buildTab(i), new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // A selection left from a longer tab list falls back to the first tab: currentTab 4 with 3
        // tabs becomes 0.
        if (currentTab >= tabs.size()) {
            currentTab = 0;
        }
        updateTabs();
    }

    /**
     * Builds a FrameLayout whose child 0 is the column with the icon over the title and whose
     * child 1 is the dot. updateTabs depends on this order, and on the icon and title being
     * children 0 and 1 of the column.
     */
    private View buildTab(final int position) {
        Context context = getContext();
        FrameLayout tab = new FrameLayout(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(VERTICAL);
        content.setGravity(Gravity.CENTER);
        int pad = dp(4);
        content.setPadding(0, pad, 0, pad);
        ImageView icon = new ImageView(context);
        content.addView(icon, new LayoutParams(dp(24), dp(24)));
        TextView title = new TextView(context);
        title.setTextSize(11);
        title.setText(tabs.get(position).getTabTitle());
        content.addView(title);
        tab.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View dot = new View(context);
        GradientDrawable red = new GradientDrawable();
        red.setShape(GradientDrawable.OVAL);
        red.setColor(Color.RED);
        dot.setBackground(red);
        dot.setVisibility(GONE);
        FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(dp(8), dp(8), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // With CENTER_HORIZONTAL, the left margin moves the 8dp dot 16dp right of the tab's
        // centre, just past the right edge of the 24dp icon. The 4dp top margin matches the
        // column's top padding, which lines the dot up with the top of the icon.
        dotParams.leftMargin = dp(16);
        dotParams.topMargin = dp(4);
        tab.addView(dot, dotParams);
        dots.add(dot);

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab is restyled before the listener runs, so the listener already sees the
                // new selection. A tap on the current tab changes nothing and reports a reselect.
                if (currentTab != position) {
                    setCurrentTab(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            }
        });
        return tab;
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            // The casts follow the layout that buildTab creates; a child added any other way would
            // throw ClassCastException here.
            LinearLayout content = (LinearLayout) ((FrameLayout) getChildAt(i)).getChildAt(0);
            boolean selected = i == currentTab;
            CustomTabEntity entity = tabs.get(i);
            ((ImageView) content.getChildAt(0)).setImageResource(
                    selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            ((TextView) content.getChildAt(1)).setTextColor(selected ? COLOR_SELECTED : COLOR_UNSELECTED);
        }
    }

    /**
     * No range check is made: a position with no tab leaves every tab unselected until a valid one
     * is set.
     */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void showDot(int position) {
        // Out-of-range positions are ignored, including every position before setTabData has run.
        if (position >= 0 && position < dots.size()) {
            dots.get(position).setVisibility(VISIBLE);
        }
    }

    public void hideMsg(int position) {
        if (position >= 0 && position < dots.size()) {
            dots.get(position).setVisibility(GONE);
        }
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel. dp(24) at density 1.33 is 31.92, and adding 0.5 gives 32
        // instead of truncating to 31.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
