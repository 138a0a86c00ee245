package com.velmelin.map.mapview.event;

import android.view.MotionEvent;

/**
 * 点击事件监听
 *
 */

public interface OnABMapTouchListener {
	/**
	 * 处理touch事件
	 *
	 * @param event
	 * @return 点击事件是否消耗
	 */
	boolean onMarkerClick(MotionEvent event);
}
