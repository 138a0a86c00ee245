/*
 * Adapts the app's chainable marker-option interface onto a single AMap MarkerOptions object. Most
 * setters write straight through to that object and return this, and getters read back from it.
 * Getters wrap AMap types such as BitmapDescriptor and LatLng in the app's wrapper types, falling
 * back to 0, false or null when the object is null. Rotation is held in a field of this class
 * instead of on the AMap options. getReal exposes the filled AMap object itself.
 */
package com.velmelin.map.gaode.overlay;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.velmelin.map.gaode.overlay.bitmap.GaodeBitmapDescriptor;
import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.RealResult;
import com.velmelin.map.mapview.overlay.Bitmap.ABBitmapDescriptor;
import com.velmelin.map.mapview.overlay.marker.ABMarkerOptions;

import java.util.ArrayList;

public class GaodeMarkerOptions implements RealResult, ABMarkerOptions {
    /**
     * Created eagerly and never reassigned in this class, so the null checks below only take
     * effect if package code clears the field.
     */
    MarkerOptions markerOptions = new MarkerOptions();
    /**
     * Only rotate writes this value and only getRotate reads it; this class never copies it into
     * markerOptions.
     */
    private float rotation;

    @Override
    public ABMarkerOptions icon(ABBitmapDescriptor descriptor) {
        // Unwraps to the AMap BitmapDescriptor; a null descriptor throws NullPointerException, and
        // a wrapper around another type throws ClassCastException.
        if (markerOptions != null) markerOptions.icon((BitmapDescriptor) descriptor.getReal());
        return this;
    }

    @Override
    public ABMarkerOptions alpha(float alpha) {
        return this;
    }

    @Override
    public float getAlpha() {
        return 0;
    }

    @Override
    public ABBitmapDescriptor getIcon() {
        // Builds a new wrapper on each call, so two calls give distinct wrapper objects around the
        // same AMap icon.
        return markerOptions == null ? null : new GaodeBitmapDescriptor(markerOptions.getIcon());
    }

    @Override
    public ABMarkerOptions icons(ArrayList<ABBitmapDescriptor> descriptors) {
        // A null list is skipped, leaving earlier icons in place; elements are unwrapped in order,
        // so [a, b] reaches AMap as [a.getReal(), b.getReal()].
        if (markerOptions != null && descriptors != null) {
            ArrayList<BitmapDescriptor> objects = new ArrayList<>();
            for (ABBitmapDescriptor abBitmapDescriptor : descriptors) {
                objects.add((BitmapDescriptor) abBitmapDescriptor.getReal());
            }
            markerOptions.icons(objects);
        }
        return this;
    }

    @Override
    public ArrayList<ABBitmapDescriptor> getIcons() {
        ArrayList<ABBitmapDescriptor> objects = null;
        if (markerOptions == null) {
            return null;
        }
        // A fresh list is built on every call, so adding to or removing from the returned list
        // leaves markerOptions unchanged.
        objects = new ArrayList<>();
        for (BitmapDescriptor ob : markerOptions.getIcons()) {
            objects.add(new GaodeBitmapDescriptor(ob));
        }
        return objects;
    }

    @Override
    public ABMarkerOptions period(int period) {
        if (markerOptions != null) markerOptions.period(period);
        return this;
    }

    @Override
    public int getPeriod() {
        return markerOptions == null ? 0 : markerOptions.getPeriod();
    }

    @Override
    public ABMarkerOptions position(ABLatLng latLng) {
        if (markerOptions != null) markerOptions.position((LatLng) latLng.getReal());
        return this;
    }

    @Override
    public ABLatLng getPosition() {
        // Wraps the stored AMap LatLng in a new ABLatLng on every call.
        return markerOptions == null ? null : new ABLatLng(markerOptions.getPosition());
    }

    @Override
    public ABMarkerOptions perspective(boolean perspective) {
        if (markerOptions != null) markerOptions.perspective(perspective);
        return this;
    }

    @Override
    public boolean isPerspective() {
        return markerOptions != null && markerOptions.isPerspective();
    }

    @Override
    public ABMarkerOptions draggable(boolean draggable) {
        if (markerOptions != null) markerOptions.draggable(draggable);
        return this;
    }

    @Override
    public boolean isFlat() {
        return markerOptions != null && markerOptions.isFlat();
    }

    @Override
    public ABMarkerOptions flat(boolean flat) {
        if (markerOptions != null) markerOptions.setFlat(flat);
        return this;
    }

    @Override
    public boolean isDraggable() {
        return markerOptions != null && markerOptions.isDraggable();
    }

    @Override
    public ABMarkerOptions anchor(float anchorX, float anchorY) {
        // The two fractions go to AMap as its U and V anchor values; getAnchorX and getAnchorY
        // read those back, or 0 when markerOptions is null.
        if (markerOptions != null) markerOptions.anchor(anchorX, anchorY);
        return this;
    }

    @Override
    public float getAnchorX() {
        return markerOptions == null ? 0 : markerOptions.getAnchorU();
    }

    @Override
    public float getAnchorY() {
        return markerOptions == null ? 0 : markerOptions.getAnchorV();
    }

    @Override
    public ABMarkerOptions rotate(float rotate) {
        // Stores the value only while markerOptions exists; otherwise an earlier rotation is kept.
        if (markerOptions != null) rotation = rotate;
        return this;
    }

    @Override
    public float getRotate() {
        return rotation;
    }

    @Override
    public ABMarkerOptions title(String title) {
        if (markerOptions != null) markerOptions.title(title);
        return this;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public ABMarkerOptions visible(boolean visible) {
        if (markerOptions != null) markerOptions.visible(visible);
        return this;
    }

    @Override
    public boolean isVisible() {
        return markerOptions != null && markerOptions.isVisible();
    }

    @Override
    public ABMarkerOptions zIndex(int zIndex) {
        if (markerOptions != null) markerOptions.zIndex(zIndex);
        return this;
    }

    @Override
    public int getZIndex() {
        // AMap holds zIndex as a float, and the cast truncates toward zero, so 2.7 reads back as
        // 2, while values set through zIndex(int) come back unchanged.
        return markerOptions == null ? 0 : (int) markerOptions.getZIndex();
    }

    @Override
    public MarkerOptions getReal() {
        // Returns the same object this wrapper edits, so later setter calls here also change the
        // returned options.
        return markerOptions;
    }

}
