/*
 * Adapts a Baidu GeoCodeResult to ABGeoCodeResult; BaiduGeoCoder creates it and sets resultOk
 * through setReslutCode before handing it to the listener. The getters read the wrapped result on
 * every call and return null when it is null.
 */
package com.velmelin.map.mapview.geocode;

import com.velmelin.map.mapview.ABLatLng;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;

/**
 * <p>Class:BaiduGeoCodeResult</p>
 * <p>Function:return location's result after send the geocode request</p>
 */
public class BaiduGeoCodeResult implements ABGeoCodeResult {
    GeoCodeResult result;
    private LatLng location;
    /**
     * False until setReslutCode is called.
     */
    boolean resultOk;

    public BaiduGeoCodeResult(GeoCodeResult geoCodeResult) {
        this.result = geoCodeResult;
    }

    /**
     * 获取地理编码结果的地址
     *
     * @return 地址
     */
    @Override
    public String getAddress() {
        return result==null?null:result.getAddress();
    }

    @Override
    public ABLatLng getLocation() {
        if (result != null) {
            // The location field is overwritten on each call, and a result without coordinates
            // gives null.
            location = result.getLocation();
            if (location!=null) {
                return new ABLatLng(location.latitude, location.longitude);
            }
        }
        return null;
    }

    /**
     * 得到搜索结果是否有错标志
     *
     * @return true代表无错，false代表有错
     */
    @Override
    public boolean isResultOk() {
        return resultOk;
    }

    @Override
    public BaiduGeoCodeResult setReslutCode(boolean b) {
        resultOk = b;
        return this;
    }

}
