/*
 * Collects Baidu marker settings through the shared chainable ABMarkerOptions interface. One
 * MarkerOptions instance is created with the object. Each setter forwards to it and returns this,
 * and each getter reads it back, converting Baidu types into the shared wrappers. getReal returns
 * that same instance for Baidu map code to place a marker with.
 */
package com.velmelin.map.mapview.overlay.marker;

import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.RealResult;
import com.velmelin.map.mapview.overlay.Bitmap.ABBitmapDescriptor;
import com.velmelin.map.mapview.overlay.Bitmap.BaiduBitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

public class BaiduMarkerOptions implements RealResult,ABMarkerOptions {

	MarkerOptions markerOptions = new MarkerOptions();
	
	@Override
	public ABMarkerOptions icon(ABBitmapDescriptor descriptor) {
		// A null descriptor is skipped, so any icon set earlier stays in place.
		if(descriptor!=null){
			markerOptions.icon((BitmapDescriptor)descriptor.getReal());
		}
		return this;
	}



	@Override
	public ABMarkerOptions alpha(float alpha) {
		markerOptions.alpha(alpha);
		return this;
	}



	@Override
	public float getAlpha() {
		return markerOptions.getAlpha();
	}



	@Override
	public ABBitmapDescriptor getIcon() {
		// Each call wraps the Baidu icon in a new BaiduBitmapDescriptor.
		return new BaiduBitmapDescriptor(markerOptions.getIcon());
	}



	@SuppressWarnings("unchecked")
	@Override
	public ABMarkerOptions icons(ArrayList<ABBitmapDescriptor> data) {
		// A null list leaves the options unchanged. Otherwise each wrapper's getReal must be a
		// Baidu BitmapDescriptor, or the cast throws.
		if(data!=null){
			ArrayList<BitmapDescriptor> list = new ArrayList<BitmapDescriptor>();
			for(ABBitmapDescriptor ybitmapDescriptor:data){
				list.add((BitmapDescriptor)ybitmapDescriptor.getReal());
			}
			markerOptions.icons(list);
		}
		return this;
	}



	@Override
	public ArrayList<ABBitmapDescriptor> getIcons() {
		ArrayList<ABBitmapDescriptor> result = null;
		// Null when no icon list is set; otherwise a new list of wrappers, so edits to it do not
		// reach the options.
		if(markerOptions!=null && markerOptions.getIcons()!=null){
			result = new ArrayList<ABBitmapDescriptor>();
			for(BitmapDescriptor descriptor:markerOptions.getIcons()){
				result.add(new BaiduBitmapDescriptor(descriptor));
			}
		}
		return result;
	}



	@Override
	public ABMarkerOptions period(int period) {
		markerOptions.period(period);
		return this;
	}



	@Override
	public int getPeriod() {
		return markerOptions.getPeriod();
	}



	@Override
	public ABMarkerOptions position(ABLatLng position) {
		// position must be non-null and wrap a Baidu LatLng, or the call throws.
		markerOptions.position((LatLng)position.getReal());
		return this;
	}



	@Override
	public ABLatLng getPosition() {
		// Passes the Baidu LatLng to an ABLatLng constructor, where BaiduMarker.getPosition copies
		// latitude and longitude instead.
		return new ABLatLng(markerOptions.getPosition());
	}



	@Override
	public ABMarkerOptions perspective(boolean perspective) {
		markerOptions.perspective(perspective);
		return this;
	}



	@Override
	public boolean isPerspective() {
		return markerOptions.isPerspective();
	}



	@Override
	public ABMarkerOptions draggable(boolean draggable) {
		markerOptions.draggable(draggable);
		return this;
	}



	@Override
	public boolean isFlat() {
		return markerOptions.isFlat();
	}



	@Override
	public ABMarkerOptions flat(boolean flat) {
		markerOptions.flat(flat);
		return this;
	}



	@Override
	public boolean isDraggable() {
		return markerOptions.isDraggable();
	}



	@Override
	public ABMarkerOptions anchor(float achorX, float achorY) {
		markerOptions.anchor(achorX, achorY);
		return this;
	}



	@Override
	public float getAnchorX() {
		return markerOptions.getAnchorX();
	}



	@Override
	public float getAnchorY() {
		return markerOptions.getAnchorY();
	}



	@Override
	public ABMarkerOptions rotate(float rotate) {
		markerOptions.rotate(rotate);
		return this;
	}



	@Override
	public float getRotate() {
		return markerOptions.getRotate();
	}



	@Override
	public ABMarkerOptions title(String title) {
		markerOptions.title(title);
		return this;
	}



	@Override
	public String getTitle() {
		return markerOptions.getTitle();
	}



	@Override
	public ABMarkerOptions visible(boolean visible) {
		markerOptions.visible(visible);
		return this;
	}



	@Override
	public boolean isVisible() {
		return markerOptions.isVisible();
	}



	@Override
	public ABMarkerOptions zIndex(int zIndex) {
		markerOptions.zIndex(zIndex);
		return this;
	}



	@Override
	public int getZIndex() {
		return markerOptions.getZIndex();
	}



	/**
	 * Returns the live MarkerOptions, so settings made after this call still reach it.
	 */
	@Override
	public MarkerOptions getReal() {
		return markerOptions;
	}

}
