/*
 * Wraps a Baidu GeoCodeOption; city and address write into it and return this for chaining, and
 * getReal passes it to BaiduGeoCoder.geocode.
 */
package com.velmelin.map.mapview.geocode;

import com.baidu.mapapi.search.geocode.GeoCodeOption;

/**
 * <p>Class:BaiduGeoCodeOption</p>
 * <p>Function:search the location by the address</p>
 */
public class BaiduGeoCodeOption implements ABGeoCodeOption {

    //web API组件类
    GeoCodeOption option = new GeoCodeOption();

    @Override
    public ABGeoCodeOption city(String city) {
        option.city(city);
        return this;
    }

    @Override
    public ABGeoCodeOption address(String address) {
        option.address(address);
        return this;
    }

    /**
     * Returns the same object each time, so later setter calls change what was returned.
     */
    @Override
    public GeoCodeOption getReal() {
        return option;
    }
}
