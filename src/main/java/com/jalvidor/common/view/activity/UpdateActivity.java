/*
 * Shows an update offer built from four intent extras and, on request, downloads the APK and opens
 * it for installation. startAty packs the extras, getBundleExtras reads them into fields, and
 * initView relies on them having been read first. The downloading flag ties the button to the
 * DownLoadMgr callbacks, so only one download runs at a time. forceup decides whether "later" is
 * shown, whether the screen stays open after install, and what back does.
 */
package com.jalvidor.common.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.velmelin.baselib.ActivityManager;
import com.velmelin.baselib.SPUtils;
import com.velmelin.baselib.hotfix.DownLoadMgr;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.common.R;
import com.jalvidor.common.utils.ToastUtils;
import com.jalvidor.user.view.activity.base.BaseActivity;

import java.io.File;

import okhttp3.Call;

/**
 * Offers a new version (started by AutoUpdateService and GAboutActivity through startAty): "update"
 * downloads the APK and hands it to the installer; "later" remembers the version code under
 * UPDATE_SIGN so the service does not offer it again. A forced update (forceup 1) has no "later"
 * and back leaves the app.
 */
public class UpdateActivity extends BaseActivity<UpdateActivity, AbstractViewModel<UpdateActivity>>
        implements View.OnClickListener {
    /**
     * Extra keys shared by startAty and getBundleExtras; a key, or the type of its value, must
     * change in both.
     */
    private static final String URL = "URL";
    private static final String VERSION = "VERSION";
    private static final String FORCEUP = "FORCEUP";
    private static final String VERSION_CODE = "VERSION_CODE";

    private String url;
    private String version;
    private int forceup;
    private String versionCode;
    private TextView tvProgress;
    private boolean downloading;

    /**
     * Opens the offer; a service context needs a new task.
     */
    public static void startAty(Context context, String url, String version, int forceup, String versionCode) {
        Intent intent = new Intent(context, UpdateActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(VERSION, version);
        intent.putExtra(FORCEUP, forceup);
        intent.putExtra(VERSION_CODE, versionCode);
        // Always added, so the call also works from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_update;
    }

    @Override
    public Class<AbstractViewModel<UpdateActivity>> getViewModelClass() {
        return null;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        url = extras.getString(URL);
        version = extras.getString(VERSION);
        // getInt gives 0 when the extra is missing, so a missing flag means the update is not
        // forced.
        forceup = extras.getInt(FORCEUP);
        versionCode = extras.getString(VERSION_CODE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ((TextView) findViewById(R.id.tv_update_version)).setText("发现新版本 " + (version == null ? "" : version));
        tvProgress = (TextView) findViewById(R.id.tv_update_progress);
        findViewById(R.id.tv_update_now).setOnClickListener(this);
        View later = findViewById(R.id.tv_update_later);
        // A forced update hides "later", so the only ways on are updating or leaving through back.
        later.setVisibility(forceup == 1 ? View.GONE : View.VISIBLE);
        later.setOnClickListener(this);
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_update_now) {
            download();
        } else if (v.getId() == R.id.tv_update_later) {
            // A null version code is stored as an empty string; the key is a plain string that the
            // reading side must spell the same way.
            SPUtils.put("UPDATE_SIGN", versionCode == null ? "" : versionCode);
            finish();
        }
    }

    private void download() {
        // A second tap while downloading does nothing; onError and onResponse both reset the flag,
        // so a retry is possible.
        if (downloading) {
            return;
        }
        downloading = true;
        // getExternalFilesDir returns null when shared storage is unavailable, so internal storage
        // is used instead; a null versionCode gives the file name update_null.apk.
        File dir = getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir();
        DownLoadMgr.INSTANCE.execAsyncDownFile(this, url, dir.getAbsolutePath(), "update_" + versionCode + ".apk",
                new DownLoadMgr.ICallBack() {
                    @Override
                    public void inProgress(float progress, long total) {
                        // A progress of 0.456 shows 45%, since the cast drops the fraction.
                        tvProgress.setText("正在下载 " + (int) (progress * 100) + "%");
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        downloading = false;
                        tvProgress.setText("");
                        ToastUtils.showCustomMessage("下载失败，请重试");
                    }

                    @Override
                    public void onResponse(File file) {
                        downloading = false;
                        install(file);
                    }
                });
    }

    /**
     * Hands the APK to the installer; where a file uri may not leave the app, the download address
     * is opened instead.
     */
    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
            startActivity(intent);
        } catch (RuntimeException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        // A forced update keeps the screen open, so coming back from the installer lands on the
        // offer again.
        if (forceup != 1) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (forceup == 1) {
            // A forced update exits the whole app instead of closing the offer.
            ActivityManager.getAppManager().AppExit(context);
        } else {
            super.onBackPressed();
        }
    }
}
