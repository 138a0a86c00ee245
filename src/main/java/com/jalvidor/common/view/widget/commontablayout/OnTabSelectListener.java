/*
 * Callbacks that CommonTabLayout fires after a tap. onTabSelect comes after the tab has already
 * been restyled.
 */
package com.jalvidor.common.view.widget.commontablayout;

/**
 * Told when a tab of a {@link CommonTabLayout} is tapped: a new tab, or the one already selected.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
