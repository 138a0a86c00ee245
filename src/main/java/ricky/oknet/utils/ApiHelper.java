/*
 * Returns a dynamic proxy for the single interface given; Proxy rejects a class that is not an
 * interface. Every call on the proxy, toString included, goes to the one NetUtil built per get
 * call.
 */
package ricky.oknet.utils;

import android.content.Context;

import com.velmelin.http.net.NetUtil;

import java.lang.reflect.Proxy;

import ricky.oknet.OkHttpUtils;

/**
 * 把带请求注解的接口变成实现：每次调用接口方法都由NetUtil生成一个NetRequest
 */
public class ApiHelper {

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> service, OkHttpUtils okHttpUtils, Context context) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new NetUtil(okHttpUtils, context));
    }
}
