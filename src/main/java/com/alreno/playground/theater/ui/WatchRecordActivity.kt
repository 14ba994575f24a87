/*
 * Screen that lists watch records using the shared load-more base class. The base class gets its
 * SmartRefreshLayout from binding.srl, and the layout and the viewModel binding id come from the
 * overrides below. The first load starts from initData.
 */
package com.alreno.playground.theater.ui

import android.content.Intent
import android.os.Bundle
import com.brimeto.base.base.LoadMoreActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.databinding.TheaterWatchRecordActivityBinding
import com.alreno.playground.theater.viewmodel.WatchRecordVM
import me.goldze.mvvmhabit.base.AppManager

class WatchRecordActivity : LoadMoreActivity<TheaterWatchRecordActivityBinding, WatchRecordVM>() {
    override fun getRefreshLayout(): SmartRefreshLayout
        = binding.srl

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.theater_watch_record_activity
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        // Runs after the base setup in super.initData, so the view model is bound before the first
        // request.
        viewModel.requestData()
    }

    companion object {
        /**
         * Starts this screen from whichever activity AppManager reports as current; if there is
         * none, nothing happens.
         */
        fun launch() {
            AppManager.getAppManager().currentActivity?.run {
                startActivity(Intent(this, WatchRecordActivity::class.java))
            }
        }
    }
}
