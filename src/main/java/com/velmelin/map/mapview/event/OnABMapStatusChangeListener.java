package com.velmelin.map.mapview.event;

import com.velmelin.map.mapview.map.mapstatus.ABMapStatusUpdate;

/**
 * 地图状态发生变化的 监听器接口
 *
 */
public interface OnABMapStatusChangeListener {
    
    /**
     * 地图状态发生变化 开始。
     * 
     * @param status 地图状态改变时的描述
     */
    void onMapStatusChangeStart(ABMapStatusUpdate status);

    /**
     * 地图状态变化中
     * 
     * @param status 当前地图状态
     */
    void onMapStatusChange(ABMapStatusUpdate status);

    /**
     * 地图状态改变完成
     * 
     * @param status 地图状态改变结束后的地图状态
     */
    void onMapStatusChangeFinish(ABMapStatusUpdate status);

}
