/*
 * Collects map points into an AMap bounds builder, so the box enclosing every included point can
 * be built from it later.
 */
package com.velmelin.map.gaode.overlay;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.overlay.ABLatLngBounds;

public class GaodeLatLngBounds implements ABLatLngBounds {
    public LatLngBounds.Builder builder = new LatLngBounds.Builder();

    @Override
    public void include(ABLatLng latLng) {
        // The cast requires the point's real object to be an AMap LatLng; anything else throws
        // ClassCastException.
        builder.include((LatLng) latLng.getReal());
    }
}
