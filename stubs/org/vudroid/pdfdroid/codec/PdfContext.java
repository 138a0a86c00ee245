// Stand-in for vudroid's PdfContext (native MuPDF there): decodes nothing, only counts a document's pages.
package org.vudroid.pdfdroid.codec;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PdfContext {
    /** A page object's dictionary entry; "/Type /Pages" (the page tree) does not match. */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    /** Returns the number of pages of the PDF held in data, 0 when it is not a PDF. */
    public int openDocument(byte[] data) {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF")) {
            return 0;
        }
        int pages = 0;
        // Every textual match counts, so an object repeated by an incremental update counts twice,
        // where MuPDF reads the page tree.
        for (Matcher m = PAGE.matcher(text); m.find(); ) {
            pages++;
        }
        // page objects inside compressed object streams are not seen; a PDF has at least one page
        return Math.max(1, pages);
    }
}
