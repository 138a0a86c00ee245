/*
 * Picks the layout-parameter builder that matches the map SDK selected by Strategy.MAP_TYPE.
 */
package com.velmelin.map.mapview.map;

import com.velmelin.map.mapview.RealResult;
import com.velmelin.map.mapview.Strategy;

public class ABMapViewLayoutParamsContext implements RealResult {


    @Override
    public ABMapViewLayoutParams getReal() {
        switch (Strategy.MAP_TYPE){
            case 3:
                return new BaiDuMapViewLayoutParams();
        }

        // Any MAP_TYPE other than 3 yields null, so callers must check the result.
        return null;
    }
}
