// Stand-in for Umeng share (not served here): a web page to share.
package com.umeng.socialize.media;

/**
 * Stores none of its values.
 */
public class UMWeb {
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
