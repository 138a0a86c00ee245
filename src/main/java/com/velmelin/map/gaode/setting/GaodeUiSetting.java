/*
 * Adapts the map-neutral ABUiSetting interface to the Gaode (AMap) UiSettings object passed in.
 * Most setters and getters forward to the matching UiSettings call and keep no state of their own,
 * so values read back come from the SDK object.
 */
package com.velmelin.map.gaode.setting;

import com.amap.api.maps.UiSettings;
import com.velmelin.map.mapview.setting.ABUiSetting;

public class GaodeUiSetting implements ABUiSetting {
    private UiSettings uiSettings;

    /**
     * The my-location button is switched on for every instance, before any setter can run.
     */
    public GaodeUiSetting(UiSettings uiSettings){
        this.uiSettings = uiSettings;
        uiSettings.setMyLocationButtonEnabled(true);
    }
    /**
     * Toggles the on-screen zoom controls; zoom gestures are not changed by this call.
     */
    @Override
    public void setZoomEnable(boolean b) {
        uiSettings.setZoomControlsEnabled(b);
    }

    @Override
    public void setScrollEnable(boolean b) {
        // This switches scroll gestures, so isScrollGesturesEnabled
        // reflects values passed here.
        uiSettings.setScrollGesturesEnabled(b);
    }

    @Override
    public void setRotateEnable(boolean b) {
        uiSettings.setRotateGesturesEnabled(b);
    }

    @Override
    public void setOverlookEnable(boolean b) {

    }

    @Override
    public void setCompassEnable(boolean b) {
        uiSettings.setCompassEnabled(b);
    }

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
        return false;
    }

    @Override
    public boolean isZoomGesturesEnabled() {
        return uiSettings.isZoomGesturesEnabled();
    }



    /**
     * The int is passed unchanged to UiSettings.setZoomPosition.
     */
    @Override
    public void setZoomPosition(int i) {
        uiSettings.setZoomPosition(i);
    }
}
