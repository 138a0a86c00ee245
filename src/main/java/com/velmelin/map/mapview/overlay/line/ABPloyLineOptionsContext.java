/*
 * Returns a new polyline options builder chosen by Strategy.MAP_TYPE at call time.
 */
package com.velmelin.map.mapview.overlay.line;

import com.velmelin.map.gaode.overlay.line.GaodePolylineResult;
import com.velmelin.map.mapview.Strategy;
import com.velmelin.map.mapview.overlay.ABContext;

public class ABPloyLineOptionsContext implements ABContext{
	// 3：百度地图，2：高德地图
	@Override
	public ABPolylineResult getResult() {
		if (Strategy.MAP_TYPE == 3) {
			return new BaiduPolylineResult();
		} else if (2 == Strategy.MAP_TYPE) {
			return new GaodePolylineResult();
		}
		// Any other map type gives null, so check the result before chaining.
		return null;
	}
}
