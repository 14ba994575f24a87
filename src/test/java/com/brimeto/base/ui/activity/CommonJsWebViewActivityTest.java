/*
 * Drives the JS web page activity through Robolectric: it loads a url, feeds a page title through
 * the web view's chrome client and taps back. After each step it checks the loaded url and
 * JavaScript setting, the title text, and that the activity is finishing.
 */
package com.brimeto.base.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.brimeto.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * The JS page loads its url with JavaScript on, titles its bar from the page, and the title
 * bar's back button closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CommonJsWebViewActivityTest {

    @Test
    public void loadsUrlTakesTitleAndBackCloses() {
        ActivityController<CommonJsWebViewActivity> controller = Robolectric.buildActivity(CommonJsWebViewActivity.class);
        // The theme is set on the built but not yet created activity, so it is in place when setup
        // runs create and the AppCompat views inflate.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        CommonJsWebViewActivity page = controller.setup().get();
        WebView webView = page.findViewById(R.id.webView);

        page.url = "https://static.example/activity.html";
        page.loadPageUrl();
        assertEquals("https://static.example/activity.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        // Robolectric renders no pages, so the title callback is invoked by hand on the client the
        // activity installed on its web view.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "活动");
        assertEquals("活动", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());

        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }
}
