/*
 * Builds an AMap TextOptions through fluent setters. Each setter writes into one options object
 * created in the constructor and returns this, so calls can be chained. getReal returns that same
 * object for the caller to use.
 */
package com.velmelin.map.gaode.overlay.text;

import android.graphics.Typeface;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.TextOptions;
import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.overlay.text.ABTextOptions;

/**
 * 高德自渲染文字设置选项
 */
public class GaodeTextOptions implements ABTextOptions {
    TextOptions options;

    public GaodeTextOptions () {
        options = new TextOptions();
    }

    @Override
    public ABTextOptions text(String text) {
        options.text(text);
        return this;
    }

    @Override
    public ABTextOptions position(ABLatLng position) {
        // The position's real object must be an AMap LatLng. A null position throws when getReal
        // is called on it.
        options.position((LatLng) position.getReal());
        return this;
    }

    @Override
    public ABTextOptions bgColor(int bgColor) {
        options.backgroundColor(bgColor);
        return this;
    }

    @Override
    public ABTextOptions fontColor(int fontColor) {
        options.fontColor(fontColor);
        return this;
    }

    @Override
    public ABTextOptions fontSize(int fontSize) {
        options.fontSize(fontSize);
        return this;
    }

    @Override
    public ABTextOptions typeface(Typeface typeface) {
        options.typeface(typeface);
        return this;
    }

    @Override
    public ABTextOptions align(int alignX, int alignY) {
        // Passes both alignment values to TextOptions in a single call.
        options.align(alignX, alignY);
        return this;
    }

    @Override
    public ABTextOptions rotate(float rotate) {
        options.rotate(rotate);
        return this;
    }

    @Override
    public Object getReal() {
        // Typed as Object, so callers must cast it to TextOptions before use.
        return options;
    }
}
