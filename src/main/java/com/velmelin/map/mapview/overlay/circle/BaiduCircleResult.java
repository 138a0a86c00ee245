/*
 * Collects circle settings in a Baidu CircleOptions through chained calls. The drawing code then
 * takes that options object from getReal to add the circle to a Baidu map. Getters read the values
 * back from the same options object.
 */
package com.velmelin.map.mapview.overlay.circle;

import android.os.Bundle;

import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.map.ABStroke;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;

public class BaiduCircleResult implements ABCircleResult {

    CircleOptions options;

    public BaiduCircleResult() {
        options = new CircleOptions();
    }

    @Override
    public ABLatLng getCenter() {
        // Expects center(...) to have been called first. The result is a new ABLatLng copied from
        // latitude and longitude, so it does not share state with the options.
        LatLng latLng = options.getCenter();
        return new ABLatLng(latLng.latitude, latLng.longitude);
    }

    @Override
    public int getFillColor() {
        return options.getFillColor();
    }

    @Override
    public int getRadius() {
        return options.getRadius();
    }

    @Override
    public ABStroke getABStroke() {
        return new ABStroke(options.getStroke());
    }

    @Override
    public ABCircleResult center(ABLatLng center) {
        // The center must wrap a Baidu LatLng and must be non-null, because getReal is cast to
        // that type.
        options.center((LatLng) center.getReal());
        return this;
    }

    @Override
    public ABCircleResult fillColor(int fillColor) {
        options.fillColor(fillColor);
        return this;
    }

    @Override
    public ABCircleResult radius(int radius) {
        options.radius(radius);
        return this;
    }

    @Override
    public ABCircleResult ydStroke(ABStroke circle) {
        // The argument is a stroke and must wrap a Baidu Stroke.
        options.stroke((Stroke) circle.getReal());
        return this;
    }

    @Override
    public ABCircleResult visible(boolean b) {
        options.visible(b);
        return this;
    }

    @Override
    public boolean isVisible() {
        return options.isVisible();
    }

    @Override
    public ABCircleResult zIndex(int zIndex) {
        options.zIndex(zIndex);
        return this;
    }

    @Override
    public int getZIndex() {
        return options.getZIndex();
    }

    @Override
    public ABCircleResult extraInfo(Bundle bundle) {
        options.extraInfo(bundle);
        return this;
    }

    @Override
    public Bundle getExtraInfo() {
        return options.getExtraInfo();
    }

    /**
     * Returns the same options object that this builder changes, so chained calls made later still
     * affect what a caller already holds.
     */
    @Override
    public CircleOptions getReal() {
        return options;
    }
}
