/*
 * Wraps a Baidu LatLngBounds.Builder behind ABLatLngBounds. The builder field is public, so
 * callers can build the final Baidu bounds after all points are included.
 */
package com.velmelin.map.mapview.overlay;

import com.velmelin.map.mapview.ABLatLng;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class BaiduLatLngBounds implements ABLatLngBounds {

    public LatLngBounds.Builder builder;

    public BaiduLatLngBounds(){
        builder = new LatLngBounds.Builder();
    }
    @Override
    public void include(ABLatLng ydLatLng) {
        // The point must wrap a Baidu LatLng. The cast fails on another library's coordinate type.
        builder.include((LatLng) ydLatLng.getReal());
    }
}
