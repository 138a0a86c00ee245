/*
 * Map-neutral view of one location fix, covering position, motion, address parts and time.
 * setDirection is its only mutator, and implementations such as BaiduLocationData expose their
 * wrapped SDK object through the RealResult contract.
 */
package com.velmelin.map.location;

import com.velmelin.map.mapview.RealResult;

public interface ABLocationData extends RealResult {
    double getLatitude();

    double getLongitude();

    float getSpeed();

    float getDirection();

    int getSatellitesNum();

    void setDirection(float direction);

    String getAddrStr();

    String getProvince();

    String getCity();

    String getCityCode();

    String getAdCode();

    String getCountry();

    String getCountryCode();

    String getDistrict();

    String getStreet();

    String getStreetNumber();

    String getLocationDescribe();

    String getAoiName();

    String getTime();
}
