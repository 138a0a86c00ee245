/*
 * Shows a PDF in a PDFView. getBundleExtras copies the remote URL, and the file name when it is
 * non-empty, from the launch bundle into the view model. showPDF opens a given local file. The
 * error state's reload button calls the view model's uploadPDF.
 */
package com.jalvidor.common.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.widget.viewloading.VaryConfig;
import com.velmelin.baselib.widget.viewloading.VaryConfigBuilder;
import com.jalvidor.common.R;
import com.jalvidor.common.viewmodel.BaseShowPDFVM;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.joanzapata.pdfview.PDFView;

import java.io.File;

/**
 *         显示PDF
 */

public abstract class BaseShowPDFActivity<T extends BaseShowPDFVM<BaseShowPDFActivity>> extends BaseActivity<BaseShowPDFActivity, T> implements IView {

    public static final String REMOTEPDFURL = "REMOTEPDFURL";
    public static final String PDFNAME = "PDFNAME";

    protected PDFView pdfView;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_showpdf;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("保单详情");
        pdfView = (PDFView) findViewById(R.id.pdfView);
    }

    /**
     * Sets a C1 toolbar with a white back icon and white title, and hides the bottom line.
     */
    private void initToolbar() {
        setToolBarBgColor(R.color.C1);
        setLeftImg(R.mipmap.toolbar_back_white);
        setTitleColors(R.color.bg_white);
        setBottomLineVisible(View.GONE);
    }


    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {
        getViewModel().remotePdfUrl = bundle.getString(REMOTEPDFURL);
        // The name is only overwritten when the extra is non-empty, so the view model keeps its
        // own value otherwise.
        if (!TextUtils.isEmpty(bundle.getString(PDFNAME)))
            getViewModel().pdfName = bundle.getString(PDFNAME);

    }

    @Override
    protected View getStatusTargetView() {
        return pdfView;
    }

    public void showPDF(File file) {
        // Opens the file at page 1, with swiping on and the minimap off.
        pdfView.fromFile(file)
                .defaultPage(1)
                .showMinimap(false)
                .enableSwipe(true)
                .load();

    }

    @Override
    protected VaryConfig tellMeVaryConfig() {
        // Hides the empty-state button and shows the error button labelled "重新加载", which retries
        // through uploadPDF.
        VaryConfig myVaryViewConfig = new VaryConfigBuilder()
                .setEmptyBtnVisible(View.GONE)
                .setErrotBtnVisible(View.VISIBLE)
                .setTextErrorBtn("重新加载")
                .setErrorClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getViewModel().uploadPDF();
                    }
                })
                .createVaryConfig();
        return myVaryViewConfig;
    }

}
