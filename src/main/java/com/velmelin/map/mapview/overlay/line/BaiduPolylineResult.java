/*
 * Builds Baidu PolylineOptions through the shared chainable interface. One PolylineOptions
 * instance lives with the object; each setter forwards to it and returns this, so calls chain.
 * getReal hands that instance to Baidu map code. Point and texture wrappers are unwrapped by
 * casting their getReal value to the Baidu type.
 */
package com.velmelin.map.mapview.overlay.line;

import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.overlay.Bitmap.ABBitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduPolylineResult implements ABPolylineResult {
	PolylineOptions polylineOptions = new PolylineOptions();

	@Override
	public int getColor() {
		return polylineOptions.getColor();
	}

	@Override
	public List<ABLatLng> getPoints() {
		// Returns a new list on each call, so changing it does not change the options.
		List<LatLng> list = polylineOptions.getPoints();
		List<ABLatLng> result = new ArrayList<ABLatLng>();
		for(LatLng latLng:list){
			result.add(new ABLatLng(latLng.latitude, latLng.longitude));
		}
		return result;
	}

	@Override
	public List<Integer> getTextureIndexs() {
		return polylineOptions.getTextureIndexs();
	}

	@Override
	public int getWidth() {
		return polylineOptions.getWidth();
	}

	@Override
	public ABPolylineResult color(int color) {
		polylineOptions.color(color);
		return this;
	}

	@Override
	public ABPolylineResult keepScale(boolean keepScale) {
		polylineOptions.keepScale(keepScale);
		return this;
	}

	@Override
	public ABPolylineResult customTexture(ABBitmapDescriptor descriptor) {
		// A null descriptor is ignored and the chain continues.
		if(descriptor!=null){
			polylineOptions.customTexture((BitmapDescriptor)descriptor.getReal());
		}
		return this;
	}

	@Override
	public ABPolylineResult customTextureList(List<ABBitmapDescriptor> list) {
		// A null list leaves the options unchanged. Each entry must wrap a Baidu BitmapDescriptor,
		// or the cast throws.
		if(list!=null){
			List<BitmapDescriptor> data = new ArrayList<BitmapDescriptor>();
			for(ABBitmapDescriptor bitmapDescriptor:list){
				data.add((BitmapDescriptor)bitmapDescriptor.getReal());
			}
			polylineOptions.customTextureList(data);		
		}
		return this;
	}

	@Override
	public ABPolylineResult points(List<ABLatLng> points) {
		// With a null list, no points are set and null is returned in place of this, so callers
		// that chain further calls must not pass null.
		if(points==null){
			return null;
		}
		List<LatLng> list = new ArrayList<LatLng>();
		for(ABLatLng latLng:points){
			// Unlike BaiduPolyLine.setPoints, points are unwrapped through getReal, so each
			// ABLatLng must hold a Baidu LatLng.
			list.add((LatLng)latLng.getReal());
		}
		 polylineOptions.points(list);
		 return this;
	}

	@Override
	public ABPolylineResult colorsValues(List<Integer> colorsValues) {
		polylineOptions.colorsValues(colorsValues);
		return this;
	}

	@Override
	public ABPolylineResult textureIndex(List<Integer> textureIndex) {
		polylineOptions.textureIndex(textureIndex);
		return this;
	}

	@Override
	public ABPolylineResult width(int width) {
		polylineOptions.width(width);
		return this;
	}

	/**
	 * Returns the live options object, so setter calls made later still change what the caller
	 * holds.
	 */
	@Override
	public PolylineOptions getReal() {
		return polylineOptions;
	}

}
