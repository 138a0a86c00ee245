/*
 * Downloads a PDF into a fixed folder on external storage as soon as the view binds, then hands
 * the file to the view for display. A progress dialog that cannot be dismissed by the user covers
 * the download, and the download callbacks close it and either show the file or the view's error
 * screen.
 */
package com.jalvidor.common.viewmodel;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.support.annotation.NonNull;

import com.velmelin.baselib.MiscTool;
import com.velmelin.baselib.hotfix.DownLoadMgr;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.common.view.activity.BaseShowPDFActivity;

import java.io.File;

import okhttp3.Call;

/**
 * 查看PDF Presenter类
 */

public abstract class BaseShowPDFVM<T extends BaseShowPDFActivity> extends AbstractViewModel<T> {

    public String remotePdfUrl;

    protected final String targetDir = Environment.getExternalStorageDirectory()+"/jalvidor/pdf/";

    public String pdfName;

    protected  File outfile;

    protected ProgressDialog pdialog;
    @Override
    public void onBindView(@NonNull T t) {
        super.onBindView(t);

        // remotePdfUrl and pdfName are read here, so they must be set before the view binds.
        uploadPDF();
    }

    /**
     * 方法描述：下载PDF文件并显示
     */
    public void uploadPDF() {
        pdialog = new ProgressDialog(getView());
        pdialog.setCancelable(false);// 设置是否可以通过点击Back键取消
        pdialog.setCanceledOnTouchOutside(false);// 设置在点击Dialog外是否取消Dialog进度条
        pdialog.setMessage("正在下载...");
        pdialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        pdialog.show();
        DownLoadMgr.INSTANCE.execAsyncDownFile(getView(), remotePdfUrl, targetDir, pdfName + ".pdf", new DownLoadMgr.ICallBack() {
            @Override
            public void inProgress(float progress, long total) {
                int bai = (int) (MiscTool.floatTransfer(progress, 2)*100);
                pdialog.setMessage("正在下载...");

            }
            @Override
            public void onError(Call call, Exception e) {
                pdialog.dismiss();
                getView().showErrorView();
            }

            @Override
            public void onResponse(File response) {
                pdialog.dismiss();
                // The file is rebuilt from the same directory and pdfName plus ".pdf" used for the
                // download request, rather than taken from the callback argument.
                outfile = new File(targetDir,pdfName+".pdf");
                getView().showPDF(outfile);
            }
        });
    }


}
