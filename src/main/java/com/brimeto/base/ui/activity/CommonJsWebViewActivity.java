package com.brimeto.base.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.brimeto.base.BR;
import com.brimeto.base.R;
import com.brimeto.base.databinding.CommonJsWebviewActivityBinding;

import me.goldze.mvvmhabit.base.HabitBaseActivity;

/**
 * Web page with JavaScript on, for pages that talk to the app. Subclasses add their JS interface,
 * set url and call loadPageUrl. The title bar shows the page's title.
 */
public class CommonJsWebViewActivity extends HabitBaseActivity<CommonJsWebviewActivityBinding, CommonJsViewModel> {

    protected String url;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.common_js_webview_activity;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Web links open in this page; other schemes go to the app that handles them.
                if (url.startsWith("http")) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException ignored) {
                }
                return true;
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                binding.ctbTitle.setTitle(title);
            }
        });
    }

    /**
     * Loads url; does nothing while it is empty.
     */
    public void loadPageUrl() {
        if (!TextUtils.isEmpty(url)) {
            binding.webView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
