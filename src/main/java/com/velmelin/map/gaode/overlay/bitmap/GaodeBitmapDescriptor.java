/*
 * Wraps one AMap BitmapDescriptor behind the app's descriptor interface, so callers can release it
 * or read back the underlying object.
 */
package com.velmelin.map.gaode.overlay.bitmap;

import com.amap.api.maps.model.BitmapDescriptor;
import com.velmelin.map.mapview.overlay.Bitmap.ABBitmapDescriptor;

public class GaodeBitmapDescriptor implements ABBitmapDescriptor {

    private BitmapDescriptor bitmapDescriptor;

    public GaodeBitmapDescriptor(BitmapDescriptor bitmapDescriptor) {
        this.bitmapDescriptor = bitmapDescriptor;
    }

    @Override
    public void recycle() {
        // Clearing the field after recycling turns a second recycle into a no-op and makes getReal
        // return null from then on.
        if (bitmapDescriptor != null) {
            bitmapDescriptor.recycle();
            bitmapDescriptor = null;
        }
    }

    @Override
    public Object getReal() {
        return bitmapDescriptor == null ? null : bitmapDescriptor;
    }
}
