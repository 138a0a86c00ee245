// Stand-in for the Baidu Map SDK (not served here): a plain class with only the members this project calls.
package com.baidu.mapapi.map;

import android.graphics.Typeface;

import com.baidu.mapapi.model.LatLng;

public class TextOptions extends OverlayOptions {
    String text;
    LatLng position;
    int bgColor;
    int fontColor = 0xFF000000;
    int fontSize = 12;
    Typeface typeface;
    int alignX;
    int alignY;
    float rotate;

    public TextOptions text(String text) { this.text = text; return this; }
    public TextOptions position(LatLng position) { this.position = position; return this; }
    public TextOptions bgColor(int bgColor) { this.bgColor = bgColor; return this; }
    public TextOptions fontColor(int fontColor) { this.fontColor = fontColor; return this; }
    public TextOptions fontSize(int fontSize) { this.fontSize = fontSize; return this; }
    public TextOptions typeface(Typeface typeface) { this.typeface = typeface; return this; }
    public TextOptions align(int alignX, int alignY) { this.alignX = alignX; this.alignY = alignY; return this; }
    public TextOptions rotate(float rotate) { this.rotate = rotate; return this; }

    @Override
    Overlay create() {
        Text overlay = new Text();
        overlay.text = text;
        overlay.position = position;
        overlay.bgColor = bgColor;
        overlay.fontColor = fontColor;
        overlay.fontSize = fontSize;
        overlay.typeface = typeface;
        overlay.alignX = alignX;
        overlay.alignY = alignY;
        overlay.rotate = rotate;
        overlay.visible = visible;
        overlay.zIndex = zIndex;
        return overlay;
    }
}
