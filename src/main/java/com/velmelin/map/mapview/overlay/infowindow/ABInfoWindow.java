/*
 * Holds what an info window needs: its view, map position, vertical offset, click listener and
 * owning marker, all kept in public fields.
 */
package com.velmelin.map.mapview.overlay.infowindow;

import android.view.View;

import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.ABMapLifeCycle;
import com.velmelin.map.mapview.event.OnABInfoWindowClickListener;
import com.velmelin.map.mapview.overlay.marker.ABMarker;

public class ABInfoWindow implements ABMapLifeCycle {
	public View view;
	public ABLatLng position;
	public int yOffset;
	public OnABInfoWindowClickListener onABInfoWindowClickListener;
	public ABMarker ydMarker;

	public ABInfoWindow(View view, ABLatLng position, int yOffset,OnABInfoWindowClickListener onABInfoWindowClickListener,ABMarker ydMarker) {
		this.view = view;
		this.position = position;
		this.yOffset = yOffset;
		this.onABInfoWindowClickListener = onABInfoWindowClickListener;
		this.ydMarker = ydMarker;
	}

	/**
	 * Clears every reference and resets yOffset to zero, so the view, listener and marker are no
	 * longer held; the fields are null afterwards and the object cannot be shown again.
	 */
	@Override
	public void destroy() {
		view = null;
		position = null;
		yOffset = 0;
		onABInfoWindowClickListener = null;
		ydMarker = null;
	}
}
