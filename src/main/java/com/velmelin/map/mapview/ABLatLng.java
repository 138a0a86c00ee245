/*
 * Map-neutral latitude/longitude pair that can be built from either SDK's LatLng or from raw
 * degrees, and turned back into the SDK type selected by Strategy through getReal.
 */
package com.velmelin.map.mapview;

import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;

/**
 * 地图经纬度类型
 */
public class ABLatLng implements RealResult, Serializable {
    /**
     * 纬度
     */
    public double latitudeE6;

    /**
     * 经度
     */
    public double longitudeE6;

    /**
     * 纬度
     */
    public double latitude;

    /**
     * 经度
     */
    public double longitude;

    /**
     * 默认空构造方法
     */
    public ABLatLng() {

    }

    /**
     * 将百度的地图经纬度类型转换成通用类型
     *
     * @param latLng 百度的经纬度类型
     */
    public ABLatLng(com.baidu.mapapi.model.LatLng latLng) {
        // Only the degree fields are copied; latitudeE6 and longitudeE6 stay 0.0 for objects built
        // from an SDK LatLng.
        this.latitude = latLng.latitude;
        this.longitude = latLng.longitude;
    }

    /**
     * 将高德的地图经纬度类型转换成通用类型
     *
     * @param latLng 高德的经纬度类型
     */
    public ABLatLng(com.amap.api.maps.model.LatLng latLng) {
        // As with the Baidu constructor, the E6 fields stay 0.0 here.
        this.latitude = latLng.latitude;
        this.longitude = latLng.longitude;
    }

    /**
     * 通过传递经纬度参数构造ABLatLng
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    public ABLatLng(double latitude, double longitude) {
        // The E6 fields hold degrees times one million, and the degree fields are derived back
        // from them, e.g. 39.9 becomes 39900000.0 and then 39.9 again, subject to double rounding.
        this.latitudeE6 = latitude * 1E6;
        this.longitudeE6 = longitude * 1E6;
        this.latitude = this.latitudeE6 / 1E6;
        this.longitude = this.longitudeE6 / 1E6;
    }

    /**
     * 获取真实的类型
     *
     * @return 真实类型
     */
    @Override
    public Object getReal() {
        // A new SDK object is built from the degree fields on every call; any map type other than
        // BAIDU or GAODE yields null, which callers that cast the result must allow for.
        if (Strategy.getMapType() == Strategy.BAIDU) {
            return new LatLng(this.latitude, this.longitude);
        } else if (Strategy.getMapType() == Strategy.GAODE) {
            return new com.amap.api.maps.model.LatLng(this.latitude, this.longitude);
        } else {
            return null;
        }
    }
}
