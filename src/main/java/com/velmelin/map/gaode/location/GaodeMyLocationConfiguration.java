/*
 * Holds my-location layer style settings as public fields that
 * MyGaodeMap.setMyLocationConfigeration copies into an AMap MyLocationStyle and location type.
 * Each setter returns this so calls chain. getReal returns the object itself, because the map
 * casts the interface back to this class to read its fields.
 */
package com.velmelin.map.gaode.location;

import com.amap.api.maps.model.BitmapDescriptor;
import com.velmelin.map.mapview.overlay.Bitmap.ABBitmapDescriptor;
import com.velmelin.map.mapview.overlay.mylocation.ABLocationMode;
import com.velmelin.map.mapview.overlay.mylocation.ABMyLocationConfiguration;

/**
 * 页面点位配置，用于配置我的位置信息
 *
 * @see com.velmelin.map.gaode.map.MyGaodeMap#setMyLocationConfigeration
 */
public class GaodeMyLocationConfiguration implements ABMyLocationConfiguration {
    /**
     * Starts at 1, the value NORMAL maps to, so an unset mode behaves as NORMAL. The number is
     * passed unchanged to AMap's setMyLocationType.
     */
    public int mLocationMode = 1;
    public BitmapDescriptor mBitmapDescriptor;
    /**
     * Both colours stay 0 when never set, and that 0 is handed to the style as it is.
     */
    public int mAccuracyCircleStrokeColor;
    public int mAccuracyCircleFillColor;

    public GaodeMyLocationConfiguration() {

    }

    /**
     * 定位图标刷新方式
     * {@link ABLocationMode}
     * 定位模式：普通，跟随，罗盘
     */
    @Override
    public ABMyLocationConfiguration locationMode(ABLocationMode mode) {
        switch (mode) {
            case NORMAL:
                mLocationMode = 1;
                break;
            case FOLLOWING:
                mLocationMode = 2;
                break;
            case COMPASS:
                mLocationMode = 3;
                break;
            // Any mode without a case leaves the previous value in place.
            default:
                break;
        }
        return this;
    }


    /**
     * 设置自定义定位图标 - {@link ABBitmapDescriptor}
     *
     * @param ABBitmapDescriptor 定位图标
     */
    @Override
    public ABMyLocationConfiguration icon(ABBitmapDescriptor ABBitmapDescriptor) {
        // The descriptor must wrap an AMap BitmapDescriptor or the cast throws. A null argument
        // throws NullPointerException.
        mBitmapDescriptor = (BitmapDescriptor) ABBitmapDescriptor.getReal();
        return this;
    }

    /**
     * 圆圈填充颜色
     *
     * @param color high-byte aplha low-byte red green blue
     * @see #accuracyCircleStrokeColor
     */
    @Override
    public ABMyLocationConfiguration accuracyCircleFillColor(int color) {
        mAccuracyCircleFillColor = color;
        return this;
    }

    /**
     * 圆圈线条颜色
     *
     * @param color high-byte aplha low-byte red green blue
     * @see #accuracyCircleFillColor
     */
    @Override
    public ABMyLocationConfiguration accuracyCircleStrokeColor(int color) {
        mAccuracyCircleStrokeColor = color;
        return this;
    }

    @Override
    public Object getReal() {
        return this;
    }
}
