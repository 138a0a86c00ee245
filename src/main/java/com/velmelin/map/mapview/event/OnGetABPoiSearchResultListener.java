/*
 * Receives POI search results, one ABPoiResult per callback.
 */
package com.velmelin.map.mapview.event;

import com.velmelin.map.mapview.poi.ABPoiResult;

/**
 * POI查询结果回调接口
 */

public interface OnGetABPoiSearchResultListener {
    void onGetPoiResult(ABPoiResult result);
}
