/*
 * Sets the static instance and creates the PatchManager in attachBaseContext, which runs before
 * onCreate. Both therefore exist early, and getInstance returns null only before that point.
 */
package com.velmelin.baselib;

import android.app.Application;
import android.content.Context;

import com.alipay.euler.andfix.patch.PatchManager;

/**
 * The application base: keeps the running instance for code that has no Context at hand.
 */
public class AppController extends Application {
    private static AppController instance;

    /** Applies a downloaded hot-fix patch (HotFixService). */
    public PatchManager mPatchManager;

    public static AppController getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
        mPatchManager = new PatchManager(this);
    }
}
