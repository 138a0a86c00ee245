/*
 * Holds the outcome of one network request as it is handed to a listener: the request it came
 * from, the reply code, a status, the parsed data and the reply message. Its constructor is
 * package-private, so outside code builds it through ABNetEventBuilder.
 */
package com.velmelin.http;

import android.content.Context;

import com.velmelin.baselib.event.ABNET_STATUS;

/**
 * 网络请求的结果事件：由ABNetCallBack解析回复后交给OnABNetEventListener
 *
 * @param <T> 回复中data解析成的类型（接口方法返回的NetRequest<T>）
 */
public class ABNetEvent<T> {
    /**
     * 发出请求的NetRequest，用whatEqual区分同一个监听的多个请求
     */
    public Object what;
    /**
     * 回复的code
     */
    public int arg1;
    public ABNET_STATUS netStatus;
    public Context context;
    public String repMsg;
    public long timestamp;
    private Object obj;

    ABNetEvent(Object what, int arg1, ABNET_STATUS netStatus, Object obj, Context context, String repMsg, long timestamp) {
        this.what = what;
        this.arg1 = arg1;
        this.netStatus = netStatus;
        this.obj = obj;
        this.context = context;
        this.repMsg = repMsg;
        this.timestamp = timestamp;
    }

    /**
     * @return 解析后的data，失败或data为空时为null
     */
    @SuppressWarnings("unchecked")
    public T getNetResult() {
        return (T) obj;
    }

    public boolean whatEqual(Object what) {
        // Compares by identity, so only the very same request object matches; a null what never
        // matches.
        return this.what != null && this.what == what;
    }
}
