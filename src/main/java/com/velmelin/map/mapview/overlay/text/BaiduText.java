/*
 * Adapts a Baidu Text overlay to ABText. The wrapped Text may be null, and every method checks for
 * that case. With no Text, getters return null, 0 or false, and setters and remove do nothing, so
 * a wrapper around no overlay can be used without extra checks. When a Text is present, each call
 * is forwarded directly to the Baidu object.
 */
package com.velmelin.map.mapview.overlay.text;

import android.graphics.Typeface;

import com.velmelin.map.mapview.ABLatLng;
import com.baidu.mapapi.map.Text;
import com.baidu.mapapi.model.LatLng;

public class BaiduText implements ABText {

    /**
     * Package-visible and never reassigned here; set once by the constructor.
     */
    Text text;

    public BaiduText(Text text) {
        this.text = text;
    }

    @Override
    public String getText() {
        return text == null ? null : text.getText();
    }

    @Override
    public ABLatLng getPosition() {
        // Builds a new ABLatLng from the Baidu position on every call.
        return text == null ? null : new ABLatLng(text.getPosition());
    }

    @Override
    public int getBgColor() {
        return text == null ? 0 : text.getBgColor();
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
        if (text != null){
            text.setText(content);
        }
    }

    @Override
    public void setPosition(ABLatLng position) {
        if (text != null){
            // position must be non-null and wrap a Baidu LatLng; the cast happens only when a Text
            // is wrapped.
            text.setPosition((LatLng) position.getReal());
        }
    }

    @Override
    public void setBgColor(int color) {
        if (text != null){
            text.setBgColor(color);
        }
    }

    @Override
    public void setFontColor(int color) {
        if (text != null){
            text.setFontColor(color);
        }
    }

    @Override
    public void setFontSize(int size) {
        if (text != null){
            text.setFontSize(size);
        }
    }

    @Override
    public void setTypeface(Typeface typeface) {
        if (text != null){
            text.setTypeface(typeface);
        }
    }

    @Override
    public void setAlign(int alignX, int alignY) {
        if (text != null){
            // Alignment is passed in as ints, while the getters return floats.
            text.setAlign(alignX,alignY);
        }
    }

    @Override
    public void setRotate(float rotate) {
        if (text != null){
            text.setRotate(rotate);
        }
    }

    @Override
    public boolean isVisible() {
        // Reports false, not an error, when no overlay is wrapped.
        return text == null ? false : text.isVisible();
    }

    @Override
    public void setVisible(boolean visible) {
        if (text != null){
            text.setVisible(visible);
        }
    }

    @Override
    public int getZIndex() {
        return text == null ? 0 : text.getZIndex();
    }

    @Override
    public void setZIndex(int zIndex) {
        if (text != null){
            text.setZIndex(zIndex);
        }
    }

    @Override
    public void remove() {
        if (text != null){
            // The wrapper keeps its reference after remove, so later calls still reach the same
            // Baidu object.
            text.remove();
        }
    }

}
