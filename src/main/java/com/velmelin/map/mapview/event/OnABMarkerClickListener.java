package com.velmelin.map.mapview.event;

import com.velmelin.map.mapview.overlay.marker.ABMarker;

/**
 * 覆盖物点击事件监听器接口
 *
 */
public interface OnABMarkerClickListener {
	/**
	 * 处理 marker 点击事件
	 * 
	 * @param marker 被点击的 marker
	 * @return 点击事件是否消耗
	 */
	boolean onMarkerClick(ABMarker marker);
}
