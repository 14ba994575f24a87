/*
 * Backs the profile screen with bindable commands that open the VIP center, sign-in, pursue-watch,
 * watch record, charge record, cost record and about-us screens. Only the VIP command is gated: it
 * checks TheaterUserManager first. getOrderRet asks TheaterModel for an order's result, and when
 * the order is paid it passes the returned gold to TheaterUserManager.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application

import com.trello.rxlifecycle4.android.FragmentEvent
import com.alreno.playground.theater.bean.OrderPayRetBean
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.network.TheaterUserManager
import com.alreno.playground.theater.ui.AboutUsActivity
import com.alreno.playground.theater.ui.ChargeRecordActivity
import com.alreno.playground.theater.ui.CostRecordActivity
import com.alreno.playground.theater.ui.PursueWatchActivity
import com.alreno.playground.theater.ui.SignInDetailActivity
import com.alreno.playground.theater.ui.VipCenterActivity
import com.alreno.playground.theater.ui.WatchRecordActivity

import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.goldze.mvvmhabit.utils.RxUtils

class MineVM(application: Application): BaseViewModel(application) {

    // Opens the VIP center only when user info is loaded
    val onVipCommand = BindingCommand<Any> {
        // A null user info makes the lambda return early, so no screen opens.
        TheaterUserManager.getUserInfo() ?: return@BindingCommand
        VipCenterActivity.launch()
    }
    val onSignInCommand = BindingCommand<Any> { startActivity(SignInDetailActivity::class.java) }
    val pursueWatchCommand = BindingCommand<Any> { startActivity(PursueWatchActivity::class.java) }
    val watchRecordCommand = BindingCommand<Any> { startActivity(WatchRecordActivity::class.java) }
    val chargeRecordCommand = BindingCommand<Any> { startActivity(ChargeRecordActivity::class.java) }
    val costRecordCommand = BindingCommand<Any> { startActivity(CostRecordActivity::class.java) }
    val aboutUsCommand = BindingCommand<Any> { startActivity(AboutUsActivity::class.java) }

    fun getOrderRet(orderId: String) {
        // The first argument is passed as null, and the stream is bound to lifecycleProvider until
        // the fragment's DESTROY event, so a late reply after teardown is not handled.
        TheaterModel.getOrderRet(null, orderId).compose(RxUtils.bindToLifecycle(lifecycleProvider, FragmentEvent.DESTROY))
            .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<OrderPayRetBean>>(this@MineVM){
                override fun onBusinessSuccess(response: BaseResponse<OrderPayRetBean>) {
                    // Only status "1" updates coins; any other status, or a missing result, does
                    // nothing.
                    if (response.result?.status == "1") {
                        // A missing gold value is passed as 0.
                        TheaterUserManager.fixUserCoin(response.result?.gold ?: 0)
                    }
                }
            })
    }
}
