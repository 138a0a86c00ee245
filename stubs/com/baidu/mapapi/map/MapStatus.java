// Stand-in for the Baidu Map SDK (not served here): a plain class with only the members this project calls.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {
    public final float rotate;
    public final LatLng target;
    public final float overlook;
    public final float zoom;
    final Point targetScreen;

    MapStatus(float rotate, LatLng target, float overlook, float zoom, Point targetScreen) {
        this.rotate = rotate;
        this.target = target;
        this.overlook = overlook;
        this.zoom = zoom;
        this.targetScreen = targetScreen;
    }

    public static class Builder {
        private float rotate;
        private LatLng target;
        private float overlook;
        private float zoom;
        private Point targetScreen;

        public Builder rotate(float rotate) { this.rotate = rotate; return this; }
        public Builder target(LatLng target) { this.target = target; return this; }
        public Builder overlook(float overlook) { this.overlook = overlook; return this; }
        public Builder zoom(float zoom) { this.zoom = zoom; return this; }
        public Builder targetScreen(Point targetScreen) { this.targetScreen = targetScreen; return this; }

        public MapStatus build() {
            return new MapStatus(rotate, target, overlook, zoom, targetScreen);
        }
    }
}
