// Stand-in for AMap's com.amap.api.services.route.RouteSearch (AMap's route servers can't be had): a drive is the straight legs between the given points.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers a driving query, on the main thread as the SDK's asynchronous search does, with one path
 * made of the straight legs from the start through the pass-by points to the end, each with its
 * great-circle length; it knows no roads, so every policy gets the same legs and no duration.
 */
public class RouteSearch {
    public static final int DrivingSaveMoney = 1;
    public static final int DrivingShortDistance = 2;
    public static final int DRIVING_MULTI_CHOICE_HIGHWAY = 19;
    /** AMap's success code. */
    private static final int SUCCESS = 1000;
    private static final double EARTH_RADIUS_M = 6371008.8;

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int code);

        void onDriveRouteSearched(DriveRouteResult result, int code);

        void onWalkRouteSearched(WalkRouteResult result, int code);

        void onRideRouteSearched(RideRouteResult result, int code);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final List<LatLonPoint> passedBy;

        /**
         * The avoid polygons and avoid road are dropped, so a leg may cross them, unlike AMap,
         * which routes around them.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedBy,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedBy = passedBy;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }

        public List<LatLonPoint> getPassedByPoints() {
            return passedBy;
        }
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        // The legs are worked out on the calling thread before the post, and only the callback
        // waits for the main thread. AMap runs the search itself on a worker thread. The code
        // passed is always the success code.
        final DriveRouteResult result = calculateDriveRoute(query);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onDriveRouteSearched(result, SUCCESS);
            }
        });
    }

    public DriveRouteResult calculateDriveRoute(DriveRouteQuery query) {
        List<LatLonPoint> stops = new ArrayList<>();
        stops.add(query.getFromAndTo().getFrom());
        if (query.getPassedByPoints() != null) {
            stops.addAll(query.getPassedByPoints());
        }
        stops.add(query.getFromAndTo().getTo());
        List<DriveStep> steps = new ArrayList<>();
        float total = 0;
        for (int i = 1; i < stops.size(); i++) {
            List<LatLonPoint> leg = new ArrayList<>();
            leg.add(stops.get(i - 1));
            leg.add(stops.get(i));
            DriveStep step = new DriveStep();
            step.setPolyline(leg);
            step.setDistance((float) distance(stops.get(i - 1), stops.get(i)));
            total += step.getDistance();
            steps.add(step);
        }
        DrivePath path = new DrivePath();
        path.setSteps(steps);
        path.setDistance(total);
        List<DrivePath> paths = new ArrayList<>();
        paths.add(path);
        DriveRouteResult result = new DriveRouteResult();
        result.setPaths(paths);
        result.setStartPos(query.getFromAndTo().getFrom());
        result.setTargetPos(query.getFromAndTo().getTo());
        return result;
    }

    /** Great-circle distance in metres. */
    static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude()), lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1, dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
