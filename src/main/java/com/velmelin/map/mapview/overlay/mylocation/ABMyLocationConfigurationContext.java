/*
 * Chooses which my-location configuration builder callers get from the global Strategy.MAP_TYPE;
 * any engine value other than the two handled yields null, so callers must check the result.
 */
package com.velmelin.map.mapview.overlay.mylocation;

import com.velmelin.map.gaode.location.GaodeMyLocationConfiguration;
import com.velmelin.map.mapview.Strategy;
import com.velmelin.map.mapview.overlay.ABContext;

public class ABMyLocationConfigurationContext implements ABContext {

    @Override
    public ABMyLocationConfiguration getResult(){

        // 3：百度地图，2：高德地图
        return Strategy.MAP_TYPE == 3 ? new BaiduMyLocationConfiguration() : Strategy.MAP_TYPE == 2 ? new GaodeMyLocationConfiguration() : null;

    }

}
