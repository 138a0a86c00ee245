/*
 * Takes no arguments; NormalDialog binds one to each button by its position.
 */
package com.velmelin.dialoglib.dialog.listener;

/** Told when one button of a dialog is clicked. */
public interface OnBtnClickL {
    void onBtnClick();
}
