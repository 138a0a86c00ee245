/*
 * RelativeLayout that hosts one map SDK view and exposes it through ABMapViewManager. The
 * constructor reads Strategy once, creates the Baidu or Gaode MapView filling the layout, and
 * wraps it in the matching manager; every interface method then forwards to that manager.
 * onCreate, onResume, onPause and onSaveInstanceState forward to whichever SDK view exists, and
 * destroy releases both the manager and the SDK view.
 */
package com.velmelin.map.mapview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.amap.api.maps.AMapOptions;
import com.velmelin.map.gaode.GaodeMapManager;
import com.velmelin.map.mapview.map.ABMap;
import com.velmelin.map.mapview.overlay.marker.ABMarker;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.MapView;

/**
 * 通用AB地图的生命周期管理实现类
 */

public class ABMapView extends RelativeLayout implements ABMapViewManager {

    MapView baiduMapView;

    private com.amap.api.maps.MapView gaodeMapView;

    /**
     * Stays null if Strategy returned neither BAIDU nor GAODE at construction, and is cleared by
     * destroy; the forwarding methods below then throw NullPointerException.
     */
    ABMapViewManager mapViewManager;

    /**
     * Chains through the two-argument constructor to the three-argument one with null attrs and
     * defStyle 0.
     */
    public ABMapView(Context context) {
        this(context , null);
    }

    public ABMapView(Context context, AttributeSet attrs) {
        this(context , attrs , 0);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ABMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The map type is read only here, so Strategy must be set before this view is inflated or
        // constructed; changing it later does not swap the SDK view.
        if(Strategy.getMapType() == Strategy.BAIDU) {
            this.baiduMapView = new MapView(context,new BaiduMapOptions());
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            this.addView(this.baiduMapView, params);

            // The manager receives this same MapView, so the layout and the manager act on one
            // view.
            mapViewManager = new BaiduMapManager(baiduMapView);
        } else if(Strategy.getMapType() == Strategy.GAODE) {

            this.gaodeMapView = new com.amap.api.maps.MapView(context,new AMapOptions());
            this.addView(this.gaodeMapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            mapViewManager = new GaodeMapManager(gaodeMapView);
        }
    }

    @Override
    public void showZoomControls(boolean enabled) {
        mapViewManager.showZoomControls(enabled);
    }

    @Override
    public void showScaleControl(boolean enabled) {
        mapViewManager.showScaleControl(enabled);
    }

    @Override
    public void hidenMapLogo() {
        mapViewManager.hidenMapLogo();
    }

    @Override
    public final ABMap getMyMap() {
        return mapViewManager.getMyMap();
    }

    @Override
    public void addView(View view, ABLatLng where) {
        mapViewManager.addView(view, where);
    }

    @Override
    public void addView(View view, ABMarker where) {
        mapViewManager.addView(view, where);
    }

    @Override
    public void removeView(View view) {
        mapViewManager.removeView(view);
    }

    @Override
    public final void destroy() {
        if (mapViewManager != null) {
            mapViewManager.destroy();
            mapViewManager = null;
        }

        // BaiduMapManager.destroy only drops its reference, so the Baidu view's onDestroy has to
        // be called here.
        if (this.baiduMapView != null) {
            this.baiduMapView.onDestroy();
            this.baiduMapView = null;
        }

        if (gaodeMapView != null) {
            gaodeMapView.onDestroy();
        }
    }

    /**
     * Each lifecycle method checks both fields because only the one created for the current map
     * type is non-null.
     */
    public final void onPause() {
        if (baiduMapView != null) {
            baiduMapView.onPause();
        }
        if (gaodeMapView != null) {
            gaodeMapView.onPause();
        }
    }

    public final void onResume() {
        if (baiduMapView != null) {
            baiduMapView.onResume();
        }
        if (gaodeMapView != null) {
            gaodeMapView.onResume();
        }
    }

    public final void onSaveInstanceState(Bundle outState) {
        if (baiduMapView != null) {
            baiduMapView.onSaveInstanceState(outState);
        }
        if (gaodeMapView != null) {
            gaodeMapView.onSaveInstanceState(outState);
        }
    }

    public void onCreate(Bundle outState) {
        // Only the Gaode view receives onCreate, with the bundle passed through unchanged; the
        // Strategy check also skips it if MAP_TYPE was changed away from GAODE after construction.
        if (gaodeMapView != null && Strategy.GAODE == Strategy.getMapType()) {
            gaodeMapView.onCreate(outState);
        }
    }
}
