/*
 * Downloads a patch file and queues it for HotFixService. hotFix first runs parseRemoteUrl, which
 * stores the patch name in the shared fileName field. isPatchEnabled then looks that name up in
 * HotFixStatus, and DownLoadMgr saves the file under the same name in PATCH_DIR. Because
 * HotFixService records success under the saved file's name, the key it stores matches the later
 * lookup.
 */
package com.velmelin.baselib.hotfix;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velmelin.baselib.Log;

public enum HotFixMgr {
    INSTANCE;

    static final boolean DEBUG = false;
    static final String TAG = "hotfix";
    static final String HTTP_PREFIX = "http";
    static final String PATCH_SUFFIX = ".apatch";
    /**
     * Patches are saved to a hotfix folder on external storage, so both the download and the
     * service must be able to reach it.
     */
    static final String PATCH_DIR = Environment.getExternalStorageDirectory()
        + "/yd/hotfix/";
    static final String DEBUG_PATCH_NAME = "0503.apatch";
    /**
     * Written by parseRemoteUrl and read by isPatchEnabled and the download call; it holds the
     * name from the latest valid URL.
     */
    String fileName;

    /**
     * 地址有效且补丁未应用时下载补丁并交给HotFixService处理
     * @param context
     * @param remoteUrl
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void hotFix(@NonNull final Context context, @NonNull String remoteUrl) {
        try {
            // The order matters: && stops after an invalid URL, so isPatchEnabled is never asked
            // about a name that URL did not set.
            if (!parseRemoteUrl(remoteUrl) && !isPatchEnabled(context)) {
                DownLoadMgr.INSTANCE.downloadFile(remoteUrl, PATCH_DIR,
                    fileName, new DownLoadMgr.PatchCallBack() {

                    @Override
                    public void getPatch(String localPath) {
                        Log.d(TAG, "apatch file download success ready fix");
                        // Patching happens in the service rather than here, because an
                        // IntentService handles its intents one at a time on a worker thread.
                        Intent intent = new Intent(context, HotFixService.class);
                        intent.putExtra("patchPath", localPath);
                        context.startService(intent);//队列化处理
                    }
                });
            }
        } catch (IllegalAccessError e) {
            Log.d(TAG, e.getMessage());
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
        }
    }

    private boolean loadDebugPatch(@NonNull Context context) {
        Log.d(TAG, "enter debubg mode");
        Intent intent = new Intent(context, HotFixService.class);
        intent.putExtra("patchPath", PATCH_DIR + DEBUG_PATCH_NAME);
        context.startService(intent);//队列化处理
        return true;
    }


    /*
    解析补丁文件名，地址无效时返回true
     */
    private boolean parseRemoteUrl(String remoteUrl) {
        // For example, a URL starting with "http" and ending in "/fix.apatch" returns false and
        // sets fileName to "fix.apatch".
        if (TextUtils.isEmpty(remoteUrl) || !remoteUrl
            .startsWith(HTTP_PREFIX) || !remoteUrl
            .endsWith(PATCH_SUFFIX)) {
            Log.d(TAG, "remoteUrl error");
            return true;
        }
        try {
            fileName = remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1);
            Log.d(TAG, "remoteUrl return fileName:" + fileName);
            return false;
        } catch (IndexOutOfBoundsException e) {
            Log.d(TAG, "remoteUrl error");
            return true;
        }
    }

    /****
     * 补丁是否已经应用过
     * @return
     */
    private boolean isPatchEnabled(Context context) {
        // The lookup key is the file name alone, so the same name served from a different URL
        // counts as already applied.
        boolean isExist = new HotFixStatus()
            .isExist(context, fileName);
        Log.d(TAG, "checkPatchEnableForCurVersion:" + isExist);
        return isExist;
    }
}
