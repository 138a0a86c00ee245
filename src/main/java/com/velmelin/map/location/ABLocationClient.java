package com.velmelin.map.location;

import android.content.Context;

import com.velmelin.map.location.listener.ABLocationListener;
import com.velmelin.map.location.notify.ABNotifyListener;

/**
 * 相关参考地址：http://lbsyun.baidu.com/index.php?title=android-locsdk/guide/plus           —  百度
 * http://lbs.amap.com/api/android-sdk/guide/android-map/show-my-location/                      —  高德
 * 自身定位功能
 */
public interface ABLocationClient {
    /**
     * 初始化定位配置
     */
    void initLocation(Context context);

    /**
     * 初始化定位配置
     *
     * @param scanSpan 定位频率
     */
    void initLocation(Context context, int scanSpan);

    /**
     * 定位是否可用
     */
    boolean isStarted();

    /**
     * 获取最新的数据
     */
    ABLocationData getLastKnownLocation();

    /**
     * 获取定位的版本号
     */
    String getVersion();

    /**
     * 开始定位
     */
    void start();

    /**
     * 停止定位
     */
    void stop();

    /**
     * 设置提醒事件
     *
     * @param coord 0：大地坐标系LatLng；1：bd09坐标系；2：gcj02坐标系
     */
    void SetNotifyLocation(double lastX, double lastY, float coord, String text);

    /**
     * 注册监听
     */
    void registerNotify(ABNotifyListener listener);

    /**
     * 取消监听
     */
    void removeNotifyEvent(ABNotifyListener listener);

    /**
     * 请求离线定位数据
     *
     * @return 返回值： 0：发起的是高精度定位，由于定位条件不足，只能发起一个网络密度定位 1：高精度定位和网络定位请求都发起成功
     * 2：高精度定位和网络定位请求都未成功发起，可能由于网络不通或者是非法请求 3：三种类型的定位请求都已经发起成功 4：仅仅发起的是低精度定位请求，可能由于签名问题
     * 5：仅仅发起的是低精度定位请求，由于gps被关闭 6：仅仅发起的是低精度定位请求，由于wifi开关不可用 7：仅仅发起的是低精度定位请求，由于wifi模块正在被调用
     */
    int requestOfflineLocation();

    /**
     * 注册位置监听
     */
    void registerLocationListener(ABLocationListener listener);

    /**
     * 取消位置监听
     */
    void unRegisterLocationListener(ABLocationListener listener);

    /**
     * Returns the location SDK access key used by the implementation.
     */
    String getAccessKey();
}
