/*
 * Collects settings for a circle through a chained builder that wraps an AMap CircleOptions. Each
 * setter writes into circleOptions and returns this, or returns null if circleOptions is null.
 * Getters read values back with 0, false or null defaults. getReal exposes the filled AMap options
 * object.
 */
package com.velmelin.map.gaode.overlay.circle;

import android.os.Bundle;

import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.map.ABStroke;
import com.velmelin.map.mapview.overlay.circle.ABCircleResult;

public class GaodeCircleResult implements ABCircleResult {
    /**
     * Created eagerly and never reassigned in this class, so the null branches below only run if
     * package code clears the field.
     */
    CircleOptions circleOptions = new CircleOptions();

    @Override
    public ABLatLng getCenter() {
        return circleOptions == null ? null : new ABLatLng(circleOptions.getCenter());
    }

    @Override
    public int getFillColor() {
        return circleOptions == null ? 0 : circleOptions.getFillColor();
    }

    @Override
    public int getRadius() {
        // The AMap radius is a double and the cast truncates it, so radius(300) reads back as 300
        // but 300.9 would read as 300.
        return circleOptions == null ? 0 : (int) circleOptions.getRadius();
    }

    @Override
    public ABStroke getABStroke() {
        return null;
    }

    @Override
    public ABCircleResult center(ABLatLng center) {
        if (circleOptions == null) {
            // Returning null instead of this means a chained call after it throws
            // NullPointerException, so chained setters need circleOptions present.
            return null;
        }
        // The center must wrap an AMap LatLng; any other real object throws ClassCastException.
        circleOptions.center((LatLng) center.getReal());
        return this;
    }

    @Override
    public ABCircleResult fillColor(int color) {
        if (circleOptions == null) {
            return null;
        }
        circleOptions.fillColor(color);
        return this;
    }

    @Override
    public ABCircleResult radius(int radius) {
        if (circleOptions == null) {
            return null;
        }
        circleOptions.radius(radius);
        return this;
    }

    @Override
    public ABCircleResult ydStroke(ABStroke stroke) {
        if (circleOptions == null) {
            return null;
        }
        // Only stroke width and color are copied; a null stroke throws NullPointerException here.
        circleOptions.strokeWidth(stroke.strokeWidth);
        circleOptions.strokeColor(stroke.color);
        return this;
    }

    @Override
    public ABCircleResult visible(boolean visible) {
        if (circleOptions == null) {
            return null;
        }
        circleOptions.visible(visible);
        return this;
    }

    @Override
    public boolean isVisible() {
        return circleOptions != null && circleOptions.isVisible();
    }

    @Override
    public ABCircleResult zIndex(int zIndex) {
        if (circleOptions == null) {
            return null;
        }
        circleOptions.zIndex(zIndex);
        return this;
    }

    @Override
    public int getZIndex() {
        // Truncates the AMap float zIndex toward zero, so values set through zIndex(int) come back
        // unchanged.
        return circleOptions == null ? 0 : (int) circleOptions.getZIndex();
    }

    @Override
    public ABCircleResult extraInfo(Bundle bundle) {
        return null;
    }

    @Override
    public Bundle getExtraInfo() {
        return null;
    }

    @Override
    public CircleOptions getReal() {
        // Returns the object these setters fill, so edits made after this call still reach it.
        return circleOptions;
    }
}
