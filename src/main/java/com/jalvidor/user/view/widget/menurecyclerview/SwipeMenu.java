/*
 * Filled by a SwipeMenuCreator and read once when a row builds its button bar. The list is handed
 * out live, not copied.
 */
package com.jalvidor.user.view.widget.menurecyclerview;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons of one side of a row's swipe menu, laid out left to right in the order added.
 */
public class SwipeMenu {
    private final List<SwipeMenuItem> menuItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }
}
