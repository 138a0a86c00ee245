package com.velmelin.map.mapview.geocode;

import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.RealResult;

/**
 * <p>Class:ABReverseGeoCodeOption</p>
 * <p>Function:convert location into address</p>
 */
public interface ABReverseGeoCodeOption extends RealResult{
    /**
     * @param location 设置反地理编码位置坐标
     * @return 返回当前ReverseGeoCodeOption
     */
    ABReverseGeoCodeOption location(ABLatLng location);
}
