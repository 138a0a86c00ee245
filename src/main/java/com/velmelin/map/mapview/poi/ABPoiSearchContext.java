/*
 * Creates the POI search engine for Strategy.MAP_TYPE and returns null for unsupported types.
 */
package com.velmelin.map.mapview.poi;

import android.content.Context;

import com.velmelin.map.gaode.poi.GaodePoiSearch;
import com.velmelin.map.mapview.Strategy;
import com.velmelin.map.mapview.overlay.ABContext;

/**
 * 兴趣点检索工具类
 */

public class ABPoiSearchContext implements ABContext{
    /**
     * 建议使用 getResult(Context context)方法替代该方法
     * @return
     */
    @Deprecated
    @Override
    public ABPoiSearch getResult() {
        // Without a Context only the Baidu engine can be built, so this returns null for type 2,
        // which the Context overload does support.
        return Strategy.MAP_TYPE==3?new BaiduPoiSearch():
                null;
    }

    public ABPoiSearch getResult(Context context){
        return Strategy.MAP_TYPE==3?new BaiduPoiSearch():
                Strategy.MAP_TYPE==2?new GaodePoiSearch(context):
                        null;
    }
}
