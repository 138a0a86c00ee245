// Stand-in for the Baidu Map SDK (not served here): a plain class with only the members this project calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

public class MarkerOptions extends OverlayOptions {
    LatLng position;
    BitmapDescriptor icon;
    ArrayList<BitmapDescriptor> icons;
    int period = 20;
    float alpha = 1f;
    float anchorX = 0.5f;
    float anchorY = 1f;
    boolean draggable;
    boolean flat;
    boolean perspective = true;
    float rotate;
    String title;

    /**
     * Keeps null, unlike the Baidu SDK, which throws IllegalArgumentException for a null position.
     */
    public MarkerOptions position(LatLng position) { this.position = position; return this; }
    public LatLng getPosition() { return position; }
    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }
    public BitmapDescriptor getIcon() { return icon; }
    public MarkerOptions icons(ArrayList<BitmapDescriptor> icons) { this.icons = icons; return this; }
    public ArrayList<BitmapDescriptor> getIcons() { return icons; }
    public MarkerOptions period(int period) { this.period = period; return this; }
    public int getPeriod() { return period; }
    public MarkerOptions alpha(float alpha) { this.alpha = alpha; return this; }
    public float getAlpha() { return alpha; }
    public MarkerOptions anchor(float anchorX, float anchorY) { this.anchorX = anchorX; this.anchorY = anchorY; return this; }
    public float getAnchorX() { return anchorX; }
    public float getAnchorY() { return anchorY; }
    public MarkerOptions draggable(boolean draggable) { this.draggable = draggable; return this; }
    public boolean isDraggable() { return draggable; }
    public MarkerOptions flat(boolean flat) { this.flat = flat; return this; }
    public boolean isFlat() { return flat; }
    public MarkerOptions perspective(boolean perspective) { this.perspective = perspective; return this; }
    public boolean isPerspective() { return perspective; }
    public MarkerOptions rotate(float rotate) { this.rotate = rotate; return this; }
    public float getRotate() { return rotate; }
    public MarkerOptions title(String title) { this.title = title; return this; }
    public String getTitle() { return title; }
    public MarkerOptions visible(boolean visible) { this.visible = visible; return this; }
    public boolean isVisible() { return visible; }
    public MarkerOptions zIndex(int zIndex) { this.zIndex = zIndex; return this; }
    public int getZIndex() { return zIndex; }

    /**
     * Builds a marker even with no position or icon set, while the Baidu SDK throws when such
     * options are added to the map.
     */
    @Override
    Overlay create() {
        Marker marker = new Marker();
        marker.position = position;
        marker.icon = icon;
        marker.icons = icons;
        marker.period = period;
        marker.alpha = alpha;
        marker.anchorX = anchorX;
        marker.anchorY = anchorY;
        marker.draggable = draggable;
        marker.flat = flat;
        marker.perspective = perspective;
        marker.rotate = rotate;
        marker.title = title;
        marker.visible = visible;
        marker.zIndex = zIndex;
        return marker;
    }
}
