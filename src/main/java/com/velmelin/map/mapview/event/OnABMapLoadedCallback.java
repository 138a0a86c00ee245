/*
 * No-argument callback, so any state it needs must be captured by the implementer.
 */
package com.velmelin.map.mapview.event;

/**
 * 地图加载完成回调接口
 *
 */
public interface OnABMapLoadedCallback {
    void onMapLoaded();
}
