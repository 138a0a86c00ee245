/*
 * Reminder callback that receives a location together with a float distance value.
 */
package com.velmelin.map.location.notify;

import com.velmelin.map.location.ABLocationData;

/**
 * 位置提醒回调类
 *
 */
public interface ABNotifyListener {

    void onNotify(ABLocationData mlocation, float distance);
}
