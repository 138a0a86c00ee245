/*
 * Map-independent switches for map gestures and controls, each setter paired with a getter;
 * BaiduUiSetting forwards them to Baidu's UiSettings.
 */
package com.velmelin.map.mapview.setting;

/**
 * 地图 UI 设置（控件与手势）
 */
public interface ABUiSetting {
    /**
     * 缩放
     */
    void setZoomEnable(boolean b);

    void setScrollEnable(boolean b);

    void setRotateEnable(boolean b);

    /**
     * 俯视
     */
    void setOverlookEnable(boolean b);

    /**
     * 指南针
     */
    void setCompassEnable(boolean b);

    /**
     * Getters report the state the setters change.
     */
    boolean isCompassEnabled();

    boolean isRotateGesturesEnabled();

    boolean isScrollGesturesEnabled();

    boolean isOverlookingGesturesEnabled();

    boolean isZoomGesturesEnabled();

    /**
     * 缩放控件位置
     */
    void setZoomPosition(int position);
}
