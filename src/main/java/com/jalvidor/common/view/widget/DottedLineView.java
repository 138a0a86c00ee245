/*
 * Paints one dashed stroke in onDraw, choosing its direction from the view's current size, while
 * onMeasure keeps each dimension at least the stroke width.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dashed grey line along the long side of the view, centred across the short side.
 */
public class DottedLineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DottedLineView(Context context) {
        this(context, null);
    }

    public DottedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        paint.setColor(Color.parseColor("#cccccc"));
        paint.setStyle(Paint.Style.STROKE);
        // At least 1 px thick; dashes and gaps are 3 dp each, e.g. 6 px at density 2.
        paint.setStrokeWidth(Math.max(1f, density));
        paint.setPathEffect(new DashPathEffect(new float[]{3 * density, 3 * density}, 0));
        // Drawn in a software layer so the dash effect shows on the line.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // e.g. a 2 px stroke keeps a wrap_content view at least 2 px in each dimension.
        int min = (int) Math.ceil(paint.getStrokeWidth());
        setMeasuredDimension(resolveSize(Math.max(min, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(min, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // A square view gets the horizontal line.
        if (h > w) {
            canvas.drawLine(w / 2f, 0, w / 2f, h, paint);
        } else {
            canvas.drawLine(0, h / 2f, w, h / 2f, paint);
        }
    }
}
