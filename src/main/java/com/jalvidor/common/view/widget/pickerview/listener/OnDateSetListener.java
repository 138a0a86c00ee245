/*
 * Callback for the sure button of a TimePickerDialog, given the dialog and the picked time.
 */
package com.jalvidor.common.view.widget.pickerview.listener;

import com.jalvidor.common.view.widget.pickerview.TimePickerDialog;

/**
 * Receives the time picked in a {@link TimePickerDialog}, in epoch milliseconds.
 */
public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
