/*
 * Hosts a WebView that loads the URL passed in the launching Intent and copies each page's title
 * into the title bar. initData reads the extra and configures the WebView through initWebView. It
 * then loads the page only when the URL is non-empty, and makes the title bar's back button finish
 * this activity. The webSettings field is assigned only in initWebView, and onResume and onStop
 * later switch JavaScript and DOM storage on it, so both rely on initData having run first. A
 * loading dialog opens when a page starts and closes when it finishes.
 */
package com.brimeto.base.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.brimeto.base.BR;
import com.brimeto.base.R;
import com.brimeto.base.databinding.CommonWebviewActivityBinding;
import com.brimeto.base.ui.widget.CommonTitleBar;
import com.brimeto.base.viewmodel.BaseWebViewModel;

import me.goldze.mvvmhabit.base.HabitBaseActivity;
import me.goldze.mvvmhabit.utils.KLog;

public class CommonWebViewActivity extends HabitBaseActivity<CommonWebviewActivityBinding, BaseWebViewModel> {

    /**
     * Intent extra key under which callers pass the page URL; initData reads it back with
     * getStringExtra.
     */
    public static final String BASE_URL = "loadUrl";
    private String url;
    private WebSettings webSettings;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.common_webview_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        Intent intent = getIntent();
        // A missing extra gives null, which TextUtils.isEmpty treats like an empty string, so in
        // that case no page is loaded.
        url = intent.getStringExtra(BASE_URL);

        // Settings and clients are installed before loadUrl so the first page already uses them
        // and fires the start/finish callbacks.
        initWebView();
        if (!TextUtils.isEmpty(url)) {
            binding.webView.loadUrl(url);
        }

        // Only back is overridden here, finishing this activity directly; close still uses
        // SampleClickListenerImpl's default, and right and extra taps do nothing.
        binding.ctbTitle.setClickListener(new CommonTitleBar.SampleClickListenerImpl() {
            @Override
            public void onBackClick(View view) {
                CommonWebViewActivity.this.finish();
            }
        });
    }

    private void initWebView() {
        webSettings = binding.webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        // Cached copies are used even when expired; the network is used only when no cache entry
        // exists.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // setMixedContentMode exists from API 21; compatibility mode lets some plain-http
        // subresources load on https pages.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Downloads are handed to another app through ACTION_VIEW instead of being saved by the
        // WebView.
        binding.webView.setDownloadListener(new FileDownLoadListener());
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                KLog.d("加载结束" + view.getTitle());
                // The title is also set from onReceivedTitle; whichever callback runs last decides
                // what the bar shows.
                binding.ctbTitle.setTitle(view.getTitle());
                // Closes the dialog opened in onPageStarted.
                dismissDialog();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                KLog.d("开始加载");
                showDialog("正在加载");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL certificate error cancels the load, so the page is not shown.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                KLog.d("Url：" + url);
                // Only http(s) links are loaded in place; other schemes are swallowed
                if (url.startsWith("http")) {
                    view.loadUrl(url);
                }
                // Returning true in both cases stops the WebView's own navigation; http links are
                // loaded explicitly by the loadUrl call above.
                return true;
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                KLog.d("newProgress：" + newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                KLog.d("标题：" + title);
                binding.ctbTitle.setTitle(title);
            }
        });
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's history; only when no history remains does the activity
        // handle the key normally.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // JavaScript and DOM storage are on only between onResume and onStop, so a page brought
        // back after onStop regains them here.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        webSettings.setJavaScriptEnabled(false);
        webSettings.setDomStorageEnabled(false);
    }

    private class FileDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
            // Only the raw URL is forwarded; the user agent, content disposition, MIME type and
            // length are not passed on.
            startActivity(webIntent);
        }
    }

}
