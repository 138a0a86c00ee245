/*
 * Single-method callback taking an int id; ShareBottomDialog's first constructor accepts one.
 */
package com.jalvidor.common.utils.sharedialog;

public interface OnShareListener {
    void OnClick(int id);
}
