/*
 * Declares the map operations the app uses without binding to one vendor SDK. It covers camera
 * moves described by ABMapStatusUpdate, listener and callback registration, zoom limits, adding
 * overlays from option objects that return AB handles, the my-location layer, traffic and heat-map
 * layers, info windows and snapshots. MyBaiduMap implements it over Baidu's BaiduMap by unwrapping
 * each AB argument to its Baidu counterpart and wrapping the results it gets back.
 */
package com.velmelin.map.mapview.map;

import com.velmelin.map.location.ABLocationData;
import com.velmelin.map.mapview.event.ABSnapshotReadyCallback;
import com.velmelin.map.mapview.event.OnABMapClickListener;
import com.velmelin.map.mapview.event.OnABMapLoadedCallback;
import com.velmelin.map.mapview.event.OnABMapStatusChangeListener;
import com.velmelin.map.mapview.event.OnABMapTouchListener;
import com.velmelin.map.mapview.event.OnABMarkerClickListener;
import com.velmelin.map.mapview.map.mapstatus.ABMapStatusUpdate;
import com.velmelin.map.mapview.overlay.ABOverlay;
import com.velmelin.map.mapview.overlay.circle.ABCircle;
import com.velmelin.map.mapview.overlay.circle.ABCircleResult;
import com.velmelin.map.mapview.overlay.heatmap.ABHeatmap;
import com.velmelin.map.mapview.overlay.infowindow.ABInfoWindow;
import com.velmelin.map.mapview.overlay.line.ABPolyline;
import com.velmelin.map.mapview.overlay.line.ABPolylineResult;
import com.velmelin.map.mapview.overlay.marker.ABMarker;
import com.velmelin.map.mapview.overlay.marker.ABMarkerOptions;
import com.velmelin.map.mapview.overlay.mylocation.ABMyLocationConfiguration;
import com.velmelin.map.mapview.overlay.text.ABText;
import com.velmelin.map.mapview.overlay.text.ABTextOptions;
import com.velmelin.map.mapview.setting.ABUiSetting;

import java.util.ArrayList;

public interface ABMap {
    void animateMapStatus(ABMapStatusUpdate mapStatusUpdate);
    void setOnABMapClickListener(OnABMapClickListener listener);
    void setOnABMapStatusChangeListener(OnABMapStatusChangeListener listener);
    void setOnABMapTouchListener(OnABMapTouchListener listener);
    void setOnMapLoadedCallback(OnABMapLoadedCallback callback);
    void setOnMarkerClickListener(OnABMarkerClickListener listener);
    /**
     * The maximum comes first, then the minimum; MyBaiduMap passes both on to Baidu in that order.
     */
    void setMaxAndMinZoomLevel(float maxZoomLevel,float minZoomLevel);
    void setZoomLevel(float zoomLevel);
    ABOverlay addOverlay(Object obj);
    /**
     * In MyBaiduMap the options are converted in list order and added in one batch call.
     */
    ArrayList<ABMarker> addMarkers(ArrayList<ABMarkerOptions> markers, boolean actionPutOnTop);
    ABMarker addMarker(ABMarkerOptions markerOptions);
    ABText addText(ABTextOptions TextOptions);
    ABPolyline addPolyLine(ABPolylineResult polylineOptions);
    ABCircle addCircleLine(ABCircleResult circleOptions);
    void clear();
    void setMyLocationEnabled(boolean enabled);
    void setMyLocationConfigeration(ABMyLocationConfiguration config);
    void setMyLocationData(ABLocationData locData);
    void setTrafficEnabled(boolean enabled);
    ABUiSetting getUiSetting();
    float getMaxZoomLevel();
    float getMinZoomLevel();
    ABProjection getProjection();
    boolean isTrafficEnabled();
    /**
     * The result is asynchronous: the bitmap arrives later through the callback, not as a return
     * value.
     */
    void snapshot(ABSnapshotReadyCallback callback);
    void showInfoWindow(ABInfoWindow infoWindow);
    void hideInfoWindow();
    void setBaiduHeatMapEnabled(boolean enabled);
    void addHeatMap(ABHeatmap heatmap);
    /**
     * There is no argument, so in MyBaiduMap this removes whichever heat map addHeatMap stored
     * last.
     */
    void removeHeatMap();
}
