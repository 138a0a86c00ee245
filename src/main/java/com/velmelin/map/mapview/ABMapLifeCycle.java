package com.velmelin.map.mapview;

/**
 * 地图生命周期方法接口
 */

public interface ABMapLifeCycle {
    /**
     * 销毁地图
     */
    public void destroy();
}
