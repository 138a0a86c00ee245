/*
 * Stateless helpers around a DiskLruCache that the caller holds. Every put converts its value to
 * bytes and funnels into write, and every getAs reads bytes through read and converts them back.
 * Both sides hash the key the same way, so a value written under a key is found again under it.
 * JSON goes through the string overloads and drawables through the bitmap ones. A reader must use
 * the getter that matches the put, since the stored bytes carry no type.
 */
package com.velmelin.baselib.cache.cachemanager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.jakewharton.disklrucache.DiskLruCache;
import com.velmelin.baselib.AppController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Reads and writes single values in a DiskLruCache. The caller's key is stored under its MD5 in
 * hex, since DiskLruCache takes only [a-z0-9_-] keys. Each value is one byte stream: strings and
 * JSON as UTF-8 text, bitmaps and drawables as PNG, other objects through Java serialization.
 * Storing null removes the entry. Failures are logged and read as null.
 */
public class DiskCacheManager {
    /**
     * DiskLruCache keeps this in its journal; opening a directory with a different value discards
     * what is stored there.
     */
    private static final int APP_VERSION = 1;
    /**
     * One stream per entry, so reads and writes use index 0.
     */
    private static final int VALUE_COUNT = 1;
    /**
     * 10 MiB, i.e. 10,485,760 bytes; past this size DiskLruCache evicts the least recently used
     * entries.
     */
    private static final long MAX_SIZE = 10 * 1024 * 1024;
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Opens (creating it if needed) the cache in the given directory; a relative path is taken
     * under the app's cache directory. Null if it can't be opened.
     */
    public static DiskLruCache open(Context context, String path) {
        File dir = new File(path);
        if (!dir.isAbsolute()) {
            // For example, "json" opens a cache in the json subdirectory of the app's cache
            // directory.
            dir = new File(context.getCacheDir(), path);
        }
        try {
            return DiskLruCache.open(dir, APP_VERSION, VALUE_COUNT, MAX_SIZE);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void put(DiskLruCache cache, String key, String value) {
        // A String reaches this overload rather than the Serializable one, because Java picks the
        // most specific parameter type.
        write(cache, key, value == null ? null : value.getBytes(UTF_8));
    }

    public static void put(DiskLruCache cache, String key, JSONArray value) {
        put(cache, key, value == null ? null : value.toString());
    }

    public static void put(DiskLruCache cache, String key, JSONObject value) {
        put(cache, key, value == null ? null : value.toString());
    }

    public static void put(DiskLruCache cache, String key, Drawable value) {
        // A drawable is stored as PNG bitmap bytes, so getAsDrawable returns a BitmapDrawable
        // whatever the original class was.
        put(cache, key, value == null ? null : toBitmap(value));
    }

    public static void put(DiskLruCache cache, String key, Bitmap value) {
        byte[] bytes = null;
        if (value != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 has no effect.
            value.compress(Bitmap.CompressFormat.PNG, 100, out);
            bytes = out.toByteArray();
        }
        write(cache, key, bytes);
    }

    public static void put(DiskLruCache cache, String key, Serializable value) {
        byte[] bytes = null;
        if (value != null) {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ObjectOutputStream oos = new ObjectOutputStream(out);
                oos.writeObject(value);
                // Closing flushes the stream's buffered bytes into out; taking the array before
                // this could yield a truncated stream.
                oos.close();
                bytes = out.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
                // Returns without writing, so any earlier entry under the key stays.
                return;
            }
        }
        write(cache, key, bytes);
    }

    public static String getAsString(DiskLruCache cache, String key) {
        byte[] bytes = read(cache, key);
        // Decoded with the same UTF-8 charset that put used to encode.
        return bytes == null ? null : new String(bytes, UTF_8);
    }

    public static JSONArray getAsJsonArray(DiskLruCache cache, String key) {
        String text = getAsString(cache, key);
        try {
            return text == null ? null : new JSONArray(text);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static JSONObject getAsJson(DiskLruCache cache, String key) {
        String text = getAsString(cache, key);
        try {
            return text == null ? null : new JSONObject(text);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap getAsBitmap(DiskLruCache cache, String key) {
        byte[] bytes = read(cache, key);
        return bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static Drawable getAsDrawable(DiskLruCache cache, String key) {
        Bitmap bitmap = getAsBitmap(cache, key);
        // The app's resources give the drawable the device's display density.
        return bitmap == null ? null : new BitmapDrawable(AppController.getInstance().getResources(), bitmap);
    }

    public static Object getAsSerializable(DiskLruCache cache, String key) {
        byte[] bytes = read(cache, key);
        if (bytes == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean remove(DiskLruCache cache, String key) {
        if (cache == null || key == null) {
            return false;
        }
        try {
            return cache.remove(hashKey(key));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void write(DiskLruCache cache, String key, byte[] bytes) {
        if (cache == null || key == null) {
            return;
        }
        if (bytes == null) {
            // Null bytes come from putting null, and they clear the entry.
            remove(cache, key);
            return;
        }
        try {
            DiskLruCache.Editor editor = cache.edit(hashKey(key));
            // DiskLruCache returns null while another edit of the same entry is open; the write is
            // then skipped.
            if (editor == null) {
                return;
            }
            OutputStream out = editor.newOutputStream(0);
            try {
                out.write(bytes);
            } finally {
                out.close();
            }
            // commit makes the new value visible, and flush then writes the journal to disk.
            editor.commit();
            cache.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static byte[] read(DiskLruCache cache, String key) {
        if (cache == null || key == null) {
            return null;
        }
        try {
            // A null snapshot means there is no entry, or an entry with no committed value.
            DiskLruCache.Snapshot snapshot = cache.get(hashKey(key));
            if (snapshot == null) {
                return null;
            }
            try {
                InputStream in = snapshot.getInputStream(0);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            } finally {
                // Closing the snapshot releases its open file streams, on success and on failure
                // alike.
                snapshot.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without a size, such as a plain color, report -1, so each side is clamped to 1
        // and they render as 1x1.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // draw paints only within the bounds, so they are set to the bitmap's full size first.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    private static String hashKey(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(UTF_8));
            // %032x zero-pads to 32 lowercase hex digits. Without the padding, a digest with a
            // leading zero byte would give a shorter key, because BigInteger drops leading zeros.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this line is not expected to be reached.
            throw new IllegalStateException(e);
        }
    }
}
