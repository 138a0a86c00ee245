/*
 * Implements the neutral factory interface with Baidu's static BitmapDescriptorFactory. Each
 * method passes its argument through unchanged and wraps the Baidu descriptor it gets back in a
 * new BaiduBitmapDescriptor.
 */
package com.velmelin.map.mapview.overlay.Bitmap;

import android.graphics.Bitmap;
import android.view.View;

import com.baidu.mapapi.map.BitmapDescriptorFactory;

public class BaiduBitmapDescriptorFactory implements ABBitmapDescriptorFactoryInterface {

    public BaiduBitmapDescriptorFactory(){

    }

    @Override
    public ABBitmapDescriptor fromAsset(String name) {
        // The result is wrapped without any check. If the library returns null, the wrapper holds
        // null and its recycle does nothing.
        return new BaiduBitmapDescriptor(BitmapDescriptorFactory.fromAsset(name));
    }

    @Override
    public ABBitmapDescriptor fromAssetWithDpi(String name) {
        return new BaiduBitmapDescriptor(BitmapDescriptorFactory.fromAssetWithDpi(name));
    }

    @Override
    public ABBitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BaiduBitmapDescriptor(BitmapDescriptorFactory.fromBitmap(bitmap));
    }

    @Override
    public ABBitmapDescriptor fromFile(String path) {
        return new BaiduBitmapDescriptor(BitmapDescriptorFactory.fromFile(path));
    }

    @Override
    public ABBitmapDescriptor fromPath(String path) {
        return new BaiduBitmapDescriptor(BitmapDescriptorFactory.fromPath(path));
    }

    @Override
    public ABBitmapDescriptor fromResource(int resId) {
        return new BaiduBitmapDescriptor(BitmapDescriptorFactory.fromResource(resId));
    }

    @Override
    public ABBitmapDescriptor fromView(View view) {
        // The view is turned into a bitmap by the Baidu library, so the view should already have
        // its final content when this is called.
        return new BaiduBitmapDescriptor(BitmapDescriptorFactory.fromView(view));
    }
}
