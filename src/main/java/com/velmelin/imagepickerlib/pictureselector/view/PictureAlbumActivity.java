/*
 * Runs a pick in two callbacks: onCreate sends the picker request, and onActivityResult gathers
 * the returned URIs, saves them on a worker thread, then goes back to the UI thread to hand the
 * paths on and close. Paths reach the caller both as a comma-joined ImgSelectResult in DataCache
 * and through PictureConfig's dispatch.
 */
package com.velmelin.imagepickerlib.pictureselector.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.imagepickerlib.ImageFiles;
import com.velmelin.imagepickerlib.pictureselector.entity.ImgSelectResult;
import com.velmelin.imagepickerlib.pictureselector.model.FunctionConfig;
import com.velmelin.imagepickerlib.pictureselector.model.PictureConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen without a view of its own: it opens the system's picker for up to maxSelectNum
 * pictures, writes them into the cache folder as PictureConfig's options say, leaves their paths
 * in DataCache and closes.
 */
public class PictureAlbumActivity extends Activity {
    private static final int REQUEST_ALBUM = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state means the screen was recreated with the picker already open, so the
        // request isn't sent twice; its result still comes to onActivityResult.
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The intent carries no count, so only the save loop below holds the pick to maxSelectNum.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,
                PictureConfig.getFunctionConfig().getMaxSelectNum() > 1);
        try {
            startActivityForResult(intent, REQUEST_ALBUM);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancel, another request code or missing data close the screen without touching
        // DataCache.
        if (requestCode != REQUEST_ALBUM || resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        final FunctionConfig config = PictureConfig.getFunctionConfig();
        final List<Uri> uris = new ArrayList<>();
        // Several picks come back as ClipData, and a single pick may come only as getData, so both
        // are read.
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> paths = new ArrayList<>();
                for (Uri uri : uris) {
                    // The cap counts saved paths, not URIs: with maxSelectNum 3 and five URIs
                    // where the second save returns null, the first, third and fourth are kept and
                    // the fifth is never saved.
                    if (paths.size() >= config.getMaxSelectNum()) {
                        break;
                    }
                    String path = ImageFiles.save(PictureAlbumActivity.this, uri,
                            config.isCompress(),
                            config.getCompressFlag() == FunctionConfig.COMPRESS_SCALE ? 1280 : 0);
                    if (path != null) {
                        paths.add(path);
                    }
                }
                if (!paths.isEmpty()) {
                    DataCache.saveDirect(ImgSelectResult.CACHE_KEY,
                            new ImgSelectResult(TextUtils.join(",", paths)));
                }
                // Dispatch and finish run on the UI thread and only after the cache write, so
                // listeners can already read the cached result.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!paths.isEmpty()) {
                            PictureConfig.getPictureConfig().dispatch(paths);
                        }
                        finish();
                    }
                });
            }
        }).start();
    }
}
