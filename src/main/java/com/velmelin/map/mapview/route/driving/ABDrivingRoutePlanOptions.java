/*
 * A chainable builder of route search input: every method returns the options, so a call reads as
 * city(..).from(..).to(..).policy(..), with start and end given either as an address or as an
 * ABLatLng.
 */
package com.velmelin.map.mapview.route.driving;

import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.RealResult;

import java.util.List;

/**
 * 驾车路线规划参数
 */
public interface ABDrivingRoutePlanOptions extends RealResult {
    ABDrivingRoutePlanOptions city(String city);

    ABDrivingRoutePlanOptions from(String fromAddr);

    /**
     * 起点
     */
    ABDrivingRoutePlanOptions from(ABLatLng startPoint);

    ABDrivingRoutePlanOptions to(String toAddr);

    /**
     * 终点
     */
    ABDrivingRoutePlanOptions to(ABLatLng endPoint);

    /**
     * 途经点，可为 null
     */
    ABDrivingRoutePlanOptions passBy(List<ABLatLng> points);

    /**
     * Takes the enum held by ABDrivingRoutePlanOptionsContext, which also makes the options.
     */
    ABDrivingRoutePlanOptions trafficPolicy(ABDrivingRoutePlanOptionsContext.ABDrivingTrafficPolicy trafficPolicy);

    /**
     * 驾车策略
     */
    ABDrivingRoutePlanOptions policy(ABDrivingRoutePlanOptionsContext.ABDrivingPolicy policy);
}
