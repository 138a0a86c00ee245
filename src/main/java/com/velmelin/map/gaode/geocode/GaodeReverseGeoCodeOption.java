/*
 * Builder for a reverse geocoding request that turns a stored ABLatLng into an AMap
 * RegeocodeQuery.
 */
package com.velmelin.map.gaode.geocode;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.geocode.ABReverseGeoCodeOption;

public class GaodeReverseGeoCodeOption implements ABReverseGeoCodeOption {
    private ABLatLng location;

    @Override
    public ABReverseGeoCodeOption location(ABLatLng location) {
        this.location = location;
        return this;
    }

    @Override
    public Object getReal() {
        // The cast requires location.getReal() to return an AMap LatLng; with no location set, the
        // builder itself is returned.
        return location == null
                ? this
                : getRegeocodeQuery((LatLng) location.getReal());
    }

    private RegeocodeQuery getRegeocodeQuery(LatLng real) {
        LatLonPoint latLonPoint = new LatLonPoint(real.latitude,real.longitude);
        // Searches within a radius of 200 around the point (meters in the AMap API), with the
        // point given in AMap's own coordinate type.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200.0F, "autonavi");
        return query;
    }
}
