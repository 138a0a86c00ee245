/*
 * Keeps one extra view over the top of an activity's decor view. The view is created lazily on the
 * first enable, and callers can then show, hide and colour it. Enable must come before colouring,
 * because the colour call does nothing while no view exists.
 */
package com.jalvidor.common.view.widget;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Tints the area behind a translucent status bar: a view as tall as the status bar laid at the
 * top of the window's decor view, shown while the tint is enabled and coloured by the resource
 * given.
 */
public class SystemBarTintManager {
    private final Activity activity;
    private View statusBarTintView;

    public SystemBarTintManager(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        // The view is created once, and only on API 19 and up. On older devices, or when the first
        // call disables, nothing is added and later calls find no view.
        if (enabled && statusBarTintView == null && Build.VERSION.SDK_INT >= 19) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            statusBarTintView = new View(activity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight());
            params.gravity = Gravity.TOP;
            decor.addView(statusBarTintView, params);
        }
        if (statusBarTintView != null) {
            // Later calls only toggle visibility, so the same view and its colour are reused.
            statusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public void setStatusBarTintResource(int res) {
        if (statusBarTintView != null) {
            statusBarTintView.setBackgroundColor(ContextCompat.getColor(activity, res));
        }
    }

    private int getStatusBarHeight() {
        // Reads the platform's own status bar height dimension. getIdentifier returns 0 when that
        // dimension is missing, which gives a view of zero height.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
