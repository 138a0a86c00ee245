/*
 * Picks the geocode option for the map type held in Strategy.MAP_TYPE, checked at each call, so a
 * later change of map type affects only options made afterwards.
 */
package com.velmelin.map.mapview.geocode;

import com.velmelin.map.gaode.geocode.GaodeGeoCodeOption;
import com.velmelin.map.mapview.Strategy;
import com.velmelin.map.mapview.overlay.ABContext;

/**
 * <p>Class:ABGeoCodeOpitionContext</p>
 * <p>Function:create a GeoCodeOption</p>
 */
public class ABGeoCodeOpitionContext implements ABContext{
    @Override
    public ABGeoCodeOption getResult() {
        // 3: Baidu, 2: Gaode
        if (Strategy.MAP_TYPE == 3){
            return new BaiduGeoCodeOption();
        }else if(Strategy.MAP_TYPE == 2){
            return new GaodeGeoCodeOption();
        }
        // Any other map type gives null, so callers must check before chaining city or address.
        return null;
    }
}
