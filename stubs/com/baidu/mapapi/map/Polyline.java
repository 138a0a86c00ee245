// Stand-in for the Baidu Map SDK (not served here): a plain class with only the members this project calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class Polyline extends Overlay {
    List<LatLng> points;
    int color;
    int width;
    boolean dottedLine;
    boolean focus;

    Polyline() {
    }

    /**
     * Keeps any list, while the Baidu SDK throws for null or fewer than two points.
     */
    public void setPoints(List<LatLng> points) { this.points = points; }
    public List<LatLng> getPoints() { return points; }
    public void setColor(int color) { this.color = color; }
    public int getColor() { return color; }
    public void setWidth(int width) { this.width = width; }
    public int getWidth() { return width; }
    public void setDottedLine(boolean dottedLine) { this.dottedLine = dottedLine; }
    public boolean isDottedLine() { return dottedLine; }
    public void setFocus(boolean focus) { this.focus = focus; }
    public boolean isFocus() { return focus; }
}
