// Stand-in for the JMessage SDK class of the same name (not served here): JSON through fastjson.
package cn.jpush.im.android.utils;

import com.alibaba.fastjson.JSON;
import com.google.gson.jpush.reflect.TypeToken;

public final class GsonUtils {
    public static <T> T fromJson(String json, TypeToken<T> token) {
        return JSON.parseObject(json, token.getType());
    }

    public static String toJson(Object value) {
        return JSON.toJSONString(value);
    }
}
