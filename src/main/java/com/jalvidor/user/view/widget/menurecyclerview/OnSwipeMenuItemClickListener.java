package com.jalvidor.user.view.widget.menurecyclerview;

/**
 * 菜单点击
 */
public interface OnSwipeMenuItemClickListener {

    /**
     * Item's menu click event.
     *
     * @param menuBridge         the menu that can be closed.
     * @param adapterPosition         AdapterPosition.
     * @param menuPosition       the position of the Item's Menu in the array of menu.
     * @param direction          easy swipe direction.
     */
    void onItemClick(Closeable menuBridge, int adapterPosition, int menuPosition, int direction);

}
