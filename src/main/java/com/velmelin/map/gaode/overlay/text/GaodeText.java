/*
 * Wraps an AMap Text overlay, a self-rendered text label, behind the ABText interface. Every
 * getter and setter forwards to the wrapped Text after a null check, so a wrapper holding null
 * reports 0, false or null and ignores writes. Positions are converted both ways: reads build a
 * new ABLatLng from latitude and longitude, and writes unwrap the ABLatLng's real object as an
 * AMap LatLng.
 */
package com.velmelin.map.gaode.overlay.text;

import android.graphics.Typeface;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Text;
import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.overlay.text.ABText;

/**
 * 高德自渲染文字
 */
public class GaodeText implements ABText {
    /**
     * The wrapped text overlay; it may be null, and every method checks it first.
     */
    Text text;

    public GaodeText(Text text) {
        this.text = text;
    }

    @Override
    public String getText() {
        return text == null ? null : text.getText();
    }

    @Override
    public ABLatLng getPosition() {
        // Calls getPosition once per coordinate and builds a new ABLatLng from the two values on
        // each call.
        return text == null ? null : new ABLatLng(text.getPosition().latitude, text.getPosition().longitude);
    }

    @Override
    public int getBgColor() {
        return text == null ? 0 : text.getBackgroundColor();
    }

    @Override
    public int getFontColor() {
        return text == null ? 0 : text.getFontColor();
    }

    @Override
    public int getFontSize() {
        return text == null ? 0 : text.getFontSize();
    }

    @Override
    public Typeface getTypeface() {
        return text == null ? null : text.getTypeface();
    }

    @Override
    public float getAlignX() {
        return text == null ? 0 : text.getAlignX();
    }

    @Override
    public float getAlignY() {
        return text == null ? 0 : text.getAlignY();
    }

    @Override
    public float getRotate() {
        return text == null ? 0 : text.getRotate();
    }

    @Override
    public void setText(String content) {
        if (text != null) text.setText(content);
    }

    @Override
    public void setPosition(ABLatLng position) {
        // The position's real object must be an AMap LatLng, or the cast throws
        // ClassCastException; a null position throws when getReal is called.
        if (text != null) text.setPosition((LatLng) position.getReal());
    }

    @Override
    public void setBgColor(int bgColor) {
        if (text != null) text.setBackgroundColor(bgColor);
    }

    @Override
    public void setFontColor(int fontColor) {
        if (text != null) text.setFontColor(fontColor);
    }

    @Override
    public void setFontSize(int fontSize) {
        if (text != null) text.setFontSize(fontSize);
    }

    @Override
    public void setTypeface(Typeface typeface) {
        if (text != null) text.setTypeface(typeface);
    }

    @Override
    public void setAlign(int alignX, int alignY) {
        // Alignment is set as two ints here but read back through getAlignX and getAlignY as
        // floats.
        if (text != null) text.setAlign(alignX, alignY);
    }

    @Override
    public void setRotate(float rotate) {
        if (text != null) text.setRotate(rotate);
    }

    @Override
    public boolean isVisible() {
        return text != null && text.isVisible();
    }

    @Override
    public void setVisible(boolean visible) {
        if (text != null) text.setVisible(visible);
    }

    @Override
    public int getZIndex() {
        // Truncates the SDK's float z-index, e.g. 2.5 becomes 2.
        return text == null ? 0 : (int) text.getZIndex();
    }

    @Override
    public void setZIndex(int zIndex) {
        if (text != null) text.setZIndex(zIndex);
    }

    @Override
    public void remove() {
        if (text != null) text.remove();
    }
}
