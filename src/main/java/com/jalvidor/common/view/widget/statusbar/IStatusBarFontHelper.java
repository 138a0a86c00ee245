/*
 * Contract for changing the status bar icon shade on one activity, returning whether the change
 * was applied.
 */
package com.jalvidor.common.view.widget.statusbar;

import android.app.Activity;

public interface IStatusBarFontHelper
{
    boolean setStatusBarLightMode(Activity activity, boolean enabled);
}
