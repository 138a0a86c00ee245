/*
 * Builds an AMap PolylineOptions through a chain of fluent setters that each return this, and
 * exposes the finished options through getReal. The options object is created once in the
 * constructor and shared by every call, so settings from earlier calls stay in place for later
 * ones. Color, per-segment color values, textures, texture indices, width and points are
 * forwarded, while keepScale is accepted and ignored. Points read back are copied into new
 * ABLatLng objects, and points written in are unwrapped from each ABLatLng's real object.
 */
package com.velmelin.map.gaode.overlay.line;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;
import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.overlay.Bitmap.ABBitmapDescriptor;
import com.velmelin.map.mapview.overlay.line.ABPolylineResult;

import java.util.ArrayList;
import java.util.List;

public class GaodePolylineResult implements ABPolylineResult {
    /**
     * Holds every setting made through this builder; getReal returns this same instance.
     */
    PolylineOptions options;

    public GaodePolylineResult() {
        options = new PolylineOptions();
    }

    @Override
    public int getColor() {
        return options.getColor();
    }

    @Override
    public List<ABLatLng> getPoints() {
        // The result is rebuilt from the options' points on each call, so editing the returned
        // list does not change the options.
        List<ABLatLng> abLatLngs = null;
        if (options != null) {
            List<LatLng> latLngList = options.getPoints();
            abLatLngs = new ArrayList<>();
            for (LatLng latLng : latLngList) {
                abLatLngs.add(new ABLatLng(latLng.latitude, latLng.longitude));
            }
        }

        return abLatLngs;
    }

    @Override
    public List<Integer> getTextureIndexs() {
        if(options != null)  {
            return options.getCustomTextureIndex();
        }
        return null;
    }

    @Override
    public int getWidth() {
        // Truncates the float width, e.g. 5.5 becomes 5.
        return (int) options.getWidth();
    }

    @Override
    public ABPolylineResult color(int color) {
        if (options != null) options.color(color);
        return this;
    }

    @Override
    public ABPolylineResult keepScale(boolean keepScale) {
        //暂不处理
        return this;
    }

    @Override
    public ABPolylineResult customTexture(ABBitmapDescriptor descriptor) {
        // A null descriptor is skipped, leaving any earlier texture in place; otherwise its real
        // object must be an AMap BitmapDescriptor or the cast throws.
        if (null != descriptor) options.setCustomTexture((BitmapDescriptor) descriptor.getReal());
        return this;
    }

    @Override
    public ABPolylineResult customTextureList(List<ABBitmapDescriptor> descriptors) {
        if (descriptors != null) {
            // Converts the descriptors in list order, so each position here matches the same
            // position in the list handed to the options.
            List<BitmapDescriptor> bitmapDescriptors = new ArrayList<>();
            for(ABBitmapDescriptor bitmapDescriptor : descriptors) {
                bitmapDescriptors.add((BitmapDescriptor) bitmapDescriptor.getReal());
            }
            options.setCustomTextureList(bitmapDescriptors);
        }
        return this;
    }

    @Override
    public ABPolylineResult points(List<ABLatLng> abLatLngs) {
        // A null list leaves the options unchanged and returns null rather than this.
        if (abLatLngs == null) {
            //暂不处理
            return null;
        }

        // Every ABLatLng's real object must be an AMap LatLng; the converted list is then handed
        // to the shared options through addAll.
        List<LatLng> latLngs = new ArrayList<>();
        for (ABLatLng abLatLng : abLatLngs) {
            latLngs.add((LatLng) abLatLng.getReal());
        }
        options.addAll(latLngs);

        return this;
    }

    @Override
    public ABPolylineResult colorsValues(List<Integer> colors) {
        if (options != null) options.colorValues(colors);
        return this;
    }

    @Override
    public ABPolylineResult textureIndex(List<Integer> textureIndexList) {
        if (options != null) options.setCustomTextureIndex(textureIndexList);
        return this;
    }

    @Override
    public ABPolylineResult width(int width) {
        if (options != null) options.width(width);
        return this;
    }

    @Override
    public PolylineOptions getReal() {
        return options;
    }
}
