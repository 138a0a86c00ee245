/*
 * Opens a PDF on a background thread by creating a vudroid decode service for the Uri, then hands
 * the opened service to the PDFView on the main thread. A cancelled task never delivers its
 * service.
 */
package com.joanzapata.pdfview;

import android.net.Uri;
import android.os.AsyncTask;

import org.vudroid.core.DecodeService;
import org.vudroid.core.DecodeServiceBase;
import org.vudroid.pdfdroid.codec.PdfContext;

class DecodingAsyncTask extends AsyncTask<Void, Void, Void> {

    private PDFView pdfView;
    private Uri uri;
    private DecodeService decodeService;
    private boolean cancelled;

    public DecodingAsyncTask(Uri uri, PDFView pdfView) {
        this.cancelled = false;
        this.pdfView = pdfView;
        this.uri = uri;
    }

    /**
     * Uses the view's context for a content resolver so that content Uris can be read; this part
     * runs off the main thread.
     */
    @Override protected Void doInBackground(Void... params) {
        decodeService = new DecodeServiceBase(new PdfContext());
        decodeService.setContentResolver(pdfView.getContext().getContentResolver());
        decodeService.open(uri);
        return null;
    }

    @Override protected void onPostExecute(Void aVoid) {
        // Checked so that a task cancelled after opening does not hand a service to the view.
        if (!cancelled) {
            pdfView.loadComplete(decodeService);
        }
    }

    @Override
    protected void onCancelled() {
        cancelled = true;
    }
}
