/*
 * Keeps the EditText's input handling and replaces only what is drawn: the constructor limits
 * input to six digits and hides the cursor and default background, and onDraw paints a rounded
 * frame split into six equal cells with one mark per typed character instead of the text. Cells
 * beyond the text length stay empty.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A six-digit password field drawn as a row of boxes: each typed digit shows as a dot, or as the
 * digit itself when {@link #setDisplayPasswords(boolean)} is on. {@link #setRadiusBg(int)} sets
 * the corner radius (px) of the outer frame.
 */
public class PwdInputView extends EditText {
    private static final int LENGTH = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF();
    private boolean displayPasswords;
    private int radius;

    public PwdInputView(Context context) {
        this(context, null);
    }

    public PwdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(Math.max(1f, density));
        borderPaint.setColor(Color.parseColor("#cccccc"));
        dotPaint.setColor(Color.BLACK);
        dotPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setTextSize(20 * density);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Extra characters are refused by the filter, and onDraw also stops at six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
        // At least 48 dp tall so the cells have room when the height wraps content.
        setMinHeight((int) (48 * density));
    }

    public void setDisplayPasswords(boolean displayPasswords) {
        this.displayPasswords = displayPasswords;
        invalidate();
    }

    public void setRadiusBg(int radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = borderPaint.getStrokeWidth() / 2;
        // Inset by half the stroke so the whole border falls inside the view.
        frame.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRoundRect(frame, radius, radius, borderPaint);
        // e.g. a 600 px frame gives 100 px cells, and the third digit centres at left + 250.
        float cell = frame.width() / LENGTH;
        for (int i = 1; i < LENGTH; i++) {
            float x = frame.left + i * cell;
            canvas.drawLine(x, frame.top, x, frame.bottom, borderPaint);
        }
        CharSequence text = getText();
        float cy = getHeight() / 2f;
        for (int i = 0; i < text.length() && i < LENGTH; i++) {
            float cx = frame.left + cell * i + cell / 2;
            if (displayPasswords) {
                // Subtracting the average of ascent and descent puts the glyph's middle on cy.
                canvas.drawText(String.valueOf(text.charAt(i)), cx, cy - (dotPaint.descent() + dotPaint.ascent()) / 2, dotPaint);
            } else {
                // Radius is an eighth of the cell's smaller side, e.g. 100 px cells in a 96 px
                // tall view give 12 px dots.
                canvas.drawCircle(cx, cy, Math.min(cell, getHeight()) / 8, dotPaint);
            }
        }
    }
}
