/*
 * Decodes the reply body stream into a Bitmap on the OkHttp thread; BitmapFactory returns null for
 * data it cannot decode, and that null reaches onResponse as a success.
 */
package ricky.oknet.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import okhttp3.Response;
import ricky.oknet.OkHttpUtils;

/**
 * 回复体解码成图片
 */
public abstract class BitmapCallback extends AbsCallback<Bitmap> {

    public BitmapCallback(OkHttpUtils okHttpUtils) {
        super(okHttpUtils);
    }

    @Override
    public Bitmap parseNetworkResponse(Response response) throws Exception {
        return BitmapFactory.decodeStream(response.body().byteStream());
    }
}
