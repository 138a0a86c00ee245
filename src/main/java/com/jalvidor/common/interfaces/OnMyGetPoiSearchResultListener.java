package com.jalvidor.common.interfaces;

import com.velmelin.map.mapview.poi.ABPoiResult;

/**
 * poi搜索监听
 */
public interface OnMyGetPoiSearchResultListener {
    /**
     * poi搜索结果
     *
     * @param poiResult
     */
    void onGetPoiResult(ABPoiResult poiResult);

}
