/*
 * Holds the inputs of a driving route plan (start and end points, pass-by points, city and policy)
 * in public fields that GaodeRoutePlanSearch reads directly. The builder methods return the same
 * object for chaining. The address-string from/to calls and trafficPolicy change nothing, so
 * points must be given as ABLatLng. getReal returns the options object itself.
 */
package com.velmelin.map.gaode.route.driving;

import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.route.driving.ABDrivingRoutePlanOptions;
import com.velmelin.map.mapview.route.driving.ABDrivingRoutePlanOptionsContext;

import java.util.List;

public class GaodeDrivingRoutePlanOptions implements ABDrivingRoutePlanOptions {
    public static int DrivingShortDistance;
    public static int DrivingDefault;
    public static int DrivingSaveMoney;
    public static int DrivingAvoidCongestion;

    /**
     * An integer taken from the ABDrivingPolicy through getInt and passed to AMap's
     * DriveRouteQuery as its route mode.
     */
    public int policy;
    public String mCity;
    public ABLatLng mStartPoint;
    public ABLatLng mEndPoint;
    /**
     * Holds the caller's list rather than a copy, so later changes to that list show up in the
     * next search.
     */
    public List<ABLatLng> mNode;

    @Override
    public ABDrivingRoutePlanOptions city(String city) {
        this.mCity = city;
        return this;
    }

    @Override
    public ABDrivingRoutePlanOptions from(String fromAddr) {
        return this;
    }

    @Override
    public ABDrivingRoutePlanOptions from(ABLatLng startPoint) {
        this.mStartPoint = startPoint;
        return this;
    }

    @Override
    public ABDrivingRoutePlanOptions to(String to) {
        return this;
    }

    @Override
    public ABDrivingRoutePlanOptions to(ABLatLng endPoint) {
        this.mEndPoint = endPoint;
        return this;
    }

    @Override
    public ABDrivingRoutePlanOptions passBy(List<ABLatLng> pList) {
        this.mNode = pList;
        return this;
    }

    @Override
    public ABDrivingRoutePlanOptions trafficPolicy(ABDrivingRoutePlanOptionsContext.ABDrivingTrafficPolicy byDefault) {
        return this;
    }

    @Override
    public ABDrivingRoutePlanOptions policy(ABDrivingRoutePlanOptionsContext.ABDrivingPolicy drivingAvoidCongestion) {
        this.policy = drivingAvoidCongestion.getInt();
        return this;
    }

    @Override
    public Object getReal() {
        return this;
    }
}
