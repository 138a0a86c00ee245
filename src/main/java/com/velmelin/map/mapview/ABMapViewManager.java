package com.velmelin.map.mapview;

import android.view.View;

import com.velmelin.map.mapview.map.ABMap;
import com.velmelin.map.mapview.overlay.marker.ABMarker;

/**
 * AB地图基础接口
 *
 */
public interface ABMapViewManager extends ABMapLifeCycle {

	/**
	 * 展示控制按钮
	 *
	 * @param enabled
	 */
	void showZoomControls(boolean enabled);

	/**
	 * 展示比例尺
	 *
	 * @param enabled
	 */
	void showScaleControl(boolean enabled);

	/**
	 * 隐藏地图logo
	 */
	void hidenMapLogo();

	/**
	 * 获取AB的地图（经通用百度地图和高德地图的接口封装）
	 *
	 * @return
	 */
	ABMap getMyMap();

	/**
	 * 将一个视图对象 贴在地图某个地理位置
	 *
	 * @param view 视图对象
	 * @param latLng 经纬度
	 */
	void addView(android.view.View view, ABLatLng latLng);

	/**
	 * 将一个视图对象 贴在marker上
	 *
	 * @param view 视图对象
	 * @param marker 通用的Marker类型
	 */
	void addView(View view, ABMarker marker);

	/**
	 * 将一个视图 从地图上移除
	 *
	 * @param view 视图
	 */
	void removeView(View view);
}
