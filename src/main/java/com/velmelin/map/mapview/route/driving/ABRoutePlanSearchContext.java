/*
 * Makes the route search for the current map type.
 */
package com.velmelin.map.mapview.route.driving;

import android.content.Context;

import com.velmelin.map.gaode.route.GaodeRoutePlanSearch;
import com.velmelin.map.mapview.Strategy;

/**
 * 路径规划检索工具类; route planning exists only for Gaode, so any other map type gives null.
 */
public class ABRoutePlanSearchContext {
    /**
     * Every call builds a new search bound to the given context, so a caller keeps and reuses one
     * instance.
     */
    public ABRoutePlanSearch getResult(Context context) {
        if (Strategy.MAP_TYPE == 2) {
            return new GaodeRoutePlanSearch(context);
        }
        return null;
    }
}
