/*
 * Click listener that ignores the clicked view and shows the you_have_no_auth toast message on
 * every click.
 */
package com.jalvidor.common.authority;

import android.view.View;

import com.velmelin.baselib.ToastUtils;
import com.jalvidor.common.R;

public class AuthCommonClicker implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        ToastUtils.showCustomMessage(R.string.you_have_no_auth);
    }
}
