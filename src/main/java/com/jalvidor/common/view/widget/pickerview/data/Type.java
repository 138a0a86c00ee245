package com.jalvidor.common.view.widget.pickerview.data;

/**
 * Which wheels a {@link com.jalvidor.common.view.widget.pickerview.TimePickerDialog} shows.
 */
public enum Type {
    /** Year, month, day, hour and minute. */
    ALL,
    /** Year, month and day. */
    YEAR_MONTH_DAY
}
