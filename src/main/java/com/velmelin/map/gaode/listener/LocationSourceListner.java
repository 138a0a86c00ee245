package com.velmelin.map.gaode.listener;

import com.amap.api.maps.LocationSource;

/**
 * 地图定位监听回调
 */
public interface LocationSourceListner {
    /**
     * 定位激活回调函数
     * 定位发生时通过 soueceLisnter 更新定位点
     */
    void activate(LocationSource.OnLocationChangedListener soueceLisnter);

    /**
     * 定位停止回调函数
     */
    void deactivate();
}
