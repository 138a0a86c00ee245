/*
 * Opens an insurance payment page by POSTing form data to a URL. Both the URL and the data come
 * from the PayInsuranceVM fields url and postData. JavaScript, app cache and DOM storage are
 * enabled before loading, and every link the page opens stays inside this WebView.
 */
package com.jalvidor.common.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalvidor.common.R;
import com.jalvidor.common.viewmodel.PayInsuranceVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

import java.io.UnsupportedEncodingException;

public class PayInsuranceActivity extends BaseActivity<PayInsuranceActivity, PayInsuranceVM> {
    public static final String URL = "URL";
    public static final String POSTDATA = "POSTDATA";
    @Override
    protected int tellMeLayout() {
        return R.layout.activity_pay_insurance;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    public Class<PayInsuranceVM> getViewModelClass() {
        return PayInsuranceVM.class;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    WebView webView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("保险支付");

        webView = (WebView) findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        String url = getViewModel().url;
        // The view model's postData becomes the single form field requestDoc; for example postData
        // "abc" gives the body "requestDoc=abc".
        String postData = "requestDoc=" + getViewModel().postData;

        webView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the URL itself keeps taps on links inside this
                // WebView instead of handing them to an external browser.
                webView.loadUrl(url);
                return true;
            }
        });
        try {
            // The body is sent as a UTF-8 POST. "UTF8" is a standard Java alias for that charset,
            // and the catch exists only because getBytes declares the checked exception.
            webView.postUrl(url, postData.getBytes("UTF8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
