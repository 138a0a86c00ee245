/*
 * Shows a web page in a WebView and takes its address from the HTML_URL extra or, if that is
 * empty, from the ARouter-injected uri. When neither is set it shows a toast and closes. initView
 * resolves the address, then initStatusBar configures the WebView, loads the page and attaches a
 * client that drives the progress bar, the toolbar title and an optional print button. The title
 * of the first finished page is recorded and compared later in onBackPressed. Page scripts reach
 * the app through the "myObj" bridge, whose messages pass through messageHandler to a toast, and
 * the print button sends the current page to the system print service.
 */
package com.jalvidor.common.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velmelin.baselib.Log;
import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.R;
import com.jalvidor.common.viewmodel.HtmlVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

@Route(path = "/html/activity")
public class HtmlActivity extends BaseActivity<HtmlActivity, HtmlVM> implements IView {

    /**
     * Extra keys: HTML_URL supplies url and ISPRINT turns on the print button, and getBundleExtras
     * reads both.
     */
    public static final String HTML_URL = "HTML_URL";
    public static final String HTML_TITLE = "HTML_TITLE";
    public static final String ISPRINT = "ISPRINT";
    /**
     * 暴露给页面JS的对象，JS调用时将消息转发给Handler显示
     */
    public class JavaScriptObject {
        Context context;

        public JavaScriptObject(Context c) {
            context = c;
        }

        @JavascriptInterface
        public void funFromAndroid1(String msg) {
            // 处理对html的h5的js方法的回调
            // handle JavaScriptObject callback
            Message m = new Message();
            m.what = 0;
            m.obj = msg;
            // funFromAndroid1 is called by the WebView on a background thread rather than the UI
            // thread, so the message is posted to messageHandler; what = 0 selects the toast
            // branch of handleMessage.
            messageHandler.sendMessage(m);

        }
    }

    private WebView webView;

    private ProgressBar progressBar;

    private String url;


    /**
     * ARouter fills this from the "uri" extra during inject in initView, and initView uses it only
     * when url is still empty.
     */
    @Autowired
    String uri;

