/*
 * Drives a bottom VIP purchase panel that is not itself a ViewModel, borrowing parentViewModel to
 * build a RechargeVM: init copies the first VIP pay configuration from TheaterUserManager into the
 * price and saving fields, and onRechargeCommand sends that plan to rechargeVM. With no
 * configuration, these fields stay unset and the saving label stays hidden.
 */
package com.alreno.playground.theater.viewmodel

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.alreno.playground.theater.bean.VipConfBean
import com.alreno.playground.theater.network.TheaterUserManager
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand

class InBottomVipRechargeVM(
    val parentViewModel: BaseViewModel,
    val callback: RechargeVM.PayCallback? = null
) {

    companion object {
        const val vipPowerDetailSource = "vipPowerDetail"
    }

    val rechargeVM = RechargeVM(parentViewModel)

    /**
     * vip数据
     */
    var vipPay = ObservableField<VipConfBean>()

    /**
     * 价格
     */
    var obPrice = ObservableField<String>()

    /**
     * 立省金额
     */
    var obLessMoney = ObservableField<String>()

    /**
     * 控制立省金额显示
     */
    var obLessVisivable = ObservableInt(View.GONE)

    init {
        val vipPayConf = TheaterUserManager.getVipPayConf()
        if ((vipPayConf?.size ?: 0) > 0) {
            vipPay.set(vipPayConf!![0])
            // The price is formatted as an integer through toInt.
            obPrice.set(String.format("%d", vipPay.get()?.money?.toInt()))
            val free = vipPay.get()?.less ?: 0
            // A saving of 0, or a missing one, keeps the saving label hidden.
            if (free == 0) {
                obLessVisivable.set(View.GONE)
            } else {
                obLessVisivable.set(View.VISIBLE)
                obLessMoney.set(String.format("立省%s元", vipPay.get()?.less))
            }
        }
    }

    /**
     * 支付
     */
    val onRechargeCommand: BindingCommand<Any?> = BindingCommand(object : BindingAction {
        override fun call() {
            // Does nothing until init has found a plan; a null id is sent as an empty string,
            // tagged with the vipPowerDetail source.
            vipPay.get() ?: return
            rechargeVM.recharge(
                vipPay.get()!!.id ?: "",
                vipPay.get()!!.money.toString(),
                vipPowerDetailSource,
                true,
                callback
            )
        }
    })
}
