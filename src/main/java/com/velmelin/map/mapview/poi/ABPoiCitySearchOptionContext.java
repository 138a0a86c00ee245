/*
 * Builds a city POI search option for the active map type in Strategy.MAP_TYPE; any other value
 * gives null, so check the result before chaining setters.
 */
package com.velmelin.map.mapview.poi;

import com.velmelin.map.gaode.poi.GaodePoiCitySearchOption;
import com.velmelin.map.mapview.Strategy;
import com.velmelin.map.mapview.overlay.ABContext;

public class ABPoiCitySearchOptionContext implements ABContext {
    @Override
    public ABPoiCitySearchOption getResult() {
        // 3：百度地图，2：高德地图
        return Strategy.MAP_TYPE==3?
                new BaiduPoiCitySearchOption():Strategy.MAP_TYPE==2?
                new GaodePoiCitySearchOption():null;
    }
}
