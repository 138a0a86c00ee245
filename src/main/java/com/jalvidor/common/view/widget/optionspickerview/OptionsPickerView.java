/*
 * Keeps the options and the selected indexes as plain fields, so setPicker and setSelectOptions
 * can be called before or after show. The dialog and its three NumberPickers are built on the
 * first show and reused afterwards. Every show, and every change of an earlier wheel, goes through
 * refresh, which rebuilds the lower wheels' lists from the upper selections and hides any wheel
 * that has nothing to show. Builder writes straight into the fields, and the style settings are
 * read only once, when show first builds the view.
 */
package com.jalvidor.common.view.widget.optionspickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jalvidor.common.view.widget.optionspickerview.model.IPickerViewData;

import java.util.List;

/**
 * A bottom dialog of up to three linked wheels, e.g. province, city and district: the second
 * wheel lists {@code options2.get(first)}, the third {@code options3.get(first).get(second)}, and
 * they follow as the wheels before them turn. An option shows its
 * {@link IPickerViewData#getPickerViewText()}, else its {@code toString()}. The submit button hands
 * the picked indexes to the {@link OnOptionsSelectListener}. Made with {@link Builder}.
 */
public class OptionsPickerView {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private String titleText = "";
    private String submitText = "确定";
    private String cancelText = "取消";
    private int dividerColor = Color.LTGRAY;
    private int textColorCenter = Color.BLACK;
    private int submitColor = Color.BLUE;
    private int cancelColor = Color.GRAY;
    /**
     * Wheel text size in sp, converted to pixels in wheel().
     */
    private int contentTextSize = 18;
    /**
     * Text size of the top bar's cancel, title and submit labels.
     */
    private int subCalSize = 16;
    private boolean cyclic1, cyclic2, cyclic3;
    /**
     * Read once, when the dialog is first built.
     */
    private boolean outSideCancelable = true;

    /**
     * Nested by index: options2.get(i) is the list under item i of options1, and
     * options3.get(i).get(j) is the list under item j of options2.get(i). Any level may be null or
     * short; refresh treats a missing list as empty.
     */
    private List<?> options1;
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;
    /**
     * The last known wheel indexes. refresh writes back the index each wheel actually shows, which
     * keeps them in range.
     */
    private int select1, select2, select3;

    private Dialog dialog;
    /**
     * Null until the first show. The setters check this to decide whether they can refresh yet.
     */
    private NumberPicker wheel1, wheel2, wheel3;

    private OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<?> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        // Before the first show the lists are only stored; show applies them.
        if (wheel1 != null) {
            refresh();
        }
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    /**
     * An index that does not fit its list falls back to 0 in fill.
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        select1 = option1;
        select2 = option2;
        select3 = option3;
        if (wheel1 != null) {
            refresh();
        }
    }

    public void show() {
        // Built once; later shows reuse the same dialog and wheels and only refresh their content.
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(buildView());
            dialog.setCanceledOnTouchOutside(outSideCancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                // Bottom gravity together with full width places the dialog as a sheet along the
                // bottom edge of the screen.
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        // Runs on every show, so options or selections set while the dialog was hidden are
        // applied.
        refresh();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    private View buildView() {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(cancelText, cancelColor);
        TextView title = barText(titleText, Color.BLACK);
        title.setGravity(Gravity.CENTER);
        final TextView submit = barText(submitText, submitColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        View divider = new View(context);
        divider.setBackgroundColor(dividerColor);
        // A 1dp line, at least 1px high.
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));

        LinearLayout wheels = new LinearLayout(context);
        wheel1 = wheel(wheels, cyclic1);
        wheel2 = wheel(wheels, cyclic2);
        wheel3 = wheel(wheels, cyclic3);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // A new first choice invalidates the lower ones, so they restart at 0 before the
                // lists below are rebuilt.
                select1 = newVal;
                select2 = 0;
                select3 = 0;
                refresh();
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The same rule one level down: only the third wheel restarts.
                select2 = newVal;
                select3 = 0;
                refresh();
            }
        });
        wheel3.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The last wheel has nothing below it, so no refresh is needed.
                select3 = newVal;
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reads the wheels themselves, not the stored fields, and a hidden wheel
                    // reports 0.
                    listener.onOptionsSelect(wheel1.getValue(),
                            wheel2.getVisibility() == View.VISIBLE ? wheel2.getValue() : 0,
                            wheel3.getVisibility() == View.VISIBLE ? wheel3.getValue() : 0, submit);
                }
                // The dialog closes whether or not there is a listener.
                dismiss();
            }
        });
        return root;
    }

    private TextView barText(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(subCalSize);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private NumberPicker wheel(LinearLayout parent, boolean cyclic) {
        NumberPicker picker = new NumberPicker(context);
        picker.setWrapSelectorWheel(cyclic);
        // Blocks focus on the picker's edit field, so the wheel scrolls but no keyboard opens for
        // typing a value.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker's setTextColor and setTextSize exist only from API 29; earlier devices keep
        // the wheel's default look.
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(textColorCenter);
            // setTextSize takes pixels: 18sp at a scaled density of 3 is 54px.
            picker.setTextSize(contentTextSize * context.getResources().getDisplayMetrics().scaledDensity);
        }
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Fills the wheels from the options and the selection, each wheel from the ones before it. */
    private void refresh() {
        select1 = fill(wheel1, options1, select1);
        // When options2 is null or select1 is past its end, the second wheel gets no list and
        // hides. For example, select1 2 with an options2 of size 2 hides wheel2.
        List<?> second = options2 != null && select1 < options2.size() ? options2.get(select1) : null;
        select2 = fill(wheel2, second, select2);
        List<?> third = null;
        // The third list needs both earlier indexes. For example, select1 1 and select2 3 pick
        // options3.get(1).get(3), while a null or short inner list hides wheel3.
        if (options3 != null && select1 < options3.size()) {
            List<? extends List<?>> cities = options3.get(select1);
            third = cities != null && select2 < cities.size() ? cities.get(select2) : null;
        }
        select3 = fill(wheel3, third, select3);
    }

