/*
 * Adapts the AMap instance of a MapView to the ABMap interface. AB wrapper objects are turned into
 * AMap options through their getReal() values, and AMap results are wrapped back into Gaode
 * wrapper classes. The constructor registers this object as the map's location source, so AMap
 * calls activate() with the listener that setMyLocationData later feeds; locations pushed before
 * that call are dropped. Listener setters keep the caller's callback in a field and install one
 * AMap listener that forwards through it. After destroy() the map reference is null, and the
 * methods that check it return without acting or return null, 0 or false.
 */
package com.velmelin.map.gaode.map;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TextOptions;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.velmelin.map.gaode.heatmap.GaodeHeatMap;
import com.velmelin.map.gaode.location.GaodeMyLocationConfiguration;
import com.velmelin.map.gaode.overlay.GaodeLatLngBounds;
import com.velmelin.map.gaode.overlay.GaodeMarkerOptions;
import com.velmelin.map.gaode.overlay.circle.GaodeCircle;
import com.velmelin.map.gaode.overlay.line.GaodePolyLine;
import com.velmelin.map.gaode.overlay.maker.GaodeMarker;
import com.velmelin.map.gaode.overlay.text.GaodeText;
import com.velmelin.map.gaode.setting.GaodeUiSetting;
import com.velmelin.map.location.ABLocationData;
import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.ABMapLifeCycle;
import com.velmelin.map.mapview.event.ABSnapshotReadyCallback;
import com.velmelin.map.mapview.event.OnABMapClickListener;
import com.velmelin.map.mapview.event.OnABMapLoadedCallback;
import com.velmelin.map.mapview.event.OnABMapStatusChangeListener;
import com.velmelin.map.mapview.event.OnABMapTouchListener;
import com.velmelin.map.mapview.event.OnABMarkerClickListener;
import com.velmelin.map.mapview.map.ABMap;
import com.velmelin.map.mapview.map.ABProjection;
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

/**
 * 对 {@link MapView} 的相关方法接口对接、调用第三方 api 实现功能封装。
 * 创建时将自身设置为地图的定位源。
 *
 * @see MapView
 */
public class MyGaodeMap implements ABMap, LocationSource, ABMapLifeCycle {

    /**
     * Assigned in the constructor and cleared only by destroy().
     */
    private AMap aMap;
    /**
     * The AMap-supplied sink for my-location updates, stored by activate(). Nothing in this class
     * clears it, since deactivate() does nothing.
     */
    LocationSource.OnLocationChangedListener locationChangedListener;
    /**
     * Holds only the overlay from the latest addHeatMap call, so removeHeatMap removes that one.
     * An earlier overlay whose reference was overwritten stays on the map.
     */
    private TileOverlay heatMapOverlay;
    private View infoWindowView;
    private OnABMapStatusChangeListener mapStatusListener;
    private OnABMapLoadedCallback mapLoadedCallback;

    private OnABMarkerClickListener markerClickListener;
    /**
     * Kept in a field, so a second snapshot() before the first completes sends the first result to
     * the newer callback too.
     */
    ABSnapshotReadyCallback snapshotCallback;

    public MyGaodeMap(MapView mapView) {
        // Registering the location source here lets AMap hand over its location listener through
        // activate() before setMyLocationData can reach the map.
        aMap = mapView.getMap();
        aMap.setLocationSource(this);
    }

    public AMap getAMap() {
        return aMap;
    }

    /**
     * 获取地图 UI 设置
     *
     * @return 地图设置 {@link com.amap.api.maps.UiSettings}
     * @see ABUiSetting
     */
    @Override
    public ABUiSetting getUiSetting() {
        // Builds a new GaodeUiSetting around the map's UiSettings on every call.
        return aMap == null ? null : new GaodeUiSetting(aMap.getUiSettings());
    }

    /**
     * 获取最大缩放级别
     *
     * @return 最大级别
     */
    @Override
    public float getMaxZoomLevel() {
        return aMap == null ? 0f : aMap.getMaxZoomLevel();
    }

    /**
     * 获取最小缩放级别
     *
     * @return 最小级别
     */
    @Override
    public float getMinZoomLevel() {
        return aMap == null ? 0f : aMap.getMinZoomLevel();
    }

    /**
     * 设置最大和最小缩放级别，未实现
     *
     * @param maxLevel 最大级别
     * @param minLevel 最小缩放级别
     */
    @Override
    public void setMaxAndMinZoomLevel(float maxLevel, float minLevel) {

    }

    /**
     * 设置缩放，调整 Camera 定位位置
     *
     * @param level of zoom
     */
    @Override
    public void setZoomLevel(float level) {
        // Moves the camera at once, without animation, keeping the current centre.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(level));
    }

