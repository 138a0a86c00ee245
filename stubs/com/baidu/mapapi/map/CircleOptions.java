// Stand-in for the Baidu Map SDK (not served here): a plain class with only the members this project calls.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class CircleOptions extends OverlayOptions {
    LatLng center;
    int radius;
    int fillColor = 0xFF000000;
    Stroke stroke = new Stroke(5, 0xFF000000);
    Bundle extraInfo;

    public CircleOptions center(LatLng center) { this.center = center; return this; }
    public LatLng getCenter() { return center; }
    public CircleOptions radius(int radius) { this.radius = radius; return this; }
    public int getRadius() { return radius; }
    public CircleOptions fillColor(int fillColor) { this.fillColor = fillColor; return this; }
    public int getFillColor() { return fillColor; }
    public CircleOptions stroke(Stroke stroke) { this.stroke = stroke; return this; }
    public Stroke getStroke() { return stroke; }
    public CircleOptions visible(boolean visible) { this.visible = visible; return this; }
    public boolean isVisible() { return visible; }
    public CircleOptions zIndex(int zIndex) { this.zIndex = zIndex; return this; }
    public int getZIndex() { return zIndex; }
    public CircleOptions extraInfo(Bundle extraInfo) { this.extraInfo = extraInfo; return this; }
    public Bundle getExtraInfo() { return extraInfo; }

    /**
     * The options' extraInfo is not copied onto the Circle, unlike the Baidu SDK, whose overlays
     * keep the extra info they were built with.
     */
    @Override
    Overlay create() {
        Circle circle = new Circle();
        circle.center = center;
        circle.radius = radius;
        circle.fillColor = fillColor;
        circle.stroke = stroke;
        circle.visible = visible;
        circle.zIndex = zIndex;
        return circle;
    }
}
