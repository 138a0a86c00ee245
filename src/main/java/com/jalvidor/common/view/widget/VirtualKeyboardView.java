/*
 * Builds a vertical layout in code: a bar of fixed height on top and a key grid below it. The grid
 * is filled from a list of single-entry maps through KeyBoardAdapter. The view wires no listeners
 * of its own. Callers reach the bar, the grid and the list through the getters to handle closing
 * and key taps, and map a grid position to its key by the order of the keys array.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvidor.common.view.adapter.KeyBoardAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A numeric keyboard: a bar that closes it ({@link #getLayoutBack()}) above a 3-column grid of
 * keys ({@link #getGridView()}). Positions 0-8 are the digits 1-9, 9 is the decimal point, 10 is 0
 * and 11 is backspace; {@link #getValueList()} holds each key's label under "name".
 */
public class VirtualKeyboardView extends LinearLayout {
    private final RelativeLayout layoutBack;
    private final GridView gridView;
    /**
     * The same list object is handed to the adapter and returned by getValueList, with one map per
     * grid position.
     */
    private final ArrayList<Map<String, String>> valueList = new ArrayList<>();

    public VirtualKeyboardView(Context context) {
        this(context, null);
    }

    public VirtualKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#f2f2f2"));
        float density = getResources().getDisplayMetrics().density;

        layoutBack = new RelativeLayout(context);
        TextView close = new TextView(context);
        close.setText("\u2228");
        close.setTextColor(Color.parseColor("#666666"));
        close.setGravity(Gravity.CENTER);
        // The bar is 36dp tall, converted with the density; at density 3 that is 108px.
        layoutBack.addView(close, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (36 * density)));
        addView(layoutBack, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // This order fixes the grid positions that callers rely on. With 3 columns, position p
        // below 9 is the digit p+1, and the last row is ".", "0" and an empty label.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "0", ""};
        for (String key : keys) {
            Map<String, String> map = new HashMap<>();
            map.put("name", key);
            valueList.add(map);
        }
        gridView = new GridView(context);
        gridView.setNumColumns(3);
        // A 1dp gap rounded down but kept at least 1px: density 0.75 gives 1, and density 2.625
        // gives 2.
        int spacing = Math.max(1, (int) density);
        gridView.setHorizontalSpacing(spacing);
        gridView.setVerticalSpacing(spacing);
        gridView.setAdapter(new KeyBoardAdapter(context, valueList));
        addView(gridView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public RelativeLayout getLayoutBack() {
        return layoutBack;
    }

    public GridView getGridView() {
        return gridView;
    }

    public ArrayList<Map<String, String>> getValueList() {
        return valueList;
    }
}