    /**
     * 获取 ABProjection，未实现，返回 null
     *
     * @return ABProjection
     */
    @Override
    public ABProjection getProjection() {
        return null;
    }

    /**
     * 清空地图上所有的覆盖物
     */
    @Override
    public void clear() {
        if (aMap != null)
            aMap.clear();
    }

    /**
     * 添加覆盖物，未实现，返回 null
     *
     * @param Overlay option of overlay
     * @return ABOverlay {@link ABOverlay}
     */
    @Override
    public ABOverlay addOverlay(Object Overlay) {
        if (aMap != null && Overlay == null) {

        }
        return null;
    }

    /**
     * 添加 Polyline
     *
     * @param polylineOption {@link ABPolylineResult}
     * @return Polyline
     */
    @Override
    public ABPolyline addPolyLine(ABPolylineResult polylineOption) {
        // The option must wrap AMap PolylineOptions. Unlike addCircleLine, neither the map nor the
        // option is checked for null here.
        PolylineOptions option = (PolylineOptions) polylineOption.getReal();
        return new GaodePolyLine(aMap.addPolyline(option));
    }

    /**
     * 添加圆形
     *
     * @param circleOption circle option
     * @return Circle
     */
    @Override
    public ABCircle addCircleLine(ABCircleResult circleOption) {

        // Returns null instead of adding anything when either the map or the option is missing.
        if (aMap != null && circleOption != null) {
            CircleOptions option = (CircleOptions) circleOption.getReal();
            return new GaodeCircle(aMap.addCircle(option));
        } else return null;
    }

    /**
     * 批量添加 Marker，未实现，返回 null
     *
     * @param markersOption   Markers option
     * @param visibilityLevel 是否显示
     * @return null
     */
    @Override
    public ArrayList<ABMarker> addMarkers(ArrayList<ABMarkerOptions> markersOption, boolean visibilityLevel) {
        return null;
    }

    /**
     * 添加文本
     *
     * @param textOption text configeration
     * @return text
     */
    @Override
    public ABText addText(ABTextOptions textOption) {
        // The option must wrap AMap TextOptions for the cast to succeed.
        TextOptions option = (TextOptions) textOption.getReal();
        return new GaodeText(aMap.addText(option));
    }

    /**
     * 添加单个 Marker
     *
     * @param markerOption Marker
     * @return Marker
     */
    @Override
    public ABMarker addMarker(ABMarkerOptions markerOption) {
        if (aMap == null) return null;
        // Rotation is read from the wrapper before conversion and applied through GaodeMarker once
        // the AMap marker exists.
        float rotate = markerOption.getRotate();
        // Casts to GaodeMarkerOptions, so any other ABMarkerOptions implementation throws
        // ClassCastException.
        MarkerOptions option = ((GaodeMarkerOptions) markerOption).getReal();

        com.amap.api.maps.model.Marker marker = aMap.addMarker(option);
        GaodeMarker gaodeMarker = new GaodeMarker(marker);
        gaodeMarker.setRotate(rotate);
        return gaodeMarker;
    }

    /**
     * 设置是否开启定位
     * 地图定位功能开关，如果设置为 true ，地图定位图层将会显示在地图上
     *
     * @param enable 是否开启
     */
    @Override
    public void setMyLocationEnabled(boolean enable) {
        // Because this object is the location source, enabling the layer is what leads AMap to
        // call activate().
        aMap.setMyLocationEnabled(enable);
    }

    /**
     * 设置我的位置图层样式
     *
     * @param gaodeConfiguration {@link GaodeMyLocationConfiguration}
     */
    @Override
    public void setMyLocationConfigeration(ABMyLocationConfiguration gaodeConfiguration) {
        // Only GaodeMyLocationConfiguration is accepted. Its public fields are read directly, so a
        // null icon or a colour of 0 passes through unchanged.
        GaodeMyLocationConfiguration configuration = (GaodeMyLocationConfiguration) gaodeConfiguration;
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(configuration.mBitmapDescriptor)
                // 设置圆形的填充颜色
                .radiusFillColor(configuration.mAccuracyCircleFillColor)
                .strokeColor(configuration.mAccuracyCircleStrokeColor);
        // The style is set before the type. The configuration's mode value of 1, 2 or 3 goes to
        // setMyLocationType as it is.
        aMap.setMyLocationStyle(myLocationStyle);
        // 设置定位图层的定位类型
        aMap.setMyLocationType(configuration.mLocationMode);
    }

