/*
 * Shows the insurance terms screen as two titled pages, each a WebView created with the activity
 * as its context. onBindView adds the two titles and passes them, with the WebViews built in the
 * same order, to the activity. The first page loads from a remote address and the second from a
 * bundled asset file.
 */
package com.jalvidor.user.viewmodel;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.user.view.activity.GInsureTermsActivity;

import java.util.ArrayList;
import java.util.List;

public class InsureTermsVM extends AbstractViewModel<GInsureTermsActivity> {

    private List<String> protocolTitles = new ArrayList<>();

    @Override
    public void onBindView(@NonNull GInsureTermsActivity v) {
        super.onBindView(v);
        if (getView() != null){
            // The embedded newline splits the first tab title over two lines.
            protocolTitles.add("天安国内陆路\n货物运输保险条款");
            protocolTitles.add("保险说明及投保提示");
            getView().loadView(getWebView(),protocolTitles);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public List<WebView> getWebView() {
        List<WebView> webViews = new ArrayList<>();
        WebView webView = new WebView(getView());
        WebView webViewNotice = new WebView(getView());
        webViews.add(setUpWebView(webView,"https://www.baidu.com"));
        webViews.add(setUpWebView(webViewNotice,"file:///android_asset/regist_protocol.html"));
        return webViews;
    }

    private WebView setUpWebView(WebView webView,String url){
        WebSettings ws = webView.getSettings();
        ws.setSupportZoom(true);//  是否支持缩放
        webView.getSettings().setDefaultTextEncodingName("utf-8");// 设置WEBview使用utf-8加载网页，注意：此属性一定要习惯在加载其他文件之前加载，设置为utf-8，否则在使用loadData方法加载的网页上中文可能会是乱码
        //WebView主要是用来运行H5页面的
        //但是webView默认不支持js，所以需要开启支持js
        ws.setJavaScriptEnabled(true);//  是否支持运行js文件
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        // Every setting is applied before loadUrl, so it takes effect for this load. The view is
        // returned so the caller can add it straight into the list.
        webView.loadUrl(url);
        return webView;
    }
}
