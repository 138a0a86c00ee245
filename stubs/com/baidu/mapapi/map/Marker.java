// Stand-in for the Baidu Map SDK (not served here): a plain class with only the members this project calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

public class Marker extends Overlay {
    LatLng position;
    BitmapDescriptor icon;
    ArrayList<BitmapDescriptor> icons;
    int period;
    float alpha;
    float anchorX;
    float anchorY;
    boolean draggable;
    boolean flat;
    boolean perspective;
    float rotate;
    String title;

    Marker() {
    }

    /**
     * A null position is stored here, where the Baidu SDK's Marker throws
     * IllegalArgumentException.
     */
    public void setPosition(LatLng position) { this.position = position; }
    public LatLng getPosition() { return position; }
    /**
     * A null icon is likewise stored, while the Baidu SDK throws on it.
     */
    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }
    public BitmapDescriptor getIcon() { return icon; }
    public void setIcons(ArrayList<BitmapDescriptor> icons) { this.icons = icons; }
    public ArrayList<BitmapDescriptor> getIcons() { return icons; }
    public void setPeriod(int period) { this.period = period; }
    public int getPeriod() { return period; }
    public void setAlpha(float alpha) { this.alpha = alpha; }
    public float getAlpha() { return alpha; }
    public void setAnchor(float anchorX, float anchorY) { this.anchorX = anchorX; this.anchorY = anchorY; }
    public float getAnchorX() { return anchorX; }
    public float getAnchorY() { return anchorY; }
    public void setDraggable(boolean draggable) { this.draggable = draggable; }
    public boolean isDraggable() { return draggable; }
    public void setFlat(boolean flat) { this.flat = flat; }
    public boolean isFlat() { return flat; }
    public void setPerspective(boolean perspective) { this.perspective = perspective; }
    public boolean isPerspective() { return perspective; }
    public void setRotate(float rotate) { this.rotate = rotate; }
    public float getRotate() { return rotate; }
    public void setTitle(String title) { this.title = title; }
    public String getTitle() { return title; }

    /** Moves this marker to the end of its map's overlays, drawn last. */
    public void setToTop() {
        if (owner != null && owner.remove(this)) {
            owner.add(this);
        }
    }
}
