/*
 * Shows toasts centred on screen using the base library's toast layout, with the text set into its
 * content TextView. The int and (Context, String) overloads build a new short Toast on each call.
 * The String overload reuses one static Toast and a static Handler, restarting a two-second timer
 * that cancels and drops it, so calls within two seconds of each other share one Toast.
 */
package com.jalvidor.common.utils;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.velmelin.baselib.AppController;
import com.velmelin.baselib.R;
import com.velmelin.baselib.widget.thirdparty.DrawerToast;

public class ToastUtils {
    private static Toast toast;
    private static  DrawerToast drawerToast;
    /**
     * The no-argument Handler binds to the looper of the thread that loads this class, and
     * runnable runs there.
     */
    private static Handler handler = new Handler();
    /**
     * 自定义toast，用来替代系统默认toast
     */
    public static void showCustomMessage(int txt) {
        Context appContext = AppController.getInstance().getApplicationContext();
        // txt is a string resource id, resolved through the application context.
        String txts = appContext.getResources().getString(txt);
        // 获取LayoutInflater对象
        View toast = LayoutInflater.from(appContext).inflate(R.layout.toast,
                null);
        TextView mTextView = (TextView) toast.findViewById(R.id.content);
        mTextView.setText(appContext.getString(txt));
        Toast t = Toast.makeText(appContext, txts, Toast.LENGTH_SHORT);
        t.setView(toast); // 设置Toast要显示的View
        t.setGravity(Gravity.CENTER, 0, 0); // 设置Toast显示的位置，相当于xml中的android:gravity
        t.show();
    }

    public static void showCustomMessage(String message) {
        Context context = AppController.getInstance().getApplicationContext();
        // 获取LayoutInflater对象
        View toastLayout = LayoutInflater.from(context).inflate(R.layout.toast,
                null);
        TextView mTextView = (TextView) toastLayout.findViewById(R.id.content);
        mTextView.setText(message);
        // Each call restarts the countdown, so the shared toast is cancelled two seconds after the
        // last message.
        handler.removeCallbacks(runnable);
        if (toast == null) {
            toast = new Toast(context);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER,0,0);
        }
        toast.setView(toastLayout);
        handler.postDelayed(runnable, 2000);
        toast.show();
    }

    private static Runnable runnable = new Runnable() {
        @Override
        public void run() {
            toast.cancel();
            // Dropping the reference makes the next call build a new Toast.
            toast = null;
        }
    };

    /**
     * 自定义toast，用来替代系统默认toast
     */
    public static void showCustomMessage(Context context, String content) {
        // 获取LayoutInflater对象
        View toast = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.toast, null);
        TextView mTextView = (TextView) toast.findViewById(R.id.content);
        mTextView.setText(content);
        // Uses the caller's context rather than the application context.
        Toast t = Toast.makeText(context, content, Toast.LENGTH_SHORT);
        t.setView(toast); // 设置Toast要显示的View
        t.setGravity(Gravity.CENTER, 0, 0); // 设置Toast显示的位置，相当于xml中的android:gravity
        t.show();
    }

}
