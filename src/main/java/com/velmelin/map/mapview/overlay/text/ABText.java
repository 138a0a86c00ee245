/*
 * Engine-neutral handle to a text label already shown on the map, reading and changing its
 * content, position, colors, font, alignment and rotation; visibility, z-order and removal come
 * from ABOverlay.
 */
package com.velmelin.map.mapview.overlay.text;

import android.graphics.Typeface;

import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.overlay.ABOverlay;

public interface ABText extends ABOverlay {
    String getText();
    ABLatLng getPosition();
    int getBgColor();
    int getFontColor();
    int getFontSize();
    Typeface getTypeface();
    float getAlignX();
    float getAlignY();
    float getRotate();
    void setText(String text);
    void setPosition(ABLatLng position);
    void setBgColor(int color);
    void setFontColor(int color);
    void setFontSize(int size);
    void setTypeface(Typeface typeface);
    void setAlign(int alignX, int alignY);
    void setRotate(float rotate);
}
