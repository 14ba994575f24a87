/*
 * Shows one wellness article. launch starts it from the app's current activity with the article id
 * and title as extras. initData gives the title to the view model and requests the content by id,
 * and finish reports event 416 with the title before closing.
 */
package com.norlavio.sweetweather.weather.ui

import android.content.Intent
import android.os.Bundle
import com.norlavio.sweetweather.weather.BR
import com.norlavio.sweetweather.weather.R
import com.norlavio.sweetweather.weather.databinding.WeatherWellnessArticleContentActivityBinding
import com.norlavio.sweetweather.weather.viewmodel.ArticleContentVM
import com.brimeto.base.base.BaseActivity
import com.calsario.jiashu.UBTAgent
import me.goldze.mvvmhabit.base.AppManager

class WellnessArticleContentActivity :
    BaseActivity<WeatherWellnessArticleContentActivityBinding, ArticleContentVM>() {

    companion object {
        const val PARAMS_TITLE = "title"
        /**
         * Starts nothing when AppManager has no current activity.
         */
        fun launch(id: String, title: String) {
            AppManager.getAppManager().currentActivity?.let {
                Intent(it, WellnessArticleContentActivity::class.java).apply {
                    putExtra("id", id)
                    putExtra(PARAMS_TITLE, title)
                    it.startActivity(this)
                }
            }

        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.weather_wellness_article_content_activity
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        title = intent?.getStringExtra(PARAMS_TITLE)
        viewModel.setArticleContent(title ?: "")
        // The content is requested only when an id extra is present.
        intent?.getStringExtra("id")?.apply {
            viewModel.requestData(this)
        }


    }
    /**
     * Starts as an empty string at construction and is overwritten in initData, with null when the
     * title extra is absent.
     */
    var title:String? = ""

    override fun getPageId(): String {
        return "417"
    }

    override fun getPageName(): String {
        return "HealthyAtc_Show"
    }

    override fun getPageValue(): HashMap<String, Any>? {
        return HashMap<String, Any>().apply {
            put("title", title ?: "")
        }
    }

    override fun finish() {
        // Posted before super.finish, with the page value built from title.
        UBTAgent.onEventPost("416", pageValue)
        super.finish()
    }
}
