/*
 * Wraps an AMap GeocodeResult, reading the formatted address and coordinates from the first entry
 * of its address list and carrying a success flag set by the caller.
 */
package com.velmelin.map.gaode.geocode;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.geocode.ABGeoCodeResult;

public class GaodeGeoCodeResult implements ABGeoCodeResult {
    /**
     * Defaults to false; only setReslutCode changes it, and GaodeGeoCoder does not call it.
     */
    boolean resultOk;
    private GeocodeResult geocodeResult;

    public GaodeGeoCodeResult(GeocodeResult geocodeResult) {
        this.geocodeResult = geocodeResult;
    }

    @Override
    public String getAddress() {
        // Relies on the list having an entry; GaodeGeoCoder only builds this wrapper when the
        // result is non-null and its list is non-empty.
        return geocodeResult == null ? null : ((GeocodeAddress) geocodeResult.getGeocodeAddressList().get(0)).getFormatAddress();
    }

    @Override
    public ABLatLng getLocation() {

        LatLonPoint point = ((GeocodeAddress) geocodeResult.getGeocodeAddressList().get(0)).getLatLonPoint();
        return new ABLatLng(point.getLatitude(),point.getLongitude());

    }

    @Override
    public boolean isResultOk() {
        return resultOk;
    }

    @Override
    public GaodeGeoCodeResult setReslutCode(boolean okCode) {
        this.resultOk = okCode;
        return this;
    }
}
