/*
 * Stores typed settings in one private preferences file, reached through the application instance.
 * Both get and put pick the SharedPreferences accessor from the runtime type of the object passed
 * in, and fall back to strings for any other type. A key must therefore be read with a default of
 * the same type it was written with.
 */
package com.velmelin.baselib;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value settings kept in the application's SharedPreferences. A value is read with the type of
 * the default given to get(), and written with the type of the value given to put().
 */
public class SPUtils {
    /**
     * Changing this name points every call at a new, empty file.
     */
    private static final String FILE_NAME = "baselib_sp";

    private static SharedPreferences getSp() {
        return AppController.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = getSp();
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Any other default type reads as a String. For example, a Double 1.5 default returns the
        // String "1.5" when the key is absent, not a Double.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = getSp().edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // SharedPreferences treats a null string as removal, so put(key, null) removes the
            // key.
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply updates memory at once and writes the file in the background, so a get right after
        // this already sees the new value.
        editor.apply();
    }

    public static void remove(String key) {
        getSp().edit().remove(key).apply();
    }
}
