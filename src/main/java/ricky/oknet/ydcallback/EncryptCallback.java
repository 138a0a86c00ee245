/*
 * Adds nothing to AbsCallback; subclasses still supply parseNetworkResponse and onResponse.
 */
package ricky.oknet.ydcallback;

import ricky.oknet.OkHttpUtils;
import ricky.oknet.callback.AbsCallback;

/**
 * 自己读取回复体（可能是加密的）的回调的基类；解析由子类做
 */
public abstract class EncryptCallback<T> extends AbsCallback<T> {

    public EncryptCallback(OkHttpUtils okHttpUtils) {
        super(okHttpUtils);
    }
}
