/*
 * Presents one Gaode input tip as ABSuggestionInfo, with the tip name as the key and the POI id as
 * the uid.
 */
package com.velmelin.map.mapview.poi;

import com.amap.api.services.help.Tip;
import com.velmelin.map.mapview.ABLatLng;

public class GaodeSuggestionInfo implements ABSuggestionInfo {
    Tip tip;

    public GaodeSuggestionInfo(Tip tip) {
        this.tip = tip;
    }

    @Override
    public String getKey() {
        return tip.getName();
    }

    @Override
    public String getCity() {
        // Always null, so callers that need a city must use the district or the city from their
        // own query.
        return null;
    }

    @Override
    public String getDistrict() {
        return tip.getDistrict();
    }

    @Override
    public ABLatLng getPt() {
        // Returns null when the tip or its point is missing, whereas the Baidu version returns
        // (0.0, 0.0).
        return tip==null||tip.getPoint()==null?null:
                new ABLatLng(tip.getPoint().getLatitude(),
                        tip.getPoint().getLongitude()) ;
    }

    @Override
    public String getUid() {
        return tip.getPoiID();
    }
}
