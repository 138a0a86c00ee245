/*
 * Wraps an AMap DriveRouteResult as an ABDrivingRouteResult, turning each of its paths into a
 * GaodeDrivingRouteLine and exposing the raw result through getReal.
 */
package com.velmelin.map.gaode.route.driving;

import android.util.Log;

import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.velmelin.map.mapview.route.driving.ABDrivingRouteLine;
import com.velmelin.map.mapview.route.driving.ABDrivingRouteResult;

import java.util.ArrayList;
import java.util.List;

public class GaodeDrivingRouteResult implements ABDrivingRouteResult {
    public GaodeDrivingRouteResult(DriveRouteResult driveRouteResult){
        this.driveRouteResult = driveRouteResult;
    }

    DriveRouteResult driveRouteResult;
    @Override
    public List<ABDrivingRouteLine> getRouteLines() {
        // A new list is built on every call, with one line per AMap path in the same order. The
        // result and its path list must be non-null here.
        ArrayList<ABDrivingRouteLine> ydDrivingRouteLines = new ArrayList<>();
        Log.d("fqq", "ydDrivingRouteLines="+ydDrivingRouteLines.size());
        for (DrivePath p: driveRouteResult.getPaths()) {
            ydDrivingRouteLines.add(new GaodeDrivingRouteLine(p));
        }

        return ydDrivingRouteLines;
    }

    @Override
    public Object getReal() {
        if (driveRouteResult == null)
            return null;
        return driveRouteResult;
    }
}
