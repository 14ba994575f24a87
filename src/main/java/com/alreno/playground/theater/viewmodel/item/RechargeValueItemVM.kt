/*
 * Starts a top-up for one price option in the recharge dialog: recharge records the chosen item
 * and clears the previous order id on the shared dialog VM, then asks its own RechargeVM to pay
 * and sends every payment callback back to the dialog's callBack.
 */
package com.alreno.playground.theater.viewmodel.item

import com.alreno.playground.theater.bean.PayConfBean
import com.alreno.playground.theater.viewmodel.RechargeDialogVM
import com.alreno.playground.theater.viewmodel.RechargeVM
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand

class RechargeValueItemVM(
    val dialogVM: RechargeDialogVM,
    val item: PayConfBean
) {

    val onRechargeCommand =
        BindingCommand<Any>(BindingAction { recharge(true) })

    val rechargeVM = RechargeVM(null)

    fun recharge(fromCommand: Boolean) {
        dialogVM.currentRechargeItem = item
        // Cleared first so an order id from an earlier attempt never carries into this one;
        // prePayResult writes the new id.
        dialogVM.currentOrderId = null
        // A null item id is sent as an empty string, and money is turned into text by string
        // concatenation.
        rechargeVM.recharge(
            item.id ?: "", "" + item.money,
            dialogVM.source, false,
            object : RechargeVM.PayCallback {
                override fun onCancel() {
                    // 充值取消回调
                    dialogVM.callBack.onCancel(this@RechargeValueItemVM, fromCommand)
                }

                override fun onFailure(msg: String?) {
                    // 充值失败回调
                    dialogVM.callBack.onFailure(msg)
                }

                override fun onSuccess() {
                    // 充值成功回调
                    dialogVM.callBack.onSuccess()
                }

                override fun prePayResult(orderId: String?) {
                    dialogVM.currentOrderId = orderId
                    // The dialog's rechargeCallback runs only once an order id exists, but a null
                    // id is still stored and overwrites the field.
                    if (orderId != null) {
                        // 下单成功回调
                        dialogVM.rechargeCallback?.run()
                    }
                }
            })
    }

}
