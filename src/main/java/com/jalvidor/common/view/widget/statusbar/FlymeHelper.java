/*
 * Switches the status bar icons between dark and light by setting or clearing a vendor-specific
 * bit in the window's layout parameters through reflection.
 */
package com.jalvidor.common.view.widget.statusbar;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

public class FlymeHelper implements IStatusBarFontHelper
{
    public FlymeHelper()
    {

    }

    @Override
    public boolean setStatusBarLightMode(Activity activity, boolean enabled)
    {
        Window window = activity.getWindow();
        if (window != null)
        {
            try
            {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag constant is static, so it is read with a null instance, while the flag
                // set is read from this window's parameters.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (enabled)
                {
                    // Setting the bit asks for dark icons; clearing it leaves every other bit in
                    // place.
                    value |= bit;
                }
                else
                {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The changed parameters only take effect once they are handed back to the window.
                window.setAttributes(lp);
                return true;
            } catch (Exception e)
            {
                // Any reflection failure, such as the fields not existing on the device, ends in a
                // false return.
                e.printStackTrace();
            }
        }
        return false;
    }
}
