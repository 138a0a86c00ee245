package com.velmelin.map.gaode.location;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.velmelin.map.location.ABLocationClient;
import com.velmelin.map.location.ABLocationData;
import com.velmelin.map.location.listener.ABLocationListener;
import com.velmelin.map.location.notify.ABNotifyListener;

/**
 * gaode location sdk SDK 对外的接口，提供定位、开启/停止定位、定位 Option设置等功能
 *
 * @see AMapLocationClient
 */
public class GaodeLocationClient implements ABLocationClient {
    private static final String LOG_TAG = "GaodeLocationClient";

    private AMapLocationClient locationClient;

    private AMapLocationClientOption clientOption;
    private AMapLocationListener amapLocationListener;
    private ABLocationListener locationListener;
    /**
     * The client and option are created only in initLocation; until then every call that checks
     * locationClient for null does nothing or returns null.
     */
    private AMapLocationClient spareClient;

    public GaodeLocationClient() {
    }

    /**
     * 定位是否已启动
     *
     * @return true for is started
     */
    @Override
    public boolean isStarted() {
        // Returns false before initLocation, so callers can query this at any time.
        return locationClient != null && locationClient.isStarted();
    }

    /**
     * 获取上次定位实例
     *
     * @return 定位实例 {@link GaodeLocationData}
     */
    @Override
    public ABLocationData getLastKnownLocation() {
        if (locationClient == null) {
            return null;
        }
        // A null last-known location gives a GaodeLocationData whose getters return 0 or null.
        return new GaodeLocationData(locationClient.getLastKnownLocation());
    }

    /**
     * 获取 sdk 版本
     *
     * @return 版本号
     */
    @Override
    public String getVersion() {
        return locationClient == null ? null : locationClient.getVersion();
    }

    /**
     * 获取请求 key 相关标识，未实现，返回 null
     */
    @Override
    public String getAccessKey() {
        return null;
    }

    /**
     * 启动定位
     * isStarted 可以查询当前定位状态
     */
    @Override
    public void start() {
        if (locationClient != null)
            locationClient.startLocation();
    }

    /**
     * 停止定位
     */
    @Override
    public void stop() {
        // The map's location callback is dropped before the SDK stops, so no update reaches it
        // once stop() runs.
        mOnLocationChangedListener = null;
        if (locationClient != null)
            locationClient.stopLocation();
    }

    /**
     * 设置位置提醒，未实现
     */
    @Override
    public void SetNotifyLocation(double latitude, double longitude, float coordType, String locationDescribe) {

    }

    /**
     * 注册位置提醒监听，未实现
     */
    @Override
    public void registerNotify(ABNotifyListener notifyListener) {

    }

    /**
     * 移除位置提醒监听，未实现
     */
    @Override
    public void removeNotifyEvent(ABNotifyListener notifyListener) {

    }

    /**
     * 请求离线定位，未实现，返回 0
     */
    @Override
    public int requestOfflineLocation() {
        return 0;
    }

    /**
     * 注册定位监听
     */
    @Override
    public void registerLocationListener(ABLocationListener mLocationlistener) {
        // A null listener is ignored and the previous one stays registered. This must run after
        // initLocation, because locationClient is dereferenced without a null check.
        if (mLocationlistener != null) {
            this.locationListener = mLocationlistener;
            amapLocationListener = new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation amapLocation) {

                    // Log.d throws on a null message, so the address and city are passed through
                    // String.valueOf, as they are absent when a fix fails.
                    Log.d(LOG_TAG, String.valueOf(amapLocation.getAddress()));
                    Log.d(LOG_TAG, String.valueOf(amapLocation.getCity()));

                    locationListener.onReceiveLocation(new GaodeLocationData(amapLocation));
                }
            };
            locationClient.setLocationListener(amapLocationListener);
        }
    }

    /**
     * 移除定位监听
     */
    @Override
    public void unRegisterLocationListener(ABLocationListener mLocationlistener) {
        if (locationClient != null) {
            // Removes only the most recently created AMap listener; the argument is not used.
            locationClient.unRegisterLocationListener(amapLocationListener);
        }
    }

    /**
     * 将定位监听器置空
     */
    public void onDetroy() {
        amapLocationListener = null;
    }

    public LocationSource.OnLocationChangedListener mOnLocationChangedListener;

    /**
     * 定位初始化 设置
     *
     * @param context  必传
     * @param interval 定位间隔，单位毫秒
     */
    @Override
    public void initLocation(Context context, int interval) {
        try {
            locationClient = new AMapLocationClient(context);
        } catch (Exception e) { // AMap 6.x refuses until the privacy terms are shown and agreed
            throw new IllegalStateException(e);
        }
        clientOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置连续定位
        clientOption.setOnceLocation(false);
        // Needed so that AMapLocation carries the address, city and other fields read by
        // GaodeLocationData.
        clientOption.setNeedAddress(true);
        clientOption.setWifiActiveScan(true);
        // Mock locations are refused.
        clientOption.setMockEnable(false);
        //设置定位间隔，单位毫秒
        clientOption.setInterval(interval);
        locationClient.setLocationOption(clientOption);
    }

    /**
     * 定位初始化 默认设置，定位间隔 30s
     *
     * @param context 必传
     */
    @Override
    public void initLocation(Context context) {
        // 30000 ms is 30 s between continuous fixes.
        initLocation(context, 30000);
    }
}