    /**
     * Title of the first page that finishes loading. It stays null until then, and onBackPressed
     * then skips WebView history.
     */
    private String initialTitle;
    private boolean firstPageLoad = true;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_html;
    }

    @Override
    public Class<HtmlVM> getViewModelClass() {
        return HtmlVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Must run before url is resolved below, or uri would still be null when it is used as the
        // fallback.
        ARouter.getInstance().inject(this);
        if (TextUtils.isEmpty(url))
            url = uri;//跳转的webview

        if (TextUtils.isEmpty(url)) {
        }

        // Clears the toolbar title; onPageFinished sets it later to the loaded page's title.
        setTitleRes("", 0, 0);

        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // With no usable address the activity closes at once, so initStatusBar, and with it
        // loadUrl and the client setup, runs only for a non-empty url.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showCustomMessage("打开网页不正确");
            finish();
        } else
            initStatusBar();
    }

    @Override
    public void rightClick() {
        super.rightClick();
        Log.d("dev", "打印");
        // The right button only shows "打印" after a page finishes with printEnabled set, so this
        // starts a print job for the page shown at the moment of the click.
        initToolbar();
    }

    @Override
    public void onBackPressed() {
        // Goes back in history only while the current title differs from the first page's title.
        // Example: first page "A", link to page "B"; back on "B" returns to "A", and back on "A"
        // leaves the activity.
        if (initialTitle != null && !initialTitle.equals(webView.getTitle()) && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private boolean printEnabled;

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // Bundle.getBoolean gives false when ISPRINT is absent, so the print button is off by
        // default.
        printEnabled = extras.getBoolean(ISPRINT);
        url = extras.getString(HTML_URL);

    }


    @Override
    protected View getStatusTargetView() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    /**
     * Despite its name, this sets up the WebView: zoom, UTF-8 default encoding and JavaScript,
     * including script-opened windows. It then loads url and attaches the client and the JS
     * bridge.
     */
    private void initStatusBar() {
        // 设置webSettings属性
        // set up webView Attributes
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);

        webView.getSettings().setDefaultTextEncodingName("utf-8");


        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.loadUrl(url);

        // 设置Web视图
        // set up WebView
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (progressBar != null)
                    progressBar.setVisibility(View.VISIBLE);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (progressBar != null) progressBar.setVisibility(View.GONE);

                if (firstPageLoad && webView != null) {
                    // Only the first finished page sets initialTitle; later navigations keep the
                    // original value for the back-button comparison.
                    firstPageLoad = false;
                    initialTitle = webView.getTitle();
                }
                // Every finished page, including in-page navigation, replaces the toolbar title
                // with the page's own title when it has one.
                if (null != webView && null != webView.getTitle()) setTitleRes(webView.getTitle(), 0, 0);
                if (printEnabled) {
                    // Re-applied on every page finish, so the button stays on the toolbar after
                    // navigation.
                    setRightRes("打印", 0, 0);
                }
            }

            @Override
            public void onReceivedError(WebView arg0, int arg1, String arg2, String arg3) {
                super.onReceivedError(arg0, arg1, arg2, arg3);
                // Hides the spinner on a load error as well, so it does not stay visible after a
                // failed page.
                if (progressBar != null) progressBar.setVisibility(View.GONE);
            }
        });

        // Page scripts call myObj.funFromAndroid1(text) to show text as a toast through
        // messageHandler.
        webView.addJavascriptInterface(new JavaScriptObject(this), "myObj");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history

        boolean result;
        // With history present the back key is consumed here and the WebView simply goes back,
        // without the title comparison that onBackPressed uses.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            result = true;
        } else result = super.onKeyDown(keyCode, event);
        return result;
    }


    @Override
    public void leftBtnClick() {
        // Toolbar back button: steps back through WebView history and closes the activity only
        // when there is no history left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else finish();

    }

    /**
     * javascript 处理
     */
    public void javaScriptHandle() {
        // hide some elements of the page via javascript
        String elementClasses = "header&wid mtop10 mcenter&mtopl0 mcenter clearfix&BAIDU_DUP_fp_wrapper";

        String elementById = "wxmidad&trtop&toplogo&anewslist&botad&topfixed&wxmidad&header&foot&xiaohua&toplogo&classtitle";

        String[] arrayElementClasses = elementClasses.split("&");
        for (int i = 0; i < arrayElementClasses.length; i++) {
            // elements in the html with the given class name
            String javascriptstr = "javascript:functlon HidenClass(){var x = document.getElementsByClassName('"
                    + arrayElementClasses[i]
                    + "');var i;for (i = 0; i < x.length; i++) {x[i].style.display = 'none*;}}";
            webView.loadUrl(javascriptstr);
            webView.loadUrl("javascript:HidenClass()");
        }

        String[] arrayElementById = elementById.split("&");

        for (int i = 0; i < arrayElementById.length; i++) {
            // element in the html with the given id
            String javascriptstr = "javascpipt:function HidenID(){document.getElementById('"
                    + arrayElementById[i] + "').style.display='none';}";
            webView.loadUrl(javascriptstr);
            webView.loadUrl("javascript:HidenID()");
        }
    }

    /**
     * Created while the activity is constructed, so it is bound to the main thread's looper and
     * the toast is shown on the UI thread.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 接受HTML文件中的JS方法的回调 callback
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    String msgString = (String) msg.obj;
                    Toast.makeText(context, msgString,
                            Toast.LENGTH_SHORT).show();
                    break;

                default:
                    break;
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (messageHandler != null) {
            // Drops queued bridge messages so no toast is shown after the activity is gone.
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler = null;
        }
    }


    /**
     * Despite its name, this prints the current WebView content on API 19+ and shows a toast on
     * older versions.
     */
    private void initToolbar() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            PrintManager printManager = (PrintManager) this.getSystemService(Context.PRINT_SERVICE);
            String jobName = "MotoGP stats";
            PrintDocumentAdapter printAdapter =
                    new PrintDocumentAdapter() {
                        // Created once, when the adapter is built at click time, and every print
                        // callback is forwarded to this WebView-generated adapter.
                        private final PrintDocumentAdapter delegate
                                = webView.createPrintDocumentAdapter();

                        @Override
                        public void onStart() {
                            // The SDK checks inside the adapter repeat the outer KITKAT (API 19)
                            // check, so in this branch they always pass.
                            if (Build.VERSION.SDK_INT >= 19) delegate.onStart();
                        }

                        @SuppressLint("WrongCall")
                        @Override
                        public void onLayout(PrintAttributes oldAttributes,
                                             PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                                             PrintDocumentAdapter.LayoutResultCallback callback, Bundle metadata) {
                            if (Build.VERSION.SDK_INT >= 19)
                                delegate.onLayout(oldAttributes, newAttributes, cancellationSignal, callback, metadata);
                        }

                        @Override
                        public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                                            CancellationSignal cancellationSignal, PrintDocumentAdapter.WriteResultCallback callback) {
                            if (Build.VERSION.SDK_INT >= 19)
                                delegate.onWrite(pages, destination, cancellationSignal, callback);
                        }

                        @Override
                        public void onFinish() {
                            if (Build.VERSION.SDK_INT >= 19) delegate.onFinish();
                        }
                    };

            // Passing null attributes leaves page size and other print options to the system print
            // dialog.
            printManager.print(jobName, printAdapter, null);


        } else ToastUtils.showCustomMessage("当前系统版本太低，不支持打印功能");


    }


}
