/*
 * Map-independent route search: the caller sets the listener, calls drivingSearch with options,
 * and later receives the result in OnGetABRoutePlanResultListener.
 */
package com.velmelin.map.mapview.route.driving;

import com.velmelin.map.mapview.ABMapLifeCycle;
import com.velmelin.map.mapview.event.OnGetABRoutePlanResultListener;

/**
 * 路径规划检索；结果经监听者异步返回，所以先设置监听者再检索
 */
public interface ABRoutePlanSearch extends ABMapLifeCycle {
    void setOnGetABRoutePlanResultListener(OnGetABRoutePlanResultListener listener);

    /**
     * 发起驾车路线规划
     *
     * @return 是否已发起
     */
    boolean drivingSearch(ABDrivingRoutePlanOptions options);
}
