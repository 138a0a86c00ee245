/*
 * Picks a heatmap implementation from the global Strategy.MAP_TYPE, which is read on every call,
 * so the map type must be set before getResult runs.
 */
package com.velmelin.map.mapview.overlay.heatmap;

import com.velmelin.map.gaode.heatmap.GaodeHeatMap;
import com.velmelin.map.mapview.Strategy;
import com.velmelin.map.mapview.overlay.ABContext;

public class ABHeatmapContext implements ABContext {
	// 3：百度地图，2：高德地图
	@Override
	public ABHeatmap getResult() {
		if(Strategy.MAP_TYPE == 3){
			return new BaiduHeatMap();
		}else if(Strategy.MAP_TYPE == 2){
			return new GaodeHeatMap();
		}
		// Any other map type gives null, so callers have to check the result.
		return null;
	}
}
