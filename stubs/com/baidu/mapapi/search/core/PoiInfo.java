// Stand-in for the Baidu Map SDK (not served here): a plain class with only the members this project calls.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String uid;
    public String address;
    public String city;
    public String phoneNum;
    public String postCode;
    public LatLng location;
    public boolean hasCaterDetails;

    /**
     * Empty, while the Baidu SDK's enum lists POI kinds.
     */
    public enum POITYPE {
    }
}
