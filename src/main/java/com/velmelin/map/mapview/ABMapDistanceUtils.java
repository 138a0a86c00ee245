/*
 * Computes the distance between two ABLatLng points; only the GAODE branch calculates one, using
 * AMapUtils' straight-line distance, while BAIDU and any other map type give 0.
 */
package com.velmelin.map.mapview;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

/**
 * 地图距离计算工具类型
 *
 */

public class ABMapDistanceUtils {
    public static double getDistance(ABLatLng sourcelatLngs, ABLatLng destlatLng) {
        double distance = 0;

        if (Strategy.getMapType() == Strategy.BAIDU) {
            distance = 0;
        } else if (Strategy.getMapType() == Strategy.GAODE) {
            // The casts rely on getReal returning the AMap LatLng under GAODE; a null point
            // argument throws NullPointerException.
            distance = AMapUtils.calculateLineDistance((LatLng) sourcelatLngs.getReal(), (LatLng) destlatLng.getReal());
        }

        return distance;
    }
}
