/*
 * Singleton wrapper over OkHttpUtils that downloads a URL into a local folder under a given file
 * name. downloadFile serves the hotfix flow: it only logs progress and errors, and on success it
 * passes the saved file's absolute path to a PatchCallBack. execAsyncDownFile tags the request and
 * forwards every progress, error and completion event to the caller's ICallBack. urlInvalidCheck
 * derives an .apk's local file name from its URL.
 */
package com.velmelin.baselib.hotfix;

import android.text.TextUtils;

import com.velmelin.baselib.Log;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public enum DownLoadMgr {
    INSTANCE;

    static final String logTag = "download";

    /**
     * Failures reach only the log, so callBack is never invoked on error and the caller gets no
     * signal.
     */
    void downloadFile(String remoteUrl, String localFolder, final String fileName, final PatchCallBack callBack) {
        OkHttpUtils
                .get()
                .url(remoteUrl)
                .build()
                .execute(new FileCallBack(localFolder, fileName)
                {

                    @Override
                    public void inProgress(float progress, long total) {
                        Log.d(HotFixMgr.TAG, "cur:" + progress + " total:" + total);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        Log.d(HotFixMgr.TAG, e.getMessage());

                    }


                    @Override
                    public void onResponse(File file) {
                        // A null callBack is accepted, and the file is still saved to disk.
                        if (callBack != null) {
                            callBack.getPatch(file.getAbsolutePath());
                        }
                    }
                });
    }


    public void execAsyncDownFile(Object tag, String remoteUrl, String localFolder, final String fileName, final ICallBack callBack) {
        // Unlike downloadFile, this method requires a callback, because the callback is the only
        // outlet for progress and the result.
        if (callBack == null)
            throw new IllegalArgumentException("must be have ICallBack");
        // The tag is attached to the request; when none is given the URL itself is used, so every
        // request carries a tag.
        if (tag == null)
            tag = remoteUrl;
        OkHttpUtils
                .get()
                .tag(tag)
                .url(remoteUrl)
                .build()
                .execute(new FileCallBack(localFolder, fileName)
                {

                    @Override
                    public void inProgress(float progress, long total) {
                        callBack.inProgress(progress, total);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        callBack.onError(call, e);
                    }


                    @Override
                    public void onResponse(File file) {
                        callBack.onResponse(file);
                    }
                });
    }

    public interface ICallBack {
        void inProgress(float progress, long total);

        void onError(Call call, Exception e);

        void onResponse(File file);
    }

    /**
     * 返回保存在本地的文件名，如果异常则返回null
     * @param remoteUrl
     * @return
     */
     public String  urlInvalidCheck(String remoteUrl){
        String fileName=null;
        // Rejects empty input, anything not starting with "http" and anything not ending in
        // ".apk".
        if (TextUtils.isEmpty(remoteUrl) || !remoteUrl.startsWith(HotFixMgr.HTTP_PREFIX) || !remoteUrl.endsWith(".apk")) {
            Log.d(logTag, "apk remoteUrl error");
            return fileName;
        }
        try {
            // Keeps the text after the last "/": a URL ending in "/dir/app.apk" yields "app.apk".
            // With no "/", lastIndexOf gives -1, so the whole string is kept.
            fileName = remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1);
            Log.d(logTag, "apk remoteUrl return fileName:" + fileName);
            return fileName;
        } catch (IndexOutOfBoundsException e) {
            Log.d(logTag, "apk remoteUrl error");
            return fileName;
        }

    }

    /**
     * Package-private hook that HotFixMgr uses to receive the downloaded patch path.
     */
    interface PatchCallBack {
        void getPatch(String path);
    }

}
