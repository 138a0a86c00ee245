package com.jalvidor.common.interfaces;

import com.velmelin.map.mapview.route.driving.ABDrivingRouteResult;

/**
 * 行车路线规划查询
 */
public interface OnMyGetDrivingRouteResultListener {
    /**
     * 行车路线查询
     *
     * @param drivingRouteResult
     */
    void onGetDrivingRouteResult(ABDrivingRouteResult drivingRouteResult, int routStatus);
}
