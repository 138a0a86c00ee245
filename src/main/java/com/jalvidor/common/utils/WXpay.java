// Billing stand-in for WeChat pay (its SDK can't be had here): every payment reports unpaid.
package com.jalvidor.common.utils;

import android.app.Activity;
import android.util.Log;

/**
 * 微信支付：pays nothing and tells the user the order stays unpaid.
 */
public class WXpay {
    private static final String TAG = "WXpay";

    /**
     * Used only to show the toast.
     */
    private final Activity activity;

    public WXpay(Activity activity) {
        this.activity = activity;
    }

    /**
     * Takes the server's payment order; no payment is made, the result is unpaid.
     */
    public void pay(String appId, String partnerId, String prepayId, String packageValue, String nonceStr,
                    String timeStamp, String sign) {
        // Only the prepay id is logged, at debug level.
        Log.d(TAG, "unpaid: prepayid=" + prepayId);
        // Nothing is returned or called back, so the caller gets no payment result and the order
        // stays unpaid.
        ToastUtils.showCustomMessage(activity, "微信支付不可用，未支付");
    }
}
