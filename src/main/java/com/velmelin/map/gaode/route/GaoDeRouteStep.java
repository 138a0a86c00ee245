/*
 * Adapts one AMap DriveStep to ABRouteStep; only the way points are taken from the step, and the
 * other getters return fixed empty values.
 */
package com.velmelin.map.gaode.route;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveStep;
import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.route.ABRouteNode;
import com.velmelin.map.mapview.route.ABRouteStep;

import java.util.ArrayList;
import java.util.List;

public class GaoDeRouteStep implements ABRouteStep {
    DriveStep driveStep;
    public GaoDeRouteStep(DriveStep driveStep){
        this.driveStep = driveStep;
    }
    @Override
    public int getDirection() {
        return 0;
    }

    @Override
    public ABRouteNode getEntrance() {
        return null;
    }

    @Override
    public String getEntranceInstructions() {
        return null;
    }

    @Override
    public ABRouteNode getExit() {
        return null;
    }

    @Override
    public String getExitInstructions() {
        return null;
    }

    @Override
    public String getInstructions() {
        return null;
    }

    @Override
    public int getNumTurns() {
        return 0;
    }

    @Override
    public int[] getTrafficList() {
        return new int[0];
    }

    @Override
    public List<ABLatLng> getWayPoints() {
        // Returns null when there is no step or the step has no polyline, and an empty list if
        // reading or converting the points throws; otherwise each polyline point becomes an
        // ABLatLng in the same order.
        try {
            if(driveStep != null){
                List<LatLonPoint> list = driveStep.getPolyline();
                if(list != null){
                    List<ABLatLng> result = new ArrayList<>();
                    for (LatLonPoint point:list) {
                        // Latitude comes first, then longitude, the same argument order used for
                        // ABLatLng elsewhere in these files.
                        result.add(new ABLatLng(point.getLatitude(), point.getLongitude()));
                    }
                    return result;
                }
            }
        } catch (Exception e){
            e.printStackTrace();
            return new ArrayList<>();
        }

        return null;
    }
}
