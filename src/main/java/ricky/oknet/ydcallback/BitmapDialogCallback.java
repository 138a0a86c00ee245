/*
 * Shows a spinner ProgressDialog for the span of a Bitmap request. The dialog is built once in the
 * constructor and reused. onBefore shows it when the request starts, and onAfter dismisses it when
 * the request ends, whatever the outcome.
 */
package ricky.oknet.ydcallback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.view.Window;

import okhttp3.Call;
import okhttp3.Response;

import ricky.oknet.OkHttpUtils;
import ricky.oknet.callback.BitmapCallback;
import ricky.oknet.request.BaseRequest;

/**
 * 所有方法参考 AbsCallback 和 BitmapCallback
 */
public abstract class BitmapDialogCallback extends BitmapCallback {

	/**
	 * Created in the constructor from the Activity passed in, so the dialog is tied to that
	 * Activity's window.
	 */
	private ProgressDialog progressDialog;

	public BitmapDialogCallback(OkHttpUtils okHttpUtils, Activity context) {
		super(okHttpUtils);
		progressDialog = new ProgressDialog(context);
		// requestWindowFeature must be called before the dialog is first shown, which is why it is
		// set here rather than in onBefore.
		progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Taps outside the dialog do not close it. setCancelable is never changed, so the back key
		// can still cancel it.
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("请求网络中...");
	}

	@Override public void onBefore(BaseRequest request) {
		// The isShowing check keeps a second onBefore from showing the same dialog again.
		if (progressDialog != null && !progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	@Override
	public void onAfter(boolean isFromCache, @Nullable Bitmap bitmap, Call call, @Nullable Response response, @Nullable Exception e) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