    /**
     * 设置当前位置
     *
     * @param locationData location data
     */
    @Override
    public void setMyLocationData(ABLocationData locationData) {
        if (aMap == null || locationData == null)
            return;
        // The data must wrap an AMapLocation. A GaodeLocationData without a fix yields null here,
        // and the setters below then throw NullPointerException.
        AMapLocation gaodeLocation = (AMapLocation) locationData.getReal();
        // Coordinates and bearing are copied from the wrapper onto the AMapLocation it returns.
        // For a GaodeLocationData this is the wrapped instance itself, so a direction set through
        // setDirection is already present.
        gaodeLocation.setLongitude(locationData.getLongitude());
        gaodeLocation.setBearing(locationData.getDirection());
        gaodeLocation.setLatitude(locationData.getLatitude());
        gaodeLocation.setAccuracy(0.1f);
        // Ignored if AMap has not called activate() yet.
        if (locationChangedListener != null)
            locationChangedListener.onLocationChanged(gaodeLocation);
    }

    /**
     * {@link ABMapStatusUpdate}
     * 改变地图状态
     *
     * @param mapStatusUpdate 地图状态
     * @see ABMapStatusUpdate
     */
    @Override
    public void animateMapStatus(ABMapStatusUpdate mapStatusUpdate) {
        if (mapStatusUpdate == null)
            return;
        // Bounds take priority: when they are set, zoom, rotate, overlook and target are all
        // ignored.
        if (mapStatusUpdate.bounds != null) {
            // Bounds must be a GaodeLatLngBounds. Its builder is built afresh on each call, and 0
            // is the padding around the bounds.
            GaodeLatLngBounds bounds = (GaodeLatLngBounds) mapStatusUpdate.bounds;
            CameraUpdate update = CameraUpdateFactory.newLatLngBounds(bounds.builder.build(), 0);
            aMap.animateCamera(update);
        } else {
            // Zoom, bearing and tilt are always taken from the update, so fields never set on it
            // are still applied rather than keeping the camera's current values.
            CameraPosition.Builder builder = CameraPosition.builder();
            builder.zoom(mapStatusUpdate.zoom);
            // rotate is used as the bearing, matching what the status listener reports.
            builder.bearing(mapStatusUpdate.rotate);
            builder.tilt(mapStatusUpdate.overlook);
            if (mapStatusUpdate.target != null) {
                builder.target((LatLng) mapStatusUpdate.target.getReal());
            }
            aMap.animateCamera(CameraUpdateFactory.newCameraPosition(builder.build()));
        }
    }

