/*
 * Adapts an AMap MapView to the ABMapViewManager interface. UI toggles go to the map's UiSettings,
 * and getMyMap wraps the same view in a new MyGaodeMap on each call. Custom views are shown as
 * marker info windows: addView installs a map-wide adapter that returns the given view and opens
 * the marker's window. The marker is kept in infoMarker so removeView can close it. Once destroy
 * clears mapView, any method that reads it would throw, so destroy must come last.
 */
package com.velmelin.map.gaode;

import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.velmelin.map.gaode.map.MyGaodeMap;
import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.ABMapViewManager;
import com.velmelin.map.mapview.map.ABMap;
import com.velmelin.map.mapview.overlay.marker.ABMarker;

public class GaodeMapManager implements AMap.InfoWindowAdapter, ABMapViewManager {
    MapView mapView;
     Marker infoMarker;
    public GaodeMapManager(MapView mapView) {
        this.mapView = mapView;
    }

    //是否显示地图缩放按钮
    @Override
    public void showZoomControls(boolean b) {
        mapView.getMap().getUiSettings().setZoomControlsEnabled(b);
    }

    //是否显示地图比例尺
    @Override
    public void showScaleControl(boolean b) {
        mapView.getMap().getUiSettings().setScaleControlsEnabled(b);
    }

    @Override
    public void hidenMapLogo() {
        // Only the child at index 1 is checked; if it is missing or of another type, nothing is
        // hidden.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.GONE);
        }
    }

    @Override
    public ABMap getMyMap() {
        return new MyGaodeMap(mapView);
    }

    @Override
    public void addView(View view, ABMarker marker) {
       // The adapter replaces any earlier one for the whole map, so after this call every marker's
       // info window shows this same view.
       mapView.getMap().setInfoWindowAdapter(new ViewInfoWindowAdapter(view));
        if(marker != null) {
            // Remembered so that removeView can hide the window later.
            infoMarker = (Marker) marker.getReal();
            ((Marker)marker.getReal()).setTitle("");
            ((Marker)marker.getReal()).showInfoWindow();
        }
    }

    /**
     * Has an empty body, so a view passed with only a location is not shown.
     */
    @Override
    public void addView(View view, ABLatLng location) {

    }

    @Override
    public void removeView(View view) {
        // The view argument is not used; only the last marker given to addView is hidden, and
        // infoMarker stays set afterwards.
        if (infoMarker != null) {
            infoMarker.hideInfoWindow();
        }
    }

    @Override
    public void destroy() {
        mapView = null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
    class ViewInfoWindowAdapter implements AMap.InfoWindowAdapter{
        View view;
        public ViewInfoWindowAdapter(View view) {
            this.view = view;
        }

        @Override
        public View getInfoWindow(Marker marker) {
            return view;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }


    }


}
