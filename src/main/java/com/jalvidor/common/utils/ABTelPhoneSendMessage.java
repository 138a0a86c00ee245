/*
 * Opens the SMS composer addressed to the given number through an smsto: URI, and does nothing
 * when the context is null or the number is empty.
 */
package com.jalvidor.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class ABTelPhoneSendMessage {
    public static void send(Context context, String phoneNo) {
        if (context != null && !TextUtils.isEmpty(phoneNo)) {
            Intent it = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNo));
            context.startActivity(it);
        }
    }
}
