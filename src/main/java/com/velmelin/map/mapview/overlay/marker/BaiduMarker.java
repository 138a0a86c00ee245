/*
 * Wraps a Baidu Marker behind ABMarker. The constructor casts the given overlay to Marker, and
 * each method forwards to it. On the way in, positions and icons are unwrapped through getReal; on
 * the way out, new ABLatLng or BaiduBitmapDescriptor objects are built. Apart from getIcons,
 * methods call the marker directly, so it must be non-null.
 */
package com.velmelin.map.mapview.overlay.marker;

import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.overlay.Bitmap.ABBitmapDescriptor;
import com.velmelin.map.mapview.overlay.Bitmap.BaiduBitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

public class BaiduMarker implements ABMarker {

	Marker marker;
	
	public BaiduMarker(Overlay overlay){
		// Throws ClassCastException unless the overlay is a Marker.
		this.marker = (Marker)overlay;
	}
	
	@Override
	public void setIcon(ABBitmapDescriptor descriptor) {
		// A null descriptor leaves the current icon unchanged.
		if(descriptor!=null){
			marker.setIcon((BitmapDescriptor)descriptor.getReal());
		}
	}

	@Override
	public ABBitmapDescriptor getIcon() {
		// Wraps the current Baidu icon in a new BaiduBitmapDescriptor on every call, so two calls
		// return distinct objects.
		return new BaiduBitmapDescriptor(marker.getIcon());
	}

	@Override
	public void setIcons(ArrayList<ABBitmapDescriptor> data) {
		// A null list is ignored. Each entry must wrap a Baidu BitmapDescriptor, or the cast
		// throws.
		if(data!=null){
			ArrayList<BitmapDescriptor> list = new ArrayList<BitmapDescriptor>();
			for(ABBitmapDescriptor bitmapDescriptor:data){
				list.add((BitmapDescriptor)bitmapDescriptor.getReal());
			}
			marker.setIcons(list);
		}
	}

	@Override
	public ArrayList<ABBitmapDescriptor> getIcons() {
		// Null when the marker or its icon list is null; otherwise a new list in which each Baidu
		// icon is wrapped.
		ArrayList<ABBitmapDescriptor> result = null;
		if(marker!=null && marker.getIcons()!=null){
			result = new ArrayList<ABBitmapDescriptor>();
			for(BitmapDescriptor descriptor:marker.getIcons()){
				result.add(new BaiduBitmapDescriptor(descriptor));
			}
		}
		return result;
	}

	@Override
	public void setPeriod(int i) {
		marker.setPeriod(i);
	}

	@Override
	public void setAlpha(float alpha) {
		marker.setAlpha(alpha);
	}

	@Override
	public float getAlpha() {
		return marker.getAlpha();
	}

	@Override
	public int getPeriod() {
		return marker.getPeriod();
	}

	@Override
	public void setToTop() {
		marker.setToTop();
	}

	@Override
	public void setPosition(ABLatLng latLng) {
		// The ABLatLng must hold a Baidu LatLng as its real object, or the cast throws.
		marker.setPosition((LatLng)latLng.getReal());
	}

	@Override
	public ABLatLng getPosition() {
		// Copies latitude and longitude into a new ABLatLng, so changing the result does not move
		// the marker.
		LatLng latLng = marker.getPosition();
		return new ABLatLng(latLng.latitude,latLng.longitude);
	}

	@Override
	public void setPerspective(boolean perspective) {
		marker.setPerspective(perspective);
	}

	@Override
	public boolean isPerspective() {
		return marker.isPerspective();
	}

	@Override
	public void setDraggable(boolean draggable) {
		marker.setDraggable(draggable);
	}

	@Override
	public boolean isDraggable() {
		return marker.isDraggable();
	}

	@Override
	public boolean isFlat() {
		return marker.isFlat();
	}

	@Override
	public void setFlat(boolean flat) {
		marker.setFlat(flat);
	}

	@Override
	public void setAnchor(float anchorX, float anchorY) {
		marker.setAnchor(anchorX, anchorY);
	}

	@Override
	public float getAnchorX() {
		return marker.getAnchorX();
	}

	@Override
	public float getAnchorY() {
		return marker.getAnchorY();
	}

	@Override
	public void setRotate(float rotate) {
		marker.setRotate(rotate);
	}

	@Override
	public float getRotate() {
		return marker.getRotate();
	}

	@Override
	public void setTitle(String title) {
		marker.setTitle(title);
	}

	@Override
	public String getTitle() {
		return marker.getTitle();
	}

	@Override
	public boolean isVisible() {
		return marker.isVisible();
	}

	@Override
	public void setVisible(boolean isVisible) {
		marker.setVisible(isVisible);
	}

	@Override
	public int getZIndex() {
		return marker.getZIndex();
	}

	@Override
	public void setZIndex(int zIndex) {
		marker.setZIndex(zIndex);
	}

	@Override
	public void remove() {
		marker.remove();
	}

	/**
	 * Returns the wrapped Baidu Marker itself, for code that needs the SDK object.
	 */
	@Override
	public Object getReal() {
		return marker;
	}

	/**
	 * Always returns null; no id is read from the Baidu marker.
	 */
	@Override
	public String getId() {
		return null;
	}

}
