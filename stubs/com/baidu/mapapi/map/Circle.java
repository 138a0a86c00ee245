// Stand-in for the Baidu Map SDK (not served here): a plain class with only the members this project calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Circle extends Overlay {
    LatLng center;
    int radius;
    int fillColor;
    Stroke stroke;

    Circle() {
    }

    public void setCenter(LatLng center) { this.center = center; }
    public LatLng getCenter() { return center; }
    public void setRadius(int radius) { this.radius = radius; }
    public int getRadius() { return radius; }
    public void setFillColor(int fillColor) { this.fillColor = fillColor; }
    public int getFillColor() { return fillColor; }
    public void setStroke(Stroke stroke) { this.stroke = stroke; }
    public Stroke getStroke() { return stroke; }
}
