package com.velmelin.map.mapview.geocode;

import com.velmelin.map.mapview.RealResult;

/**
 * <p>Class:ABGeoCodeOption</p>
 * <p>Function:search the location by the address</p>
 */
public interface ABGeoCodeOption extends RealResult{
    /**
     * Sets the city
     *
     * @param city 要查询的城市
     * @return 返回当前GeoCodeOption
     */
    ABGeoCodeOption city(String city);

    /**
     * Sets the address
     *
     * @param address 要查询的地址信息
     * @return 返回当前GeoCodeOption
     */
    ABGeoCodeOption address(String address);
}
