/*
 * A composite verification-code button: it inflates a layout holding a button and a progress bar,
 * forwards enabled state and click listeners to the inner button, and picks its label from a type
 * constant in setType. The countdown type schedules a one-second repeating task on a shared thread
 * pool; each tick posts a label update to the UI thread, and the sixtieth tick switches to the
 * resend state, re-enables the button and cancels the task. cancle stops a running countdown
 * early.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.velmelin.baselib.AppController;
import com.velmelin.baselib.thread.ThreadPoolClient;
import com.jalvidor.common.R;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ObtainVerifycodeBtn extends LinearLayout {

    public static final int TYPE_NOMAL = 0;
    public static final int TYPE_SENDING = 1;
    public static final int TYPE_COUNT_BACKWARDS = 2;
    public static final int TYPE_VERIFY_SUC = 3;
    public static final int TYPE_RESEND = 4;

    /**
     * Seconds counted by the countdown task; it is written on the pool thread and reset to 0 only
     * when it reaches 60.
     */
    int elapsedSeconds = 0;
    /**
     * Handle of the scheduled countdown; the task uses it to cancel itself, and cancle uses it to
     * stop the task early.
     */
    ScheduledFuture countdownFuture;

    private Button sendButton;
    private ProgressBar sendingProgress;

    public ObtainVerifycodeBtn(Context context) {
        this(context, null);
    }

    public ObtainVerifycodeBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ObtainVerifycodeBtn(Context context, AttributeSet attrs, int styleId) {
        super(context, attrs, styleId);
        // The layout is inflated with no parent and then added with full width and wrapped height,
        // so these params replace any that the layout's own root declares.
        View layView = LayoutInflater.from(context).inflate(R.layout.widget_obtain_verify_code, null, false);
        addView(layView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // These lookups find the button and progress bar only because the inflated child was added
        // on the line before.
        sendButton = (Button) findViewById(R.id.obtain_verification_code_btn);
        sendingProgress = (ProgressBar) findViewById(R.id.progressBar);
    }

    /**
     * Only the inner button is toggled; super is not called, so this layout's own enabled flag
     * stays as it was.
     */
    @Override
    public void setEnabled(boolean isEnabled) {
        sendButton.setEnabled(isEnabled);
    }

    /**
     * Clicks are delivered from the inner button, not from this layout, so the listener's view
     * argument is the button.
     */
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        sendButton.setOnClickListener(onClickListener);
    }

    /**
     * The progress bar is hidden first so that only TYPE_SENDING shows it; an unknown type just
     * hides it, and TYPE_COUNT_BACKWARDS leaves the text to the countdown task.
     */
    public void setType(int type) {
        sendingProgress.setVisibility(View.GONE);
        switch (type) {
            case TYPE_NOMAL:
                sendButton.setText(R.string.obtain_identifying_code);
                break;
            case TYPE_SENDING:
                sendButton.setText(R.string.obtain_identifying_code_ing);
                sendingProgress.setVisibility(View.VISIBLE);
                break;
            case TYPE_COUNT_BACKWARDS:
                startCountdown();
                break;
            case TYPE_VERIFY_SUC:
                sendButton.setText(R.string.obtain_identifying_code_succ);
                break;
            case TYPE_RESEND:
                sendButton.setText(R.string.obtain_identifying_code_resend);
                break;
        }
    }

    /**
     * The task runs at once and then every second. Example: from elapsedSeconds 0, the first run
     * makes it 1 and the label ends in 59s.
     */
    private void startCountdown() {
        countdownFuture = ThreadPoolClient.getInstance().excuteScheduled(new Runnable() {
            @Override
            public void run() {
                elapsedSeconds += 1;
                // countdownFuture is read here on the sixtieth tick, well after excuteScheduled
                // has returned and assigned it.
                if (elapsedSeconds >= 60) {
                    elapsedSeconds = 0;
                    // UI changes go through post because this code runs on a pool thread, not the
                    // UI thread.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            setType(TYPE_RESEND);
                            sendButton.setEnabled(true);
                        }
                    });
                    countdownFuture.cancel(true);
                } else {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            sendButton.setEnabled(false);
                            // Example: after the 10th tick the label is the sent-code string
                            // followed by 50s, and the button stays disabled.
                            sendButton.setText(AppController.getInstance().getString(R.string.obtain_identifying_code_sended) + (60 - elapsedSeconds) + "s");
                        }
                    });
                }
            }
        }, 0, 1, TimeUnit.SECONDS);
    }

    /**
     * Does nothing if no countdown was started or it is already cancelled; the button's text and
     * enabled state are left as the last tick set them.
     */
    public void cancle() {
        if (countdownFuture != null) {
            if (!countdownFuture.isCancelled()) {
                countdownFuture.cancel(true);
            }
        }
    }
}
