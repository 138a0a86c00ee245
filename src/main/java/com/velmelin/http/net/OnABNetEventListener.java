/*
 * Callback for a request's success or failure, each delivered as an ABNetEvent typed by T.
 */
package com.velmelin.http.net;

import com.velmelin.http.ABNetEvent;

/**
 * 类似eventbus的回调函数
 *
 */
public interface OnABNetEventListener<T> {
    public void netRequestSuccess(ABNetEvent<T> event);

    /**
     * @return isProcessResult 是否处理返回结果
     */
    public boolean netRequestFail(ABNetEvent<T> event);
}
