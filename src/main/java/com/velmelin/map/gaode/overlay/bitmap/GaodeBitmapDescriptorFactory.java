/*
 * Builds app-level bitmap descriptors by calling AMap's BitmapDescriptorFactory for a given
 * source: an asset, bitmap, file, path, resource or view. The result is wrapped in a
 * GaodeBitmapDescriptor. The class keeps no state, and each of those source methods creates a new
 * wrapper per call.
 */
package com.velmelin.map.gaode.overlay.bitmap;

import android.graphics.Bitmap;
import android.view.View;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.velmelin.map.mapview.overlay.Bitmap.ABBitmapDescriptor;
import com.velmelin.map.mapview.overlay.Bitmap.ABBitmapDescriptorFactoryInterface;

public class GaodeBitmapDescriptorFactory implements ABBitmapDescriptorFactoryInterface {

    @Override
    public ABBitmapDescriptor fromAsset(String name) {
        // Whatever the AMap factory returns is wrapped as is, so a null result still yields a
        // non-null wrapper whose getReal returns null.
        return new GaodeBitmapDescriptor(BitmapDescriptorFactory.fromAsset(name));
    }

    @Override
    public ABBitmapDescriptor fromAssetWithDpi(String name) {
        return null;
    }

    @Override
    public ABBitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new GaodeBitmapDescriptor(BitmapDescriptorFactory.fromBitmap(bitmap));
    }

    @Override
    public ABBitmapDescriptor fromFile(String name) {
        return new GaodeBitmapDescriptor(BitmapDescriptorFactory.fromFile(name));
    }

    @Override
    public ABBitmapDescriptor fromPath(String path) {
        return new GaodeBitmapDescriptor(BitmapDescriptorFactory.fromPath(path));
    }

    @Override
    public ABBitmapDescriptor fromResource(int resId) {
        return new GaodeBitmapDescriptor(BitmapDescriptorFactory.fromResource(resId));
    }

    @Override
    public ABBitmapDescriptor fromView(View view) {
        return new GaodeBitmapDescriptor(BitmapDescriptorFactory.fromView(view));
    }
}
