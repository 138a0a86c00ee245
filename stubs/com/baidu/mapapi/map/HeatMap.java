// Stand-in for the Baidu Map SDK (not served here): a plain class with only the members this project calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;

public class HeatMap {
    final Collection<LatLng> data;
    final Gradient gradient;
    BaiduMap map;

    HeatMap(Collection<LatLng> data, Gradient gradient) {
        this.data = data;
        this.gradient = gradient;
    }

    public void removeHeatMap() {
        if (map != null) {
            map.heatMap = null;
            map = null;
        }
    }

    public static class Builder {
        private Collection<LatLng> data = new ArrayList<>();
        private Gradient gradient;

        public Builder data(Collection<LatLng> data) {
            this.data = data;
            return this;
        }

        public Builder gradient(Gradient gradient) {
            this.gradient = gradient;
            return this;
        }

        public HeatMap build() {
            return new HeatMap(data, gradient);
        }
    }
}
