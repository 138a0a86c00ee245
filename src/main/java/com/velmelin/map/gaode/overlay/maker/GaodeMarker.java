/*
 * Wraps an AMap Marker so callers can use it through the ABMarker interface, and exposes the raw
 * marker through RealResult.getReal. Most methods forward directly to the marker and guard against
 * a null marker. In that case they return 0, false or null and ignore setters. Icons and positions
 * are translated between wrapper and SDK types: outgoing values are wrapped in
 * GaodeBitmapDescriptor or ABLatLng, and incoming ones are unwrapped with getReal and cast.
 * setAlpha does nothing, and getAlpha, getAnchorX and getAnchorY return 0 without reading the
 * marker.
 */
package com.velmelin.map.gaode.overlay.maker;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.velmelin.map.gaode.overlay.bitmap.GaodeBitmapDescriptor;
import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.RealResult;
import com.velmelin.map.mapview.overlay.Bitmap.ABBitmapDescriptor;
import com.velmelin.map.mapview.overlay.marker.ABMarker;

import java.util.ArrayList;

public class GaodeMarker implements RealResult,ABMarker {

    /**
     * The wrapped marker. getReal returns it directly, so changes made through that reference show
     * in every getter here.
     */
    Marker marker;

    @Override
    public String getId() {
        return marker.getId();
    }

    public GaodeMarker(Marker marker) {
        this.marker = marker;
    }


    @Override
    public void setIcon(ABBitmapDescriptor descriptor) {
        if (marker != null && descriptor != null) marker.setIcon((BitmapDescriptor) descriptor.getReal());
    }

    @Override
    public ABBitmapDescriptor getIcon() {
        // Wraps only the first entry of the marker's icon list in a new GaodeBitmapDescriptor, so
        // a marker with several icons reports just its first one here.
        return marker == null ? null : new GaodeBitmapDescriptor(marker.getIcons().get(0));
    }

    @Override
    public void setIcons(ArrayList<ABBitmapDescriptor> descriptors) {
        if (descriptors != null) {
            // Each descriptor's real object must be an AMap BitmapDescriptor. Order is kept, so
            // the marker receives icons in the sequence given, and a null list leaves the icons
            // unchanged.
            ArrayList<BitmapDescriptor> list = new ArrayList<>();
            for(ABBitmapDescriptor bitmapDescriptor : descriptors) {
                list.add((BitmapDescriptor) bitmapDescriptor.getReal());
            }
            marker.setIcons(list);
        }
    }

    @Override
    public ArrayList<ABBitmapDescriptor> getIcons() {
        // Returns null when there is no marker or no icon list; otherwise it returns a new list
        // wrapping each icon in the marker's order.
        if (marker == null || marker.getIcons() == null) return null;

        ArrayList<ABBitmapDescriptor> abBitmapDescriptors = new ArrayList<>();
        for(BitmapDescriptor bitmapDescriptor : marker.getIcons()) {
            abBitmapDescriptors.add(new GaodeBitmapDescriptor(bitmapDescriptor));
        }
        return abBitmapDescriptors;
    }

    @Override
    public void setPeriod(int period) {
        if (marker != null) marker.setPeriod(period);
    }

    @Override
    public void setAlpha(float alpha) {

    }

    @Override
    public float getAlpha() {
        //暂不实现
        return 0;
    }

    @Override
    public int getPeriod() {
        return marker == null ? 0 : marker.getPeriod();
    }

    @Override
    public void setToTop() {
        if (marker != null) marker.setToTop();
    }

    @Override
    public void setPosition(ABLatLng latLng) {
        // The position's real object must be an AMap LatLng; a null position throws when getReal
        // is called on it.
        if (marker !=null) marker.setPosition((LatLng) latLng.getReal());
    }

    @Override
    public ABLatLng getPosition() {
        // Returns a new ABLatLng built from the marker's current position on each call.
        return marker == null ? null : new ABLatLng(marker.getPosition());
    }

    @Override
    public void setPerspective(boolean perspective) {
        if (marker != null) marker.setPerspective(perspective);
    }

    @Override
    public boolean isPerspective() {
        return marker != null && marker.isPerspective();
    }

    @Override
    public void setDraggable(boolean draggable) {
        if (marker != null) marker.setDraggable(draggable);
    }

    @Override
    public boolean isDraggable() {
        return marker != null && marker.isDraggable();
    }

    @Override
    public boolean isFlat() {
        return marker != null && marker.isFlat();
    }

    @Override
    public void setFlat(boolean flat) {
        if (marker != null) marker.setFlat(flat);
    }

    @Override
    public void setAnchor(float anchorU, float annchorV) {
        // Both anchor values go straight to the marker and are not kept in this wrapper;
        // getAnchorX and getAnchorY return 0 rather than reading them back.
        if (marker != null) marker.setAnchor(anchorU, annchorV);
    }

    @Override
    public float getAnchorX() {
        //暂不实现
        return 0;
    }

    @Override
    public float getAnchorY() {
        //暂不实现
        return 0;
    }

    @Override
    public void setRotate(float r) {
        // Maps the wrapper's rotate value onto the SDK's rotate angle, which getRotate reads back.
        if (marker != null) marker.setRotateAngle(r);
    }

    @Override
    public float getRotate() {
        return marker == null ? 0 : marker.getRotateAngle();
    }

    @Override
    public void setTitle(String title) {
        if (marker != null) marker.setTitle(title);
    }

    @Override
    public String getTitle() {
        return marker == null ? null : marker.getTitle();
    }

    @Override
    public boolean isVisible() {
        return marker != null && marker.isVisible();
    }

    @Override
    public void setVisible(boolean visible) {
        if (marker != null) marker.setVisible(visible);
    }

    @Override
    public int getZIndex() {
        // The marker's z-index is a float and the cast truncates, so 3.9 reads back as 3.
        return marker == null ? 0 : (int) marker.getZIndex();
    }

    @Override
    public void setZIndex(int zIndex) {
        if (marker != null) marker.setZIndex(zIndex);
    }

    @Override
    public void remove() {
        if (marker != null) marker.remove();
    }

    @Override
    public Marker getReal() {
        return marker;
    }
}
