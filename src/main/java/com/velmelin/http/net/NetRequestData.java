/*
 * Plain holder for all that is needed to send one request: the path, the method, the parameters or
 * JSON body, the types for parsing the reply's data, and the cache mode. Its fields are public and
 * set directly.
 */
package com.velmelin.http.net;

import java.lang.reflect.Type;

import ricky.oknet.cache.CacheMode;
import ricky.oknet.model.HttpParams;

/**
 * 一次请求的报文，由NetUtil从接口方法的注解和参数构建
 */
public class NetRequestData {
    public enum HttpRequestType {POST, GET, POSTJSON, POSTJSONOBJ, POSTJSON_ENCRYPT_NEEDLOGIN, POSTJSON_ENCRYPT_LOGINED}

    public enum HttpRequestContent {DEFAULT, FILE}

    /**
     * 接口路径，接在OkHttpUtils的baseUrl后面
     */
    public String url;
    public HttpRequestType type;
    /**
     * 表单参数；POSTJSONOBJ时为null
     */
    public HttpParams params;
    /**
     * 参数里是否有文件或图片
     */
    public HttpRequestContent content;
    /**
     * 接口方法返回类型的范型参数，用来解析回复的data
     */
    public Type[] returnTypes;
    /**
     * 接口方法名
     */
    public String methodName;
    /**
     * POSTJSON*的请求体
     */
    public String body;
    public CacheMode cacheMode;
}
