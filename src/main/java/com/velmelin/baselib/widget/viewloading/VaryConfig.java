/*
 * Carries the settings VaryViewHelper reads each time it fills its state view; all fields are
 * final and package-private, set only through VaryConfigBuilder.
 */
package com.velmelin.baselib.widget.viewloading;

import android.view.View;

/**
 * How a screen's empty and error states look: which buttons show, their texts and what the error button
 * does. Made by VaryConfigBuilder; a null text or listener means the default.
 */
public class VaryConfig {
    /**
     * A View visibility constant, passed straight to the button's setVisibility in the empty
     * state.
     */
    final int emptyBtnVisible;
    final int errorBtnVisible;
    final String textEmpty;
    final String textErrorBtn;
    final View.OnClickListener errorClickListener;

    VaryConfig(int emptyBtnVisible, int errorBtnVisible, String textEmpty, String textErrorBtn,
               View.OnClickListener errorClickListener) {
        this.emptyBtnVisible = emptyBtnVisible;
        this.errorBtnVisible = errorBtnVisible;
        this.textEmpty = textEmpty;
        this.textErrorBtn = textErrorBtn;
        this.errorClickListener = errorClickListener;
    }
}
