/*
 * Chainable heatmap setup contract: each setter returns an ABHeatmap, so point data, colors and
 * start points can be set in one chain.
 */
package com.velmelin.map.mapview.overlay.heatmap;

import com.velmelin.map.mapview.ABLatLng;

import java.util.Collection;

public interface ABHeatmap {
	public ABHeatmap data(Collection<ABLatLng> data);
	public ABHeatmap colors(int[] colors);
	public ABHeatmap startPoints(float[] startPoints);
}
