/*
 * Runs a keyword search within a city; results arrive later through the listener, so register it
 * before calling searchInCity.
 */
package com.velmelin.map.mapview.poi;

import com.velmelin.map.mapview.ABMapLifeCycle;
import com.velmelin.map.mapview.event.OnGetABPoiSearchResultListener;

public interface ABPoiSearch extends ABMapLifeCycle {

    public void setOnGetPoiSearchResultListener(OnGetABPoiSearchResultListener listener);

    /**
     * 在城市内搜索
     * @param abPoiCitySearchOption 城市搜索配置类
     */
    public boolean searchInCity(ABPoiCitySearchOption abPoiCitySearchOption);


}
