// Stand-in for the Baidu Map SDK (not served here): a plain class with only the members this project calls.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;

public class MapViewLayoutParams extends ViewGroup.LayoutParams {
    final LatLng position;
    final Point point;
    final ELayoutMode layoutMode;

    MapViewLayoutParams(LatLng position, Point point, ELayoutMode layoutMode) {
        super(WRAP_CONTENT, WRAP_CONTENT);
        this.position = position;
        this.point = point;
        this.layoutMode = layoutMode;
    }

    /**
     * mapMode is the only mode in this stub; the Baidu SDK also has absoluteMode, which places the
     * view by screen point instead of by position.
     */
    public enum ELayoutMode {
        mapMode
    }

    public static class Builder {
        private LatLng position;
        private Point point;
        private ELayoutMode layoutMode;

        public Builder position(LatLng position) { this.position = position; return this; }
        public Builder point(Point point) { this.point = point; return this; }
        public Builder layoutMode(ELayoutMode layoutMode) { this.layoutMode = layoutMode; return this; }

        public MapViewLayoutParams build() {
            return new MapViewLayoutParams(position, point, layoutMode);
        }
    }
}
