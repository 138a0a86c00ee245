package com.velmelin.map.mapview.map.mapstatus;

import android.graphics.Point;

import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.overlay.ABLatLngBounds;

/**
 * 地图状态参数修改的更新物件
 *
 */
public class ABMapStatusUpdate {

    /**
     * The value -2.1474836E09F marks rotate, overlook and zoom as not set; a field left at it
     * means "leave that part of the map status unchanged".
     */
    public float rotate = -2.1474836E09F;        //地图旋转角度，0-360, 原始值 = -2.14748e+9
    public ABLatLng target = null;  //地图中心，原始值 = null
    public float overlook = -2.1474836E09F;      //俯视角度，原始值 = -2.14748e+9
    public float zoom = -2.1474836E09F;          //缩放倍数, 原始值 = -2.14748e+9
    /**
     * Stays null unless targetScreen(Point) is called; the bounds constructor sets only bounds.
     */
    public Point targetScreen = null;//屏幕范围内的一个像素点
    public ABLatLngBounds bounds = null;//地图区域

    /**
     * Both offsets start at 0 and no method here changes them.
     */
    private double offsetX = 0;     //地图中心在XY方向上的偏移量
    private double offsetY = 0;

    public ABMapStatusUpdate() {

    }

    /**
     * Creates an update that carries only a map region; every other field keeps its "not set"
     * value.
     */
    public ABMapStatusUpdate(ABLatLngBounds bounds) {
        this.bounds = bounds;
    }

    /**
     * 设置地图旋转角度
     *
     * @param rotate 旋转角度
     * @return 当前对象
     */
    public ABMapStatusUpdate rotate(float rotate) {
        // The value is stored as given, with no check against the 0-360 range.
        this.rotate = rotate;
        return this;
    }

    /**
     * 设置地图中心点
     *
     * @param target 地图中心点
     * @return 当前对象
     */
    public ABMapStatusUpdate target(ABLatLng target) {
        this.target = target;
        return this;
    }

    /**
     * 设置地图俯角
     *
     * @param overlook 俯角
     * @return 当前对象
     */
    public ABMapStatusUpdate overlook(float overlook) {
        this.overlook = overlook;
        return this;
    }

    /**
     * 设置缩放级别
     *
     * @param zoom 缩放级别
     * @return 当前对象
     */
    public ABMapStatusUpdate zoom(float zoom) {
        this.zoom = zoom;
        return this;
    }

    /**
     * 设置地图中心在屏幕中的位置
     *
     * @param targetScreen 地图中心在屏幕中的位置
     * @return 当前对象
     */
    public ABMapStatusUpdate targetScreen(Point targetScreen) {
        this.targetScreen = targetScreen;
        return this;
    }
}
