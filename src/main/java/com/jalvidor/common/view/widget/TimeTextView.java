/*
 * Shows a countdown in the text view, refreshed about once a second on the main thread. setTimes
 * works out the milliseconds left until an end time and, if that is positive, clears any pending
 * tick and posts one at once. Each tick writes the remaining time as HH:mm:ss, subtracts 1000 and
 * posts the next tick a second later, while the value is still positive. stop clears a shared flag
 * so the next tick hides the view instead of drawing, and detaching from the window drops pending
 * ticks.
 */
package com.jalvidor.common.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.jalvidor.common.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 倒计时显示控件
 *
 */
public class TimeTextView extends TextView {
    // 剩余时间，单位毫秒
    long remainingMillis;
    // 时间格式
    SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss");

    /**
     * Read on every tick. Once stop sets it false, the next tick hides the view and posts nothing
     * more, and nothing here sets it back to true.
     */
    private boolean running = true;

    public TimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeTextView(Context context) {
        super(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing what-0 messages ends the tick chain, because each tick posts the next one only
        // while it runs.
        tickHandler.removeMessages(0);
    }

    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    private Handler tickHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:

                    // 是否仍在计时
                    if (running) {
                        // Example: with 2500 left, the ticks show 2500, then 1500, then 500. The
                        // value then drops to -500, so no further tick is posted and the last text
                        // stays on screen.
                        if (remainingMillis > 0) {
                            setText(DateUtils.formatLongTime(remainingMillis, "HH:mm:ss"));

                            // 更新剩余时间
                            remainingMillis -= 1000;
                            // The delay matches the 1000 subtracted above, so the count falls one
                            // second per tick.
                            tickHandler.sendEmptyMessageDelayed(0, 1000);
                        }
                    } else {
                        setVisibility(View.GONE);
                    }
                    break;

                default:
                    break;
            }
        }
    };

    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    public void setTimes(long endTime) {
        // Time left against the device clock, with endTime in epoch milliseconds; an end time 90 s
        // ahead gives 90000.
        remainingMillis = endTime - new Date().getTime();
        if (remainingMillis > 0) {
            // Clearing first means a second call cannot start a parallel tick chain that would
            // count down twice as fast.
            tickHandler.removeMessages(0);
            tickHandler.sendEmptyMessage(0);
        }
    }

    public void stop() {
        running = false;
    }
}
