/*
 * Asks the user to confirm calling the support number in a two-button dialog and, on confirmation,
 * dismisses it and opens the dialer with that number filled in. ACTION_DIAL only prefills the
 * number, so the user still places the call. A null context does nothing.
 */
package com.jalvidor.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.velmelin.dialoglib.dialog.listener.OnBtnClickL;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;

public class JalvidorCallUtil {
    public static void dialSupport(final Context mContext) {
        if (mContext != null) {
            if (!TextUtils.isEmpty("400-000-0000")) {
                final NormalDialog dialog = DialogUtils.showDoubleNoTitleDialog(mContext, "确定拨打 客服 电话吗？");
                dialog.contentTextSize(15.0F);
                // The listener passed second is the one that dials; null is passed in the first
                // slot.
                dialog.setOnBtnClickL(null, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-000-0000"));
                        mContext.startActivity(intent);
                    }
                });
                dialog.show();
            }
        }

    }
}
