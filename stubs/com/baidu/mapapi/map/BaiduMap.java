// Stand-in for the Baidu Map SDK (not served here): a plain class with only the members this project calls.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/** Keeps the overlays and settings it is given; nothing renders them, so load and snapshot callbacks never fire. */
public class BaiduMap {
    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection();
    private float maxZoomLevel = 21f;
    private float minZoomLevel = 4f;
    private boolean trafficEnabled;
    private boolean heatMapEnabled;
    private boolean myLocationEnabled;
    private MyLocationConfiguration myLocationConfiguration;
    private MyLocationData myLocationData;
    private MapStatus mapStatus;
    private InfoWindow infoWindow;
    private OnMapLoadedCallback mapLoadedCallback;
    private OnMapStatusChangeListener mapStatusChangeListener;
    private OnMarkerClickListener markerClickListener;
    HeatMap heatMap;

    BaiduMap() {
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create();
        overlay.owner = overlays;
        overlays.add(overlay);
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions option : options) {
            added.add(addOverlay(option));
        }
        return added;
    }

    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.owner = null;
        }
        overlays.clear();
        infoWindow = null;
    }

    public void addHeatMap(HeatMap heatMap) {
        heatMap.map = this;
        this.heatMap = heatMap;
    }

    public void setBaiduHeatMapEnabled(boolean enabled) { heatMapEnabled = enabled; }
    public void setTrafficEnabled(boolean enabled) { trafficEnabled = enabled; }
    public boolean isTrafficEnabled() { return trafficEnabled; }
    public UiSettings getUiSettings() { return uiSettings; }
    public Projection getProjection() { return projection; }
    public float getMaxZoomLevel() { return maxZoomLevel; }
    public float getMinZoomLevel() { return minZoomLevel; }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoomLevel = max;
        minZoomLevel = min;
    }

    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }
    public void setMyLocationConfigeration(MyLocationConfiguration configuration) { myLocationConfiguration = configuration; }
    public void setMyLocationData(MyLocationData data) { myLocationData = data; }
    public void showInfoWindow(InfoWindow window) { infoWindow = window; }
    public void hideInfoWindow() { infoWindow = null; }
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) { mapLoadedCallback = callback; }
    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) { mapStatusChangeListener = listener; }
    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }

    public void snapshot(SnapshotReadyCallback callback) {
    }

    public void animateMapStatus(MapStatusUpdate update) {
        // An update from newLatLngBounds carries no status, so the map stays where it is, unlike
        // the Baidu SDK, which moves to fit the bounds. The status-change listener is never told
        // here.
        if (update.status != null) {
            mapStatus = update.status;
        }
    }
}
