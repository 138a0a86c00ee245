/*
 * Platform-neutral handle to a polyline on the map, adding color, points, width, dash and focus
 * access to the shared overlay operations.
 */
package com.velmelin.map.mapview.overlay.line;

import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.overlay.ABOverlay;

import java.util.List;

public interface ABPolyline extends ABOverlay{
	int getColor();
	List<ABLatLng> getPoints();
	int getWidth();
	boolean isDottedLine();
	boolean isFocus();
	void setColor(int color);
	void setDottedLine(boolean dotted);
	void setFocus(boolean focus);
	void setPoints(List<ABLatLng> points);
	void setWidth(int width);
}
