/*
 * A centered dialog with no added behavior, passing the name string to the base dialog as its
 * model.
 */
package com.jalvidor.common.view.widget.windowdialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * 我的二维码
 */
public class MyQRCodeDialog extends BaseCustomCenterDialog<String> {
	public MyQRCodeDialog(Context context, Activity activity, View view, String name, String appType) {
		super(context, activity, view, name, appType);

	}


}
