/*
 * Names the active map SDK: "baidu" for type 3, "gaode" for 2, otherwise an empty string.
 */
package com.velmelin.map;

import com.velmelin.map.mapview.Strategy;

public class MapUtil {

    public static final String getMaptype() {
        return Strategy.MAP_TYPE == 3 ? "baidu" : Strategy.MAP_TYPE == 2 ? "gaode" : "";

    }
}
