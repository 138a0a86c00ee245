/*
 * Writes a bitmap to a folder as a quality-100 JPEG and then asks the media scanner to index it.
 * Each failing step returns false: a null bitmap, a folder that cannot be created, a refused
 * compress or an IOException.
 */
package com.jalvidor.common.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存
 */
public class BitmapUtils {

    /**
     * Saves the bitmap as JPEG to dirPath + fileName + ".jpg" (making the folder) and tells the
     * media scanner about it.
     *
     * @return whether the file was written
     */
    public static boolean saveBitmapToSDCard(Context context, Bitmap bitmap, String dirPath, String fileName) {
        if (bitmap == null) {
            return false;
        }
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // ".jpg" is always appended, so fileName "a" in dirPath "/x" gives /x/a.jpg; an existing
        // file with that name is overwritten.
        File file = new File(dir, fileName + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return false;
            }
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // The stream is closed on every path, including the early return after a refused
            // compress.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The broadcast goes out only after a successful write; a null context skips it, yet the
        // method still returns true.
        if (context != null) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        return true;
    }
}
