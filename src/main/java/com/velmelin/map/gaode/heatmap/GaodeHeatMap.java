/*
 * Collects heat-map points and an optional colour gradient, then turns them into an AMap
 * HeatmapTileProvider, which MyGaodeMap.addHeatMap wraps in a tile overlay. data() converts the
 * points and passes them to the builder at once. colors() and startPoints() only store their
 * arrays until builder() runs. The gradient is therefore applied only if both arrays were set
 * before that call.
 */
package com.velmelin.map.gaode.heatmap;

import com.amap.api.maps.model.Gradient;
import com.amap.api.maps.model.HeatmapTileProvider;
import com.amap.api.maps.model.LatLng;
import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.overlay.heatmap.ABHeatmap;

import java.util.ArrayList;
import java.util.Collection;

/**
 * heatMap option 封装成 {@code ABHeatmap}
 *
 * @see ABHeatmap
 */
public class GaodeHeatMap implements ABHeatmap {
    private final HeatmapTileProvider.Builder tileProviderBuilder;
    int[] colors;
    float[] startPoints;
    Gradient gradient;

    public GaodeHeatMap() {
        tileProviderBuilder = new HeatmapTileProvider.Builder();
    }

    /**
     * 添加热力图数据
     *
     * @param locations 坐标集合
     */
    @Override
    public ABHeatmap data(Collection<ABLatLng> locations) {
        ArrayList<LatLng> data = new ArrayList<>();
        for (ABLatLng latLng : locations) {
            // Each ABLatLng must wrap an AMap LatLng or the cast throws ClassCastException. An
            // empty collection passes an empty list to the builder.
            data.add((LatLng) latLng.getReal());
        }
        tileProviderBuilder.data(data);
        return this;
    }

    /**
     * 添加热力图颜色分布表
     *
     * @param colors 颜色值（格式为0xAARRGGBB）
     */
    @Override
    public ABHeatmap colors(int[] colors){
        this.colors = colors;
        return this;
    }

    /**
     * 添加热力图颜色对应颜色分布表
     *
     * @param startPoints 颜色所占比例(0-1)
     */
    @Override
    public ABHeatmap startPoints(float[] startPoints) {
        this.startPoints = startPoints;
        return this;
    }

    public HeatmapTileProvider builder() {
        // A Gradient is built only when both arrays are present. If either is missing, the
        // builder's gradient setting is left untouched and the provider is built without one from
        // this class.
        if (colors != null && startPoints != null ) {
            gradient = new Gradient(colors, startPoints);
            tileProviderBuilder.gradient(gradient);
        }
        return tileProviderBuilder.build();
    }
}
