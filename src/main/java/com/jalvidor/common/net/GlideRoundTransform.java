/*
 * Glide transformation that returns a copy of the image with rounded corners. The radius is turned
 * from dp into pixels once in the constructor. transform keeps the source size and draws into a
 * bitmap taken from Glide's pool when one of that size is free.
 */
package com.jalvidor.common.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Paints the image with rounded corners (4dp radius).
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final int RADIUS_DP = 4;
    private final float radius;

    public GlideRoundTransform(Context context) {
        super(context);
        // dp to px: on a screen of density 3.0, 4dp becomes 12px.
        radius = context.getResources().getDisplayMetrics().density * RADIUS_DP;
    }

    /**
     * outWidth and outHeight are ignored: the result always has the source's dimensions.
     */
    @Override protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return createRoundBitmap(pool, toTransform, radius);
    }

    private static Bitmap createRoundBitmap(BitmapPool pool, Bitmap source, float radius) {
        if (source == null) return null;

        // The pool may have no free bitmap of this size and config and then returns null, hence
        // the fallback allocation.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader draws the source's pixels at the same coordinates, so a full-size rounded
        // rectangle shows the whole image with only the corners cut; CLAMP matters only outside
        // the source, which the rectangle never reaches.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    /**
     * Same id for all instances: the radius is fixed.
     */
    @Override public String getId() {
        return getClass().getName();
    }
}
