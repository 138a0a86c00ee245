// Stand-in for the Gson copy the JMessage SDK ships (not served here): serializes fields through fastjson.
package com.google.gson.jpush;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.PropertyFilter;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.google.gson.jpush.annotations.Expose;

public final class Gson {
    private static final SerializeConfig FIELDS = new SerializeConfig(true);
    private final boolean exposedOnly;

    /**
     * Package-private, unlike Gson's public no-argument constructor, so instances come only from
     * GsonBuilder.
     */
    Gson(boolean exposedOnly) {
        this.exposedOnly = exposedOnly;
    }

    public String toJson(Object src) {
        if (!exposedOnly) {
            return JSON.toJSONString(src, FIELDS);
        }
        return JSON.toJSONString(src, FIELDS, new PropertyFilter() {
            @Override
            public boolean apply(Object object, String name, Object value) {
                for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
                    try {
                        return c.getDeclaredField(name).isAnnotationPresent(Expose.class);
                    } catch (NoSuchFieldException e) {
                        // declared further up
                    }
                }
                return false;
            }
        });
    }
}
