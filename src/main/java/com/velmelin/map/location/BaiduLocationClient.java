/*
 * Implements ABLocationClient on the Baidu LocationClient. initLocation creates and configures the
 * SDK client, and the listener methods wrap SDK callbacks so they hand BaiduLocationData to the
 * stored ABLocationListener or ABNotifyListener. Both wrappers read those fields at callback time,
 * so nulling a field silences delivery without touching the SDK. Most other methods dereference
 * locationClient without a check and so need initLocation first.
 */
package com.velmelin.map.location;

import android.content.Context;

import com.velmelin.map.location.listener.ABLocationListener;
import com.velmelin.map.location.notify.ABNotifyListener;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.BDNotifyListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class BaiduLocationClient implements ABLocationClient {

    LocationClient locationClient;
    BDLocationListener bdLocationListener;
    ABLocationListener locationListener;
    ABNotifyListener notifyListener;
    BDNotifyListener bdNotifyListener;

    @Override
    public void initLocation(Context context) {
        // Each call builds a fresh LocationClient, so listeners and notifications registered with
        // an earlier one are not carried over; register them after this call.
        locationClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("gcj02");//可选，默认gcj02，设置返回的定位结果坐标系
        int span = 1000;
        option.setScanSpan(span);//可选，设置发起定位请求的间隔，需要大于等于1000ms才是有效的
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setNeedDeviceDirect(true);//可选，设置是否需要设备方向结果
        option.setLocationNotify(true);//可选，默认false，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        locationClient.setLocOption(option);
    }

    @Override
    public void initLocation(Context context, int scanSpan) {

    }

    @Override
    public boolean isStarted() {
        return locationClient.isStarted();
    }

    @Override
    public ABLocationData getLastKnownLocation() {
        BDLocation lastKnownLocation = locationClient.getLastKnownLocation();
        return new BaiduLocationData(lastKnownLocation);
    }

    @Override
    public String getVersion() {
        return locationClient.getVersion();
    }

    @Override
    public void start() {
        //启动定位
        locationClient.start();
    }

    /**
     * Clearing locationListener makes any fix still delivered after stop fall through the null
     * check in the wrapper.
     */
    @Override
    public void stop() {
        locationClient.stop();
        locationListener = null;
    }

    /**
     * Reuses or lazily builds the shared notify wrapper and sets its target, but does not register
     * it with the SDK; only registerNotify does that. After removeNotifyEvent nulls the wrapper, a
     * new one made here stays unregistered until registerNotify runs again.
     */
    @Override
    public void SetNotifyLocation(double latitude, double longitude, float coorType, String coord) {
        if (bdNotifyListener == null) {
            bdNotifyListener = new BDNotifyListener() {
                @Override
                public void onNotify(BDLocation location, float distance) {
                    super.onNotify(location, distance);
                    if (notifyListener != null) {
                        notifyListener.onNotify(new BaiduLocationData(location), distance);
                    }
                }
            };
        }
        bdNotifyListener.SetNotifyLocation(latitude, longitude, coorType, coord);

    }

    @Override
    public void registerNotify(final ABNotifyListener listener) {
        notifyListener = listener;
        if (bdNotifyListener == null) {
            bdNotifyListener = new BDNotifyListener() {
                @Override
                public void onNotify(BDLocation location, float distance) {
                    super.onNotify(location, distance);
                    if (notifyListener != null) {
                        notifyListener.onNotify(new BaiduLocationData(location), distance);

                    }

                }
            };
        }
        // If locationClient is still null, the listener is stored but the wrapper is never handed
        // to the SDK, so this call must follow initLocation.
        if (locationClient != null) {
            locationClient.registerNotify(bdNotifyListener);
        }
    }

    /**
     * The argument is ignored: the one shared wrapper is removed and both fields are cleared.
     */
    @Override
    public void removeNotifyEvent(ABNotifyListener notifyListener) {
        locationClient.removeNotifyEvent(bdNotifyListener);
        bdNotifyListener = null;
        this.notifyListener = null;
    }

    @Override
    public int requestOfflineLocation() {
        return locationClient.requestOfflineLocation();
    }

    @Override
    public void registerLocationListener(ABLocationListener listener) {

        locationListener = listener;
        // A new wrapper is built on every call, and only the latest is kept in bdLocationListener,
        // which is the one unRegisterLocationListener removes.
        bdLocationListener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (locationListener != null) {
                    locationListener.onReceiveLocation(new BaiduLocationData(bdLocation));
                }

            }
        };
        if (locationClient != null) {
            locationClient.registerLocationListener(bdLocationListener);
        }
    }

    @Override
    public void unRegisterLocationListener(ABLocationListener listener) {
        locationClient.unRegisterLocationListener(bdLocationListener);
        locationListener = null;
    }

    @Override
    public String getAccessKey() {
        return locationClient.getAccessKey();
    }

}
