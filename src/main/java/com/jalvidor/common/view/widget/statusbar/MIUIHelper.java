/*
 * Turns dark status bar text on or off by reading a vendor flag constant through reflection and
 * passing it to the window's setExtraFlags method.
 */
package com.jalvidor.common.view.widget.statusbar;

import android.app.Activity;
import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MIUIHelper implements IStatusBarFontHelper
{
    public MIUIHelper()
    {

    }

    @Override
    public boolean setStatusBarLightMode(Activity activity, boolean enabled)
    {
        Window window = activity.getWindow();

        if (window != null)
        {
            Class clazz = window.getClass();
            try
            {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object handed to getInt is not used.
                darkModeFlag = field.getInt(layoutParams);
                // setExtraFlags takes a new value and a mask, so only the bits in darkModeFlag
                // change.
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (enabled)
                {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏黑色字体
                }
                else
                {
                    // A value of 0 under the same mask clears just that bit.
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }

                return true;
            } catch (Exception e)
            {
                // A missing class, field or method lands here, and the method then returns false.
                e.printStackTrace();
            }
        }
        return false;
    }
}
