/*
 * Groups a chosen map location, an ABLatLng plus string coordinates, address parts and codes, in
 * public fields; serializing needs latLng to be null or Serializable.
 */
package com.jalvidor.common.bean;

import com.velmelin.map.mapview.ABLatLng;

import java.io.Serializable;

public class SelectedAreaModel implements Serializable {
    public ABLatLng latLng;
    public String latitude;
    public String longitude;
    public String province;
    public String city;
    public String district;
    public String address;
    public String shortAddress;
    public String country;
    public String areaCode;
    public String cityCode;
}
