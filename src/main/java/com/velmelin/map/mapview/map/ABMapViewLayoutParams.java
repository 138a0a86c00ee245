/*
 * Builder contract: set a screen Point, chain the call, then build Android layout parameters.
 */
package com.velmelin.map.mapview.map;

import android.graphics.Point;
import android.view.ViewGroup;

/**
 *  扩展MapView 布局参数类，用于扩展布局信息，使得view位置固定在地图上，
 *  而不是固定在屏幕上。
 */

public interface ABMapViewLayoutParams {
    ABMapViewLayoutParams point(Point point);
    ViewGroup.LayoutParams build();
}
