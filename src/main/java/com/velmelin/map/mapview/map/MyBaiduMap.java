/*
 * Adapts Baidu's BaiduMap to the ABMap and ABMapLifeCycle interfaces. Most methods first check
 * that the wrapped map and the argument are non-null, then unwrap the AB object through getReal or
 * a cast to its Baidu subclass, call the Baidu map, and wrap any returned overlay in the matching
 * Baidu AB class. Listener setters store the AB listener in a field and register an anonymous
 * Baidu listener that reads that field when the event fires, converting Baidu values such as
 * MapStatus and Marker into AB types. destroy nulls the map and those fields, so the null-checked
 * methods then do nothing, and callbacks that fire afterwards find no listener.
 */
package com.velmelin.map.mapview.map;

import android.graphics.Bitmap;

import com.velmelin.map.location.ABLocationData;
import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.ABMapLifeCycle;
import com.velmelin.map.mapview.event.ABSnapshotReadyCallback;
import com.velmelin.map.mapview.event.OnABMapClickListener;
import com.velmelin.map.mapview.event.OnABMapLoadedCallback;
import com.velmelin.map.mapview.event.OnABMapStatusChangeListener;
import com.velmelin.map.mapview.event.OnABMapTouchListener;
import com.velmelin.map.mapview.event.OnABMarkerClickListener;
import com.velmelin.map.mapview.map.mapstatus.ABMapStatusUpdate;
import com.velmelin.map.mapview.overlay.ABOverlay;
import com.velmelin.map.mapview.overlay.BaiduLatLngBounds;
import com.velmelin.map.mapview.overlay.circle.ABCircle;
import com.velmelin.map.mapview.overlay.circle.ABCircleResult;
import com.velmelin.map.mapview.overlay.circle.BaiduCicle;
import com.velmelin.map.mapview.overlay.circle.BaiduCircleResult;
import com.velmelin.map.mapview.overlay.heatmap.ABHeatmap;
import com.velmelin.map.mapview.overlay.heatmap.BaiduHeatMap;
import com.velmelin.map.mapview.overlay.infowindow.ABInfoWindow;
import com.velmelin.map.mapview.overlay.line.ABPolyline;
import com.velmelin.map.mapview.overlay.line.ABPolylineResult;
import com.velmelin.map.mapview.overlay.line.BaiduPolyLine;
import com.velmelin.map.mapview.overlay.line.BaiduPolylineResult;
import com.velmelin.map.mapview.overlay.marker.ABMarker;
import com.velmelin.map.mapview.overlay.marker.ABMarkerOptions;
import com.velmelin.map.mapview.overlay.marker.BaiduMarker;
import com.velmelin.map.mapview.overlay.marker.BaiduMarkerOptions;
import com.velmelin.map.mapview.overlay.mylocation.ABMyLocationConfiguration;
import com.velmelin.map.mapview.overlay.text.ABText;
import com.velmelin.map.mapview.overlay.text.ABTextOptions;
import com.velmelin.map.mapview.overlay.text.BaiduText;
import com.velmelin.map.mapview.overlay.text.BaiduTextOptions;
import com.velmelin.map.mapview.setting.ABUiSetting;
import com.velmelin.map.mapview.setting.BaiduUiSetting;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.HeatMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.map.Text;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MyBaiduMap implements ABMapLifeCycle,ABMap {
    /**
     * Taken from the MapView in the constructor and set to null by destroy; the null guards
     * throughout the class test this field.
     */
    BaiduMap baiduMap;

    // MapView 加载事件
    OnABMapLoadedCallback mapLoadedCallback;//地图加载，百度会回调

    // ABMarker 点击事件
    OnABMarkerClickListener markerClickListener;

    // MapStatusChangelistenr 地图变化事件
    OnABMapStatusChangeListener statusChangeListener;//地图状态变化，百度会回调

    // SnapshotReadyCallback map截图
    ABSnapshotReadyCallback snapshotReadyCallback;

    // 添加热点图
    HeatMap heatMap;

    /**
     * Exposes the raw BaiduMap for Baidu-specific calls; it returns null after destroy.
     */
    public BaiduMap getMap(){
        return baiduMap;
    }

    /**
     * The map is read from the view once, so a null MapView throws NullPointerException here.
     */
    public MyBaiduMap(MapView aBMapView){
        this.baiduMap = aBMapView.getMap();

    }

    @Override
    public ABUiSetting getUiSetting() {
        // A new BaiduUiSetting wrapper is created on every call.
        return baiduMap == null ? null : new BaiduUiSetting(baiduMap.getUiSettings());
    }

    @Override
    public float getMaxZoomLevel() {
        // Returns 0.0f once the map has been released instead of throwing; getMinZoomLevel does
        // the same.
        return baiduMap == null ? 0.0f : baiduMap.getMaxZoomLevel();
    }

    @Override
    public ABProjection getProjection() {
        // Each call wraps the projection current at that moment in a fresh ABProjection.
        if(baiduMap != null){
            Projection projection = baiduMap.getProjection();
            return new ABProjection(projection);
        }
        return null;
    }

    @Override
    public float getMinZoomLevel() {
        return baiduMap == null ? 0.0f : baiduMap.getMinZoomLevel();
    }


    @Override
    public void setMaxAndMinZoomLevel(float maxZoomLevel, float minZoomLevel) {
        if(baiduMap != null){
            baiduMap.setMaxAndMinZoomLevel(maxZoomLevel,minZoomLevel);
        }
    }

    @Override
    public void setZoomLevel(float zoomLevel) {

    }

    @Override
    public void clear() {
        if(baiduMap != null){
            baiduMap.clear();
        }
    }

    @Override
    public ABOverlay addOverlay(Object obj) {
        if(baiduMap != null && obj != null){
            baiduMap.addOverlay((OverlayOptions) ((ABPolylineResult) obj).getReal());
        }
        return null;
    }

    @Override
    public ABPolyline addPolyLine(ABPolylineResult polylineOptions) {
        if(baiduMap != null && polylineOptions != null){
            // The cast requires a BaiduPolylineResult; any other ABPolylineResult subclass throws
            // ClassCastException. The Overlay that Baidu returns is wrapped as the handle.
            return new BaiduPolyLine(baiduMap.addOverlay(((BaiduPolylineResult)polylineOptions).getReal()));
        }
        return null;
    }

    @Override
    public ABCircle addCircleLine(ABCircleResult circleOptions) {
        if(baiduMap != null && circleOptions != null){
            // The options must be a BaiduCircleResult, and the overlay Baidu creates is wrapped in
            // a BaiduCicle.
            return new BaiduCicle(baiduMap.addOverlay(((BaiduCircleResult)circleOptions).getReal()));
        }
        return null;
    }

    @Override
    public ArrayList<ABMarker> addMarkers(ArrayList<ABMarkerOptions> markers, boolean actionPutOnTop) {

        if(baiduMap != null && markers != null){
            // Every option is converted before anything is added, so a non-Baidu option throws
            // ClassCastException and no markers are placed; an empty list leads to an empty batch.
            List<OverlayOptions> list = new ArrayList<>();
            for (ABMarkerOptions option : markers) {
                list.add(((BaiduMarkerOptions)option).getReal());
            }
            baiduMap.addOverlays(list);
        }
        return null;
    }

    @Override
    public ABMarker addMarker(ABMarkerOptions markerOptions) {
        if(baiduMap != null && markerOptions != null){
            // Each call returns a new BaiduMarker wrapper around the Overlay that Baidu created.
            return new BaiduMarker(baiduMap.addOverlay(((BaiduMarkerOptions)markerOptions).getReal()));
        }
        return null;
    }

    @Override
    public ABText addText(ABTextOptions TextOptions) {
        if(baiduMap != null && TextOptions != null){
            // The overlay Baidu returns for text options is cast to Text before it is wrapped.
            return new BaiduText((Text) baiduMap.addOverlay(((BaiduTextOptions)TextOptions).getReal()));
        }
        return null;
    }

    @Override
    public void setMyLocationEnabled(boolean enabled) {
        if(baiduMap != null){
            baiduMap.setMyLocationEnabled(enabled);
        }
    }

    @Override
    public void setMyLocationConfigeration(ABMyLocationConfiguration config) {
        if(baiduMap != null && config != null){
            // config.getReal() must produce a Baidu MyLocationConfiguration.
            baiduMap.setMyLocationConfigeration((MyLocationConfiguration) config.getReal());
        }
    }

    @Override
    public void setMyLocationData(ABLocationData locData) {
        if(baiduMap != null && locData != null){

            // 定位数据变化
            BDLocation bdLocation = (BDLocation) locData.getReal();

            // locData.getReal() must be a BDLocation. Accuracy comes from its radius and the
            // coordinates from its latitude and longitude, but the direction is read from the
            // ABLocationData wrapper itself.
            MyLocationData locData1 = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(locData.getDirection())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();
            baiduMap.setMyLocationData(locData1);
        }
    }

    @Override
    public void animateMapStatus(ABMapStatusUpdate mapStatusUpdate) {
        if(baiduMap != null && mapStatusUpdate != null){
            // Bounds take precedence: when they are set, rotate, zoom, target, overlook and
            // targetScreen are ignored, and the camera fits the bounds built from the
            // BaiduLatLngBounds builder.
            if(mapStatusUpdate.bounds != null){
                BaiduLatLngBounds bounds = (BaiduLatLngBounds) mapStatusUpdate.bounds;
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds.builder.build()));
            }else{
                MapStatus.Builder statusBuilder = new MapStatus.Builder();

                // In this branch the target must be non-null, because getReal is called on it.
                ABLatLng target = mapStatusUpdate.target;
                statusBuilder.rotate(mapStatusUpdate.rotate)
                        .zoom(mapStatusUpdate.zoom)
                        .target((LatLng)target.getReal()).overlook(mapStatusUpdate.overlook)
                        .targetScreen(mapStatusUpdate.targetScreen);

                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(statusBuilder.build()));
            }
        }
    }

    @Override
    public void setOnABMapClickListener(OnABMapClickListener listener) {
    }

    @Override
    public void setOnABMapStatusChangeListener(OnABMapStatusChangeListener listener) {
        if(baiduMap != null && listener != null){
            statusChangeListener = listener;
            // A second call replaces the stored listener field and registers a new Baidu listener.
            baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
                @Override
                public void onMapStatusChangeStart(MapStatus mapStatus) {
                    if(statusChangeListener != null){
                        // Each Baidu event builds a fresh ABMapStatusUpdate carrying only rotate,
                        // target, overlook and zoom; targetScreen and bounds are not filled in.
                        // The change and finish handlers below repeat the same conversion.
                        ABMapStatusUpdate mapStatusUpdate = new ABMapStatusUpdate();

                        ABLatLng latLng = new ABLatLng(mapStatus.target.latitude,mapStatus.target.longitude);
                        mapStatusUpdate.rotate(mapStatus.rotate).target(latLng)
                                .overlook(mapStatus.overlook).zoom(mapStatus.zoom);
                        statusChangeListener.onMapStatusChangeStart(mapStatusUpdate);
                    }
                }

                @Override
                public void onMapStatusChange(MapStatus mapStatus) {
                    if(statusChangeListener != null){
                        ABMapStatusUpdate mapStatusUpdate = new ABMapStatusUpdate();

                        ABLatLng latLng = new ABLatLng(mapStatus.target.latitude,mapStatus.target.longitude);
                        mapStatusUpdate.rotate(mapStatus.rotate).target(latLng)
                                .overlook(mapStatus.overlook).zoom(mapStatus.zoom);
                        statusChangeListener.onMapStatusChange(mapStatusUpdate);
                    }
                }

                @Override
                public void onMapStatusChangeFinish(MapStatus mapStatus) {
                    if(statusChangeListener != null){
                        ABMapStatusUpdate mapStatusUpdate = new ABMapStatusUpdate();

                        ABLatLng latLng = new ABLatLng(mapStatus.target.latitude,mapStatus.target.longitude);
                        mapStatusUpdate.rotate(mapStatus.rotate).target(latLng)
                                .overlook(mapStatus.overlook).zoom(mapStatus.zoom);
                        statusChangeListener.onMapStatusChangeFinish(mapStatusUpdate);
                    }
                }
            });
        }
    }

    @Override
    public void setOnMapLoadedCallback(OnABMapLoadedCallback callback) {
        if(baiduMap != null && callback != null){
            // The callback is stored before registration, and the Baidu callback reads the field
            // when the map loads, so it stays silent if destroy ran first.
            this.mapLoadedCallback = callback;
            baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    if(mapLoadedCallback != null){
                        mapLoadedCallback.onMapLoaded();
                    }
                }
            });
        }
    }

    @Override
    public void setBaiduHeatMapEnabled(boolean enabled) {
        this.baiduMap.setBaiduHeatMapEnabled(enabled);
    }

    @Override
    public void setTrafficEnabled(boolean enabled) {
        this.baiduMap.setTrafficEnabled(enabled);
    }

    @Override
    public void setOnMarkerClickListener(OnABMarkerClickListener listener) {
        if(baiduMap != null && listener != null){
            this.markerClickListener = listener;
            baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // The listener's return value is passed back to Baidu, and false is returned
                    // once destroy has cleared it. Each click wraps the Marker in a new
                    // BaiduMarker, so the handle is never the same object that addMarker returned.
                    return  markerClickListener != null ? markerClickListener.onMarkerClick(new BaiduMarker(marker)) : false;
                }
            });
        }
    }

    /**
     * Holds the click listener of the most recent info window that was shown with one.
     */
    InfoWindow.OnInfoWindowClickListener infoWindowClickListener;
    @Override
    public void showInfoWindow(final ABInfoWindow infoWindow) {
        if (this.baiduMap != null && infoWindow != null) {

            // With a click listener, the view is rendered to a bitmap through
            // BitmapDescriptorFactory.fromView and the listener is attached. Without one, the view
            // itself is passed and no click handling is set up.
            if(infoWindow.onABInfoWindowClickListener != null) {

                infoWindowClickListener = new InfoWindow.OnInfoWindowClickListener() {
                    @Override
                    public void onInfoWindowClick() {
                        // The listener is re-checked at click time, so clearing it on the
                        // ABInfoWindow after showing stops the callback; the click reports the
                        // window's ydMarker.
                        if (infoWindow.onABInfoWindowClickListener != null) {
                            infoWindow.onABInfoWindowClickListener.onInfoWindowClick(infoWindow.ydMarker);
                        }
                    }
                };
                // position.getReal() must be a Baidu LatLng, and yOffset shifts the window
                // vertically from that point.
                InfoWindow window = new InfoWindow(BitmapDescriptorFactory.fromView(infoWindow.view), (LatLng) infoWindow.position.getReal(), infoWindow.yOffset, infoWindowClickListener);
                this.baiduMap.showInfoWindow(window);
            }else{
                InfoWindow window = new InfoWindow(infoWindow.view,(LatLng)infoWindow.position.getReal(),infoWindow.yOffset);
                this.baiduMap.showInfoWindow(window);
            }
        }
    }

    @Override
    public boolean isTrafficEnabled() {
        return baiduMap == null ? false : baiduMap.isTrafficEnabled();
    }

    @Override
    public void snapshot(ABSnapshotReadyCallback callback) {
        if(baiduMap != null && callback != null){
            // Only the latest callback is kept: if snapshot is called again before an earlier
            // bitmap is ready, that earlier bitmap is also delivered to the newer callback.
            this.snapshotReadyCallback = callback;
            baiduMap.snapshot(new BaiduMap.SnapshotReadyCallback() {
                @Override
                public void onSnapshotReady(Bitmap bitmap) {
                    if(snapshotReadyCallback != null){
                        snapshotReadyCallback.onSnapshotReady(bitmap);
                    }
                }
            });
        }
    }

    @Override
    public void hideInfoWindow() {
        this.baiduMap.hideInfoWindow();
    }

    @Override
    public void addHeatMap(ABHeatmap heatmap) {
        // The HeatMap built from the Baidu wrapper is kept so removeHeatMap can reach it; a second
        // add overwrites the reference, so only the latest one stays removable.
        this.heatMap = ((BaiduHeatMap) heatmap).builder();
        this.baiduMap.addHeatMap(this.heatMap);
    }

    @Override
    public void removeHeatMap() {
        // Nothing happens when no heat map has been added or after destroy; the reference is not
        // cleared after removal.
        if(this.heatMap != null){
            this.heatMap.removeHeatMap();
        }
    }


    @Override
    public void setOnABMapTouchListener(OnABMapTouchListener listener) {
    }

    @Override
    public void destroy() {
        // Only references held by this object are dropped; nothing is called on the Baidu map
        // itself.
        this.baiduMap = null;
        this.statusChangeListener = null;
        this.mapLoadedCallback = null;
        this.markerClickListener = null;
        this.snapshotReadyCallback = null;
        this.heatMap = null;
    }
}
