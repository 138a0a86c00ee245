/*
 * Wraps an image with an optional status text in a relative layout. Callers fill the image through
 * getImageView. setText shows a string resource, or hides the text when given NULL, and the status
 * starts out hidden.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvidor.common.R;

/**
 * 验证的框
 *
 */
public class VerifyImageView extends RelativeLayout {
    /**
     * Sentinel for setText that hides the status text; any other value is used as a string
     * resource id.
     */
    public static final int NULL = -1;
    private ImageView imageView;
    private TextView statusView;

    public VerifyImageView(Context context) {
        this(context, null);
    }

    public VerifyImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.widget_verify_imageview, null, false);
        // The inner views are looked up after adding, so findViewById on this layout reaches them.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        imageView = (ImageView) findViewById(R.id.iv_verify);
        statusView = (TextView) findViewById(R.id.tv_status);
        // The status text starts hidden until a real resource id is given.
        setText(NULL);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setText(int resId) {
        if (NULL == resId) {
            statusView.setVisibility(View.GONE);
        } else {
            statusView.setVisibility(View.VISIBLE);
            statusView.setText(resId);
        }
    }
}
