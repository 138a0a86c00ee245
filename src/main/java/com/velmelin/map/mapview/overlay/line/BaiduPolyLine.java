/*
 * Wraps a Baidu Polyline behind ABPolyline. The overlay passed to the constructor is cast to
 * Polyline, and every method forwards to it, converting points between ABLatLng and Baidu LatLng.
 * When the wrapped polyline is null, getters return 0, false or null and setters do nothing.
 */
package com.velmelin.map.mapview.overlay.line;

import com.velmelin.map.mapview.ABLatLng;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduPolyLine implements ABPolyline {

	Polyline polyline;
	
	public BaiduPolyLine(Overlay overlay){
		// Throws ClassCastException unless the overlay is a Polyline. A null overlay is accepted
		// and turns every later call into a no-op.
		this.polyline = (Polyline)overlay;
	}
	
	@Override
	public int getColor() {
		return polyline==null?0:polyline.getColor();
	}

	@Override
	public List<ABLatLng> getPoints() {
		// Stays null when no polyline is wrapped. Otherwise each Baidu point is copied into a new
		// ABLatLng, so editing the returned list does not move the line.
		List<ABLatLng> result = null;
		if(polyline!=null){
			List<LatLng> list =  polyline.getPoints();
			result = new ArrayList<ABLatLng>();
			for(LatLng latLng:list){
				result.add(new ABLatLng(latLng.latitude, latLng.longitude));
			}
		}
		return result;
	}

	@Override
	public int getWidth() {
		return polyline==null?0:polyline.getWidth();
	}

	@Override
	public void setColor(int color) {
		if(polyline!=null){
			polyline.setColor(color);
		}
	}

	@Override
	public void setDottedLine(boolean dotted) {
		if(polyline!=null){
			polyline.setDottedLine(dotted);
		}
	}

	@Override
	public void setFocus(boolean focus) {
		if(polyline!=null){
			polyline.setFocus(focus);
		}
	}

	@Override
	public boolean isFocus() {
		return polyline==null?false:polyline.isFocus();
	}

	@Override
	public boolean isDottedLine() {
		return polyline==null?false:polyline.isDottedLine();
	}

	@Override
	public void setPoints(List<ABLatLng> points) {
		if(polyline!=null){
			// Points are rebuilt from latitude and longitude instead of being cast from getReal.
			List<LatLng> list = new ArrayList<LatLng>();
			// A null points list throws NullPointerException here whenever a polyline is wrapped.
			for(ABLatLng latLng:points){
				list.add(new LatLng(latLng.latitude, latLng.longitude));
			}
			polyline.setPoints(list);
		}
	}

	@Override
	public void setWidth(int width) {
		if(polyline!=null){
			polyline.setWidth(width);
		}
	}

	@Override
	public boolean isVisible() {
		return polyline==null?false:polyline.isVisible();
	}

	@Override
	public void setVisible(boolean isVisible) {
		if(polyline!=null){
			polyline.setVisible(isVisible);
		}
	}

	@Override
	public int getZIndex() {
		return polyline==null?0:polyline.getZIndex();
	}

	@Override
	public void setZIndex(int zIndex) {
		if(polyline!=null){
			polyline.setZIndex(zIndex);
		}
	}

	@Override
	public void remove() {
		if(polyline!=null){
			polyline.remove();
		}
	}
}
