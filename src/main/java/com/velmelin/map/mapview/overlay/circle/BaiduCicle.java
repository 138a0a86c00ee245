/*
 * Adapts a Baidu Circle that is already on the map to ABCircle. Each getter and setter forwards to
 * that circle, and all coordinate and stroke values are converted through ABLatLng and ABStroke.
 * When no circle is held, getters return null, 0 or false and setters do nothing.
 */
package com.velmelin.map.mapview.overlay.circle;

import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.map.ABStroke;
import com.baidu.mapapi.map.Circle;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;

public class BaiduCicle implements ABCircle {

    Circle circle;

    /**
     * The overlay must be a Baidu Circle, or the cast fails here. A null overlay leaves circle
     * null, which gives the no-op behaviour of every method.
     */
    public BaiduCicle(Overlay overlay) {
        circle = (Circle) overlay;
    }

    @Override
    public ABLatLng getCenter() {
        // Each call wraps the current center in a new ABLatLng, so changing the returned value
        // does not move the circle.
        return circle == null ? null : new ABLatLng(circle.getCenter());
    }

    @Override
    public int getFillColor() {
        return circle == null ? 0 : circle.getFillColor();
    }

    @Override
    public int getRadius() {
        return circle == null ? 0 : circle.getRadius();
    }

    @Override
    public ABStroke getABStroke() {
        return circle == null ? null : new ABStroke(circle.getStroke());
    }

    @Override
    public void setCenter(ABLatLng ydLatLng) {
        if (circle == null || ydLatLng == null) {
            return;
        }
        // The point must wrap a Baidu LatLng, because getReal is cast to that type.
        circle.setCenter((LatLng) ydLatLng.getReal());
    }

    @Override
    public void setFillColor(int fillColor) {
        if (circle == null) {
            return;
        }
        circle.setFillColor(fillColor);
    }

    @Override
    public void setRadius(int radius) {
        if (circle == null) {
            return;
        }
        circle.setRadius(radius);
    }

    @Override
    public void setABStroke(ABStroke ydStroke) {
        if (circle == null) {
            return;
        }
        // Unlike setCenter, there is no null check on the argument, so ydStroke must be non-null
        // and must wrap a Baidu Stroke.
        circle.setStroke((Stroke) ydStroke.getReal());
    }

    @Override
    public boolean isVisible() {
        return circle == null ? false : circle.isVisible();
    }

    @Override
    public void setVisible(boolean visible) {
        if (circle == null) {
            return;
        }
        circle.setVisible(visible);
    }

    @Override
    public int getZIndex() {
        return circle == null ? 0 : circle.getZIndex();
    }

    @Override
    public void setZIndex(int zIndex) {
        if (circle == null) {
            return;
        }
        circle.setZIndex(zIndex);
    }

    @Override
    public void remove() {
        if (circle == null) {
            return;
        }
        // The field is not cleared after removal, so later calls still reach the removed Baidu
        // circle.
        circle.remove();
    }
}
