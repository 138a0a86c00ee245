/*
 * Wraps an AMap RegeocodeResult for the ABReverseGeoCodeResult interface. The constructor caches
 * the result's RegeocodeAddress, and the string getters read fields from it, returning null when
 * it is absent. The street and the street number both come from its StreetNumber object.
 * getPoiList converts each PoiItem into an ABPoiInfo, and getBusinessCircle takes the name of the
 * first business area.
 */
package com.velmelin.map.gaode.geocode;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.BusinessArea;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.geocode.ABPoiInfo;
import com.velmelin.map.mapview.geocode.ABReverseGeoCodeResult;

import java.util.ArrayList;
import java.util.List;

public class GaodeReverseGeoCodeResult implements ABReverseGeoCodeResult {
    private RegeocodeResult regeocodeResult;
    private final RegeocodeAddress regeocodeAddress;

    public GaodeReverseGeoCodeResult(RegeocodeResult regeocodeResult) {
        this.regeocodeResult = regeocodeResult;
        // The result is read here, so the constructor needs a non-null result; for a null result
        // GaodeGeoCoder passes null to its listener instead of building this wrapper.
        regeocodeAddress = regeocodeResult.getRegeocodeAddress();
    }

    @Override
    public String getAddress() {
        if(regeocodeResult == null){
            return null;
        }else {
             regeocodeResult.getRegeocodeAddress().getPois();
            return regeocodeAddress.getFormatAddress();
        }

    }

    @Override
    public String getBusinessCircle() {
        // Takes the first business area, or null if the list is empty.
        return regeocodeAddress == null || regeocodeAddress.getBusinessAreas().isEmpty() ? null : ((BusinessArea) regeocodeAddress.getBusinessAreas().get(0)).getName();
    }

    @Override
    public ABLatLng getLocation() {
        return null;
    }

    @Override
    public String getStreetNumber() {
        return regeocodeAddress == null ? null : regeocodeAddress.getStreetNumber().getNumber();
    }

    @Override
    public String getStreet() {
        return regeocodeAddress == null ? null : regeocodeAddress.getStreetNumber().getStreet();
    }

    @Override
    public String getDistrict() {
        return regeocodeAddress == null ? null : regeocodeAddress.getDistrict();
    }

    @Override
    public String getCity() {
        return regeocodeAddress == null ? null : regeocodeAddress.getCity();
    }

    @Override
    public String getProvince() {
        return regeocodeAddress == null ? null : regeocodeAddress.getProvince();
    }

    @Override
    public String getCityCode() {
        return regeocodeAddress == null ? null : regeocodeAddress.getCityCode();
    }

    @Override
    public String getAdCode() {
        return regeocodeAddress == null ? null : regeocodeAddress.getAdCode();
    }

    @Override
    public List<ABPoiInfo> getPoiList() {
        // Builds a new list on each call, keeping the SDK's order; with no POIs the list is empty.
        List<ABPoiInfo> pois = new ArrayList<>();
        for(PoiItem item : regeocodeAddress.getPois()){
            pois.add(new ABPoiInfo(item));
        }
        return pois;
    }

    @Override
    public boolean isResultOk() {
        return false;
    }

    @Override
    public Object setReslutCode(boolean okCode) {
        return null;
    }
}
