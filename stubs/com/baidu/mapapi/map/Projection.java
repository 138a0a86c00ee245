// Stand-in for the Baidu Map SDK (not served here): a plain class with only the members this project calls.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/** Nothing is drawn here, so every point maps to the view's origin. */
public class Projection {
    Projection() {
    }

    public Point toScreenLocation(LatLng latLng) {
        return new Point(0, 0);
    }
}
