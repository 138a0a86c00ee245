package com.velmelin.map.mapview.overlay.Bitmap;

import com.velmelin.map.mapview.RealResult;

/**
 * Bitmap描述信息
 *
 */
public interface ABBitmapDescriptor extends RealResult{

    /**
     * 释放对bitmap资源的占用
     */
    void recycle();
}
