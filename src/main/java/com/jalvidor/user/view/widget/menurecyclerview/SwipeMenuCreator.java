/*
 * Called at most once per row, on its first touch, with two empty menus to fill.
 */
package com.jalvidor.user.view.widget.menurecyclerview;

/**
 * Fills the left and right swipe menus of a row of the given view type.
 */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
