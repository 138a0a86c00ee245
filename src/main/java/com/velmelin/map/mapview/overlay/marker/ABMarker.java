/*
 * Platform-neutral handle to a marker on the map. It combines overlay visibility and z-order with
 * position, icon, anchor, rotation, drag and display flags, and getReal gives access to the SDK
 * marker.
 */
package com.velmelin.map.mapview.overlay.marker;

import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.RealResult;
import com.velmelin.map.mapview.overlay.ABOverlay;
import com.velmelin.map.mapview.overlay.Bitmap.ABBitmapDescriptor;

import java.util.ArrayList;

public interface ABMarker extends RealResult,ABOverlay{
	// 要重载的接口  百度地图实现 BaiduMarker
	String getId();
	void setAlpha(float alpha);
	float getAlpha();
	void setAnchor(float anchorX, float anchorY);
	float getAnchorX();
	float getAnchorY();
	int getPeriod();
	void setDraggable(boolean draggable);//是否可拖拽
	boolean isDraggable();
	boolean isFlat();
	void setFlat(boolean flat);//图标平贴地图
	/**
	 * Position comes back as a separate ABLatLng, not a live view of the marker.
	 */
	ABLatLng getPosition();
	String getTitle();
	float getRotate();
	void setRotate(float rotate);
	boolean isPerspective();
	void setPerspective(boolean perspective);//图标近大远小
	void setIcons(ArrayList<ABBitmapDescriptor> data);//多图标请调用此方法，图标保存在list里
	ArrayList<ABBitmapDescriptor> getIcons();
	void setPeriod(int i);//多图标设置周期
	void setPosition(ABLatLng latLng);
	void setTitle(String title);
	ABBitmapDescriptor getIcon();
	void setIcon(ABBitmapDescriptor icon);
	void setToTop();
}
