/*
 * Parses the whole reply body as JSON into the target type on the OkHttp thread.
 */
package ricky.oknet.ydcallback;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import ricky.oknet.OkHttpUtils;
import ricky.oknet.callback.AbsCallback;

/**
 * 回复体按JSON解析成T；T取自构造参数，或取自子类声明的范型参数
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {
    private Type type;

    public JsonCallback(OkHttpUtils okHttpUtils) {
        super(okHttpUtils);
    }

    public JsonCallback(OkHttpUtils okHttpUtils, Type type) {
        super(okHttpUtils);
        this.type = type;
    }

    @Override
    public T parseNetworkResponse(Response response) throws Exception {
        Type target = type;
        // Without a constructor type, the type argument is read from the direct superclass: class
        // Orders extends JsonCallback<List<Order>> parses to List<Order>. This requires the
        // subclass itself to name the argument, as an anonymous new JsonCallback<User>(u){} also
        // does.
        if (target == null) {
            target = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        }
        return JSON.parseObject(response.body().string(), target);
    }
}
