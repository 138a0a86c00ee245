/*
 * Adapts a live AMap Circle to the app's circle interface. Setters write straight to that circle,
 * so changes apply to the drawn shape. Getters read from it, converting its radius and zIndex to
 * int and wrapping its center and stroke in app types. Every method guards against a null circle,
 * returning 0, false or null or doing nothing.
 */
package com.velmelin.map.gaode.overlay.circle;

import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.map.ABStroke;
import com.velmelin.map.mapview.overlay.circle.ABCircle;

public class GaodeCircle implements ABCircle {
    Circle circle;

    public GaodeCircle(Circle circle) {
        this.circle = circle;
    }

    @Override
    public ABLatLng getCenter() {
        return circle == null ? null : new ABLatLng(circle.getCenter());
    }

    @Override
    public int getFillColor() {
        return circle == null ? 0 : circle.getFillColor();
    }

    @Override
    public int getRadius() {
        // AMap keeps the radius in metres as a double; the cast drops the fraction, so 150.8 reads
        // back as 150.
        return circle == null ? 0 : (int) circle.getRadius();
    }

    @Override
    public ABStroke getABStroke() {
        // Builds a new ABStroke from the circle on each call.
        return circle == null ? null : new ABStroke(circle);
    }

    @Override
    public void setCenter(ABLatLng center) {
        // The center must wrap an AMap LatLng; a null center throws NullPointerException.
        if (circle != null) circle.setCenter((LatLng) center.getReal());
    }

    @Override
    public void setFillColor(int color) {
        if (circle != null) circle.setFillColor(color);
    }

    @Override
    public void setRadius(int radius) {
        if (circle != null) circle.setRadius(radius);
    }

    @Override
    public void setABStroke(ABStroke stroke) {
        if (circle != null) {
            // Only width and color are copied from the stroke; a null stroke throws
            // NullPointerException whenever circle is non-null.
            circle.setStrokeWidth(stroke.strokeWidth);
            circle.setStrokeColor(stroke.color);
        }
    }

    @Override
    public boolean isVisible() {
        return circle != null && circle.isVisible();
    }

    @Override
    public void setVisible(boolean visible) {
        if (circle != null) circle.setVisible(visible);
    }

    @Override
    public int getZIndex() {
        return circle == null ? 0 : (int) circle.getZIndex();
    }

    @Override
    public void setZIndex(int zIndex) {
        if (circle != null) circle.setZIndex(zIndex);
    }

    @Override
    public void remove() {
        if (circle != null) circle.remove();
    }
}
