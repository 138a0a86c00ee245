/*
 * Implements ABMapViewLayoutParams by forwarding to one Baidu MapViewLayoutParams.Builder per
 * instance: point sets the anchor and returns this for chaining, and build produces Baidu's layout
 * params.
 */
package com.velmelin.map.mapview.map;

import android.graphics.Point;
import android.view.ViewGroup;

import com.baidu.mapapi.map.MapViewLayoutParams;

/**
 * 百度地图，View的位置共享地图的坐标，比如添加个位置在地图的景点上。
 * 反映在Android view上就是有个Point参数，这个View的位置
 * 是和景点的位置在地理上的一致性
 */
public class BaiDuMapViewLayoutParams implements ABMapViewLayoutParams{

    /**
     * Each instance owns its builder, so build reflects the last point set on this instance.
     */
    private final MapViewLayoutParams.Builder layoutParamsBuilder = new MapViewLayoutParams.Builder();

    @Override
    public ABMapViewLayoutParams point(Point point) {
        this.layoutParamsBuilder.point(point);
        return this;
    }

    @Override
    public ViewGroup.LayoutParams build() {
        return this.layoutParamsBuilder.build();
    }
}
