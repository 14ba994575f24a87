/*
 * Backs the VIP center page: a fixed grid of four membership perks, a list of VIP theater entries
 * fetched on demand, and commands for help, contact, browsing more titles and buying the plan
 * chosen in currentSelected from VipPayBaseViewModel. Purchases go through rechargeVM. A cancelled
 * payment is surfaced as a one-shot lvShowRechargeVipWarn event that the page can observe.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import com.brimeto.base.utils.APPThird
import com.brimeto.base.utils.isAvailable
import com.alreno.game.common.ui.BtWebViewActivity
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.TheaterListDataBean
import com.alreno.playground.theater.bean.VipConfBean
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.ui.TheaterMainActivity
import com.alreno.playground.theater.viewmodel.item.VipPayBaseViewModel
import com.alreno.playground.theater.viewmodel.item.VipPowerBean
import com.alreno.playground.theater.viewmodel.item.VipPowerItemVM
import com.alreno.playground.theater.viewmodel.item.VipTheaterItemVM
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.goldze.mvvmhabit.utils.ToastUtils
import me.goldze.mvvmhabit.utils.Utils
import me.tatarka.bindingcollectionadapter2.ItemBinding
import android.content.Intent
import android.net.Uri

class VipCenterVM(application: Application) : VipPayBaseViewModel(application) {

    /**
     * Created with this view model as its owner, it carries out the payment for
     * onRechargeVipCommand.
     */
    val rechargeVM = RechargeVM(this)

    val lvShowRechargeVipWarn = SingleLiveEvent<String>()

    val obVipPowerItems = ObservableArrayList<VipPowerItemVM>()
    val obVipPowerItemBinding: ItemBinding<VipPowerItemVM> = ItemBinding.of(BR.viewModel, R.layout.theater_vip_power_item_layout)

    val obVipTheaterItems = ObservableArrayList<VipTheaterItemVM>()
    val obVipTheaterItemBinding: ItemBinding<VipTheaterItemVM> =
        ItemBinding.of(BR.viewModel, R.layout.theater_vip_theater_item_layout)

    init {
        // The perk entries are static; the last argument numbers them 0 to 3 in the order they are
        // added to the list.
        obVipPowerItems.add(VipPowerItemVM(this, VipPowerBean(R.mipmap.theater_ic_vip_free, "会员免费", 0)))
        obVipPowerItems.add(VipPowerItemVM(this, VipPowerBean(R.mipmap.theater_ic_vip_limit_free, "会员限免", 1)))
        obVipPowerItems.add(VipPowerItemVM(this, VipPowerBean(R.mipmap.theater_ic_vip_discount, "专享折扣", 2)))
        obVipPowerItems.add(VipPowerItemVM(this, VipPowerBean(R.mipmap.theater_ic_vip_tag2, "尊贵标识", 3)))
    }

    fun requestVipTheater() {
        // Items are appended without clearing, so each call adds the returned titles after those
        // already present; the "2" argument matches the one onMoreVipTheaterCommand passes.
        TheaterModel.getVideoList(lifecycleProvider, "2", null, 1, 9)
            .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<TheaterListDataBean>>(this) {
                override fun onBusinessSuccess(response: BaseResponse<TheaterListDataBean>) {
                    response.result?.list?.forEach {
                        obVipTheaterItems.add(VipTheaterItemVM(this@VipCenterVM, it))
                    }
                }
            })
    }

    val onVipHelpCommand = BindingCommand<Any>(BindingAction {
        // Shows a help page bundled in the app's assets rather than a remote URL.
        BtWebViewActivity.startActivity("file:///android_asset/vip_help.html")
    })

    val onVipContractCommand = BindingCommand<Any>(BindingAction {
        // Stops with a toast when the chat app is not installed, before any intent is built.
        if (!isAvailable(Utils.getContext(), APPThird.QQ.packageName)) {
            ToastUtils.showLong("请先安装QQ")
            return@BindingAction
        }
        val currentActivity = AppManager.getAppManager().currentActivity
        // Nothing happens if AppManager has no current activity.
        currentActivity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1")))
    })

    val onMoreVipTheaterCommand = BindingCommand<Any>(BindingAction {
        TheaterMainActivity.startActivity(1, null, "2")
    })

    val onRechargeVipCommand = BindingCommand<Any>(BindingAction {
        // With no plan selected the command does nothing; a null plan id is sent as an empty
        // string.
        val vipConf: VipConfBean? = currentSelected.get()
        vipConf?.apply {
            rechargeVM.recharge(id ?: "", money.toString(), "vipCenter", true,object : RechargeVM.PayCallback {
                override fun onSuccess() {

                }

                override fun onFailure(msg: String?) {

                }

                override fun prePayResult(orderId: String?) {

                }

                // Only cancellation produces a page event, through the one-shot
                // lvShowRechargeVipWarn.
                override fun onCancel() {
                    lvShowRechargeVipWarn.call()
                }
            })
        }
    })
}
