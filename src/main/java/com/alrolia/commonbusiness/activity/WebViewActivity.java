/*
 * Shows a web page inside the app under a toolbar title, with a progress bar. onInitIntent injects
 * the TITLE and URL extras, and onInitLayout, which depends on them, finds the views and calls
 * initWebView. That method configures the WebView and loads the URL with the session token added
 * as a request header. onDestroy tears the WebView down and releases it.
 */
package com.alrolia.commonbusiness.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.alrolia.ajzbase.utils.AJZSession;
import com.alrolia.base.BaseActivity;
import com.alrolia.commonbusiness.R;
import com.alrolia.view.Toolbar;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/commonbusiness/WebViewActivity")
public class WebViewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Package-private so the injector in this package can assign them.
     */
    String mUrl;
    String mTitle;

    private ProgressBar progressBar;
    private WebView webView;
    public WebViewActivity() {
        super(R.layout.commonbusiness_activity_web_view);
    }

    @Override
    public void onClick(View v) {

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        String token= AJZSession.getToken();
        WebSettings set=webView.getSettings();
        set.setJavaScriptEnabled(true);
        set.setDomStorageEnabled(false);
        set.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Together with wide-viewport support, this scales the page to fit the screen width.
        set.setLoadWithOverviewMode(true);
        set.setUseWideViewPort(true);
        set.setLoadsImagesAutomatically(true);// 加载图片
        //进度显示
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hidden at 100 and shown again when a later load reports less than that, so each
                // navigation gets its own bar.
                if(newProgress == 100) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    if(progressBar.getVisibility() == View.INVISIBLE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
            }

        });
       // Having a WebViewClient keeps links loading inside this WebView instead of handing them to
       // another app.
       webView.setWebViewClient(new WebViewClient());
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("token", token);
        extraHeaders.put("bizname", "appss");
        extraHeaders.put("Cache-Control", "max-age=60");
        // The extra headers go only with this first request; later navigations inside the page do
        // not carry them.
        webView.loadUrl(mUrl, extraHeaders);
    }

    @Override
    protected void onInitLayout() {
        Toolbar toolbar = findViewById(R.id.toolbar_id);
        webView=findViewById(R.id.web_view);
        progressBar=findViewById(R.id.progress_bar);
        toolbar.setTitle(TextUtils.isEmpty(mTitle) ? "" : mTitle);
        // Runs after the views are found, and relies on onInitIntent having already injected mUrl.
        initWebView();
    }

    @Override
    protected void onInitIntent(Intent intent) {
        ARouter.getInstance().inject(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(webView != null){
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            // After the view is detached, it is blanked, stopped and stripped of its clients
            // before destroy(), so no late progress callback reaches progressBar.
            webView.loadUrl("about:blank");
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
    }

}
