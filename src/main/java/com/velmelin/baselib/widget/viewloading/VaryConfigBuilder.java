/*
 * Collects settings through setters that each return this for chaining, then copies the current
 * values into a new VaryConfig on each createVaryConfig call, so later setter calls don't alter
 * configs already built.
 */
package com.velmelin.baselib.widget.viewloading;

import android.view.View;

/**
 * Builds a VaryConfig. Both buttons show unless told otherwise.
 */
public class VaryConfigBuilder {
    private int emptyBtnVisible = View.VISIBLE;
    private int errorBtnVisible = View.VISIBLE;
    /**
     * Null unless set, which makes VaryViewHelper fall back to its string resources.
     */
    private String textEmpty;
    private String textErrorBtn;
    private View.OnClickListener errorClickListener;

    public VaryConfigBuilder setEmptyBtnVisible(int visible) {
        this.emptyBtnVisible = visible;
        return this;
    }

    /**
     * Takes a View visibility constant for the error state's button.
     */
    public VaryConfigBuilder setErrotBtnVisible(int visible) {
        this.errorBtnVisible = visible;
        return this;
    }

    public VaryConfigBuilder setTextEmpty(String textEmpty) {
        this.textEmpty = textEmpty;
        return this;
    }

    public VaryConfigBuilder setTextErrorBtn(String textErrorBtn) {
        this.textErrorBtn = textErrorBtn;
        return this;
    }

    public VaryConfigBuilder setErrorClickListener(View.OnClickListener listener) {
        this.errorClickListener = listener;
        return this;
    }

    public VaryConfig createVaryConfig() {
        return new VaryConfig(emptyBtnVisible, errorBtnVisible, textEmpty, textErrorBtn, errorClickListener);
    }
}
