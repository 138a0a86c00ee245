// Stand-in for the Gson copy the JMessage SDK ships (not served here): captures the type argument of a subclass.
package com.google.gson.jpush.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeToken<T> {
    private final Type type;

    protected TypeToken() {
        Class<?> c = getClass();
        // Walks up the superclasses, where Gson reads only the direct one.
        while (!(c.getGenericSuperclass() instanceof ParameterizedType)) {
            c = c.getSuperclass();
        }
        type = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public final Type getType() {
        return type;
    }
}
