/*
 * Chooses a bounds builder by the value of Strategy.MAP_TYPE: 3 gives the Baidu one, 2 gives the
 * Gaode one. Each call returns a new, empty builder.
 */
package com.velmelin.map.mapview.overlay;

import com.velmelin.map.gaode.overlay.GaodeLatLngBounds;
import com.velmelin.map.mapview.Strategy;

public class ABLatLngBoundsContext implements ABContext{

    @Override
    public ABLatLngBounds getResult(){
        if (Strategy.MAP_TYPE == 3){
            return new BaiduLatLngBounds();
        }else if (Strategy.MAP_TYPE == 2){
            return new GaodeLatLngBounds();
        }else{
            // Any other map type gives null, so callers must check the result before calling
            // include.
            return null;
        }
    }
}
