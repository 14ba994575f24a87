/*
 * Shows a pull-to-refresh, load-more list bound to CostRecordVM through the viewModel binding
 * variable. The first request goes out during initData. Paging is handled by the LoadMoreActivity
 * base class through the returned refresh layout.
 */
package com.alreno.playground.theater.ui

import android.os.Bundle
import com.brimeto.base.base.LoadMoreActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.databinding.TheaterCostRecordActivityBinding
import com.alreno.playground.theater.viewmodel.CostRecordVM

class CostRecordActivity : LoadMoreActivity<TheaterCostRecordActivityBinding, CostRecordVM>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.theater_cost_record_activity
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        // Runs after the base setup so the first page loads as soon as the screen opens.
        viewModel.requestData()
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun getRefreshLayout(): SmartRefreshLayout {
        return binding.srl
    }
}
