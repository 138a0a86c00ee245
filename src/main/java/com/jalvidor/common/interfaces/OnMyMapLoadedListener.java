package com.jalvidor.common.interfaces;

/**
 * map创建完成
 */
public interface OnMyMapLoadedListener {
    /**
     * map加载完成回调
     */
    void onMapLoaded();
}
