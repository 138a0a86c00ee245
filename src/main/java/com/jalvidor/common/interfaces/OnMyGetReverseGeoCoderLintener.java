package com.jalvidor.common.interfaces;

import com.velmelin.map.mapview.geocode.ABReverseGeoCodeResult;

/**
 * The interface On my get reverse geo coder lintener.
 * 地址逆编码查询
 */
public interface OnMyGetReverseGeoCoderLintener {
    /**
     * 获取逆地址编码的结果抽象方法
     *
     * @param result the result
     */
    void onGetReverseGeoCodeResult(ABReverseGeoCodeResult result);
}
