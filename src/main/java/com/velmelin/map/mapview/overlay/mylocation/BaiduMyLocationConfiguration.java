/*
 * Collects my-location settings for the Baidu engine and only builds a Baidu
 * MyLocationConfiguration when getReal is called. The setters just store values and return this;
 * getReal maps the mode and picks a constructor by whether custom circle colors were given.
 */
package com.velmelin.map.mapview.overlay.mylocation;

import com.velmelin.map.mapview.overlay.Bitmap.ABBitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MyLocationConfiguration;

public class BaiduMyLocationConfiguration implements ABMyLocationConfiguration {

    BitmapDescriptor icon;
    ABLocationMode mode;
    /**
     * -1 marks a color as not set, so passing -1 as a real color is treated the same way.
     */
    int accuracyCircleFillColor = -1;int accuracyCircleStrokeColor = -1;

    @Override
    public ABMyLocationConfiguration locationMode(ABLocationMode mode) {
        this.mode = mode;
        return this;
    }

    @Override
    public ABMyLocationConfiguration icon(ABBitmapDescriptor descriptor) {
        if (descriptor != null){
            this.icon = (BitmapDescriptor) descriptor.getReal();
        }
        return this;
    }

    @Override
    public ABMyLocationConfiguration accuracyCircleFillColor(int color){
        this.accuracyCircleFillColor = color;
        return this;
    }

    @Override
    public ABMyLocationConfiguration accuracyCircleStrokeColor(int color){
        this.accuracyCircleStrokeColor = color;
        return this;
    }

    @Override
    public MyLocationConfiguration getReal() {

        MyLocationConfiguration.LocationMode locationMode = null;

        // mode must be set first, because switching on a null enum throws NullPointerException.
        switch (mode){
            case COMPASS:
                locationMode = MyLocationConfiguration.LocationMode.COMPASS;
                break;
            case FOLLOWING:
                locationMode = MyLocationConfiguration.LocationMode.FOLLOWING;
                break;
            case NORMAL:
                locationMode = MyLocationConfiguration.LocationMode.NORMAL;
                break;
        }

        // Custom colors are used only when both were set; with fill 0x5500FF00 and stroke left at
        // -1, the three-argument constructor is chosen and both colors fall back to defaults. An
        // icon never set is passed as null.
        return (accuracyCircleFillColor == -1 || accuracyCircleStrokeColor == -1) ? new MyLocationConfiguration(
                locationMode, true, icon) : new MyLocationConfiguration(
                locationMode, true, icon, accuracyCircleFillColor, accuracyCircleStrokeColor);

    }

}
