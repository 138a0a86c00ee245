/*
 * Thin adapter: each method forwards one call to the wrapped Baidu UiSettings and keeps no state
 * of its own, so reads always reflect the map's current settings.
 */
package com.velmelin.map.mapview.setting;

import com.baidu.mapapi.map.UiSettings;

/**
 * Baidu implementation of ABUiSetting over the map's UiSettings.
 */
public class BaiduUiSetting implements ABUiSetting {
    /**
     * Every method calls through this, so it must not be null.
     */
    private UiSettings uiSettings;

    public BaiduUiSetting(UiSettings uiSettings) {
        this.uiSettings = uiSettings;
    }

    /**
     * Zoom here means zoom gestures; the zoom buttons aren't touched.
     */
    @Override
    public void setZoomEnable(boolean b) {
        uiSettings.setZoomGesturesEnabled(b);
    }

    @Override
    public void setScrollEnable(boolean b) {
        uiSettings.setScrollGesturesEnabled(b);
    }

    @Override
    public void setRotateEnable(boolean b) {
        uiSettings.setRotateGesturesEnabled(b);
    }

    @Override
    public void setOverlookEnable(boolean b) {
        uiSettings.setOverlookingGesturesEnabled(b);
    }

    /**
     * Compass visibility, the one setter that is not a gesture.
     */
    @Override
    public void setCompassEnable(boolean b) {
        uiSettings.setCompassEnabled(b);
    }

    /**
     * Getters read straight from UiSettings, so changes made elsewhere on it show up here too.
     */
    @Override
    public boolean isCompassEnabled() {
        return uiSettings.isCompassEnabled();
    }

    @Override
    public boolean isRotateGesturesEnabled() {
        return uiSettings.isRotateGesturesEnabled();
    }

    @Override
    public boolean isScrollGesturesEnabled() {
        return uiSettings.isScrollGesturesEnabled();
    }

    @Override
    public boolean isOverlookingGesturesEnabled() {
        return uiSettings.isOverlookingGesturesEnabled();
    }

    @Override
    public boolean isZoomGesturesEnabled() {
        return uiSettings.isZoomGesturesEnabled();
    }

    /**
     * Baidu's UiSettings has no zoom control position, so this is ignored.
     */
    @Override
    public void setZoomPosition(int position) {
    }
}
