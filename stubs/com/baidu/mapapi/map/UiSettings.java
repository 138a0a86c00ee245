// Stand-in for the Baidu Map SDK (not served here): a plain class with only the members this project calls.
package com.baidu.mapapi.map;

/**
 * Only stores the flags, while the Baidu SDK's setters switch the map's compass and gestures.
 */
public class UiSettings {
    private boolean compass = true;
    private boolean rotate = true;
    private boolean scroll = true;
    private boolean overlooking = true;
    private boolean zoom = true;

    UiSettings() {
    }

    public void setCompassEnabled(boolean enabled) { compass = enabled; }
    public boolean isCompassEnabled() { return compass; }
    public void setRotateGesturesEnabled(boolean enabled) { rotate = enabled; }
    public boolean isRotateGesturesEnabled() { return rotate; }
    public void setScrollGesturesEnabled(boolean enabled) { scroll = enabled; }
    public boolean isScrollGesturesEnabled() { return scroll; }
    public void setOverlookingGesturesEnabled(boolean enabled) { overlooking = enabled; }
    public boolean isOverlookingGesturesEnabled() { return overlooking; }
    public void setZoomGesturesEnabled(boolean enabled) { zoom = enabled; }
    public boolean isZoomGesturesEnabled() { return zoom; }
}
