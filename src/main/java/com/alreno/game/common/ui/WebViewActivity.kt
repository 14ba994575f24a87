/*
 * Hosts a web page inside the common JS web view activity. It loads the URL from the intent and
 * hides the title bar when the caller asks. launch builds that intent from the activity AppManager
 * reports as current, carrying the URL, an optional data Uri and the title flag.
 */
package com.alreno.game.common.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.brimeto.base.ui.activity.CommonJsWebViewActivity
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.utils.KLog

/**
 * 内置网页中间层
 */
class WebViewActivity : CommonJsWebViewActivity() {

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        binding.webView.settings.let {
            val originUA: String = it.userAgentString
            it.userAgentString = String.format("%s %s", originUA, "")
        }
        // The title bar shows by default; only an explicit false hides it.
        val showTitle = intent.getBooleanExtra(USE_TITLE_KEY, true)
        // GONE, unlike INVISIBLE, also removes the title bar's space from the layout.
        binding.ctbTitle.visibility = if (!showTitle) View.GONE else View.VISIBLE
        intent.getStringExtra(URL_KEY)?.let {
            KLog.d("加载URL：$it")
            this.url = it
            loadPageUrl()
        }
    }

    companion object {
        private var URL_KEY = "url"
        private var USE_TITLE_KEY = "use_title"
        /**
         * The default of true matches the default read in initData, so omitting useTittle keeps
         * the title bar.
         */
        fun launch(url: String, uri: Uri? = null, useTittle: Boolean = true) {
            AppManager.getAppManager().currentActivity.apply {
                val intent = Intent(this, WebViewActivity::class.java)
                uri?.let {
                    // Intent data is set only when a Uri is given.
                    intent.data = uri
                }
                intent.putExtra(URL_KEY, url)
                intent.putExtra(USE_TITLE_KEY, useTittle)
                this.startActivity(intent)
            }
        }
    }
}
