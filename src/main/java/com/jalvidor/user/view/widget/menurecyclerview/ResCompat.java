/*
 * Calls Resources and View methods whose signatures differ across API levels. It looks each one up
 * through reflection and picks the newer form by checking Build.VERSION.SDK_INT. Any failure
 * during lookup or invocation is swallowed: getDrawable then returns null, getColor returns
 * Color.BLACK, and the setters leave the view unchanged. The int-id setBackground overload first
 * resolves the drawable with getDrawable, then hands it to the Drawable overload.
 */
package com.jalvidor.user.view.widget.menurecyclerview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Method;

public class ResCompat {

    public static Drawable getDrawable(Context context, int resID){
        return getDrawable(context, resID, null);
    }

    public static Drawable getDrawable(Context context, int id, Resources.Theme theme){
        Resources res = context.getResources();
        Class<?> temp = res.getClass();
        // From API 21 the theme-aware getDrawable(int, Theme) is used, and a null theme is passed
        // straight through.
        if (Build.VERSION.SDK_INT >= 21){
            try {
                Method method = temp.getMethod("getDrawable", int.class, Resources.Theme.class);
                method.setAccessible(true);
                return (Drawable) method.invoke(res, id, theme);
            } catch (Throwable e1) {

            }
        } else {
            try {
                Method method = temp.getMethod("getDrawable", int.class);
                method.setAccessible(true);
                return (Drawable) method.invoke(res, id);
            } catch (Throwable e1) {

            }
        }
        // Reached only when the reflective call threw. One example is a missing resource id, where
        // Resources.NotFoundException arrives wrapped in an InvocationTargetException.
        return null;
    }

    public static int getColor(Context context, int id){
        return getColor(context, id, null);
    }

    public static int getColor(Context context, int id, Resources.Theme theme){
        Resources res = context.getResources();
        Class<?> temp = res.getClass();
        // getColor(int, Theme) exists from API 23; older versions use the one-argument form.
        if (Build.VERSION.SDK_INT >= 23){
            try {
                Method method = temp.getMethod("getColor", int.class, Resources.Theme.class);
                method.setAccessible(true);
                // The boxed Integer result is unboxed into the ARGB int.
                return (Integer) method.invoke(res, id, theme);
            } catch (Throwable e1) {

            }
        } else {
            try {
                Method method = temp.getMethod("getColor", int.class);
                method.setAccessible(true);
                return (Integer) method.invoke(res, id);
            } catch (Throwable e1) {

            }
        }
        // On failure the method returns opaque black, which callers cannot tell apart from a real
        // black colour resource.
        return Color.BLACK;
    }

    public static void setBackground(View v, int id){
        setBackground(v, getDrawable(v.getContext(), id));
    }

    public static void setBackground(View v, Drawable d){
        // setBackground exists from API 16; earlier versions only have setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16){
            setBackground("setBackground", v, d);
        } else {
            setBackground("setBackgroundDrawable", v, d);
        }
    }

    public static void setBackground(String name, View v, Drawable d){
        try {
            Class<? extends View> temp = v.getClass();
            // getMethod also finds public inherited methods, so the View method is found on any
            // subclass.
            Method m = temp.getMethod(name, new Class[]{Drawable.class});
            m.setAccessible(true);
            m.invoke(v, d);
        } catch (Throwable e1) {

        }
    }


    public static void setTextAppearance(TextView v, int id){
        Class<? extends TextView> temp = v.getClass();
        // From API 23 the (Context, int) overload is invoked with the view's own context; below
        // that, the int-only overload is invoked.
        if (Build.VERSION.SDK_INT >= 23){
            try {
                Method method = temp.getMethod("setTextAppearance", Context.class, int.class);
                method.setAccessible(true);
                method.invoke(v, v.getContext(), id);
            } catch (Throwable e1) {

            }
        } else {
            try {
                Method method = temp.getMethod("setTextAppearance", int.class);
                method.setAccessible(true);
                method.invoke(v, id);
            } catch (Throwable e1) {

            }
        }
    }
}
