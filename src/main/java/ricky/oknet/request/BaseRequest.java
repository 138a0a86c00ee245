/*
 * Turns one NetRequestData into an OkHttp Request and sends it asynchronously, reporting back to
 * an AbsCallback. build joins the base URL and path, copies the common headers and picks the body
 * from data.type. execute creates the Call, posts onBefore to the main thread, parses the reply on
 * the OkHttp thread and posts onSuccess or onError back. cancel may run on any thread and shares
 * call and canceled with execute under the instance lock.
 */
package ricky.oknet.request;

import android.os.Handler;
import android.os.Looper;

import com.velmelin.http.net.NetRequestData;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import ricky.oknet.OkHttpUtils;
import ricky.oknet.callback.AbsCallback;
import ricky.oknet.model.HttpParams;

/**
 * 把NetRequestData变成OkHttp请求（baseUrl+路径，公共请求头，按请求方式的请求体）并异步发出；
 * 回复在OkHttp的线程上解析，结果派发到主线程
 */
public class BaseRequest {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType STREAM = MediaType.parse("application/octet-stream");
    /**
     * Created lazily under the class lock and shared by all requests. Posts to one main-looper
     * queue run in order, so onBefore always runs before the success or error of the same request.
     */
    private static Handler mainHandler;

    protected final OkHttpUtils okHttpUtils;
    protected final NetRequestData data;
    private Call call;
    /**
     * Set by cancel even when no call exists yet, so an execute that comes later sends nothing.
     */
    private boolean canceled;

    public BaseRequest(OkHttpUtils okHttpUtils, NetRequestData data) {
        this.okHttpUtils = okHttpUtils;
        this.data = data;
    }

    private static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public Request build() {
        String baseUrl = okHttpUtils.getBaseUrl();
        // A null base URL is treated as empty, so data.url must then be absolute. HttpUrl.get
        // throws IllegalArgumentException for a malformed result, and execute reports that through
        // onError.
        HttpUrl url = HttpUrl.get((baseUrl == null ? "" : baseUrl) + data.url);
        HttpParams params = data.params == null ? new HttpParams() : data.params;
        Headers.Builder headers = new Headers.Builder();
        for (Map.Entry<String, String> header : okHttpUtils.getCommonHeaders().headersMap.entrySet()) {
            // Entries with a null name or value are skipped; addUnsafeNonAscii lets non-ASCII
            // values such as Chinese text through instead of throwing.
            if (header.getKey() != null && header.getValue() != null) {
                headers.addUnsafeNonAscii(header.getKey(), header.getValue());
            }
        }
        Request.Builder builder = new Request.Builder().headers(headers.build());
        switch (data.type) {
            case GET:
                HttpUrl.Builder urlBuilder = url.newBuilder();
                // GET sends only the text parameters, appended after any query already in the
                // path; file and byte parameters are ignored.
                for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
                    urlBuilder.addQueryParameter(param.getKey(), param.getValue());
                }
                return builder.url(urlBuilder.build()).get().build();
            case POST:
                return builder.url(url).post(formBody(params)).build();
            default:
                // Every other request type, including the JSON and encrypted JSON ones, posts
                // data.body as JSON. A null body becomes an empty one, and params are not read at
                // all.
                return builder.url(url).post(RequestBody.create(JSON, data.body == null ? "" : data.body)).build();
        }
    }

    private RequestBody formBody(HttpParams params) {
        // A plain urlencoded form is used only when there is neither a file nor a byte part; null
        // text values are sent as empty strings in both branches.
        if (params.fileParamsMap.isEmpty() && params.bytesParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
                form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
            multipart.addFormDataPart(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        for (Map.Entry<String, File> file : params.fileParamsMap.entrySet()) {
            // The content type is guessed from the file name: photo.png gives image/png, and a
            // name with no known extension falls back to application/octet-stream.
            String type = URLConnection.guessContentTypeFromName(file.getValue().getName());
            MediaType mediaType = type == null ? STREAM : MediaType.parse(type);
            multipart.addFormDataPart(file.getKey(), file.getValue().getName(), RequestBody.create(mediaType, file.getValue()));
        }
        for (Map.Entry<String, byte[]> bytes : params.bytesParamsMap.entrySet()) {
            // Byte parts have no file name of their own, so the parameter name doubles as the file
            // name.
            multipart.addFormDataPart(bytes.getKey(), bytes.getKey(), RequestBody.create(STREAM, bytes.getValue()));
        }
        return multipart.build();
    }

    public <T> void execute(final AbsCallback<T> callback) {
        final Handler handler = getMainHandler();
        final Call call;
        try {
            call = okHttpUtils.getOkHttpClient().newCall(build());
        } catch (final RuntimeException e) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(null, null, e);
                }
            });
            return;
        }
        // The call is stored and canceled is checked under the same lock that cancel takes. A
        // cancel before this point stops the request here, and a cancel after it cancels the
        // stored call.
        synchronized (this) {
            this.call = call;
            if (canceled) {
                // A request canceled before sending gets no callback at all, not even onAfter.
                return;
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onBefore(BaseRequest.this);
            }
        });
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                deliverError(call, null, e);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    // Any status outside 200 to 299 becomes an error without parsing the body: a
                    // 404 reply reaches onError with the message HTTP 404 Not Found.
                    if (!response.isSuccessful()) {
                        throw new IllegalStateException("HTTP " + response.code() + " " + response.message());
                    }
                    final T t = callback.parseNetworkResponse(response);
                    // A cancel that lands during parsing drops the result silently.
                    if (call.isCanceled()) {
                        return;
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(t, call, response);
                        }
                    });
                } catch (Exception e) {
                    deliverError(call, response, e);
                } finally {
                    // This runs before the posted onSuccess or onError gets its turn on the main
                    // thread, so those callbacks must not read the response body.
                    response.close();
                }
            }

            private void deliverError(final Call call, final Response response, final Exception e) {
                // Failures of a canceled call are not reported, including the IOException that
                // OkHttp raises on cancel.
                if (call.isCanceled()) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, response, e);
                    }
                });
            }
        });
    }

    /**
     * Can be called before execute, more than once and from any thread; a repeated call only
     * cancels the same call again.
     */
    public synchronized void cancel() {
        canceled = true;
        if (call != null) {
            call.cancel();
        }
    }
}
