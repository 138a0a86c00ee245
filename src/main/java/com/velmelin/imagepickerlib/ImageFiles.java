/*
 * Keeps picker images in an imagepicker folder under the external cache, or under the internal
 * cache when there is no external one, and gives each image its own name. A Uri is either copied
 * byte for byte or decoded at a reduced sample size and written again as a JPEG. Every save
 * returns the path or null, and clear empties the folder.
 */
package com.velmelin.imagepickerlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Writes picked or taken pictures into the picker's cache folder, compressed or as they are. */
public final class ImageFiles {
    private static final int QUALITY = 80;

    private ImageFiles() {
    }

    /** The folder that holds the picker's files; {@link #clear(Context)} empties it. */
    public static File cacheDir(Context context) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir()
                : context.getCacheDir();
        File dir = new File(base, "imagepicker");
        // The result is ignored: if the folder cannot be made, the later write throws, and save
        // returns null.
        dir.mkdirs();
        return dir;
    }

    public static boolean clear(Context context) {
        boolean all = true;
        File[] files = cacheDir(context).listFiles();
        if (files != null) {
            for (File f : files) {
                // &= goes on after a failure so every file is tried, and the result is false if
                // any file remains.
                all &= f.delete();
            }
        }
        return all;
    }

    private static File newFile(Context context) {
        // nanoTime keeps the names apart for saves made one after another in the same process.
        return new File(cacheDir(context), "IMG_" + System.nanoTime() + ".jpg");
    }

    /** Saves the bitmap as a JPEG; returns its path, or null when it could not be written. */
    public static String save(Context context, Bitmap bitmap) {
        File file = newFile(context);
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out) ? file.getPath() : null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Saves the picture at uri. With compress it is decoded, scaled down so that its longer side
     * stays within maxSide (when maxSide > 0) and written as a JPEG; without, its bytes are
     * copied. Returns the path, or null when the picture could not be read.
     */
    public static String save(Context context, Uri uri, boolean compress, int maxSide) {
        try {
            if (!compress) {
                File file = newFile(context);
                try (InputStream in = context.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    if (in == null) {
                        return null;
                    }
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                }
                return file.getPath();
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass reads only the dimensions, not the pixels, so the sample size can be
            // chosen before the real decode.
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            int longer = Math.max(options.outWidth, options.outHeight);
            // Doubles until the longer side divided by sample fits; the long cast keeps maxSide *
            // sample from overflowing. Example: 4000 px with maxSide 1280 checks against 1280,
            // 2560 and 5120, then stops at sample 4, which decodes to about 1000 px. When the
            // bounds cannot be read, the sizes are -1 and sample stays 1.
            while (maxSide > 0 && longer > (long) maxSide * sample) {
                sample *= 2;
            }
            BitmapFactory.Options decode = new BitmapFactory.Options();
            decode.inSampleSize = sample;
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, decode);
            }
            if (bitmap == null) {
                return null;
            }
            String path = save(context, bitmap);
            // Recycled right after writing, since the bitmap exists only for this save.
            bitmap.recycle();
            return path;
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }
}
