/*
 * Implemented by a swipe menu so callers can close its open menu, one row's menu, or just one
 * side.
 */
package com.jalvidor.user.view.widget.menurecyclerview;

public interface Closeable{



    /**
     * 关闭菜单
     */
    void smoothCloseMenu();

    /**
     * 关闭菜单
     *
     * @param adapterPosition 菜单在Adapter中的Position
     */
    void smoothCloseMenu(int adapterPosition);

    /**
     * 关闭左边的菜单。
     */
    void smoothCloseLeftMenu();

    /**
     * 关闭右边的菜单。
     */
    void smoothCloseRightMenu();
}
