/*
 * Holds the bottom VIP recharge panel for the perk detail page. The panel's payment callback turns
 * a cancelled payment into a one-shot lvShowRechargeVipWarn event, the only outcome it reacts to.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent

class VipPowerDetailVM(application: Application) : BaseViewModel(application) {
    val lvShowRechargeVipWarn = SingleLiveEvent<String>()
    val bottomVipRechargeVM = InBottomVipRechargeVM(this, object : RechargeVM.PayCallback {
        override fun onSuccess() {

        }

        override fun onFailure(msg: String?) {

        }

        override fun prePayResult(orderId: String?) {

        }

        override fun onCancel() {
            lvShowRechargeVipWarn.call()
        }
    })
}
