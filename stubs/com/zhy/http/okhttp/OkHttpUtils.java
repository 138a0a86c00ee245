// Stand-in for zhy okhttputils (not served): GET requests on OkHttp 3 whose body is saved to a file, only what DownLoadMgr calls.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpUtils {
    private static OkHttpClient client;
    private static Handler mainHandler;

    /**
     * This is always a default OkHttpClient, whereas okhttputils lets an app supply its own
     * through initClient.
     */
    static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return client;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    /**
     * Only url and tag are kept, whereas okhttputils' GetBuilder also takes params and headers.
     */
    public static class GetBuilder {
        private String url;
        private Object tag;

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public GetBuilder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(new Request.Builder().url(url).tag(tag).get().build());
        }
    }

    /**
     * Unlike okhttputils' RequestCall, this one has no read, write or connect timeouts and no
     * cancel.
     */
    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        /** Runs the request in the background and saves the body into the callback's file. */
        public void execute(final FileCallBack callback) {
            // This method takes only a FileCallBack, where okhttputils accepts any Callback.
            client().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, e);
                        }
                    });
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code() + " for " + request.url());
                        }
                        final File file = save(response.body(), callback);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(file);
                            }
                        });
                    } catch (final IOException e) {
                        onFailure(call, e);
                    } finally {
                        response.close();
                    }
                }
            });
        }

        private File save(ResponseBody body, final FileCallBack callback) throws IOException {
            File dir = new File(callback.getDestFileDir());
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File file = new File(dir, callback.getDestFileName());
            final long total = body.contentLength();
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long sum = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    sum += n;
                    final float progress = total > 0 ? sum * 1.0f / total : 0f;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.inProgress(progress, total);
                        }
                    });
                }
            } finally {
                out.close();
                in.close();
            }
            return file;
        }
    }
}
