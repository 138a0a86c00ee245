/*
 * Passes construction through to AbsCallback, and its onBefore only delegates to the superclass.
 */
package ricky.oknet.ydcallback;

import ricky.oknet.OkHttpUtils;
import ricky.oknet.callback.AbsCallback;
import ricky.oknet.request.BaseRequest;

public abstract class CommonCallback<T> extends AbsCallback<T> {

	public CommonCallback(OkHttpUtils okHttpUtils) {
		super(okHttpUtils);
	}

	@Override
	public void onBefore(BaseRequest request) {
		super.onBefore(request);
	}
}
