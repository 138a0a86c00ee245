/*
 * Draws five stars from one reused Path rebuilt per star, filling the first starNum with the on
 * paint. Size is fixed by starSize and gap plus padding; a tap turns its x into a star number,
 * stores it through setStar and passes it with the bound object to the listener. When not
 * clickable, touches go to the default View handling.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars, the first {@link #getStar()} of them filled. While clickable, a tap on a star sets
 * the score to that star and tells the listener, which gets the bound object back.
 */
public class MyRatingBar extends View {
    private static final int COUNT = 5;

    private final Paint onPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint offPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    /**
     * Star width and height, 20 dp; gap is the 6 dp space between stars.
     */
    private final int starSize;
    private final int gap;

    private int starNum;
    private boolean mClickable = true;
    private Object bindObject;
    private OnRatingListener onRatingListener;

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        starSize = (int) (20 * density);
        gap = (int) (6 * density);
        onPaint.setColor(Color.parseColor("#ffb400"));
        offPaint.setColor(Color.parseColor("#dddddd"));
    }

    public void setStar(int star) {
        // Clamped to 0 to 5, so -1 gives 0 and 9 gives 5.
        starNum = Math.max(0, Math.min(COUNT, star));
        invalidate();
    }

    public int getStar() {
        return starNum;
    }

    public void setmClickable(boolean clickable) {
        mClickable = clickable;
    }

    public void setBindObject(Object bindObject) {
        this.bindObject = bindObject;
    }

    public void setOnRatingListener(OnRatingListener onRatingListener) {
        this.onRatingListener = onRatingListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2: 5 * 40 + 4 * 12 = 248 px plus horizontal padding.
        int w = getPaddingLeft() + getPaddingRight() + COUNT * starSize + (COUNT - 1) * gap;
        int h = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mClickable) {
            return super.onTouchEvent(event);
        }
        // Only the lift sets the score; every event is still consumed so that the lift arrives
        // here.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX() - getPaddingLeft();
            // With 40 px stars and 12 px gaps, x = 60 gives 60 / 52 + 1 = 2; a tap in a gap counts
            // for the star to its left, and taps past either end clamp to 1 or 5.
            int value = Math.max(1, Math.min(COUNT, x / (starSize + gap) + 1));
            setStar(value);
            if (onRatingListener != null) {
                onRatingListener.onRating(bindObject, value);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centres the row of stars vertically inside the padding.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - starSize) / 2f;
        for (int i = 0; i < COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + gap);
            buildStar(left + starSize / 2f, top + starSize / 2f, starSize / 2f);
            canvas.drawPath(star, i < starNum ? onPaint : offPaint);
        }
    }

    /** A five-pointed star centred on (cx, cy) with the given outer radius. */
    private void buildStar(float cx, float cy, float r) {
        star.reset();
        float inner = r * 0.4f;
        // Ten points at 36 degree steps starting straight up, alternating the outer radius and 0.4
        // of it for the notches.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : inner;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    public interface OnRatingListener {
        void onRating(Object bindObject, int star);
    }
}
