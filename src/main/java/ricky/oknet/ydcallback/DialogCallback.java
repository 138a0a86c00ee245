/*
 * Wraps a JsonCallback with a spinner ProgressDialog that stays visible from onBefore until
 * onAfter. Both constructors build the same dialog and differ only in whether an explicit Type is
 * forwarded to JsonCallback. Each override runs the superclass step first, then shows or hides the
 * dialog.
 */
package ricky.oknet.ydcallback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.annotation.Nullable;
import android.view.Window;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

import ricky.oknet.OkHttpUtils;
import ricky.oknet.request.BaseRequest;

public abstract class DialogCallback<T> extends JsonCallback<T> {

	private ProgressDialog progressDialog;

	/**
	 * Shared by both constructors so the dialog setup lives in one place. It needs an Activity
	 * because a ProgressDialog is attached to an Activity window.
	 */
	private void initDialog(Activity context) {
		progressDialog = new ProgressDialog(context);
		progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("请求网络中...");
	}

	public DialogCallback(OkHttpUtils okHttpUtils, final Activity context) {
		super(okHttpUtils);
		initDialog(context);
	}

	/**
	 * The type argument goes straight to the JsonCallback constructor. This dialog code does not
	 * use it.
	 */
	public DialogCallback(OkHttpUtils okHttpUtils, final Activity context, Type type) {
		super(okHttpUtils, type);
		initDialog(context);
	}

	@Override public void onBefore(BaseRequest request) {
		// The superclass onBefore runs before the dialog appears. Both the show here and the
		// dismiss in onAfter are guarded by isShowing, so repeated calls do not show or dismiss
		// twice.
		super.onBefore(request);
		if (progressDialog != null && !progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	@Override
	public void onAfter(boolean isFromCache, @Nullable T t, Call call, @Nullable Response response, @Nullable Exception e) {
		// The superclass onAfter runs first, and the dialog is dismissed afterwards. The dismiss
		// happens for success and failure alike, since it does not look at t or e.
		super.onAfter(isFromCache, t, call, response, e);
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
