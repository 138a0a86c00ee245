/*
 * Bounds builder that does not depend on any map library and gathers the points passed to include.
 */
package com.velmelin.map.mapview.overlay;

import com.velmelin.map.mapview.ABLatLng;

public interface ABLatLngBounds {
    void include(ABLatLng ydLatLng);
}
