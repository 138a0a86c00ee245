/*
 * Chooses the bitmap descriptor factory by Strategy.MAP_TYPE. Value 3 gives the Baidu factory, 2
 * the Gaode factory, and any other value null. Each call creates a new factory.
 */
package com.velmelin.map.mapview.overlay.Bitmap;

import com.velmelin.map.gaode.overlay.bitmap.GaodeBitmapDescriptorFactory;
import com.velmelin.map.mapview.Strategy;
import com.velmelin.map.mapview.overlay.ABContext;

public class ABBitmapDescriptorFactoryContext implements ABContext {

    @Override
    public ABBitmapDescriptorFactoryInterface getResult() {
        if (Strategy.MAP_TYPE == 3) {
            return new BaiduBitmapDescriptorFactory();
        } else if (Strategy.MAP_TYPE == 2) {
            return new GaodeBitmapDescriptorFactory();
        } else {
            return null;
        }
    }
}
