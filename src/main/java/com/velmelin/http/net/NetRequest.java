/*
 * Holds one request until both halves are ready: setData brings the built request data and execute
 * brings the listener, and whichever comes last triggers send. The monitor makes send build the
 * callback and the BaseRequest only once. setContext and setIView, when called afterwards, are
 * passed on to that callback. cancel stops a request that was already sent and hides the loading
 * view.
 */
package com.velmelin.http.net;

import android.content.Context;

import com.velmelin.baselib.mvvm.INetView;

import ricky.oknet.OkHttpUtils;
import ricky.oknet.request.BaseRequest;
import ricky.oknet.ydnet.ABNetCallBack;

/**
 * 接口方法（经ApiHelper/NetUtil）返回的请求：NetUtil在后台线程里构建好报文后setData，
 * 调用方链式地showProgress/setIView/execute；报文和execute都到齐时才发出，回复交给ABNetCallBack解析。
 *
 * @param <T> 回复中data的类型
 */
public class NetRequest<T> {
    public NetRequestData data;
    private final OkHttpUtils okHttpUtils;
    private Context context;
    private INetView iNetView;
    private OnABNetEventListener<T> listener;
    private boolean executed;
    private boolean canceled;
    private ABNetCallBack callBack;
    private BaseRequest baseRequest;

    public NetRequest(OkHttpUtils okHttpUtils) {
        this.okHttpUtils = okHttpUtils;
    }

    public OkHttpUtils getOkHttpUtils() {
        return okHttpUtils;
    }

    public synchronized void setContext(Context context) {
        this.context = context;
        if (callBack != null) {
            callBack.setContext(context);
        }
    }

    public void setData(NetRequestData data) {
        synchronized (this) {
            this.data = data;
        }
        send();
    }

    /**
     * 显示加载框，回复到达时（ABNetCallBack）消掉
     */
    public NetRequest<T> showProgress(INetView iNetView) {
        if (iNetView != null) {
            iNetView.showLoadingView("");
        }
        return setIView(iNetView);
    }

    /**
     * 只关联界面（消加载框、token失效处理），不显示加载框
     */
    public synchronized NetRequest<T> setIView(INetView iNetView) {
        this.iNetView = iNetView;
        if (callBack != null) {
            callBack.setiNetView(iNetView);
        }
        return this;
    }

    public NetRequest<T> execute(OnABNetEventListener<T> listener) {
        synchronized (this) {
            this.listener = listener;
            executed = true;
        }
        send();
        return this;
    }

    /**
     * 取消后不再回调监听，并消掉加载框
     */
    public void cancel() {
        INetView view;
        synchronized (this) {
            canceled = true;
            // If the request has not been sent yet, the canceled flag alone keeps send from
            // starting it.
            if (baseRequest != null) {
                baseRequest.cancel();
            }
            view = iNetView;
        }
        // Dismissed outside the lock, so the UI call does not run while the monitor is held.
        if (view != null) {
            view.dissmissLoadingView();
        }
    }

    private void send() {
        BaseRequest request;
        synchronized (this) {
            // Checking baseRequest makes send run only once, even when setData and execute come in
            // on different threads; a canceled request is never sent.
            if (data == null || !executed || canceled || baseRequest != null) {
                return;
            }
            callBack = new ABNetCallBack(context, okHttpUtils, iNetView, listener);
            callBack.setTypes(data.returnTypes);
            callBack.setRequest(this);
            baseRequest = new BaseRequest(okHttpUtils, data);
            request = baseRequest;
        }
        // Executed outside the lock, so neither the network call nor any callback it makes runs
        // while this object is held.
        request.execute(callBack);
    }
}
