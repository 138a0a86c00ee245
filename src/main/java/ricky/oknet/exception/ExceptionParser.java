/*
 * Parsers form a chain in AbsCallback.onError: handleException delegates to the subclass, and a
 * true result stops the chain. A parser should therefore return false for exceptions it leaves to
 * later parsers.
 */
package ricky.oknet.exception;

import android.support.annotation.NonNull;

import ricky.oknet.utils.Cons;

/**
 * 把请求中抛出的异常转成错误种类和描述，交给IHandler
 */
public abstract class ExceptionParser {

    public interface IHandler {
        void onHandler(Cons.Error error, String message);
    }

    /**
     * @return 是否处理了这个异常
     */
    public final boolean handleException(@NonNull Throwable t, @NonNull IHandler handler) {
        return handler(t, handler);
    }

    protected abstract boolean handler(@NonNull Throwable t, @NonNull IHandler handler);
}
