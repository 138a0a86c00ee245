// Stand-in for AndFix's patch manager (not served here): hot patching rewrites the running code, which this host can't do, so every patch is refused.
package com.alipay.euler.andfix.patch;

import android.content.Context;

import java.io.IOException;

public class PatchManager {
    public PatchManager(Context context) {
    }

    public void addPatch(String path) throws IOException {
        throw new IOException("hot patching is not available on this host: " + path);
    }
}
