/*
 * Global map-type switch: MAP_TYPE is a public mutable static, GAODE by default, and getMapType is
 * what every SDK-dependent branch reads.
 */
package com.velmelin.map.mapview;

/**
 *
 * 可用地图的切换策略
 */

public class Strategy {
    public static final int GAODE = 2;

    public static final int BAIDU = 3;

    public static int MAP_TYPE = Strategy.GAODE;

    public static int getMapType() {
        return MAP_TYPE;
    }
}
