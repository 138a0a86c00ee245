// Stand-in for zhy okhttputils (not served): the file download callback that DownLoadMgr uses, on OkHttp 3.
package com.zhy.http.okhttp.callback;

import java.io.File;

import okhttp3.Call;

/**
 * Receives a download saved as destFileName in destFileDir. All three methods are called on the
 * main thread.
 */
public abstract class FileCallBack {
    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public String getDestFileDir() {
        return destFileDir;
    }

    public String getDestFileName() {
        return destFileName;
    }

    /** progress runs from 0 to 1; total is the body's length in bytes (-1 when unknown). */
    public abstract void inProgress(float progress, long total);

    /**
     * There are no onBefore or onAfter hooks here, unlike okhttputils' Callback, which
     * FileCallBack extends there.
     */
    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(File file);
}
