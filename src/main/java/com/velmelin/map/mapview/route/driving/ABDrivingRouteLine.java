/*
 * One planned driving route as map-independent code sees it; ABDrivingRouteOverlay reads only
 * getAllSteps, and only from the first line of a result.
 */
package com.velmelin.map.mapview.route.driving;

import com.baidu.mapapi.search.core.RouteNode;
import com.velmelin.map.mapview.route.ABRouteNode;
import com.velmelin.map.mapview.route.ABRouteStep;

import java.util.List;

/**
 * 一条驾车路线
 */
public interface ABDrivingRouteLine {
    /**
     * 路线长度，单位：米
     */
    int getDistance();

    void setDistance(int distance);

    /**
     * 路线耗时，单位：秒
     */
    int getDuration();

    void setDuration(int duration);

    ABRouteNode getStarting();

    /**
     * The setters take the Baidu SDK's RouteNode, while the getters hand back ABRouteNode.
     */
    void setStarting(RouteNode starting);

    ABRouteNode getTerminal();

    void setTerminal(RouteNode terminal);

    String getTitle();

    void setTitle(String title);

    List<ABRouteNode> getWayPoints();

    /**
     * 路线的所有路段，按行驶顺序
     */
    List<ABRouteStep> getAllSteps();
}
