/*
 * Adapts an AMap location fix, which may be null, to the ABLocationData interface. Every getter
 * reads the wrapped AMapLocation directly. When no fix is held, numbers come back as 0 and strings
 * as null, so a missing last-known location can be wrapped without callers checking for null
 * first. setDirection writes through to the wrapped object, and getReal hands out that same
 * object. The change is therefore visible to code that later uses it, such as
 * MyGaodeMap.setMyLocationData.
 */
package com.velmelin.map.gaode.location;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.velmelin.map.location.ABLocationData;

/**
 * {@link com.amap.api.location.AMapLocation}
 * 定位实体，描述了 定位的经纬度、地址信息等信息
 */
public class GaodeLocationData implements ABLocationData {
    /**
     * Set only by the constructor in this class; null stands for no fix, and every method below
     * checks it before use.
     */
    AMapLocation amapLocation;
    private static final String LOG_TAG = "GaodeLocationData";

    public GaodeLocationData(AMapLocation location) {
        amapLocation = location;
        // Logs the address only when a location is present.
        if (amapLocation != null)
            Log.d(LOG_TAG, String.valueOf(amapLocation.getAddress()));
    }

    /**
     * 获得纬度
     */
    @Override
    public double getLatitude() {
        return amapLocation == null ? 0d : amapLocation.getLatitude();
    }

    /**
     * 获取经度
     */
    @Override
    public double getLongitude() {
        return amapLocation == null ? 0d : amapLocation.getLongitude();
    }

    /**
     * 速度
     */
    @Override
    public float getSpeed() {
        return amapLocation == null ? 0 : amapLocation.getSpeed();
    }

    /**
     * 获取当前位置移动方向
     */
    @Override
    public float getDirection() {
        // Direction is the fix's bearing, the same value setDirection writes. A set followed by a
        // get returns it when a fix is held.
        return amapLocation == null ? 0 : amapLocation.getBearing();
    }

    /**
     * 获得定位星数
     */
    @Override
    public int getSatellitesNum() {
        return amapLocation == null ? 0 : amapLocation.getSatellites();
    }

    /**
     * 设置当前方向
     *
     * @param direction 当前方向
     */
    @Override
    public void setDirection(float direction) {
        // Without a fix the new direction is dropped and getDirection keeps returning 0.
        if (amapLocation != null)
            amapLocation.setBearing(direction);
    }

    /**
     * 地址信息
     * 地址信息需结合{@code AMapLocationClientOption#setNeedAddress} 一同使用
     */
    @Override
    public String getAddrStr() {
        // This and the following address getters return null, never an empty string of their own,
        // when there is no fix.
        return amapLocation == null ? null : amapLocation.getAddress();
    }

    /**
     * 获取省
     */
    @Override
    public String getProvince() {
        return amapLocation == null ? null : amapLocation.getProvince();
    }

    /**
     * 获取城市
     */
    @Override
    public String getCity() {
        return amapLocation == null ? null : amapLocation.getCity();
    }

    /**
     * 获取城市 code
     */
    @Override
    public String getCityCode() {
        return amapLocation == null ? null : amapLocation.getCityCode();
    }

    /**
     * 获取区域编码
     */
    @Override
    public String getAdCode() {
        return amapLocation == null ? null : amapLocation.getAdCode();
    }

    /**
     * 获取国家
     */
    @Override
    public String getCountry() {
        return amapLocation == null ? null : amapLocation.getCountry();
    }

    /**
     * 获取国家编码，返回区域编码
     */
    @Override
    public String getCountryCode() {
        return amapLocation == null ? null : amapLocation.getAdCode();
    }

    /**
     * 获取行政区信息
     */
    @Override
    public String getDistrict() {
        return amapLocation == null ? null : amapLocation.getDistrict();
    }

    /**
     * 获取街道信息
     */
    @Override
    public String getStreet() {
        return amapLocation == null ? null : amapLocation.getStreet();
    }

    /**
     * 获取门牌信息
     */
    @Override
    public String getStreetNumber() {
        return amapLocation == null ? null : amapLocation.getStreetNum();
    }

    /**
     * 获取位置描述信息
     */
    @Override
    public String getLocationDescribe() {
        // The description comes from AMap's location detail field, not from the formatted address
        // returned by getAddrStr.
        return amapLocation == null ? null : amapLocation.getLocationDetail();
    }

    /**
     * 获取兴趣面名称
     */
    @Override
    public String getAoiName() {
        return amapLocation == null ? null : amapLocation.getAoiName();
    }

    /**
     * 获取定位时间，未实现，返回 null
     */
    @Override
    public String getTime() {
        return null;
    }

    /**
     * 实体信息，用于第三方数据传送
     */
    @Override
    public Object getReal() {
        // Returns the wrapped AMapLocation itself rather than a copy, so callers that cast it back
        // and change it alter this object. Without a fix the result is null.
        return amapLocation == null ? null : amapLocation;
    }
}
