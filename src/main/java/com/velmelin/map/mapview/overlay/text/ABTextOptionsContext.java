/*
 * Returns a new text-options builder for the engine chosen by Strategy.MAP_TYPE, or null for any
 * engine value it does not handle.
 */
package com.velmelin.map.mapview.overlay.text;

import com.velmelin.map.gaode.overlay.text.GaodeTextOptions;
import com.velmelin.map.mapview.Strategy;
import com.velmelin.map.mapview.overlay.ABContext;

public class ABTextOptionsContext implements ABContext {

    @Override
    public ABTextOptions getResult() {

        // 3：百度地图，2：高德地图
        return Strategy.MAP_TYPE == 3 ? new BaiduTextOptions() : Strategy.MAP_TYPE == 2 ? new GaodeTextOptions() : null;

    }
}
