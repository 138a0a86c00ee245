/*
 * Makes the driving route overlay for the current map type.
 */
package com.velmelin.map.mapview.route.routeoverlay;

import com.velmelin.map.mapview.Strategy;
import com.velmelin.map.mapview.overlay.ABContext;

/**
 * 驾车路线图层工具类: 3 and 2 both get the overlay, which draws through ABMap; any other map
 * type gives null.
 */
public class ABDrivingRouteOverlayContext implements ABContext {
    // 3：百度地图，2：高德地图
    @Override
    public ABDrivingRouteOverlay getResult() {
        // Baidu and Gaode share one overlay class; each call gives a new, empty overlay.
        if (Strategy.MAP_TYPE == 3 || Strategy.MAP_TYPE == 2) {
            return new ABDrivingRouteOverlay();
        }
        return null;
    }
}
