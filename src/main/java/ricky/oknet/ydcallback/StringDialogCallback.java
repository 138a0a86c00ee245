/*
 * Makes an EncryptCallback of String whose parsed result is the raw response body text, and shows
 * a spinner ProgressDialog between onBefore and onAfter. The dialog is built once in the
 * constructor. Each lifecycle override calls the superclass before showing or dismissing it.
 */
package ricky.oknet.ydcallback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.annotation.Nullable;
import android.view.Window;

import okhttp3.Call;
import okhttp3.Response;

import ricky.oknet.OkHttpUtils;
import ricky.oknet.request.BaseRequest;

public abstract class StringDialogCallback extends EncryptCallback<String> {

	private ProgressDialog progressDialog;

	public StringDialogCallback(OkHttpUtils okHttpUtils, final Activity context) {
		super(okHttpUtils);
		progressDialog = new ProgressDialog(context);
		progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("请求网络中...");
	}

	/**
	 * Reads the whole body into a String. OkHttp's body().string() consumes the body, so it can be
	 * read only once per response. No decoding or parsing is done here.
	 */
	@Override
	public String parseNetworkResponse(Response response) throws Exception {
		String result = response.body().string();
		return result;
	}

	@Override public void onBefore(BaseRequest request) {
		// The superclass hook runs first. The isShowing check then stops a second show of an
		// already visible dialog.
		super.onBefore(request);
		if (progressDialog != null && !progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	@Override public void onAfter(boolean isFromCache, @Nullable String s, Call call, Response response, @Nullable Exception e) {
		// Dismisses after the superclass onAfter has run, for both success and error outcomes.
		super.onAfter(isFromCache, s, call, response, e);
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
