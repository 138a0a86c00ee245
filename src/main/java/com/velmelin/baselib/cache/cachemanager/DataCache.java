/*
 * Stores strings, images, JSON and Serializable objects on external storage, each key in its own
 * DiskLruCache directory named after the key. Every operation opens that cache, reads or writes
 * the single entry under the same key, then closes it, so nothing stays open between calls. The
 * plain methods run on the ThreadPoolClient pool and report reads through Callback, while the
 * Direct methods do the same work on the caller's thread. All of them lock on the interned key, so
 * operations on one key never overlap while different keys proceed in parallel.
 */
package com.velmelin.baselib.cache.cachemanager;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.velmelin.baselib.AppController;
import com.velmelin.baselib.thread.ThreadPoolClient;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataCache {
    /**
     * Key names for callers; like any key, each becomes a directory name under FILE_PATH.
     */
    public static final String LOGINED_TEL = "LOGINED_TEL";
    public static final String LOGINED_ABC = "LOGINED_ABC";
    /**
     * Read once when the class loads. Keys are appended as path segments, so a key that contains a
     * separator nests directories: the key a/b is stored in FILE_PATH/a/b.
     */
    public static final String FILE_PATH = Environment.getExternalStorageDirectory().getPath();

    /**
     * Every open goes through DiskCacheManager with the application instance. Callers check the
     * result for null only before closing it.
     */
    private static DiskLruCache openCache(String path){
        return DiskCacheManager.open(AppController.getInstance(), path);
    }

    /**
     * Returns at once and the write happens later on the pool, so a getStringDirect issued right
     * after may run before the write. A String value picks this overload, because it is more
     * specific than the Serializable one.
     */
    public static void save(@NonNull final String key, @NonNull final String value) {
        ThreadPoolClient.getInstance().excute(new Runnable() {
            @Override
            public void run() {
                // The interned string is one shared monitor for every equal key, including the one
                // used by the Direct methods. A null key throws here, before the emptiness check,
                // which only catches the empty string.
                synchronized (key.intern()) {
                    if (!TextUtils.isEmpty(key)) {
                        DiskLruCache openCache = openCache(FILE_PATH + File.separator + key);
                        DiskCacheManager.put(openCache, key, value);
                        // put has already been called before this check, so a null cache still
                        // reaches DiskCacheManager.put; only the close is skipped.
                        if (openCache != null) {
                            try {
                                openCache.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Blocks the calling thread on disk I/O, so it suits background threads. An empty key returns
     * null without touching the disk.
     */
    public static String getStringDirect(final String key) {
        synchronized (key.intern()) {
            String string = null;
            if (!TextUtils.isEmpty(key)) {
                DiskLruCache openCache = openCache(FILE_PATH + File.separator + key);
                string = DiskCacheManager.getAsString(openCache, key);
                if (openCache != null) {
                    try {
                        openCache.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return string;
        }
    }

    public static void getString(@NonNull final String key, @NonNull final Callback<String> callback) {
        ThreadPoolClient.getInstance().excute(new Runnable() {
            @Override
            public void run() {
                String string = null;
                synchronized (key.intern()) {
                    // Disk I/O happens only when there is a callback to receive the result.
                    if (!TextUtils.isEmpty(key) && callback != null) {
                        DiskLruCache openCache = openCache(FILE_PATH + File.separator + key);
                        string = DiskCacheManager.getAsString(openCache, key);
                        if (openCache != null) {
                            try {
                                openCache.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        // The callback runs on a pool thread while the key lock is still held. It
                        // should hand UI work to the main thread, and it must not wait on another
                        // thread that needs the same key.
                        callback.getResult(string);
                        return;
                    }
                    // Reached only for an empty key, where the callback still gets exactly one
                    // call, with null.
                    if (callback != null) {
                        callback.getResult(string);
                    }
                }
            }
        });
    }

    /**
     * 存入cache
     */
    public static void save(@NonNull final String key, @NonNull final Drawable value) {
        // Same open, write, close sequence as the String overload, with DiskCacheManager handling
        // the Drawable form.
        ThreadPoolClient.getInstance().excute(new Runnable() {

            @Override
            public void run() {
                synchronized (key.intern()) {
                    if (!TextUtils.isEmpty(key)) {
                        DiskLruCache openCache = openCache(FILE_PATH + File.separator + key);
                        DiskCacheManager.put(openCache, key, value);
                        if (openCache != null) {
                            try {
                                openCache.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Delivers the Drawable, or null for an empty key, through callback on the pool thread, once
     * per call when a callback is given.
     */
    public static void getDrawable(@NonNull final String key, @NonNull final Callback<Drawable> callback) {
        ThreadPoolClient.getInstance().excute(new Runnable() {
            @Override
            public void run() {
                Drawable drawable = null;
                synchronized (key.intern()) {
                    if (!TextUtils.isEmpty(key) && callback != null) {
                        DiskLruCache openCache = openCache(FILE_PATH + File.separator + key);
                        drawable = DiskCacheManager.getAsDrawable(openCache, key);
                        if (openCache != null) {
                            try {
                                openCache.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        callback.getResult(drawable);
                        return;
                    }
                    if (callback != null) {
                        callback.getResult(drawable);
                    }
                }
            }
        });
    }

    /**
     * 存入cache
     */
    public static void save(@NonNull final String key, @NonNull final JSONArray value) {
        // JSONArray and JSONObject are not Serializable, so they need their own overloads rather
        // than falling through to save(String, Serializable).
        ThreadPoolClient.getInstance().excute(new Runnable() {
            @Override
            public void run() {
                synchronized (key.intern()) {
                    if (!TextUtils.isEmpty(key)) {
                        DiskLruCache openCache = openCache(FILE_PATH + File.separator + key);
                        DiskCacheManager.put(openCache, key, value);
                        if (openCache != null) {
                            try {
                                openCache.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Same read pattern as getString: the callback gets the array or null while the key lock is
     * still held.
     */
    public static void getJSONArray(@NonNull final String key, @NonNull final Callback<JSONArray> callback) {
        ThreadPoolClient.getInstance().excute(new Runnable() {
            @Override
            public void run() {
                JSONArray jsonArray = null;
                synchronized (key.intern()) {
                    if (!TextUtils.isEmpty(key) && callback != null) {
                        DiskLruCache openCache = openCache(FILE_PATH + File.separator + key);
                        jsonArray = DiskCacheManager.getAsJsonArray(openCache, key);
                        if (openCache != null) {
                            try {
                                openCache.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        callback.getResult(jsonArray);
                        return;
                    }
                    if (callback != null) {
                        callback.getResult(jsonArray);
                    }
                }
            }
        });
    }

    /**
     * 存入cache
     */
    public static void save(@NonNull final String key,@NonNull final JSONObject value) {
        ThreadPoolClient.getInstance().excute(new Runnable() {
            @Override
            public void run() {
                synchronized (key.intern()) {
                    if (!TextUtils.isEmpty(key)) {
                        DiskLruCache openCache = openCache(FILE_PATH + File.separator + key);
                        DiskCacheManager.put(openCache, key, value);
                        if (openCache != null) {
                            try {
                                openCache.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Same pattern again, returning the stored entry as a JSONObject.
     */
    public static void getJSONObject(@NonNull final String key, @NonNull final Callback<JSONObject> callback) {
        ThreadPoolClient.getInstance().excute(new Runnable() {
            @Override
            public void run() {
                JSONObject json = null;
                synchronized (key.intern()) {
                    if (!TextUtils.isEmpty(key) && callback != null) {
                        DiskLruCache openCache = openCache(FILE_PATH + File.separator + key);
                        json = DiskCacheManager.getAsJson(openCache, key);
                        if (openCache != null) {
                            try {
                                openCache.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        callback.getResult(json);
                        return;
                    }
                    if (callback != null) {
                        callback.getResult(json);
                    }
                }
            }
        });
    }

    /**
     * 存入cache
     */
    public static void save(@NonNull final String key,@NonNull final Bitmap value) {
        // Bitmap uses its own DiskCacheManager.put overload, and the write is queued like the
        // other saves.
        ThreadPoolClient.getInstance().excute(new Runnable() {
            @Override
            public void run() {
                synchronized (key.intern()) {
                    if (!TextUtils.isEmpty(key)) {
                        DiskLruCache openCache = openCache(FILE_PATH + File.separator + key);
                        DiskCacheManager.put(openCache, key, value);
                        if (openCache != null) {
                            try {
                                openCache.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Mirrors getDrawable, returning the entry as a Bitmap instead.
     */
    public static void getBitmap(@NonNull final String key, @NonNull final Callback<Bitmap> callback) {
        ThreadPoolClient.getInstance().excute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                synchronized (key.intern()) {
                    if (!TextUtils.isEmpty(key) && callback != null) {
                        DiskLruCache openCache = openCache(FILE_PATH + File.separator + key);
                        bitmap = DiskCacheManager.getAsBitmap(openCache, key);
                        if (openCache != null) {
                            try {
                                openCache.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        callback.getResult(bitmap);
                        return;
                    }
                    if (callback != null) {
                        callback.getResult(bitmap);
                    }
                }
            }
        });
    }

    /**
     * Synchronous twin of putSerializableDirect. It runs the same open, write, log and close
     * sequence on the caller's thread.
     */
    public static void saveDirect(final String key, final Serializable value) {
        synchronized (key.intern()) {
            if (!TextUtils.isEmpty(key)) {
                DiskLruCache openCache = openCache(FILE_PATH + File.separator + key);
                DiskCacheManager.put(openCache, key, value);
                // Logs the value's toString at debug level on every save, or only the prefix when
                // the value is null.
                Log.d("dev", "Datacache save OK" + (value != null ? value.toString() : ""));
                if (openCache != null) {
                    try {
                        openCache.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Unlike the typed overloads, the lock and the emptiness check both happen inside
     * putSerializableDirect on the pool thread.
     */
    public static void save(final String key, final Serializable value) {
        ThreadPoolClient.getInstance().excute(new Runnable() {

            @Override
            public void run() {
                putSerializableDirect(key, value);
            }
        });
    }

    public static void putSerializableDirect(final String key,
                                             final Serializable value) {
        synchronized (key.intern()) {
            if (!TextUtils.isEmpty(key)) {
                DiskLruCache openCache = openCache(FILE_PATH + File.separator + key);
                DiskCacheManager.put(openCache, key, value);
                Log.d("dev", "Datacache save OK" + (value != null ? value.toString() : ""));
                if (openCache != null) {
                    try {
                        openCache.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * The cast is unchecked, so a wrong T shows up as a ClassCastException where the caller
     * assigns the result. For example, an ArrayList stored under a key and read into a String
     * variable fails at that assignment, not inside this method. Unlike the other readers, no
     * emptiness check comes before the open.
     */
    public static <T> T getSerializableDirect(final String key) {
        synchronized (key.intern()) {
            DiskLruCache openCache = openCache(FILE_PATH + File.separator + key);
            T value = (T) DiskCacheManager.getAsSerializable(openCache, key);
            if (openCache != null) {
                try {
                    openCache.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return value;
        }
    }

    /**
     * 从缓存中获取序列化对象
     */
    public static <T> void getSerializable(final String key,
                                           final Callback<T> callback) {
        // Checks the key before calling getSerializableDirect, which takes the lock itself. So
        // here, unlike the typed getters, the callback runs after the lock is released.
        ThreadPoolClient.getInstance().excute(new Runnable() {

            @Override
            public void run() {
                if (!TextUtils.isEmpty(key) && callback != null) {
                    T value = getSerializableDirect(key);
                    callback.getResult(value);
                } else {
                    if (callback != null) {
                        callback.getResult(null);
                    }
                }
            }
        });
    }

    /**
     * Fire-and-forget: the per-key cache is opened only to drop its one entry, on the pool thread.
     */
    public static void remove(final String key) {
        ThreadPoolClient.getInstance().excute(new Runnable() {

            @Override
            public void run() {
                synchronized (key.intern()) {
                    if (!TextUtils.isEmpty(key)) {
                        Log.d("dev", "remove key=" + key);
                        DiskLruCache openCache = openCache(FILE_PATH + File.separator + key);
                        DiskCacheManager.remove(openCache, key);
                        if (openCache != null) {
                            try {
                                openCache.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }
            }
        });
    }

    /**
     * Receives each asynchronous read's result on the pool thread. It is called once per read when
     * supplied, with null for an empty key.
     */
    public interface Callback<T> {
        public void getResult(T value);
    }

}
