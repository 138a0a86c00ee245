// Stand-in for Umeng share (not served here): an image to share.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {
    /**
     * Keeps neither argument.
     */
    public UMImage(Context context, File file) {
    }

    public UMImage(Context context, int resId) {
    }
}
