/*
 * Presents one AMap DrivePath as an ABDrivingRouteLine. Distance and duration are read from and
 * written to the path, and getAllSteps wraps each DriveStep in a GaoDeRouteStep. With a null path
 * the getters return 0 or null and the setters do nothing. The start, terminal, title and way
 * points are not taken from the path.
 */
package com.velmelin.map.gaode.route.driving;

import android.util.Log;

import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.velmelin.map.gaode.route.GaoDeRouteStep;
import com.velmelin.map.mapview.route.ABRouteNode;
import com.velmelin.map.mapview.route.ABRouteStep;
import com.velmelin.map.mapview.route.driving.ABDrivingRouteLine;
import com.baidu.mapapi.search.core.RouteNode;

import java.util.ArrayList;
import java.util.List;

public class GaodeDrivingRouteLine implements ABDrivingRouteLine {
    public GaodeDrivingRouteLine(DrivePath mDrivePath) {
        this.mDrivePath = mDrivePath;
    }

    public com.amap.api.services.route.DrivePath  mDrivePath;
    @Override
    public int getDistance() {
        if(mDrivePath != null){
            Log.d("fqq--1", ""+mDrivePath.getDistance());
            // Reads the first step for logging when the path has steps.
            if (mDrivePath.getSteps() != null && !mDrivePath.getSteps().isEmpty()) {
                Log.d("fqq---2", ""+mDrivePath.getSteps().get(0).getDistance());
            }
            // The path's distance is cast to int, dropping any fraction, so 1234.9 gives 1234.
            return (int) mDrivePath.getDistance();
        }

        return 0;
    }

    @Override
    public void setDistance(int distance) {
        if(mDrivePath != null){
            // Writes into the wrapped path itself, so anyone else holding that DrivePath sees the
            // change.
            mDrivePath.setDistance(distance);
        }
    }

    @Override
    public int getDuration() {
        if(mDrivePath != null){
            // Cast to int in the same way as the distance.
            return (int) mDrivePath.getDuration();
        }

        return 0;
    }

    @Override
    public void setDuration(int duration) {
        if(mDrivePath != null){
            mDrivePath.setDuration(duration);
        }
    }

    @Override
    public ABRouteNode getStarting() {
        return null;
    }

    @Override
    public void setStarting(RouteNode starting) {

    }

    @Override
    public ABRouteNode getTerminal() {
        return null;
    }

    @Override
    public void setTerminal(RouteNode terminal) {

    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public List<ABRouteNode> getWayPoints() {
        return null;
    }

    @Override
    public List<ABRouteStep> getAllSteps() {
        // Null when there is no path or no step list; an empty step list gives an empty list, and
        // the steps keep their AMap order.
        if(mDrivePath != null) {
            List<DriveStep> list = mDrivePath.getSteps();
            if(list != null) {
                List<ABRouteStep> result = new ArrayList<>();
                for (DriveStep step : list) {
                    result.add(new GaoDeRouteStep(step));
                }
                return result;
            }
        }

        return null;
    }
}
