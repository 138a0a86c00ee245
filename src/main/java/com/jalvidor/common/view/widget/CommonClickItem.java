/*
 * A row view that inflates `widget_common_click_item` and fills its title and description from the
 * `textTitle` and `textDescrib` XML attributes, showing an empty string when either is missing.
 * The one- and two-argument constructors chain to the three-argument one.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvidor.common.R;

public class CommonClickItem extends LinearLayout{

    TextView titleView;
    TextView describeView;

    public CommonClickItem(Context context) {
        this(context,null);
    }

    public CommonClickItem(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CommonClickItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated without a parent and added with full width, so the `findViewById` calls below
        // resolve ids inside this row.
        View rootView = layoutInflater.inflate(R.layout.widget_common_click_item,null,false);
        addView(rootView,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));

        titleView = (TextView) findViewById(R.id.tv_title);
        describeView = (TextView) findViewById(R.id.tv_discrib);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.CommonClickItem,0,0);
        String textTitle = typedArray.getString(R.styleable.CommonClickItem_textTitle);
        String textDescrib = typedArray.getString(R.styleable.CommonClickItem_textDescrib);

        // `getString` gives null when the attribute is absent.
        if (textTitle == null)
            textTitle = "";

        if (textDescrib == null)
            textDescrib = "";

        titleView.setText(textTitle);
        describeView.setText(textDescrib);
        // The `TypedArray` is returned once both strings are read. It must not be used after this.
        typedArray.recycle();
    }
}
