/*
 * Plans driving routes with AMap's RouteSearch and passes the results to one
 * OnGetABRoutePlanResultListener. Setting the listener registers an AMap callback that wraps each
 * drive result in a GaodeDrivingRouteResult. drivingSearch turns the options into a
 * DriveRouteQuery and starts the asynchronous calculation. The bus, walk and ride callbacks do
 * nothing, so only drive results reach the listener.
 */
package com.velmelin.map.gaode.route;

import android.content.Context;
import android.util.Log;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.velmelin.map.gaode.route.driving.GaodeDrivingRoutePlanOptions;
import com.velmelin.map.gaode.route.driving.GaodeDrivingRouteResult;
import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.event.OnGetABRoutePlanResultListener;
import com.velmelin.map.mapview.route.driving.ABDrivingRoutePlanOptions;
import com.velmelin.map.mapview.route.driving.ABRoutePlanSearch;

import java.util.ArrayList;
import java.util.List;

public class GaodeRoutePlanSearch implements ABRoutePlanSearch {
    private OnGetABRoutePlanResultListener listener;
    private RouteSearch routeSearch;


    public GaodeRoutePlanSearch(Context context) {
        routeSearch = new RouteSearch(context);
    }

    @Override
    public void setOnGetABRoutePlanResultListener(final OnGetABRoutePlanResultListener listener) {
        this.listener = listener;
        // The callback reads the listener through the outer field, so replacing the field changes
        // who is notified. Each call of this setter also registers a new AMap callback.
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
                // These logs read the first path and its first step only when the result
                // carries them.
                if (driveRouteResult != null && driveRouteResult.getPaths() != null && !driveRouteResult.getPaths().isEmpty()) {
                    Log.d("fqq****dis=", "" +driveRouteResult.getPaths().get(0).getDistance());
                    if (driveRouteResult.getPaths().get(0).getSteps() != null && !driveRouteResult.getPaths().get(0).getSteps().isEmpty())
                        Log.d("fqq****dis=", ""+driveRouteResult.getPaths().get(0).getSteps().get(0).getDistance());
                }
                // A null AMap result is passed on as null rather than wrapped, and AMap's int code
                // is forwarded unchanged. Nothing is reported when no listener is set.
                if (GaodeRoutePlanSearch.this.listener != null)
                    GaodeRoutePlanSearch.this.listener.onGetDrivingRouteResult(driveRouteResult == null ? null : new GaodeDrivingRouteResult(driveRouteResult), i);
            }

            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

            }
        });
    }

    @Override
    public boolean drivingSearch(ABDrivingRoutePlanOptions options) {
        // The options must be a GaodeDrivingRoutePlanOptions with both points set and with their
        // getReal giving AMap LatLng objects, or these casts and reads fail.
        GaodeDrivingRoutePlanOptions dOptions = (GaodeDrivingRoutePlanOptions) options;
        LatLng from = (com.amap.api.maps.model.LatLng) (dOptions.mStartPoint.getReal());
        LatLng to = ((com.amap.api.maps.model.LatLng) (dOptions.mEndPoint.getReal()));
        LatLonPoint startPoint = new LatLonPoint(from.latitude, from.longitude);
        LatLonPoint endPoint = new LatLonPoint(to.latitude, to.longitude);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        // Stays null when no pass-by points were given, so the query carries no waypoints;
        // otherwise each ABLatLng becomes a LatLonPoint in order.
        List<LatLonPoint> wranList = null;
        if(((GaodeDrivingRoutePlanOptions) options).mNode != null){
            wranList = new ArrayList<>();
            for (ABLatLng p: ((GaodeDrivingRoutePlanOptions) options).mNode) {
                LatLonPoint latLngPoint = new LatLonPoint(p.latitude, p.longitude);
                wranList.add(latLngPoint);
            }
        }

        // The policy int comes from the options' policy call; the avoid areas are null and the
        // avoid road is an empty string.
        RouteSearch.DriveRouteQuery searchQuery = new RouteSearch.DriveRouteQuery(fromAndTo, dOptions.policy, wranList, null, "");
        // Returns at once and the result arrives later in onDriveRouteSearched, so true only means
        // the request was started.
        routeSearch.calculateDriveRouteAsyn(searchQuery);
        return true;
    }

    @Override
      public void destroy() {
        routeSearch  = null;
    }
}
