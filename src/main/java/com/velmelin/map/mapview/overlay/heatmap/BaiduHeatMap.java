/*
 * Adapts the shared heatmap setup to the Baidu SDK. Points go straight into one HeatMap.Builder,
 * while colors and start points are only stored until builder() combines them into a Gradient and
 * builds the HeatMap.
 */
package com.velmelin.map.mapview.overlay.heatmap;

import com.velmelin.map.mapview.ABLatLng;
import com.baidu.mapapi.map.Gradient;
import com.baidu.mapapi.map.HeatMap;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;

public class BaiduHeatMap implements ABHeatmap {
	HeatMap.Builder heatMapBuilder = new HeatMap.Builder();
	int[] colorValues;
	float[] startPointValues;
	Gradient gradient;
	
	@Override
	public ABHeatmap data(Collection<ABLatLng> data) {
		ArrayList<LatLng> list = new ArrayList<LatLng>();
		for(ABLatLng latLng:data){
			// Each wrapper must hold a Baidu LatLng as its real object, or the cast throws.
			list.add((LatLng) latLng.getReal());
		}
		heatMapBuilder.data(list);
		return this;
	}

	@Override
	public ABHeatmap colors(int[] colors) {
		this.colorValues = colors;
		return this;
	}

	@Override
	public ABHeatmap startPoints(float[] startPoints) {
		this.startPointValues = startPoints;
		return this;
	}
	
	public HeatMap builder(){
		
		// A gradient is set only when both arrays were given; with either one missing, no gradient
		// is applied to the builder.
		if(colorValues!=null && startPointValues!=null){
			gradient = new Gradient(colorValues, startPointValues);
			heatMapBuilder.gradient(gradient);
		}
		return heatMapBuilder.build();
	}

}