    /**
     * 地图状态监听
     *
     * @param listener 地图状态
     */
    @Override
    public void setOnABMapStatusChangeListener(final OnABMapStatusChangeListener listener) {
        // A null listener is stored, which the callbacks tolerate.
        if (aMap != null) {
            // Stored before the AMap listener is installed, and both callbacks read this field. A
            // later call changes the target and replaces the AMap listener.
            mapStatusListener = listener;
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {
                    if (mapStatusListener != null) {
                        ABMapStatusUpdate status = new ABMapStatusUpdate();
                        // The target is rebuilt from latitude and longitude. Bearing is reported
                        // as rotate and tilt as overlook, the reverse of the mapping in
                        // animateMapStatus.
                        ABLatLng target = new ABLatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
                        status.rotate(cameraPosition.bearing)
                                .target(target)
                                .overlook(cameraPosition.tilt)
                                .zoom(cameraPosition.zoom);
                        mapStatusListener.onMapStatusChange(status);
                    }
                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    if (mapStatusListener != null) {
                        // Same conversion as onCameraChange, but delivered once the camera
                        // movement has finished.
                        ABMapStatusUpdate status = new ABMapStatusUpdate();
                        ABLatLng target = new ABLatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
                        status.rotate(cameraPosition.bearing)
                                .target(target)
                                .overlook(cameraPosition.tilt)
                                .zoom(cameraPosition.zoom);
                        mapStatusListener.onMapStatusChangeFinish(status);
                    }
                }
            });
        }
    }

    /**
     * 地图加载完成回调
     *
     * @param callback MapLoadedCallback
     */
    @Override
    public void setOnMapLoadedCallback(final OnABMapLoadedCallback callback) {
        // Stored even when the map is null, though in that case no AMap listener is installed to
        // call it.
        mapLoadedCallback = callback;
        // A null callback is stored, and the load event then does nothing.
        if (aMap != null)
            aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
                @Override
                public void onMapLoaded() {
                    if (mapLoadedCallback != null)
                        mapLoadedCallback.onMapLoaded();
                }
            });
    }

    /**
     * 百度热力图开关，未实现
     */
    @Override
    public void setBaiduHeatMapEnabled(boolean enable) {

    }

    /**
     * 设置开启交通图
     *
     * @param enable 设置开启交通图
     */
    @Override
    public void setTrafficEnabled(boolean enable) {
        aMap.setTrafficEnabled(enable);
    }

    /**
     * 设置 Marker 覆盖物点击监听
     *
     * @param listener Marker 标记点击监听
     */
    @Override
    public void setOnMarkerClickListener(final OnABMarkerClickListener listener) {
        // A null listener is ignored, which leaves any earlier marker listener installed.
        if (aMap != null && listener != null) {
            markerClickListener = listener;
            aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(com.amap.api.maps.model.Marker marker) {
                    // Each click wraps the AMap marker in a new GaodeMarker. Without a listener it
                    // returns false, so the event is not consumed.
                    return markerClickListener != null ? markerClickListener.onMarkerClick(new GaodeMarker(marker)) : false;
                }
            });
        }
    }

    /**
     * 在地图上显示 InfoWindow
     *
     * @param infoWindow InfoWindow
     */
    @Override
    public void showInfoWindow(ABInfoWindow infoWindow) {
        if (aMap == null && infoWindow == null) return;
        // Only the view is remembered, for hideInfoWindow. The window itself is opened through the
        // marker, which must be a GaodeMarker.
        infoWindowView = infoWindow.view;
        com.amap.api.maps.model.Marker marker = ((GaodeMarker) infoWindow.ydMarker).getReal();
        marker.showInfoWindow();
    }

    /**
     * 判断地图实时路况图是否开启
     *
     * @return 是否开启
     */
    @Override
    public boolean isTrafficEnabled() {
        return aMap == null ? false : aMap.isTrafficEnabled();
    }

    /**
     * 对地图进行截屏
     *
     * @param snapshotReadyCallback {@link ABSnapshotReadyCallback}
     */

    @Override
    public void snapshot(ABSnapshotReadyCallback snapshotReadyCallback) {
        if (aMap == null || snapshotReadyCallback == null) return;
        // Kept in a field, so the listener below reports to whichever callback was set last.
        snapshotCallback = snapshotReadyCallback;
        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            // The one-argument overload is left empty. Results arrive through the overload that
            // also takes a status int, which is ignored.
            @Override
            public void onMapScreenShot(Bitmap bitmap) {

            }

            @Override
            public void onMapScreenShot(Bitmap bitmap, int i) {
                if (snapshotCallback != null)
                    snapshotCallback.onSnapshotReady(bitmap);
            }
        });
    }

    /**
     * 隐藏 InfoWindow
     */
    @Override
    public void hideInfoWindow() {
        // Hides by setting the stored view to GONE, so it acts only on a view remembered by an
        // earlier showInfoWindow.
        if (infoWindowView != null)
            infoWindowView.setVisibility(View.GONE);
    }

    /**
     * 在地图上添加热力图
     *
     * @param latLngCollection 热力图配置
     */
    @Override
    public void addHeatMap(ABHeatmap latLngCollection) {
        if (aMap != null) {
            // Only a GaodeHeatMap is accepted. Its builder() creates a new tile provider and
            // applies a gradient only if both colour arrays were set.
            GaodeHeatMap option = (GaodeHeatMap) latLngCollection;
            TileOverlayOptions options = new TileOverlayOptions();
            options.tileProvider(option.builder());
            heatMapOverlay = aMap.addTileOverlay(options);
        }
    }


    /**
     * 移除地图上的热力图
     */
    @Override
    public void removeHeatMap() {
        if (aMap != null && heatMapOverlay != null)heatMapOverlay.remove();
    }

    @Override
    public void setOnABMapClickListener(final OnABMapClickListener listener) {
        // The listener is captured directly rather than stored in a field. Each click position is
        // wrapped in a new ABLatLng.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (listener != null) {
                    listener.onMapClick(new ABLatLng(latLng));
                }
            }
        });
    }

    /**
     * 地图触摸事件回调接口
     *
     * @param listener 触摸监听
     */
    @Override
    public void setOnABMapTouchListener(final OnABMapTouchListener listener) {
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // Every map touch event is forwarded to the listener's onMarkerClick method,
                // whether or not it hits a marker.
                if (listener != null) listener.onMarkerClick(motionEvent);
            }
        });
    }

    /**
     * 地图销毁操作
     */
    @Override
    public void destroy() {
        // Only drops references; the MapView's own lifecycle is not driven from here.
        infoWindowView = null;
        aMap = null;
    }

    /**
     * 保存地图定位回调
     *
     * @param listener 定位变化监听
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // AMap hands over its update sink here. Until this call, setMyLocationData has nothing to
        // pass locations to.
        this.locationChangedListener = listener;
    }

    /**
     * 定位停止回调，不做处理
     */
    @Override
    public void deactivate() {
    }
}
