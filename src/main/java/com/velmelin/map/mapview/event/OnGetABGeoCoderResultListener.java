/*
 * Listener for geocoding queries; forward results arrive in onGetGeoCodeResult and reverse ones in
 * onGetReverseGeoCodeResult, so one implementer handles both kinds.
 */
package com.velmelin.map.mapview.event;

import com.velmelin.map.mapview.geocode.ABGeoCodeResult;
import com.velmelin.map.mapview.geocode.ABReverseGeoCodeResult;

/**
 * 地图地理编码正反地理编码查询结果监听接口
 */
public interface OnGetABGeoCoderResultListener {

    void onGetGeoCodeResult(ABGeoCodeResult result);

    void onGetReverseGeoCodeResult(ABReverseGeoCodeResult result);
}
