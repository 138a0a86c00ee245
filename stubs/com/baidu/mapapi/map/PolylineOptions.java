// Stand-in for the Baidu Map SDK (not served here): a plain class with only the members this project calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions extends OverlayOptions {
    List<LatLng> points = new ArrayList<>();
    int color = 0xFF000000;
    int width = 5;
    boolean keepScale = true;
    BitmapDescriptor customTexture;
    List<BitmapDescriptor> customTextureList;
    List<Integer> colorsValues;
    List<Integer> textureIndexs;

    /**
     * Accepts null or fewer than two points, where the Baidu SDK throws IllegalArgumentException.
     */
    public PolylineOptions points(List<LatLng> points) { this.points = points; return this; }
    public List<LatLng> getPoints() { return points; }
    public PolylineOptions color(int color) { this.color = color; return this; }
    public int getColor() { return color; }
    public PolylineOptions width(int width) { this.width = width; return this; }
    public int getWidth() { return width; }
    public PolylineOptions keepScale(boolean keepScale) { this.keepScale = keepScale; return this; }
    public PolylineOptions customTexture(BitmapDescriptor texture) { this.customTexture = texture; return this; }
    public PolylineOptions customTextureList(List<BitmapDescriptor> textures) { this.customTextureList = textures; return this; }
    public PolylineOptions colorsValues(List<Integer> colors) { this.colorsValues = colors; return this; }
    public PolylineOptions textureIndex(List<Integer> indexes) { this.textureIndexs = indexes; return this; }
    public List<Integer> getTextureIndexs() { return textureIndexs; }

    /**
     * Textures, per-point colors and keepScale are not carried over to the polyline.
     */
    @Override
    Overlay create() {
        Polyline polyline = new Polyline();
        polyline.points = points;
        polyline.color = color;
        polyline.width = width;
        polyline.visible = visible;
        polyline.zIndex = zIndex;
        return polyline;
    }
}
