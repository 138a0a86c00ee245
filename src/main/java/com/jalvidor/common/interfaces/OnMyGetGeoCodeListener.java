package com.jalvidor.common.interfaces;

import com.velmelin.map.mapview.geocode.ABGeoCodeResult;

/**
 * The interface On my get geo code listener.
 * 地址编码查询
 */
public interface OnMyGetGeoCodeListener {
    /**
     * 地址编码的抽象方法
     *
     * @param result the result
     */
    void onGetGeoCodeResult(ABGeoCodeResult result);
}
