// Stand-in for joanzapata android-pdfview's PDFView (the renderer is not rebuilt): loads the document through the in-tree task and draws a plain page with its number.
package com.joanzapata.pdfview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import org.vudroid.core.DecodeService;

import java.io.File;

public class PDFView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DecodeService decodeService;
    private int defaultPage = 1;
    private int currentPage;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(Uri.fromFile(file));
    }

    public class Configurator {
        private final Uri uri;

        private Configurator(Uri uri) {
            this.uri = uri;
        }

        /** 1-based. */
        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        /**
         * The argument is ignored; android-pdfview draws a page minimap when it is true.
         */
        public Configurator showMinimap(boolean show) {
            return this;
        }

        /**
         * Ignored too: this view takes no touches, so the shown page never changes after loading,
         * where the library swipes between pages.
         */
        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public void load() {
            decodeService = null;
            invalidate();
            new DecodingAsyncTask(uri, PDFView.this).execute();
        }
    }

    /** Called by the loading task once the document is open. */
    public void loadComplete(DecodeService decodeService) {
        this.decodeService = decodeService;
        currentPage = Math.min(defaultPage, decodeService.getPageCount());
        invalidate();
    }

    public int getPageCount() {
        return decodeService == null ? 0 : decodeService.getPageCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (decodeService == null || decodeService.getPageCount() == 0) {
            return;
        }
        float margin = getWidth() / 20f;
        float pageWidth = getWidth() - 2 * margin;
        float pageBottom = Math.min(getHeight() - margin, margin + pageWidth * 1.414f);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawRect(margin, margin, margin + pageWidth, pageBottom, paint);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(pageWidth / 16f);
        canvas.drawText(currentPage + " / " + decodeService.getPageCount(),
                getWidth() / 2f, (margin + pageBottom) / 2f, paint);
    }
}
