/*
 * Holds a chosen place: an ABLatLng plus separate latitude and longitude doubles, administrative
 * names and codes, and short and full addresses. All fields are public, and nothing keeps latLng
 * and the two doubles in step.
 */
package com.jalvidor.common.bean;

import com.velmelin.map.mapview.ABLatLng;

import java.io.Serializable;

/**
 * 选中城市Model,保存数据库需要
 */
public class LocationModel implements Serializable {

    public ABLatLng latLng;
    public double latitude;
    public double longitude;
    public String province;
    public String city;
    public String cityCode;
    public String areaCode;
    public String district;
    public String shortAddress;
    public String address;
    public String country;

}
