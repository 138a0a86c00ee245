/*
 * Fluent builder adapting Baidu's TextOptions to ABTextOptions. Each setter forwards its value to
 * the single TextOptions created with the object and returns this. getReal hands that same live
 * object to the caller, so no conversion happens at that point.
 */
package com.velmelin.map.mapview.overlay.text;

import android.graphics.Typeface;

import com.velmelin.map.mapview.ABLatLng;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;

public class BaiduTextOptions implements ABTextOptions {

    TextOptions textOptions = new TextOptions();

    @Override
    public ABTextOptions text(String text) {
        textOptions.text(text);
        return this;
    }

    @Override
    public ABTextOptions position(ABLatLng position) {
        // position must be non-null and its getReal must be a Baidu LatLng, or the cast fails.
        textOptions.position((LatLng) position.getReal());
        return this;
    }

    @Override
    public ABTextOptions bgColor(int color) {
        textOptions.bgColor(color);
        return this;
    }

    @Override
    public ABTextOptions fontColor(int color) {
        textOptions.fontColor(color);
        return this;
    }

    @Override
    public ABTextOptions fontSize(int size) {
        textOptions.fontSize(size);
        return this;
    }

    @Override
    public ABTextOptions typeface(Typeface typeface) {
        textOptions.typeface(typeface);
        return this;
    }

    @Override
    public ABTextOptions align(int alignX, int alignY) {
        textOptions.align(alignX,alignY);
        return this;
    }

    @Override
    public ABTextOptions rotate(float rotate) {
        textOptions.rotate(rotate);
        return this;
    }

    @Override
    public TextOptions getReal() {
        // Not a copy: calls made after this still change the returned options.
        return textOptions;
    }
}
