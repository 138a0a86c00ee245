/*
 * Hands out ABDrivingRoutePlanOptions through getResult and holds the two enums those options
 * take.
 */
package com.velmelin.map.mapview.route.driving;

import com.amap.api.services.route.RouteSearch;
import com.velmelin.map.gaode.route.driving.GaodeDrivingRoutePlanOptions;
import com.velmelin.map.mapview.Strategy;
import com.velmelin.map.mapview.overlay.ABContext;

/**
 * Picks the driving route options for the map backend named by Strategy.MAP_TYPE; route planning
 * exists only for Gaode, so any other map type gives null.
 */
public class ABDrivingRoutePlanOptionsContext implements ABContext {

    /**
     * 驾车策略；getInt() is the strategy code handed to the route search (and to the Gaode
     * navigation app): 2 shortest distance, 1 least cost, 19 highway first.
     */
    public enum ABDrivingPolicy {
        /**
         * ECAR_TIME_FIRST maps to Gaode's highway multi-choice constant, so a time-first pick is
         * searched as highway first.
         */
        ECAR_TIME_FIRST(RouteSearch.DRIVING_MULTI_CHOICE_HIGHWAY),
        ECAR_DIS_FIRST(RouteSearch.DrivingShortDistance),
        ECAR_FEE_FIRST(RouteSearch.DrivingSaveMoney);

        /**
         * Gaode RouteSearch constant for this policy, fixed when the enum constant is built.
         */
        private final int value;

        ABDrivingPolicy(int value) {
            this.value = value;
        }

        public int getInt() {
            return value;
        }
    }

    /**
     * 路况策略：只算路线，或同时考虑实时路况
     */
    public enum ABDrivingTrafficPolicy {
        ROUTE_PATH,
        ROUTE_PATH_AND_TRAFFIC
    }

    // 3：百度地图，2：高德地图
    @Override
    public ABDrivingRoutePlanOptions getResult() {
        // Gaode gets a fresh options object per call; Baidu (3) falls through to null, so callers
        // must check the result.
        if (Strategy.MAP_TYPE == 2) {
            return new GaodeDrivingRoutePlanOptions();
        }
        return null;
    }
}
