/*
 * Callback through which location results are delivered as ABLocationData objects.
 */
package com.velmelin.map.location.listener;

import com.velmelin.map.location.ABLocationData;

/**
 * 定位监听器接口（接收定位返回结果的接口）
 */
public interface ABLocationListener{

	void onReceiveLocation(ABLocationData location);
}
