/*
 * Implements ABMapViewManager on top of a Baidu MapView supplied by the caller, forwarding zoom,
 * scale and view placement calls to it and wrapping it as an ABMap on request. destroy only clears
 * the reference, so the MapView's own teardown is left to its owner, as ABMapView does.
 */
package com.velmelin.map.mapview;

import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.velmelin.map.mapview.map.ABMap;
import com.velmelin.map.mapview.map.MyBaiduMap;
import com.velmelin.map.mapview.overlay.marker.ABMarker;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MapViewLayoutParams;
import com.baidu.mapapi.model.LatLng;

/**
 * 百度地图的相关的MapView的生命周期管理类
 *
 */


public class BaiduMapManager implements ABMapViewManager {

	MapView mapView;

	public BaiduMapManager(MapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public void showZoomControls(boolean enabled) {
		mapView.showZoomControls(enabled);
	}

	@Override
	public void showScaleControl(boolean enabled) {
		mapView.showScaleControl(enabled);
	}

	/**
	 * 隐藏百度logo zoomControl
	 */
	@Override
	public void hidenMapLogo() {
		// getChildAt returns null when the view has fewer than two children; only an ImageView or
		// ZoomControls at index 1 is hidden, and any other child there is left visible.
		View child = mapView.getChildAt(1);
		if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
			child.setVisibility(View.GONE);
		}
	}

	/**
	 * 获取AB的地图
	 *
	 * @return
	 */
	@Override
	public ABMap getMyMap() {
		// A new wrapper is created around the same MapView on each call, so separate calls give
		// distinct ABMap objects.
		return new MyBaiduMap(mapView);
	}
	
	/**
	 * 将一个视图对象 贴在地图某个地理位置
	 *
	 * @param view 视图对象
	 * @param latLng 经纬度
	 */
	@Override
	public final void addView(android.view.View view, ABLatLng latLng) {
		// mapMode anchors the view at the geographic position; the cast needs getReal to return a
		// Baidu LatLng, which holds only while Strategy is BAIDU, and otherwise throws
		// ClassCastException.
		mapView.addView(view, new MapViewLayoutParams.Builder().position((LatLng) latLng.getReal())
				.layoutMode(MapViewLayoutParams.ELayoutMode.mapMode).build());
	}

	@Override
	public void addView(View view, ABMarker marker) {
		// Same placement as the point version, using the marker's position at the time of the
		// call.
		mapView.addView(view, new MapViewLayoutParams.Builder()
				.position((LatLng) marker.getPosition().getReal())
				.layoutMode(MapViewLayoutParams.ELayoutMode.mapMode).build());
	}
	
	/**
	 * 将一个视图 从地图上移除
	 *
	 * @param view 视图
	 */
	@Override
	public final void removeView(View view) {
		mapView.removeView(view);
	}
	
	/**
	 * 销毁地图
	 */
	@Override
	public void destroy() {
		// After this, every other method dereferences a null mapView and throws
		// NullPointerException.
		mapView = null;
	}
}
