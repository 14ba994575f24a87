/*
 * Shows the current user's VIP status page. initData closes the page at once if there is no cached
 * user. Otherwise it styles the nickname and VIP header from vipStatus and wires the four
 * privilege items to VipPowerTipDialog. An emission of the view model's lvShowRechargeVipWarn
 * opens CancelRechargeVipWarnDialog. Any UpdateUserInfoBus event closes the page instead of
 * redrawing it.
 */
package com.alreno.playground.theater.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.brimeto.base.base.BaseActivity
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.bus.UpdateUserInfoBus
import com.alreno.playground.theater.databinding.TheaterMyVipActivityBinding
import com.alreno.playground.theater.network.TheaterUserManager
import com.alreno.playground.theater.ui.dialog.CancelRechargeVipWarnDialog
import com.alreno.playground.theater.ui.dialog.VipPowerTipDialog
import com.alreno.playground.theater.viewmodel.MyVipVM

import io.reactivex.rxjava3.functions.Consumer

import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.utils.RxUtils

class MyVipActivity : BaseActivity<TheaterMyVipActivityBinding, MyVipVM>() {
    companion object {
        /**
         * The current activity serves as the Intent context. If AppManager has no current
         * activity, nothing is started.
         */
        fun launch() {
            AppManager.getAppManager().currentActivity?.apply {
                startActivity(Intent(this, MyVipActivity::class.java))
            }
        }
    }

    /**
     * Does nothing when there is no cached user. Only the button text changes here; its colors
     * stay as the layout sets them. vipStatus 1 and 2 have their own styles, and every other value
     * takes the last branch.
     */
    private fun setUserInfo() {
        TheaterUserManager.getUserInfo()?.let {
            binding.tvNickName.text = it.nickName
            if (it.vipStatus == 1) {
                val color1 = ContextCompat.getColor(this, R.color.theater_color_8a5d1e)
                binding.nameBackground.setBackgroundResource(R.mipmap.theater_vip_name_bg)
                binding.tvNickName.setTextColor(color1)
                binding.ivVipTag.setImageResource(R.mipmap.theater_ic_vip_avator_tag)
                binding.ivVipTag.visibility = View.VISIBLE
                binding.tvVipDesc.text = String.format("会员将于%s过期", it.vipEndTime)
                binding.tvVipDesc.setTextColor(color1)
                binding.stvRechargeVip.text = "立即续费"
            } else if (it.vipStatus == 2) {
                binding.nameBackground.setBackgroundResource(R.mipmap.theater_vip_name_bg_overtime)
                // The ARGB literal is a Long in Kotlin, so toInt() gives the color Int.
                binding.tvNickName.setTextColor(0xFFF0F0F1.toInt())
                binding.ivVipTag.setImageResource(R.mipmap.theater_ic_vip_avator_gray)
                binding.ivVipTag.visibility = View.VISIBLE
                binding.tvVipDesc.text = "开通会员，上百部剧立即免费看"
                binding.tvVipDesc.setTextColor(0xFFBCBCCC.toInt())
                binding.stvRechargeVip.text = "立即续费"
            } else {
                val color1 = ContextCompat.getColor(this, R.color.theater_color_vip)
                binding.nameBackground.setBackgroundResource(R.mipmap.theater_not_vip_name_bg)
                binding.tvNickName.setTextColor(color1)
                binding.ivVipTag.visibility = View.GONE
                binding.tvVipDesc.text = "开通会员，上百部剧立即免费看"
                binding.tvVipDesc.setTextColor(color1)
                binding.stvRechargeVip.text = "立即开通"
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.theater_my_vip_activity
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        // finish() does not end this method, so the return stops setUserInfo and the click wiring
        // from running for a missing user.
        if (TheaterUserManager.getUserInfo() == null) {
            finish()

            return
        }

        setUserInfo()

        // Items 1–3 pass indexes 0, 1 and 2, while vipPower4 passes 0 and so shows the same tip as
        // vipPower1.
        RxUtils.onMultiClick(binding.vipPower1) {
            VipPowerTipDialog.show(this, 0)
        }
        RxUtils.onMultiClick(binding.vipPower2) {
            VipPowerTipDialog.show(this, 1)
        }
        RxUtils.onMultiClick(binding.vipPower3) {
            VipPowerTipDialog.show(this, 2)
        }
        RxUtils.onMultiClick(binding.vipPower4) {
            VipPowerTipDialog.show(this, 0)
        }
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // The emitted value is ignored. Every emission opens the warning dialog, which receives
        // this view model.
        viewModel.lvShowRechargeVipWarn.observe(this) {
            CancelRechargeVipWarnDialog.show(this, viewModel, null, -1)
        }

        // Instead of restyling, any user-info update closes this page.
        viewModel.addRxBus(RxBus.getDefault().toObservable(UpdateUserInfoBus::class.java).subscribe(Consumer {
            finish()
        }))
    }
}
