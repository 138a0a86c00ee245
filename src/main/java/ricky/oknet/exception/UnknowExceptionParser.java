/*
 * Claims every throwable, so it fits only as the last resort; the message passed on is null when
 * the throwable has none.
 */
package ricky.oknet.exception;

import android.support.annotation.NonNull;

import ricky.oknet.utils.Cons;

/**
 * 兜底的解析：任何异常都当作UnKnow，描述是异常的message
 */
public class UnknowExceptionParser extends ExceptionParser {

    @Override
    protected boolean handler(@NonNull Throwable t, @NonNull IHandler handler) {
        handler.onHandler(Cons.Error.UnKnow, t.getMessage());
        return true;
    }
}
