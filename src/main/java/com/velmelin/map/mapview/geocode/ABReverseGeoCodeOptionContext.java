/*
 * Returns a new reverse geocode option for the map type in Strategy.MAP_TYPE at call time; callers
 * fill it with a location and pass it to the matching geocoder.
 */
package com.velmelin.map.mapview.geocode;

import com.velmelin.map.gaode.geocode.GaodeReverseGeoCodeOption;
import com.velmelin.map.mapview.Strategy;
import com.velmelin.map.mapview.overlay.ABContext;

/**
 * <p>Class:ABReverseGeoCodeOptionContext</p>
 * <p>Function:translate the location into the address</p>
 */
public class ABReverseGeoCodeOptionContext implements ABContext{

    @Override
    public ABReverseGeoCodeOption getResult() {
        // 3: Baidu, 2: Gaode
        if (Strategy.MAP_TYPE == 3){
            return new BaiduReverseGeoCodeOption();
        }else if(Strategy.MAP_TYPE == 2){
            return new GaodeReverseGeoCodeOption();
        }
        // Unknown map types give null.
        return null;
    }
}
