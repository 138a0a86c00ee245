/*
 * A single static instance keeps the callback while the album screen is open. The options sit in a
 * static field, so they apply to every pick until init is called again. openPhoto stores the
 * callback and starts the album; dispatch hands over the paths and clears the callback, so it
 * fires once.
 */
package com.velmelin.imagepickerlib.pictureselector.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.velmelin.imagepickerlib.pictureselector.view.PictureAlbumActivity;

import java.util.List;

/**
 * The multi-picker's entry: {@link #init(FunctionConfig)} sets the options for every later
 * pick, {@link #openPhoto(Context, OnSelectResultCallback)} opens the album. The chosen pictures
 * come back in DataCache (see ImgSelectResult) and to the callback, when one is given.
 */
public class PictureConfig {
    private static final PictureConfig INSTANCE = new PictureConfig();
    private static FunctionConfig config = new FunctionConfig();
    private OnSelectResultCallback callback;

    public interface OnSelectResultCallback {
        void onSelectSuccess(List<String> paths);
    }

    private PictureConfig() {
    }

    public static void init(FunctionConfig functionConfig) {
        // null falls back to the default options, so getFunctionConfig never returns null.
        config = functionConfig != null ? functionConfig : new FunctionConfig();
    }

    public static PictureConfig getPictureConfig() {
        return INSTANCE;
    }

    public static FunctionConfig getFunctionConfig() {
        return config;
    }

    public void openPhoto(Context context, OnSelectResultCallback callback) {
        // A second openPhoto before dispatch replaces the earlier callback.
        this.callback = callback;
        Intent intent = new Intent(context, PictureAlbumActivity.class);
        // Starting an activity from a context that is not an Activity needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Hands the pick to the callback of the last openPhoto, once. */
    public void dispatch(List<String> paths) {
        OnSelectResultCallback cb = callback;
        // Cleared before the call, so a second dispatch, or one made from inside the callback,
        // does nothing, and the callback is not kept after the pick.
        callback = null;
        if (cb != null) {
            cb.onSelectSuccess(paths);
        }
    }
}
