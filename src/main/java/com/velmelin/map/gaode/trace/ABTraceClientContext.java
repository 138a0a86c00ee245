/*
 * Chooses a trace client from the global Strategy.MAP_TYPE: only value 2 yields a GaodeTraceClient
 * for the given context and map, and every other value yields null.
 */
package com.velmelin.map.gaode.trace;

import android.content.Context;

import com.velmelin.map.mapview.Strategy;
import com.velmelin.map.mapview.map.ABMap;

public class ABTraceClientContext {
    public ABTraceClient getReal(Context context, ABMap map) {
        if (2 == Strategy.MAP_TYPE) {
            return new GaodeTraceClient(context, map);
        }
        return null;

    }
}
