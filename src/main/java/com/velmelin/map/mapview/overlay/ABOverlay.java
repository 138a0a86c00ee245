package com.velmelin.map.mapview.overlay;

/**
 * 地图覆盖物的抽象类，请勿引用百度、高的等各地图库的特有对象
 *
 */
public interface ABOverlay {

    /**
     * 删除当前覆盖物
     */
    void remove();


    /**
     * 获取当前覆盖物是否可见
     *
     * @return 可见为true，否则为false
     */
    boolean isVisible();

    /**
     * 设置当前覆盖物可见
     *
     * @param visible 是否可见
     */
    void setVisible(boolean visible);

    /**
     * 获取Z轴顺序
     *
     * @return 覆盖物的Z轴顺序值
     */
    int getZIndex();

    /**
     * 设置覆盖物的Z轴顺序
     *
     * @param zIndex Z轴顺序值
     */
    void setZIndex(int zIndex);
}
