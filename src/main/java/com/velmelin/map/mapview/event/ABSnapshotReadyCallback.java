package com.velmelin.map.mapview.event;

import android.graphics.Bitmap;

/**
 * 地图截屏事件回调接口
 */
public interface ABSnapshotReadyCallback {

    /**
     * 地图截屏回调接口
     *
     * @param snapshot 截屏返回的 bitmap 对象
     */
    void onSnapshotReady(Bitmap snapshot);
}
