/*
 * Listener for driving route planning results, delivered through two overloads.
 */
package com.velmelin.map.mapview.event;

import com.velmelin.map.mapview.route.driving.ABDrivingRouteResult;

/**
 * 路径规划检索监听者
 *
 */

public interface OnGetABRoutePlanResultListener {

    /**
     * 结果回调
     * @param drivingRouteResult 驾车路线结果
     */
    void onGetDrivingRouteResult(ABDrivingRouteResult drivingRouteResult);

    /**
     * Adds an int times argument; since both are interface methods, every implementer must define
     * both overloads.
     */
    void onGetDrivingRouteResult(ABDrivingRouteResult drivingRouteResult , int times);
}
