/*
 * Adapts an AMap Polyline already on the map to the library's ABPolyline and ABOverlay interfaces
 * by forwarding each getter and setter to the wrapped object. A null polyline is tolerated:
 * getters return 0, false or null and setters do nothing. Points are converted both ways. Reads
 * build new ABLatLng values from latitude and longitude, and writes unwrap each ABLatLng with
 * getReal. Focus is not forwarded: setFocus ignores its argument and isFocus always reports false.
 */
package com.velmelin.map.gaode.overlay.line;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.overlay.ABOverlay;
import com.velmelin.map.mapview.overlay.line.ABPolyline;

import java.util.ArrayList;
import java.util.List;

/**
 * 高德折线
 */
public class GaodePolyLine implements ABOverlay, ABPolyline {
    /**
     * The wrapped map polyline; it may be null, and each forwarding method checks it before use.
     */
    Polyline polyline;

    public GaodePolyLine(Polyline polyline) {
        this.polyline = polyline;
    }


    @Override
    public int getColor() {
        return polyline == null ? 0 : polyline.getColor();
    }

    @Override
    public List<ABLatLng> getPoints() {
        if (polyline == null) return null;

        // Builds a fresh list on each call, so adding to or removing from the returned list does
        // not change the drawn line; use setPoints for that.
        List<LatLng> latLngList = polyline.getPoints();
        List<ABLatLng> abLatLngs = new ArrayList<>();
        for (LatLng latLng : latLngList) {
            abLatLngs.add(new ABLatLng(latLng.latitude, latLng.longitude));
        }
        return abLatLngs;
    }

    @Override
    public int getWidth() {
        // The SDK width is a float and the cast truncates, so a width of 7.9 reads back as 7.
        return polyline == null ? 0 : (int) polyline.getWidth();
    }

    @Override
    public void setColor(int color) {
        if (polyline != null) polyline.setColor(color);
    }

    @Override
    public void setDottedLine(boolean dottedLine) {
        if (polyline != null) polyline.setDottedLine(dottedLine);
    }

    @Override
    public void setFocus(boolean focus) {
        //暂不处理
    }

    @Override
    public boolean isFocus() {
        //暂不处理
        return false;
    }

    @Override
    public boolean isDottedLine() {
        return polyline != null && polyline.isDottedLine();
    }

    @Override
    public void setPoints(List<ABLatLng> points) {
        if (polyline != null) {
            List<LatLng> latLngs = new ArrayList<>();
            // Each ABLatLng's real object must be an AMap LatLng, or the cast throws
            // ClassCastException. A null list throws when iterated, but only when a polyline is
            // present.
            for(ABLatLng latLng : points) {
                latLngs.add((LatLng) latLng.getReal());
            }
            polyline.setPoints(latLngs);
        }
    }

    @Override
    public void setWidth(int width) {
        if (polyline != null) polyline.setWidth(width);
    }

    @Override
    public boolean isVisible() {
        return polyline != null && polyline.isVisible();
    }

    @Override
    public void setVisible(boolean visible) {
        if (polyline != null) polyline.setVisible(visible);
    }

    @Override
    public int getZIndex() {
        // Truncates the SDK's float z-index, e.g. 4.6 becomes 4.
        return polyline == null ? 0 : (int) polyline.getZIndex();
    }

    @Override
    public void setZIndex(int zIndex) {
        if (polyline != null) polyline.setZIndex(zIndex);
    }

    @Override
    public void remove() {
        if (polyline != null) polyline.remove();
    }
}
