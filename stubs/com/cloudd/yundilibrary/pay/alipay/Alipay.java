// Billing stand-in for Alipay (not served here): every payment answers unpaid, as a message to the caller's handler.
package com.cloudd.yundilibrary.pay.alipay;

import android.app.Activity;
import android.os.Handler;

public class Alipay {
    public static final int SDK_PAY_FLAG = 1;
    /** Alipay's result status for a payment the user did not complete. */
    public static final String UNPAID = "6001";

    private final Handler handler;

    public Alipay(Activity activity, Handler handler) {
        this.handler = handler;
    }

    public void pay(String payInfo) {
        handler.obtainMessage(SDK_PAY_FLAG, "resultStatus={" + UNPAID + "};memo={unpaid};result={}").sendToTarget();
    }
}
