/*
 * Wraps one Baidu BDLocation behind ABLocationData. Most getters read the wrapped object at call
 * time, so a later setLocationData changes what they return.
 */
package com.velmelin.map.location;

import com.baidu.location.BDLocation;

public class BaiduLocationData implements ABLocationData {
    BDLocation location;

    public BaiduLocationData(BDLocation location) {
        this.location = location;
    }

    /**
     * ABLocationConvert uses this to swap in the bd09ll-converted location while keeping the same
     * wrapper object.
     */
    public void setLocationData(BDLocation location) {
        this.location = location;
    }

    @Override
    public double getLatitude() {
        return location.getLatitude();
    }

    @Override
    public double getLongitude() {
        return location.getLongitude();
    }

    @Override
    public float getSpeed() {
        return location.getSpeed();
    }

    @Override
    public float getDirection() {
        return location.getDirection();
    }

    @Override
    public int getSatellitesNum() {
        return location.getSatelliteNumber();
    }

    /**
     * Writes through to the wrapped BDLocation, so the change is also seen via getReal.
     */
    @Override
    public void setDirection(float direction) {
        location.setDirection(direction);
    }

    @Override
    public String getAddrStr() {
        return location.getAddrStr();
    }

    @Override
    public String getProvince() {
        return location.getProvince();
    }

    @Override
    public String getCity() {
        return location.getCity();
    }

    @Override
    public String getCityCode() {
        return location.getCityCode();
    }

    /**
     * Returns null whatever the wrapped location holds; getAoiName does the same.
     */
    @Override
    public String getAdCode() {
        return null;
    }

    @Override
    public String getCountry() {
        return location.getCountry();
    }

    @Override
    public String getCountryCode() {
        return location.getCountryCode();
    }

    @Override
    public String getDistrict() {
        return location.getDistrict();
    }

    @Override
    public String getStreet() {
        return location.getStreet();
    }

    @Override
    public String getStreetNumber() {
        return location.getStreetNumber();
    }

    @Override
    public String getLocationDescribe() {
        return location.getLocationDescribe();
    }

    @Override
    public String getAoiName() {
        return null;
    }

    @Override
    public String getTime() {
        return location.getTime();
    }

    /**
     * Hands back the wrapped object itself, not a copy.
     */
    @Override
    public BDLocation getReal() {
        return location;
    }
}
