// Stand-in for AMap's com.amap.api.services.help.Inputtips (AMap's input-tip servers can't be had): every request gets AMap's no-result answer.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Knows no places of its own: a request answers, on the main thread as the SDK's asynchronous call
 * does, what AMap answers when nothing matches -- success (1000) with no tips.
 */
public final class Inputtips {
    private static final int SUCCESS = 1000;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int code);
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGetInputtips(new ArrayList<>(), SUCCESS);
            }
        });
    }
}
