package com.velmelin.map.mapview.event;

import com.velmelin.map.mapview.overlay.marker.ABMarker;

/**
 * 点击infowindow监听事件
 *
 */
public interface OnABInfoWindowClickListener {
	/**
	 * 处理 infowindow事件
	 *
	 * @param marker 被点击infowindow所属的 marker
	 */
	void onInfoWindowClick(ABMarker marker);
}
