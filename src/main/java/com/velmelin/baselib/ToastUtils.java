/*
 * Shows one short custom toast at a time. A call from a background thread is reposted to the main
 * looper and re-enters the same method there. On the main thread the layout is inflated, any
 * previous toast is cancelled, and the new toast replaces it in the static field.
 */
package com.velmelin.baselib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows a message in the app's own toast layout, centred. A new message replaces the one showing;
 * calls from other threads are moved to the main thread.
 */
public class ToastUtils {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The last toast shown; it is only touched on the main thread, so no locking is needed.
     */
    private static Toast toast;

    public static void showCustomMessage(int resId) {
        showCustomMessage(AppController.getInstance().getString(resId));
    }

    public static void showCustomMessage(final String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showCustomMessage(message);
                }
            });
            return;
        }
        // The application context keeps the toast from holding on to an activity.
        Context context = AppController.getInstance().getApplicationContext();
        // The root is null because a toast view has no parent to attach to.
        View layout = LayoutInflater.from(context).inflate(R.layout.toast, null);
        ((TextView) layout.findViewById(R.id.content)).setText(message);
        if (toast != null) {
            toast.cancel();
        }
        toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(layout);
        toast.show();
    }
}
