/*
 * Builds a location client from the global Strategy.MAP_TYPE: 3 gives a BaiduLocationClient, 2 a
 * GaodeLocationClient, and any other value null, so callers must check the result before use.
 */
package com.velmelin.map.location;

import com.velmelin.map.gaode.location.GaodeLocationClient;
import com.velmelin.map.mapview.Strategy;
import com.velmelin.map.mapview.overlay.ABContext;

public class ABLocationClientContext implements ABContext<ABLocationClient> {
    @Override
    public ABLocationClient getResult() {
        if (Strategy.MAP_TYPE == 3) {
            return new BaiduLocationClient();
        } else if (Strategy.MAP_TYPE == 2) {
            return new GaodeLocationClient();
        }
        return null;
    }
}