    /** Shows the items on the wheel, hiding it when there are none; returns the index kept. */
    private static int fill(NumberPicker wheel, List<?> items, int selected) {
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            return 0;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            Object item = items.get(i);
            // Labels prefer the IPickerViewData text and otherwise use String.valueOf, so a null
            // item shows as "null".
            String label = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                    : String.valueOf(item);
            // Every row gets a non-empty label; empty or null text becomes a single space.
            labels[i] = TextUtils.isEmpty(label) ? " " : label;
        }
        // An index outside the new list falls back to 0: selected 5 with 3 labels shows item 0.
        int index = selected >= 0 && selected < labels.length ? selected : 0;
        // The old labels must go before the range shrinks below their count.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        // NumberPicker needs the array to cover max - min + 1 values or it throws. Here the two
        // are equal because the range was just set from labels.length.
        wheel.setDisplayedValues(labels);
        wheel.setValue(index);
        // Shown again, since an earlier refresh may have hidden it.
        wheel.setVisibility(View.VISIBLE);
        return index;
    }

    public interface OnOptionsSelectListener {
        /**
         * Receives the indexes of the three wheels and the submit view that was tapped.
         */
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    /**
     * Writes into the picker's fields directly, and build hands back that same instance, so
     * building twice gives one shared picker.
     */
    public static class Builder {
        private final OptionsPickerView picker;

        public Builder(Context context, OnOptionsSelectListener listener) {
            picker = new OptionsPickerView(context, listener);
        }

        public Builder setTitleText(String text) {
            picker.titleText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            picker.submitText = text;
            return this;
        }

        public Builder setDividerColor(int color) {
            picker.dividerColor = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            picker.textColorCenter = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            picker.submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            picker.cancelColor = color;
            return this;
        }

        public Builder setContentTextSize(int size) {
            picker.contentTextSize = size;
            return this;
        }

        public Builder setSubCalSize(int size) {
            picker.subCalSize = size;
            return this;
        }

        /** Kept for callers; the wheels space their rows themselves. */
        public Builder setLineSpacingMultiplier(float multiplier) {
            return this;
        }

        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            picker.cyclic1 = cyclic1;
            picker.cyclic2 = cyclic2;
            picker.cyclic3 = cyclic3;
            return this;
        }

        public Builder setSelectOptions(int option1) {
            // Sets only the first index; the lower wheels start at 0.
            picker.select1 = option1;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            // Applied when show first creates the dialog.
            picker.outSideCancelable = cancelable;
            return this;
        }

        public OptionsPickerView build() {
            return picker;
        }
    }
}
