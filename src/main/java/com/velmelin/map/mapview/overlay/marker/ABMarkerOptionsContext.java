/*
 * Returns new marker options for the map type in Strategy.MAP_TYPE at call time; any value other
 * than 3 or 2 gives null, so check the result.
 */
package com.velmelin.map.mapview.overlay.marker;

import com.velmelin.map.gaode.overlay.GaodeMarkerOptions;
import com.velmelin.map.mapview.Strategy;
import com.velmelin.map.mapview.overlay.ABContext;

public class ABMarkerOptionsContext implements ABContext {

	// 3：百度地图，2：高德地图
	@Override
	public ABMarkerOptions getResult(){
		if (Strategy.MAP_TYPE == 3) {
			return new BaiduMarkerOptions();
		}else if (Strategy.MAP_TYPE == 2) {
			return new GaodeMarkerOptions();
		}
		return null;
	}

}
