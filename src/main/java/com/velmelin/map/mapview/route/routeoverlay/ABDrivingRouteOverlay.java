/*
 * Keeps the route's points between calls: initData fills them from the first route line, addToMap
 * draws a polyline plus markers at the first and last point, removeFromMap takes them off, and
 * zoomToSpan fits the camera to them. Call initData first; without a map or points, addToMap and
 * zoomToSpan do nothing.
 */
package com.velmelin.map.mapview.route.routeoverlay;

import android.content.Context;

import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.map.ABMap;
import com.velmelin.map.mapview.map.mapstatus.ABMapStatusUpdate;
import com.velmelin.map.mapview.overlay.ABLatLngBounds;
import com.velmelin.map.mapview.overlay.ABLatLngBoundsContext;
import com.velmelin.map.mapview.overlay.Bitmap.ABBitmapDescriptor;
import com.velmelin.map.mapview.overlay.line.ABPloyLineOptionsContext;
import com.velmelin.map.mapview.overlay.line.ABPolyline;
import com.velmelin.map.mapview.overlay.marker.ABMarker;
import com.velmelin.map.mapview.overlay.marker.ABMarkerOptions;
import com.velmelin.map.mapview.overlay.marker.ABMarkerOptionsContext;
import com.velmelin.map.mapview.route.ABRouteStep;
import com.velmelin.map.mapview.route.driving.ABDrivingRouteLine;
import com.velmelin.map.mapview.route.driving.ABDrivingRouteResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层：把路线结果的第一条路线画成一条折线，两端各放起点、终点标记。
 * Drawn through ABMap and the AB overlay contexts, so it works on whichever map the ABMap wraps.
 */
public class ABDrivingRouteOverlay {
    private static final int ROUTE_COLOR = 0xFF3A8EF6;
    /**
     * Line width in dp; initData turns it into pixels.
     */
    private static final int ROUTE_WIDTH_DP = 6;

    private ABMap map;
    private int routeWidth;
    /**
     * All step way points of the route in driving order, refilled by each initData.
     */
    private final List<ABLatLng> points = new ArrayList<>();
    private ABBitmapDescriptor startIcon;
    private ABBitmapDescriptor terminalIcon;
    /**
     * Drawn objects are kept so removeFromMap can take them off again; each is null while not on
     * the map.
     */
    private ABPolyline polyline;
    private ABMarker startMarker;
    private ABMarker terminalMarker;

    /**
     * 初始化路线数据
     *
     * @param context 用于换算线宽
     * @param map     要画在其上的地图
     * @param result  驾车路线结果，取第一条路线
     */
    public void initData(Context context, ABMap map, ABDrivingRouteResult result) {
        this.map = map;
        // Rounds dp to pixels: 6 dp at density 2.75 gives 16.5 + 0.5 = 17.
        this.routeWidth = (int) (ROUTE_WIDTH_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        // Cleared before the checks, so a new empty or null result leaves no old points and
        // nothing gets drawn.
        points.clear();
        if (result == null || result.getRouteLines() == null || result.getRouteLines().isEmpty()) {
            return;
        }
        ABDrivingRouteLine line = result.getRouteLines().get(0);
        List<ABRouteStep> steps = line.getAllSteps();
        if (steps == null) {
            return;
        }
        // Step points are joined end to end, so the polyline follows the steps in order; steps
        // with null points are skipped.
        for (ABRouteStep step : steps) {
            List<ABLatLng> wayPoints = step.getWayPoints();
            if (wayPoints != null) {
                points.addAll(wayPoints);
            }
        }
    }

    /**
     * Icons only take effect at the next addToMap; with a null icon the marker's icon is left
     * unset.
     */
    public void setStartMarker(ABBitmapDescriptor icon) {
        this.startIcon = icon;
    }

    public void setTerminalMarker(ABBitmapDescriptor icon) {
        this.terminalIcon = icon;
    }

    /**
     * 添加路线和起终点标记到地图；已添加的先移除，不会画两遍
     */
    public void addToMap() {
        removeFromMap();
        if (map == null || points.isEmpty()) {
            return;
        }
        polyline = map.addPolyLine(new ABPloyLineOptionsContext().getResult()
                .points(points).color(ROUTE_COLOR).width(routeWidth));
        // Markers sit on the first and last drawn point, not on the line's start and terminal
        // nodes; with a single point both share one position.
        startMarker = addMarker(points.get(0), startIcon);
        terminalMarker = addMarker(points.get(points.size() - 1), terminalIcon);
    }

    private ABMarker addMarker(ABLatLng position, ABBitmapDescriptor icon) {
        ABMarkerOptions options = new ABMarkerOptionsContext().getResult().position(position);
        if (icon != null) {
            options.icon(icon);
        }
        return map.addMarker(options);
    }

    /**
     * 从地图上移除路线和起终点标记
     */
    public void removeFromMap() {
        // Each reference is nulled after removal, so a second call, or the call from addToMap,
        // removes nothing twice.
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
        if (startMarker != null) {
            startMarker.remove();
            startMarker = null;
        }
        if (terminalMarker != null) {
            terminalMarker.remove();
            terminalMarker = null;
        }
    }

    /**
     * 缩放地图，使整条路线在视野内
     */
    public void zoomToSpan() {
        if (map == null || points.isEmpty()) {
            return;
        }
        // Bounds start empty and grow to include every point of the route.
        ABLatLngBounds bounds = new ABLatLngBoundsContext().getResult();
        for (ABLatLng point : points) {
            bounds.include(point);
        }
        map.animateMapStatus(new ABMapStatusUpdate(bounds));
    }
}
