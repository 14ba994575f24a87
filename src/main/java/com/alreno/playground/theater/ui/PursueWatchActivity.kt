/*
 * Shows a refreshable, paged list driven by PursueWatchVM and requests the first data as soon as
 * initData runs. When there is no data, the status layout inside statusContainer shows the
 * empty-state image and no tip text. Its retry button opens the main screen through
 * ITheaterService with argument 1 rather than repeating the request.
 */
package com.alreno.playground.theater.ui

import android.content.Intent
import android.os.Bundle

import com.brimeto.base.base.LoadMoreActivity
import com.brimeto.base.ui.widget.ViewStatusLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.alreno.game.common.theater.ITheaterService
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.databinding.TheaterPursueWatchActivityBinding
import com.alreno.playground.theater.viewmodel.PursueWatchVM

import me.goldze.mvvmhabit.base.AppManager

class PursueWatchActivity : LoadMoreActivity<TheaterPursueWatchActivityBinding, PursueWatchVM>() {
    override fun getRefreshLayout(): SmartRefreshLayout {
        return binding.srl
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.theater_pursue_watch_activity
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        viewModel.requestData()
    }

    override fun getStatusBuilder(): ViewStatusLayout.Builder {
        return super.getStatusBuilder()
            .setContainer(binding.statusContainer)
            .setNoDataTip("")
            .setRetryTip("去追剧")
            .setRetryClickListener {
                ITheaterService.getInstance().navToMain(this@PursueWatchActivity, 1)
            }
            .setNoDataResId(R.mipmap.theater_empty_pursue_watch)
    }

    companion object {
        fun launch() {
            // Starts from whatever activity AppManager reports as current, so callers need no
            // context. When it reports none, nothing is launched.
            val currentActivity = AppManager.getAppManager().currentActivity
            currentActivity?.startActivity(Intent(currentActivity, PursueWatchActivity::class.java))
        }
    }
}
