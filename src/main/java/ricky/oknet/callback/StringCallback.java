/*
 * Reads the whole reply body into a String on the OkHttp thread, using the charset from the
 * reply's Content-Type or else UTF-8.
 */
package ricky.oknet.callback;

import okhttp3.Response;
import ricky.oknet.OkHttpUtils;

/**
 * 回复体作为文本
 */
public abstract class StringCallback extends AbsCallback<String> {

    public StringCallback(OkHttpUtils okHttpUtils) {
        super(okHttpUtils);
    }

    @Override
    public String parseNetworkResponse(Response response) throws Exception {
        return response.body().string();
    }
}
