/*
 * Builds, in code, a dialog anchored at the bottom of the screen, with a bar holding cancel and
 * sure texts above a row of NumberPicker wheels, each wheel followed by its unit label. The
 * Builder writes straight into one dialog's private fields, and buildView reads them once while
 * the dialog is created, so settings made after that don't reach the wheels. A listener on the
 * year and month wheels resizes the day wheel to the length of the chosen month. The sure button
 * reads the wheels through getPickedMillseconds, passes the result to the listener and closes the
 * dialog.
 */
package com.jalvidor.common.view.widget.pickerview;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jalvidor.common.view.widget.pickerview.data.Type;
import com.jalvidor.common.view.widget.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * A bottom dialog of number wheels for a date (and, with {@link Type#ALL}, a time), between a
 * minimum and a maximum. The sure button hands the picked time, kept within the bounds, to the
 * {@link OnDateSetListener}; cancel just closes. Made with {@link Builder}.
 */
public class TimePickerDialog extends DialogFragment {
    private OnDateSetListener callBack;
    /**
     * Default bar texts. The Builder setters named ...StringId replace them and take the text
     * itself, not a resource id.
     */
    private String cancelText = "取消";
    private String sureText = "确定";
    /**
     * Unit labels shown after each wheel. They are empty by default, so each label then shows no
     * text.
     */
    private String yearText = "";
    private String monthText = "";
    private String dayText = "";
    private String hourText = "";
    private String minuteText = "";
    /**
     * When true, each wheel wraps from its last value back to its first.
     */
    private boolean cyclic = true;
    /**
     * Bounds in epoch milliseconds, 0 until set. The year wheel spans the year of min to the year
     * of max, and every returned time is clamped into [min, max].
     */
    private long minMillseconds;
    private long maxMillseconds;
    private long currentMillseconds;
    /**
     * Background of the button bar only.
     */
    private int themeColor = Color.parseColor("#3f8cf0");
    private Type type = Type.ALL;
    /**
     * Colour of the unit labels. The wheel text takes selectorColor instead.
     */
    private int normalColor = Color.GRAY;
    private int selectorColor = Color.BLACK;
    /**
     * Size in sp, used as is for the labels and converted to pixels for the wheels.
     */
    private int textSize = 15;

    /**
     * Filled by buildView. They are null before the dialog is created, and hour and minute stay
     * null for YEAR_MONTH_DAY.
     */
    private NumberPicker year, month, day, hour, minute;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // Removes the title so the content fills the dialog. The window is then pinned to the
        // bottom at full width and only as tall as its content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(buildView());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private View buildView() {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(getActivity());
        bar.setBackgroundColor(themeColor);
        TextView cancel = barButton(cancelText);
        View space = new View(getActivity());
        TextView sure = barButton(sureText);
        bar.addView(cancel);
        // The zero-width, weight-1 spacer takes all free width, pushing sure to the right edge and
        // leaving cancel on the left.
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(sure);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // Runs before dismiss, so the wheels are still in place while
                    // getPickedMillseconds reads them.
                    callBack.onDateSet(TimePickerDialog.this, getPickedMillseconds());
                }
                dismiss();
            }
        });

        LinearLayout wheels = new LinearLayout(getActivity());
        wheels.setGravity(Gravity.CENTER);
        Calendar min = calendar(minMillseconds);
        Calendar max = calendar(maxMillseconds);
        // The starting time is clamped into the bounds first. For example, with min 1000, max 5000
        // and current 9000, the result is max(1000, min(5000, 9000)) = 5000.
        Calendar now = calendar(Math.max(minMillseconds, Math.min(maxMillseconds, currentMillseconds)));
        // The month wheel always offers 1 to 12 even when the bounds cover only part of a year. A
        // pick outside the bounds is pulled back by getPickedMillseconds.
        year = wheel(wheels, min.get(Calendar.YEAR), max.get(Calendar.YEAR), now.get(Calendar.YEAR), yearText);
        // Calendar months run 0 to 11, hence the +1 here and the -1 when reading the wheel back.
        month = wheel(wheels, 1, 12, now.get(Calendar.MONTH) + 1, monthText);
        // The first day range comes from the starting month. fitDays keeps it in step after that.
        day = wheel(wheels, 1, now.getActualMaximum(Calendar.DAY_OF_MONTH), now.get(Calendar.DAY_OF_MONTH), dayText);
        if (type == Type.ALL) {
            hour = wheel(wheels, 0, 23, now.get(Calendar.HOUR_OF_DAY), hourText);
            minute = wheel(wheels, 0, 59, now.get(Calendar.MINUTE), minuteText);
        }
        // Sets the day wheel's top to the length of the chosen month. February gives 29 in 2024
        // and 28 in 2023. It is attached only to the year and month wheels, since changing the day
        // does not change the range.
        NumberPicker.OnValueChangeListener fitDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar c = Calendar.getInstance();
                // Clearing drops the current time fields so that only year, month and day 1 decide
                // the month length.
                c.clear();
                c.set(year.getValue(), month.getValue() - 1, 1);
                day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        year.setOnValueChangedListener(fitDays);
        month.setOnValueChangedListener(fitDays);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private TextView barButton(String text) {
        TextView button = new TextView(getActivity());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(16);
        // Turns 12 dp into pixels. At density 3.0 this gives 36 px on every side.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    /**
     * Adds a picker and then its label to the parent, so the call order in buildView sets the
     * left-to-right order of the wheels.
     */
    private NumberPicker wheel(LinearLayout parent, int min, int max, int value, String unit) {
        NumberPicker picker = new NumberPicker(getActivity());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // The value is set after the range so that it falls inside it.
        picker.setValue(value);
        picker.setWrapSelectorWheel(cyclic);
        // Keeps the picker's text field from taking focus, so touching a wheel does not open the
        // keyboard.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker text colour and size can only be set from API 29. On older systems the
        // wheels keep the default look.
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(selectorColor);
            // NumberPicker.setTextSize takes pixels, so sp is scaled by hand. For example, 15 sp
            // at scaledDensity 2.0 gives 30 px.
            picker.setTextSize(textSize * getResources().getDisplayMetrics().scaledDensity);
        }
        parent.addView(picker);
        TextView label = new TextView(getActivity());
        label.setText(unit);
        label.setTextSize(textSize);
        label.setTextColor(normalColor);
        parent.addView(label);
        return picker;
    }

    /**
     * Uses the default time zone and locale, as does every Calendar in this class.
     */
    private static Calendar calendar(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    /** The time on the wheels, moved into [min, max]. */
    public long getPickedMillseconds() {
        // Clearing zeroes seconds and milliseconds, so the result always falls on a whole minute.
        // The wheel fields must already be built, because year, month and day are read without a
        // null check.
        Calendar c = Calendar.getInstance();
        c.clear();
        // The day is capped at the day wheel's top. For YEAR_MONTH_DAY the missing hour and minute
        // wheels give 0, so the time is midnight.
        c.set(year.getValue(), month.getValue() - 1, Math.min(day.getValue(), day.getMaxValue()),
                hour != null ? hour.getValue() : 0, minute != null ? minute.getValue() : 0);
        // A pick past the bounds is moved to the nearest bound. If max is 15 December and the
        // wheels show 31 December, max itself is returned.
        return Math.max(minMillseconds, Math.min(maxMillseconds, c.getTimeInMillis()));
    }

    public static class Builder {
        /**
         * Each builder holds one dialog. Every call to build returns that same instance, and
         * setters called later still change it.
         */
        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setCallBack(OnDateSetListener callBack) {
            dialog.callBack = callBack;
            return this;
        }

        public Builder setCancelStringId(String text) {
            dialog.cancelText = text;
            return this;
        }

        public Builder setSureStringId(String text) {
            dialog.sureText = text;
            return this;
        }

        public Builder setYearText(String text) {
            dialog.yearText = text;
            return this;
        }

        public Builder setMonthText(String text) {
            dialog.monthText = text;
            return this;
        }

        public Builder setDayText(String text) {
            dialog.dayText = text;
            return this;
        }

        public Builder setHourText(String text) {
            dialog.hourText = text;
            return this;
        }

        public Builder setMinuteText(String text) {
            dialog.minuteText = text;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            dialog.cyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            dialog.minMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            dialog.maxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            dialog.currentMillseconds = millseconds;
            return this;
        }

        public Builder setThemeColor(int color) {
            dialog.themeColor = color;
            return this;
        }

        public Builder setType(Type type) {
            dialog.type = type;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            dialog.normalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            dialog.selectorColor = color;
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            dialog.textSize = size;
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
