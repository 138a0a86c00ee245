/*
 * Describes one leg of a route for map-independent code; getWayPoints is what
 * ABDrivingRouteOverlay joins, step after step, into the drawn line.
 */
package com.velmelin.map.mapview.route;

import com.velmelin.map.mapview.ABLatLng;

import java.util.List;

/**
 * 路线中的一段（一个路段）
 */
public interface ABRouteStep {
    int getDirection();

    ABRouteNode getEntrance();

    String getEntranceInstructions();

    ABRouteNode getExit();

    String getExitInstructions();

    String getInstructions();

    int getNumTurns();

    int[] getTrafficList();

    /**
     * 该路段的坐标点，按行驶顺序
     */
    List<ABLatLng> getWayPoints();
}
