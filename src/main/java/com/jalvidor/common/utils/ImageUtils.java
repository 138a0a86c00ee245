/*
 * Shrinks a bitmap's JPEG encoding by stepping the quality down, then decodes the result back into
 * a bitmap of the same pixel size.
 */
package com.jalvidor.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * 图片压缩
 */
public class ImageUtils {

    /** Largest JPEG size aimed at, in bytes. */
    private static final int MAX_BYTES = 100 * 1024;

    /**
     * Re-encodes the bitmap as JPEG, lowering the quality in steps of 10 until it fits in 100 KB
     * (or the quality reaches 10), and decodes the result.
     */
    public static Bitmap compressImage(Bitmap image) {
        if (image == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > MAX_BYTES && quality > 10) {
            // Without the reset the next encoding would be appended to the previous one, and the
            // size check would count both.
            out.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] data = out.toByteArray();
        Bitmap compressed = BitmapFactory.decodeByteArray(data, 0, data.length);
        // If decoding fails the original bitmap is returned; a result still over 100 KB at quality
        // 10 is returned as it is.
        return compressed != null ? compressed : image;
    }
}
