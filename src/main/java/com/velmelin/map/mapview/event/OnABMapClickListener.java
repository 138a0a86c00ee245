package com.velmelin.map.mapview.event;

import com.velmelin.map.mapview.ABLatLng;

/**
 * 地图点击事件监听器接口
 *
 */
public interface OnABMapClickListener {

	
	/**
	 * 处理地图点击事件
	 * 
	 * @param latLng
	 */
	void onMapClick(ABLatLng latLng);
}
