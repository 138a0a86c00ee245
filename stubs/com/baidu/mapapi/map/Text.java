// Stand-in for the Baidu Map SDK (not served here): a plain class with only the members this project calls.
package com.baidu.mapapi.map;

import android.graphics.Typeface;

import com.baidu.mapapi.model.LatLng;

public class Text extends Overlay {
    String text;
    LatLng position;
    int bgColor;
    int fontColor;
    int fontSize;
    Typeface typeface;
    int alignX;
    int alignY;
    float rotate;

    Text() {
    }

    public void setText(String text) { this.text = text; }
    public String getText() { return text; }
    public void setPosition(LatLng position) { this.position = position; }
    public LatLng getPosition() { return position; }
    public void setBgColor(int bgColor) { this.bgColor = bgColor; }
    public int getBgColor() { return bgColor; }
    public void setFontColor(int fontColor) { this.fontColor = fontColor; }
    public int getFontColor() { return fontColor; }
    public void setFontSize(int fontSize) { this.fontSize = fontSize; }
    public int getFontSize() { return fontSize; }
    public void setTypeface(Typeface typeface) { this.typeface = typeface; }
    public Typeface getTypeface() { return typeface; }
    public void setAlign(int alignX, int alignY) { this.alignX = alignX; this.alignY = alignY; }
    public float getAlignX() { return alignX; }
    public float getAlignY() { return alignY; }
    public void setRotate(float rotate) { this.rotate = rotate; }
    public float getRotate() { return rotate; }
}
