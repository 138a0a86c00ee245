/*
 * Runs Baidu geocoding behind ABGeoCoder: the constructor creates one Baidu GeoCoder, and the two
 * request methods cast their options to the Baidu classes and send the wrapped request objects.
 * Answers arrive through the Baidu listener registered in setOnGetGeoCodeResultListener, which
 * wraps each result, marks it ok only when its error is NO_ERROR, and forwards it. No Baidu
 * listener is registered until that setter is called.
 */
package com.velmelin.map.mapview.geocode;

import com.velmelin.map.mapview.event.OnGetABGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

public class BaiduGeoCoder implements ABGeoCoder {
    GeoCoder coder;
    OnGetABGeoCoderResultListener listener;

    public BaiduGeoCoder() {
        coder = GeoCoder.newInstance();
    }

    /**
     * 发起地理编码请求
     *
     * @param abGeoCodeOption 地理编码在线检索参数类
     */
    @Override
    public boolean geocode(ABGeoCodeOption abGeoCodeOption) {
        // Only a BaiduGeoCodeOption works here; any other ABGeoCodeOption makes this cast throw
        // ClassCastException.
        BaiduGeoCodeOption baiduGeoCodeOption = (BaiduGeoCodeOption) abGeoCodeOption;
        return coder.geocode(baiduGeoCodeOption.getReal());
    }

    /**
     * 发起逆地理编码请求
     *
     * @param option 地理编码在线检索参数类
     */
    @Override
    public boolean reverseGeoCode(ABReverseGeoCodeOption option) {
        // Likewise needs a BaiduReverseGeoCodeOption.
        BaiduReverseGeoCodeOption reverseGeoCodeOption = (BaiduReverseGeoCodeOption) option;
        return coder.reverseGeoCode(reverseGeoCodeOption.getReal());
    }

    /**
     * 销毁geocoder，释放内存。
     */
    @Override
    public void destroy() {
        coder.destroy();
        // Clearing the listener makes any later callback skip forwarding, because each callback
        // checks it for null.
        listener = null;
    }

    /**
     * 设置地理编码检索结果监听器
     *
     * @param listener 结果监听器
     */
    @Override
    public void setOnGetGeoCodeResultListener(OnGetABGeoCoderResultListener listener) {
        this.listener = listener;
        coder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                // Reads the field when the callback runs, so a listener replaced or cleared after
                // registration is the one that counts.
                if (BaiduGeoCoder.this.listener != null){
                    // A null Baidu result is forwarded as null rather than wrapped, so the
                    // listener must handle null.
                    if (geoCodeResult == null){
                        BaiduGeoCoder.this.listener.onGetGeoCodeResult(null);
                        return;
                    }
                    boolean reslutCode = geoCodeResult.error == com.baidu.mapapi.search.core.SearchResult.ERRORNO.NO_ERROR ? true : false;
                    BaiduGeoCoder.this.listener.onGetGeoCodeResult(new BaiduGeoCodeResult(geoCodeResult).setReslutCode(reslutCode));
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                if (BaiduGeoCoder.this.listener != null){
                    if (reverseGeoCodeResult == null){
                        BaiduGeoCoder.this.listener.onGetReverseGeoCodeResult(null);
                        return;
                    }
                    boolean reslutCode = reverseGeoCodeResult.error == com.baidu.mapapi.search.core.SearchResult.ERRORNO.NO_ERROR ? true : false;
                    BaiduGeoCoder.this.listener.onGetReverseGeoCodeResult(new BaiduReverseGeoCodeResult(reverseGeoCodeResult).setReslutCode(reslutCode));
                }
            }
        });
    }
}
