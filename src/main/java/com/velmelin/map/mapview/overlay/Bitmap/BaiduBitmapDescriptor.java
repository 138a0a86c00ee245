/*
 * Holds a Baidu BitmapDescriptor so that overlay code can release it or pass it back to Baidu
 * calls through getReal.
 */
package com.velmelin.map.mapview.overlay.Bitmap;

import com.baidu.mapapi.map.BitmapDescriptor;

public class BaiduBitmapDescriptor implements ABBitmapDescriptor {

    BitmapDescriptor descriptor;

    public BaiduBitmapDescriptor(BitmapDescriptor descriptor){
        this.descriptor = descriptor;
    }

    @Override
    public void recycle() {
        // The null check lets recycle run more than once without error. After the first call the
        // field is cleared, so getReal returns null.
        if (descriptor != null){
            descriptor.recycle();
            descriptor = null;
        }
    }

    @Override
    public BitmapDescriptor getReal() {
        return descriptor;
    }
}
