/*
 * Chainable marker setup that mirrors ABMarker. Each setter returns the options object for
 * chaining and has a matching getter, so a marker can be fully configured before it exists on the
 * map.
 */
package com.velmelin.map.mapview.overlay.marker;

import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.overlay.Bitmap.ABBitmapDescriptor;

import java.util.ArrayList;

public interface ABMarkerOptions {
	ABMarkerOptions alpha(float alpha);
	float getAlpha();
	ABMarkerOptions anchor(float achorX,float achorY);
	float getAnchorX();
	float getAnchorY();
	ABMarkerOptions draggable(boolean draggable);
	boolean isDraggable();
	ABMarkerOptions flat(boolean flat);
	boolean isFlat();
	ABMarkerOptions period(int period);
	int getPeriod();
	ABMarkerOptions position(ABLatLng position);
	ABLatLng getPosition();
	ABMarkerOptions perspective(boolean perspective);
	boolean isPerspective();
	ABMarkerOptions title(String title);
	String getTitle();
	ABMarkerOptions rotate(float rotate);
	float getRotate();
	/**
	 * Several icons go through icons together with period; a single icon goes through icon.
	 */
	ABMarkerOptions icons(ArrayList<ABBitmapDescriptor> data);
	ArrayList<ABBitmapDescriptor > getIcons();
	ABMarkerOptions icon(ABBitmapDescriptor icon);
	ABBitmapDescriptor getIcon();
	ABMarkerOptions visible(boolean visible);
	boolean isVisible();
	ABMarkerOptions zIndex(int zIndex);
	int getZIndex();
}
