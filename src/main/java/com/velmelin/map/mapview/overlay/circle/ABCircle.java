package com.velmelin.map.mapview.overlay.circle;

import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.map.ABStroke;
import com.velmelin.map.mapview.overlay.ABOverlay;

/**
 * 圆形覆盖物
 *
 */
public interface ABCircle extends ABOverlay {

    /**
     * 获取圆心坐标
     *
     * @return 圆心坐标
     */
    ABLatLng getCenter();

    /**
     * 获取填充颜色
     *
     * @return 填充颜色
     */
    int getFillColor();

    /**
     * 获取半径
     *
     * @return 半径
     */
    int getRadius();

    /**
     * 获取外边框信息
     *
     * @return 外边框信息
     */
    ABStroke getABStroke();

    /**
     * 设置圆心坐标
     *
     * @param ydLatLng 圆心坐标
     */
    void setCenter(ABLatLng ydLatLng);

    /**
     * 设置填充颜色
     *
     * @param fillColor 填充颜色
     */
    void setFillColor(int fillColor);

    /**
     * 设置半径
     *
     * @param radius 半径
     */
    void setRadius(int radius);

    /**
     * 设置外边框信息
     *
     * @param ydStroke 外边框的线信息
     */
    void setABStroke(ABStroke ydStroke);

}
