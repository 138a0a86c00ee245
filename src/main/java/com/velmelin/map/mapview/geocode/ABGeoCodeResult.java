package com.velmelin.map.mapview.geocode;

import com.velmelin.map.mapview.ABLatLng;

/**
 * <p>Class:ABGeoCodeResult</p>
 * <p>Function:return location's result after send the geocode request</p>
 */
public interface ABGeoCodeResult extends SearchResult{

    /**
     * 获取地理编码结果的地址
     *
     * @return 地址
     */
    String getAddress();

    /**
     * 获取地理编码结果
     *
     * @return 地址编码的经纬度数据
     */
    ABLatLng getLocation();

}
