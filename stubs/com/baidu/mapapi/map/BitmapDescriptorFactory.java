// Stand-in for the Baidu Map SDK (not served here): a plain class with only the members this project calls.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.view.View;

/** Only fromBitmap keeps an image; the other sources (no SDK context here) give an empty descriptor. */
public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromAsset(String name) {
        return new BitmapDescriptor(null);
    }

    public static BitmapDescriptor fromAssetWithDpi(String name) {
        return new BitmapDescriptor(null);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }

    public static BitmapDescriptor fromFile(String path) {
        return new BitmapDescriptor(null);
    }

    public static BitmapDescriptor fromPath(String path) {
        return new BitmapDescriptor(null);
    }

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(null);
    }

    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor(null);
    }
}
