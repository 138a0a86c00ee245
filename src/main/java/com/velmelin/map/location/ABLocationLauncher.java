/*
 * Process-wide singleton that starts and stops locating through whichever ABLocationClient
 * Strategy.MAP_TYPE selects, and for the Gaode type draws one marker at a given position. init
 * stores the map and must run before addLocationIcon. start creates the client once, then
 * initializes, registers and starts it on every call.
 */
package com.velmelin.map.location;

import android.content.Context;

import com.velmelin.map.gaode.overlay.GaodeMarkerOptions;
import com.velmelin.map.location.listener.ABLocationListener;
import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.Strategy;
import com.velmelin.map.mapview.map.ABMap;
import com.velmelin.map.mapview.overlay.Bitmap.ABBitmapDescriptor;
import com.velmelin.map.mapview.overlay.Bitmap.ABBitmapDescriptorFactoryContext;
import com.velmelin.map.mapview.overlay.marker.ABMarkerOptionsContext;
import com.velmelin.map.mapview.overlay.mylocation.ABLocationMode;
import com.velmelin.map.mapview.overlay.mylocation.ABMyLocationConfiguration;
import com.velmelin.map.mapview.overlay.mylocation.ABMyLocationConfigurationContext;
import com.cloudd.yddemo.map.R;

/**
 * 地图定位发起器
 */
public class ABLocationLauncher {
    private ABLocationListener locationListener;
    private ABLocationClient locationClient;
    private ABMap map;
    private ABLocationListener registeredListener;
    /**
     * This is built when the singleton is first created, so the factory used is the one MAP_TYPE
     * selects at that moment.
     */
    private ABBitmapDescriptor markerIcon = new ABBitmapDescriptorFactoryContext().getResult().fromResource(R.mipmap.location);

    private ABLocationLauncher() {
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization makes that one-time construction thread-safe.
     */
    private static class InstanceHolder {
        private static final ABLocationLauncher INSTANCE = new ABLocationLauncher();
    }

    public static ABLocationLauncher getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public ABLocationLauncher init(ABMap map) {
        this.map = map;
        ABMyLocationConfiguration configuration = new ABMyLocationConfigurationContext().getResult();
        configuration.locationMode(ABLocationMode.NORMAL);
        // Zero is an ARGB value with zero alpha, so the accuracy circle's fill and stroke are
        // fully transparent.
        configuration.accuracyCircleFillColor(0x0000000);
        configuration.accuracyCircleStrokeColor(0x0000000);
        configuration.icon(markerIcon);
        return this;
    }

    public void start(Context applicationContext, ABLocationListener listener) {
        this.locationListener = listener;
        // The client is created on the first call; every call starts locating.
        if (locationClient == null) {
            locationClient = new ABLocationClientContext().getResult();
        }
        // For type 3, initLocation must come first. The Baidu client creates its LocationClient
        // there, and registerLocationListener only hands its wrapper to the SDK once that client
        // exists. For any type other than 2 or 3, nothing runs here.
        if (3 == Strategy.MAP_TYPE) {
            locationClient.initLocation(applicationContext);
            locationClient.registerLocationListener(listener);
            locationClient.start();
        } else if (2 == Strategy.MAP_TYPE) {
            locationClient.registerLocationListener(listener);
            locationClient.initLocation(applicationContext);
            locationClient.start();
        }
    }

    public void stop() {
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(registeredListener);
            locationClient.stop();

        }
    }

    public void addLocationIcon(double latitude, double longitude) {
        if (2 == Strategy.MAP_TYPE) {
            //创建覆盖物的时候 全局覆盖物 I层先删除 再创建
            map.clear();
            ABLatLng latLng = new ABLatLng(latitude, longitude);
            ABBitmapDescriptor bitmapDescriptor = markerIcon;     //图标
            // This cast only succeeds when the marker factory yields Gaode options, which the
            // type-2 guard above relies on.
            GaodeMarkerOptions options = (GaodeMarkerOptions) new ABMarkerOptionsContext().getResult().position(latLng).icon(bitmapDescriptor).zIndex(9).draggable(true);
            map.addMarker(options);
        }
    }

}
