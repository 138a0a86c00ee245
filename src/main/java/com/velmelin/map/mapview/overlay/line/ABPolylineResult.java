/*
 * Chainable polyline options filled before a line is drawn. Each setter returns the options
 * object, and RealResult exposes the underlying SDK options.
 */
package com.velmelin.map.mapview.overlay.line;

import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.RealResult;
import com.velmelin.map.mapview.overlay.Bitmap.ABBitmapDescriptor;

import java.util.List;

public interface        ABPolylineResult extends RealResult{
	ABPolylineResult color(int color);
	int getColor();
	ABPolylineResult keepScale(boolean keepScale);
	ABPolylineResult customTexture(ABBitmapDescriptor descriptor);
	ABPolylineResult customTextureList(List<ABBitmapDescriptor> list);
	ABPolylineResult points(List<ABLatLng> points);
	List<ABLatLng> getPoints();
	ABPolylineResult colorsValues(List<Integer> colorsValues);
	ABPolylineResult textureIndex(List<Integer> textureIndex);
	/**
	 * Reads back what textureIndex stored.
	 */
	List<Integer> getTextureIndexs();
	ABPolylineResult width(int width);
	int getWidth();
}
