/*
 * Callbacks that FabScrollListener fires once per hide and once per show of the watched view.
 */
package com.jalvidor.user.interfaces;

public interface HideScrollListener {
    void onHide();
    void onShow();
}
