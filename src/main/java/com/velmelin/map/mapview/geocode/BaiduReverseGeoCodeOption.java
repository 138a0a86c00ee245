/*
 * Wraps a Baidu ReverseGeoCodeOption, which location fills and getReal passes to
 * BaiduGeoCoder.reverseGeoCode.
 */
package com.velmelin.map.mapview.geocode;

import com.velmelin.map.mapview.ABLatLng;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

public class BaiduReverseGeoCodeOption implements ABReverseGeoCodeOption {
    ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();

    @Override
    public ABReverseGeoCodeOption location(ABLatLng location) {
        // Expects the ABLatLng's real object to be a Baidu LatLng; anything else fails this cast.
        reverseGeoCodeOption.location((LatLng) location.getReal());
        return this;
    }

    @Override
    public ReverseGeoCodeOption getReal() {
        return reverseGeoCodeOption;
    }
}
