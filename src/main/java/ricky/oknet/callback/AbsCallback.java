/*
 * Base of every request callback: a subclass turns the raw Response into T. BaseRequest calls
 * onBefore, then onSuccess or onError, and each of those ends in onAfter. onError turns the
 * exception into an error kind and a message through the registered ExceptionParser list before
 * reporting it through onSimpleError.
 */
package ricky.oknet.callback;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import ricky.oknet.OkHttpUtils;
import ricky.oknet.exception.ExceptionParser;
import ricky.oknet.exception.UnknowExceptionParser;
import ricky.oknet.request.BaseRequest;
import ricky.oknet.utils.Cons;

/**
 * 请求回调：parseNetworkResponse在OkHttp的线程上，其余都在主线程上（由BaseRequest派发）
 */
public abstract class AbsCallback<T> {
    protected OkHttpUtils mOkHttpUtils;
    private final List<ExceptionParser> exceptionParsers = new ArrayList<>();

    public AbsCallback(OkHttpUtils okHttpUtils) {
        this.mOkHttpUtils = okHttpUtils;
    }

    /**
     * 先加的先试；都不处理时按UnknowExceptionParser处理
     */
    public void addExceptionParser(ExceptionParser exceptionParser) {
        exceptionParsers.add(exceptionParser);
    }

    /**
     * 请求发出前
     */
    public void onBefore(BaseRequest request) {
    }

    /**
     * Runs on an OkHttp thread and only for 2xx replies. A thrown exception is delivered through
     * onError, and the response is closed right after this returns.
     */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onResponse(boolean isFromCache, T t, Request request, @Nullable Response response);

    /**
     * 请求失败（网络错误、HTTP错误码、parseNetworkResponse抛出的异常）
     */
    public void onSimpleError(Cons.Error error, String processTip) {
    }

    /**
     * 成功、失败都最后调用
     */
    public void onAfter(boolean isFromCache, @Nullable T t, Call call, @Nullable Response response, @Nullable Exception e) {
    }

    /**
     * isFromCache is always false here and in onError.
     */
    public void onSuccess(T t, Call call, Response response) {
        onResponse(false, t, call.request(), response);
        onAfter(false, t, call, response, null);
    }

    public void onError(Call call, @Nullable Response response, Exception e) {
        ExceptionParser.IHandler handler = new ExceptionParser.IHandler() {
            @Override
            public void onHandler(Cons.Error error, String message) {
                onSimpleError(error, message);
            }
        };
        boolean handled = false;
        for (ExceptionParser parser : exceptionParsers) {
            if (parser.handleException(e, handler)) {
                handled = true;
                break;
            }
        }
        if (!handled) {
            // A fresh fallback parser is used whenever no registered parser returns true,
            // including when none were added, so an error nobody claims still reaches
            // onSimpleError.
            new UnknowExceptionParser().handleException(e, handler);
        }
        // call and response are both null when BaseRequest failed to build the request.
        onAfter(false, null, call, response, e);
    }
}
