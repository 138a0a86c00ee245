package com.velmelin.http.net;

import com.velmelin.http.ABNetEvent;

/**
 * 类似eventbus的回调函数
 *
 */
public interface OnABNetEventListener {
    public void netRequestSuccess(ABNetEvent event);

    /**
     * @return isProcessResult 是否处理返回结果
     */
    public boolean netRequestFail(ABNetEvent event);
}
