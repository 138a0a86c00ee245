package com.velmelin.map.mapview.geocode;

import com.velmelin.map.mapview.ABMapLifeCycle;
import com.velmelin.map.mapview.event.OnGetABGeoCoderResultListener;

/**
 * <p>Class:ABGeoCoder</p>
 * <p>Function:send search request</p>
 */
public interface ABGeoCoder extends ABMapLifeCycle{

    /**
     * 发起地理编码请求
     *
     * @param abGeoCodeOption 地理编码在线检索参数类
     */
    boolean geocode(ABGeoCodeOption abGeoCodeOption);

    /**
     * 发起逆地理编码请求
     *
     * @param option 地理编码在线检索参数类
     */
    boolean reverseGeoCode(ABReverseGeoCodeOption option);

    /**
     * 设置地理编码检索结果监听器
     * @param listener 结果监听器
     */
    void setOnGetGeoCodeResultListener(OnGetABGeoCoderResultListener listener);
}
