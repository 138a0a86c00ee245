/*
 * Holds an SDK-independent stroke width and colour. It can be built directly or copied from a
 * Baidu Stroke or an AMap Circle or Arc, and getReal returns the form that the SDK selected by
 * Strategy.MAP_TYPE expects.
 */
package com.velmelin.map.mapview.map;

import com.amap.api.maps.model.Arc;
import com.amap.api.maps.model.Circle;
import com.velmelin.map.mapview.RealResult;
import com.velmelin.map.mapview.Strategy;
import com.baidu.mapapi.map.Stroke;

public class ABStroke implements RealResult{

    public int strokeWidth;
    public int color;

     public ABStroke(int strokeWidth, int color) {
        // Non-positive widths fall back to 5, so 0 or -2 both become 5; the colour is stored as
        // given.
        this.strokeWidth = strokeWidth <= 0 ? 5 : strokeWidth;
        this.color = color;
    }

    public ABStroke(Stroke stroke){
        this.strokeWidth = stroke.strokeWidth;
        this.color = stroke.color;
    }

    public ABStroke(Circle circle){
        // The float width is truncated by the int cast, so 3.8f becomes 3.
        this.strokeWidth = (int)circle.getStrokeWidth();
        this.color = circle.getStrokeColor();
    }

    public ABStroke(Arc arc){
        this.strokeWidth = (int)arc.getStrokeWidth();
        this.color = arc.getStrokeColor();
    }

    @Override
    public Object getReal() {
        // MAP_TYPE 2 gets this object itself, 3 gets a new Baidu Stroke on each call, and any
        // other value gets null.
        switch (Strategy.MAP_TYPE){
            case 2:
                return this;
            case 3:
                return new Stroke(strokeWidth,color);
        }
        return null;
    }
}
