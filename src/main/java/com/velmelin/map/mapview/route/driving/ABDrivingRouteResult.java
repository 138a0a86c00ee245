package com.velmelin.map.mapview.route.driving;

import com.velmelin.map.mapview.RealResult;

import java.util.List;

/**
 * 驾车路线规划结果
 */
public interface ABDrivingRouteResult extends RealResult {
    /**
     * 所有的驾车路线，第一条为推荐路线
     */
    List<ABDrivingRouteLine> getRouteLines();
}
