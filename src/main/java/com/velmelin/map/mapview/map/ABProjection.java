/*
 * Wraps a Baidu Projection and converts AB coordinates to screen points, but only when
 * Strategy.MAP_TYPE selects the Baidu SDK.
 */
package com.velmelin.map.mapview.map;

import android.graphics.Point;

import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.RealResult;
import com.velmelin.map.mapview.Strategy;
import com.baidu.mapapi.map.MapViewLayoutParams;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;

public class ABProjection implements RealResult {
    private Projection projection;

    MapViewLayoutParams.Builder layoutParamsBuilder;

    MapViewLayoutParams layoutParams;

    public ABProjection(Projection projection) {
        this.projection = projection;
    }

    public Point toScreenLocation(ABLatLng latLng){
        Point point = null;
        switch (Strategy.MAP_TYPE){
            case 3:
                // latLng.getReal() must yield a Baidu LatLng here; for any other MAP_TYPE the
                // method returns null.
                point = projection.toScreenLocation((LatLng)latLng.getReal());
                break;
        }
        return point;
    }

    @Override
    public Object getReal() {
        // Returns the wrapped projection, or null when the object was constructed with null.
        return projection != null ? projection : null;
    }
}
