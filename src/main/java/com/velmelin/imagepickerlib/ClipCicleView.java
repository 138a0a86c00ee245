/*
 * Covers the whole view with a shaded overlay, cuts a circular hole in it and draws a thin white
 * ring just inside the hole's rim to mark a circular crop area.
 */
package com.velmelin.imagepickerlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

public class ClipCicleView extends View {

    public static final int BORDERDISTANCE = 50;
    private Paint paint = new Paint();

    public ClipCicleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int measuredWidth = getWidth();
        int measuredHeight = getHeight();
        // The radius depends only on the width and leaves BORDERDISTANCE on each side. For
        // example, a 1080-pixel-wide view gives (1080 - 100) / 2 = 490.
        int radius = (measuredWidth - (2 * BORDERDISTANCE))/2;
        paint.setColor(0xaa000000);
        // The overlay is drawn on a new offscreen bitmap each frame, so that CLEAR makes the hole
        // fully transparent there before the bitmap is composited onto the view.
        Bitmap bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap
                .Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitmap);
        paint.setStyle(Paint.Style.FILL);
        canvas1.drawRect(0,0,measuredWidth,measuredHeight,paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas1.drawCircle(measuredWidth/2, measuredHeight/2, radius, paint);
        canvas.drawBitmap(bitmap, 0, 0, new Paint());

        // The paint is a field kept between frames, so the mode must be reset. Otherwise the ring,
        // and the next frame's fill, would clear pixels too.
        paint.setXfermode(null);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        // The ring radius is 2 less than the hole's, 488 for a 1080-wide view, so the 2-pixel
        // stroke sits at the rim.
        canvas.drawCircle(measuredWidth/2, measuredHeight/2,
                (measuredWidth - (2 * BORDERDISTANCE))/2 - 2, paint);
    }
}
