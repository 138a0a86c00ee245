/*
 * Each button is described with chained setters in a SwipeMenuCreator. When the row builds its
 * bar, it reads the values back through the package-level getters and turns each item into a
 * TextView.
 */
package com.jalvidor.user.view.widget.menurecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

/**
 * One button of a swipe menu: its text, text color, background drawable and size in pixels.
 */
public class SwipeMenuItem {
    private final Context context;
    /**
     * A drawable resource id; 0, the default, leaves the button without a background.
     */
    private int background;
    private String text;
    /**
     * The defaults are white text, a width that wraps the text, and the full row height.
     */
    private int textColor = Color.WHITE;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.MATCH_PARENT;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setBackgroundDrawable(int resId) {
        background = resId;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    /**
     * A size in pixels, or a LayoutParams constant such as WRAP_CONTENT or MATCH_PARENT.
     */
    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    Context getContext() {
        return context;
    }

    int getBackground() {
        return background;
    }

    String getText() {
        return text;
    }

    int getTextColor() {
        return textColor;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }
}
