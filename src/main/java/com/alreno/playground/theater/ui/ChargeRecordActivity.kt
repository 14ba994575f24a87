/*
 * Shows the charge record list, using the base activity's refresh and load-more handling on the
 * srl layout, and requests the first page once the base initData has run.
 */
package com.alreno.playground.theater.ui

import android.os.Bundle
import com.brimeto.base.base.LoadMoreActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.databinding.TheaterChargeRecordActivityBinding
import com.alreno.playground.theater.viewmodel.ChargeRecordVM

public class ChargeRecordActivity :
    LoadMoreActivity<TheaterChargeRecordActivityBinding, ChargeRecordVM>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
       return R.layout.theater_charge_record_activity
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Called after super.initData, so the first load starts only after the base class's setup
        // has run.
        viewModel.requestData()
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    protected override fun getRefreshLayout(): SmartRefreshLayout {
        return binding.srl
    }

}
