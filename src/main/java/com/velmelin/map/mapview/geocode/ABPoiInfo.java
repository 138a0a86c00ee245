/*
 * Holds one point of interest in a single serializable form, filled from either a Baidu PoiInfo or
 * an AMap PoiItem so callers can read both sources alike.
 */
package com.velmelin.map.mapview.geocode;

import com.amap.api.services.core.PoiItem;
import com.velmelin.map.mapview.ABLatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.io.Serializable;

public class ABPoiInfo implements Serializable {

    public String address;

    public String city;

    /**
     * isPano, type and hasCaterDetails are set by neither constructor, so they keep their defaults
     * of false or null.
     */
    public boolean isPano;

    public ABLatLng location;

    public String name;

    public String phoneNum;

    public String postCode;

    public PoiInfo.POITYPE type;

    public String uid;

    public boolean hasCaterDetails;


    public ABPoiInfo(PoiInfo poiInfo){
        name = poiInfo.name;
        uid = poiInfo.uid;
        address = poiInfo.address;
        city = poiInfo.city;
        phoneNum = poiInfo.phoneNum;
        postCode = poiInfo.postCode;
        location = new ABLatLng(poiInfo.location);
    }

    public ABPoiInfo(PoiItem poiItem){
        name = poiItem.getTitle();
        uid = poiItem.getPoiId();
        address = poiItem.getSnippet();
        city = poiItem.getCityName();
        phoneNum = poiItem.getTel();
        postCode = poiItem.getPostcode();
        // AMap gives the point as a LatLonPoint, so its latitude and longitude are copied into a
        // new ABLatLng.
        location =  new ABLatLng(poiItem.getLatLonPoint().getLatitude(),
                poiItem.getLatLonPoint().getLongitude());
    }
}
