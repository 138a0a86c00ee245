// Stand-in for vudroid's DecodeServiceBase: reads the document through the content resolver and hands it to the codec context.
package org.vudroid.core;

import android.content.ContentResolver;
import android.net.Uri;

import org.vudroid.pdfdroid.codec.PdfContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DecodeServiceBase implements DecodeService {
    private final PdfContext codecContext;
    private ContentResolver contentResolver;
    private int pageCount;

    public DecodeServiceBase(PdfContext codecContext) {
        this.codecContext = codecContext;
    }

    @Override
    public void setContentResolver(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    @Override
    public void open(Uri uri) {
        // Unlike vudroid, which opens the uri's decoded path in its native codec, this stub reads
        // every byte through the content resolver, and a failed read leaves 0 pages.
        try (InputStream in = contentResolver.openInputStream(uri)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            pageCount = codecContext.openDocument(bytes.toByteArray());
        } catch (IOException e) {
            pageCount = 0;
        }
    }

    @Override
    public int getPageCount() {
        return pageCount;
    }
}
