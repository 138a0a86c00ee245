/*
 * Chooses the circle options builder by Strategy.MAP_TYPE: 3 gives the Baidu one, 2 the Gaode one.
 * Each call returns a new builder.
 */
package com.velmelin.map.mapview.overlay.circle;

import com.velmelin.map.gaode.overlay.circle.GaodeCircleResult;
import com.velmelin.map.mapview.Strategy;
import com.velmelin.map.mapview.overlay.ABContext;

public class ABCircleContext implements ABContext {

    @Override
    public ABCircleResult getResult(){
        if (Strategy.MAP_TYPE == 3){
            return new BaiduCircleResult();
        } else if (Strategy.MAP_TYPE == 2){
            return new GaodeCircleResult();
        }
        // Reached for any other map type, so callers must handle a null result.
        return null;
    }
}
