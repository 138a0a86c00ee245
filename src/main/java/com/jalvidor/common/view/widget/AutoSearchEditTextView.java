/*
 * EditText that reports searches in two ways: pressing ENTER calls the click-search listener at
 * once, and typing schedules an auto search that fires delayed milliseconds after the last change.
 * Each non-empty change cancels the pending searchRunnable before posting it again. The runnable
 * reads currentText when it runs, so only the latest text is sent. Clearing the field calls
 * autoSearch with an empty string at once, and removeHandlMessages drops every pending callback.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.velmelin.baselib.SystemTool;

public class AutoSearchEditTextView extends EditText implements TextWatcher, View.OnKeyListener {


    /**
     * Debounce delay in milliseconds, read at each post, so a change applies from the next
     * scheduled search. Example: typing a, then ab within 2000 ms, sends one autoSearch with ab,
     * 2000 ms after the b.
     */
    public int delayed = 2000;
    private String currentText;

    private OnClickSearchListener onClickSearchListener;
    private OnAutoSearchListener onAutoSearchListener;

    /**
     * A Handler made with no arguments binds to the looper of the thread that creates the view, so
     * the delayed search runs on that thread.
     */
    Handler handler = new Handler() {

    };

    public AutoSearchEditTextView(Context context) {
        super(context);
        initListeners();
    }


    public AutoSearchEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners();

    }

    public AutoSearchEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initListeners();

    }


    /**
     * set auto search listener
     * @param autoSearchListener
     */
    public void setOnAutoSearchListener(OnAutoSearchListener autoSearchListener) {
        this.onAutoSearchListener = autoSearchListener;
    }

    /**
     * set search click listener
     * @param clickSearchListener
     */
    public void setOnClickSearchListener(OnClickSearchListener clickSearchListener) {
        this.onClickSearchListener = clickSearchListener;
    }


    private void initListeners() {
        this.setOnKeyListener(this);
        this.addTextChangedListener(this);
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Both key down and key up report ENTER, so only key down runs the search. Returning
        // false leaves the key to the default handling.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            performSearch();
        }
        return false;
    }

    private void performSearch() {
        // Empty text still reaches the click listener, but the keyboard stays open and any pending
        // auto search is not cancelled.
        if (TextUtils.isEmpty(getText().toString().trim())) {
            if (onClickSearchListener != null) {
                onClickSearchListener.clickSearch(getText().toString().trim());
            }
        } else {
            if (onClickSearchListener != null) {
                SystemTool.hideKeyboardSafe(getContext());
                // Cancelling first keeps the queued auto search from sending the same query again
                // after the explicit search.
                handler.removeCallbacks(searchRunnable);
                onClickSearchListener.clickSearch(getText().toString().trim());
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        currentText = s.toString();
        // Without an auto-search listener nothing is scheduled, so text changes have no effect.
        if (!TextUtils.isEmpty(currentText)) {
            if (onAutoSearchListener != null) {
                handler.removeCallbacks(searchRunnable);
                handler.postDelayed(searchRunnable, delayed);
            }

        } else {
            if (onAutoSearchListener != null) {
                onAutoSearchListener.autoSearch("");
            }
        }
    }

    Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            if (onAutoSearchListener != null) {
                onAutoSearchListener.autoSearch(currentText);
            }
        }
    };


    /**
     * 搜索按钮点击回调
     */
    public interface OnClickSearchListener {
        void clickSearch(String text);
    }

    /**
     * 输入完成后自动搜索回调
     */
    public interface OnAutoSearchListener {
        void autoSearch(String text);
    }

    public void removeHandlMessages() {
        if (handler != null) {
            // A null token removes every callback and message on this handler, including
            // searchRunnable.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
