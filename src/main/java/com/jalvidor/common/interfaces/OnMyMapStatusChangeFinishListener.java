package com.jalvidor.common.interfaces;

import com.velmelin.map.mapview.map.mapstatus.ABMapStatusUpdate;

/**
 * 地图拖拽结束
 */
public interface OnMyMapStatusChangeFinishListener {

    /**
     * 地图状态改变结束时回调
     *
     * @param mapStatus 当前地图状态
     */

    void onMapStatusChangeFinish(ABMapStatusUpdate mapStatus);
}
