// Stand-in for vudroid's DecodeService (PDF decoding is native there): opens a document and tells its page count, renders nothing.
package org.vudroid.core;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * vudroid's interface also decodes and recycles pages, but this stub only opens and counts them.
 */
public interface DecodeService {
    void setContentResolver(ContentResolver contentResolver);

    void open(Uri uri);

    /** 0 until a document is open, or when it could not be read. */
    int getPageCount();
}
