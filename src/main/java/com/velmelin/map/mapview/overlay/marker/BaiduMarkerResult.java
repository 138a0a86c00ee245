/*
 * Adapts Baidu's MarkerOptions to the engine-neutral ABMarkerOptions interface. One MarkerOptions
 * instance is created with the object. Every setter forwards its value to it and returns this, so
 * calls can be chained. The getters read the same instance back and convert Baidu types into AB
 * wrappers. getReal hands out that same live instance, so values set before or after it all land
 * in the object the caller holds.
 */
package com.velmelin.map.mapview.overlay.marker;

import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.RealResult;
import com.velmelin.map.mapview.overlay.Bitmap.ABBitmapDescriptor;
import com.velmelin.map.mapview.overlay.Bitmap.BaiduBitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

public class BaiduMarkerResult implements RealResult,ABMarkerOptions {

    /**
     * Built once per wrapper and never replaced here, so all setters and getters share it.
     */
    MarkerOptions markerOptions = new MarkerOptions();

    @Override
    public ABMarkerOptions icon(ABBitmapDescriptor descriptor) {
        if (descriptor != null){
            // The cast means only Baidu descriptors are accepted; a null descriptor is ignored and
            // any earlier icon stays.
            BaiduBitmapDescriptor baiduBitmapDescriptor = (BaiduBitmapDescriptor) descriptor;
            markerOptions.icon(baiduBitmapDescriptor.getReal());
        }
        return this;
    }

    @Override
    public ABMarkerOptions alpha(float alpha) {
        markerOptions.alpha(alpha);
        return this;
    }

    @Override
    public float getAlpha() {
        return markerOptions.getAlpha();
    }

    @Override
    public ABBitmapDescriptor getIcon() {
        // Wraps the Baidu icon in a fresh BaiduBitmapDescriptor on each call, so two calls give
        // different wrapper objects.
        return markerOptions == null ? null : new BaiduBitmapDescriptor(markerOptions.getIcon());
    }

    @Override
    public ABMarkerOptions icons(ArrayList<ABBitmapDescriptor> descriptors) {
        if (descriptors != null){
            ArrayList<BitmapDescriptor> bitmapDescriptors = new ArrayList<>();
            for (ABBitmapDescriptor abBitmapDescriptor : descriptors){
                // The getReal of each element must be a Baidu BitmapDescriptor; a new list is
                // built, so the caller's list is not the one passed to Baidu.
                bitmapDescriptors.add((BitmapDescriptor)abBitmapDescriptor.getReal());
            }
            markerOptions.icons(bitmapDescriptors);
        }
        return this;
    }

    @Override
    public ArrayList<ABBitmapDescriptor> getIcons() {
        // Stays null when no icon list was set, so callers see null rather than an empty list;
        // otherwise a new list of new wrappers is returned, and editing it does not change the
        // options.
        ArrayList<ABBitmapDescriptor> abBitmapDescriptors = null;
        if ((markerOptions != null) && (markerOptions.getIcons() != null)){
            abBitmapDescriptors = new ArrayList<>();
            for (BitmapDescriptor bitmapDescriptor : markerOptions.getIcons()){
                abBitmapDescriptors.add(new BaiduBitmapDescriptor(bitmapDescriptor));
            }
        }

        return abBitmapDescriptors;
    }

    @Override
    public ABMarkerOptions period(int period) {
        markerOptions.period(period);
        return this;
    }

    @Override
    public int getPeriod() {
        return markerOptions.getPeriod();
    }

    @Override
    public ABMarkerOptions position(ABLatLng position) {
        // The position must be non-null and wrap a Baidu LatLng.
        markerOptions.position((com.baidu.mapapi.model.LatLng) position.getReal());
        return this;
    }

    @Override
    public ABLatLng getPosition() {

        // Read straight from the Baidu options, so a position has to be set before this is called;
        // the result is a new ABLatLng copied from latitude and longitude.
        LatLng latLng = markerOptions.getPosition();

        return new ABLatLng(latLng.latitude,latLng.longitude);

    }

    @Override
    public ABMarkerOptions perspective(boolean perspective) {
        markerOptions.perspective(perspective);
        return this;
    }

    @Override
    public boolean isPerspective() {
        return markerOptions.isPerspective();
    }

    @Override
    public ABMarkerOptions draggable(boolean draggable) {
        markerOptions.draggable(draggable);
        return this;
    }

    @Override
    public boolean isFlat() {
        return markerOptions.isFlat();
    }

    @Override
    public ABMarkerOptions flat(boolean flat) {
        markerOptions.flat(flat);
        return this;
    }

    @Override
    public boolean isDraggable() {
        return markerOptions.isDraggable();
    }

    @Override
    public ABMarkerOptions anchor(float anchorX, float anchorY) {
        markerOptions.anchor(anchorX,anchorY);
        return this;
    }

    @Override
    public float getAnchorX() {
        return markerOptions.getAnchorX();
    }

    @Override
    public float getAnchorY() {
        return markerOptions.getAnchorY();
    }

    @Override
    public ABMarkerOptions rotate(float rotate) {
        markerOptions.rotate(rotate);
        return this;
    }

    @Override
    public float getRotate() {
        return markerOptions.getRotate();
    }

    @Override
    public ABMarkerOptions title(String title) {
        markerOptions.title(title);
        return this;
    }

    @Override
    public String getTitle() {
        return markerOptions.getTitle();
    }

    @Override
    public ABMarkerOptions visible(boolean visible) {
        markerOptions.visible(visible);
        return this;
    }

    @Override
    public boolean isVisible() {
        return markerOptions.isVisible();
    }

    @Override
    public ABMarkerOptions zIndex(int zIndex) {
        markerOptions.zIndex(zIndex);
        return this;
    }

    @Override
    public int getZIndex() {
        return markerOptions.getZIndex();
    }

    @Override
    public MarkerOptions getReal() {
        // Returns the wrapped object itself, not a copy, so later chained calls still change it.
        return markerOptions;
    }
}
