/*
 * Shows the membership center header, styled from the user info that TheaterUserManager holds in
 * memory. initData finishes the page at once when there is no user. Otherwise it asks VipCenterVM
 * to load its data and then fills the nickname, badge, description and button text.
 * initViewObservable wires two reactions: the view model's recharge-warning LiveData opens
 * CancelRechargeVipWarnDialog, and any UpdateUserInfoBus event on RxBus closes the page. The
 * header is filled only once, from initData, and is not updated in place.
 */
package com.alreno.playground.theater.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.brimeto.base.base.BaseActivity
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.bus.UpdateUserInfoBus
import com.alreno.playground.theater.databinding.TheaterVipCenterActivityBinding
import com.alreno.playground.theater.network.TheaterUserManager
import com.alreno.playground.theater.ui.dialog.CancelRechargeVipWarnDialog
import com.alreno.playground.theater.viewmodel.VipCenterVM
import io.reactivex.rxjava3.functions.Consumer
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.bus.RxBus

//会员中心
class VipCenterActivity : BaseActivity<TheaterVipCenterActivityBinding, VipCenterVM>() {

    companion object {
        /**
         * Starts from whatever activity AppManager reports as current; if it reports none, nothing
         * happens.
         */
        fun launch() {
            AppManager.getAppManager().currentActivity?.run {
                startActivity(Intent(this, VipCenterActivity::class.java))
            }
        }
    }

    /**
     * Reads the user info again at call time, and a null result leaves every view untouched. There
     * are three cases by vipStatus: 1 gets the vip color and an end-time description, 2 gets the
     * overtime background and gray tag, and any other value hides the tag.
     */
    private fun setUserInfo() {
        TheaterUserManager.getUserInfo()?.also {
            binding.tvNickName.text = it.nickName
            if (it.vipStatus == 1) {
                val vipColor = ContextCompat.getColor(this, R.color.theater_color_8a5d1e)
                binding.nameBgImage.setBackgroundResource(R.mipmap.theater_vip_name_bg)
                binding.tvNickName.setTextColor(vipColor)

                binding.ivVipTag.setImageResource(R.mipmap.theater_ic_vip_avator_tag)
                binding.ivVipTag.visibility = View.VISIBLE

                // vipEndTime is inserted as-is into the message, so it shows exactly the string
                // the user info holds.
                binding.tvVipDesc.text = String.format("会员将于%s过期", it.vipEndTime)
                binding.tvVipDesc.setTextColor(vipColor)

                binding.stvRechargeVip.text = "立即续费"
            } else if (it.vipStatus == 2) {
                //过期VIP
                binding.nameBgImage.setBackgroundResource(R.mipmap.theater_vip_name_bg_overtime)
                // A fixed ARGB literal is used here rather than a color resource, unlike the other
                // two branches.
                val textColor = 0xFFF0F0F1.toInt()
                binding.ivVipTag.setImageResource(R.mipmap.theater_ic_vip_avator_gray)
                binding.tvNickName.setTextColor(textColor)
                binding.ivVipTag.visibility = View.VISIBLE

                binding.tvVipDesc.text = "开通会员，上百部剧立即免费看"
                binding.tvVipDesc.setTextColor(0xFFBCBCCC.toInt())

                binding.stvRechargeVip.text = "立即续费"
            } else {
                //不是VIP
                val vipColor = ContextCompat.getColor(this, R.color.theater_color_vip)

                binding.nameBgImage.setBackgroundResource(R.mipmap.theater_not_vip_name_bg)
                binding.tvNickName.setTextColor(vipColor)
                binding.ivVipTag.visibility = View.GONE

                binding.tvVipDesc.text = "开通会员，上百部剧立即免费看"
                binding.tvVipDesc.setTextColor(vipColor)

                binding.stvRechargeVip.text = "立即开通"
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.theater_vip_center_activity
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Guard against a missing user: the activity closes and returns before the view model
        // request is issued.
        if (TheaterUserManager.getUserInfo() == null) {
            finish()
            return
        }

        // The request is started before the header is filled, and setUserInfo does not wait for
        // it.
        viewModel.requestVipTheater()
        setUserInfo()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // 显示会员充值提醒对话框
        viewModel.lvShowRechargeVipWarn.observe(this, Observer {
            //展示一个对话框
            CancelRechargeVipWarnDialog.show(this@VipCenterActivity, viewModel, null, -1)
        })

        //用户信息更新后，关闭当前页面
        viewModel.addRxBus(RxBus.getDefault().toObservable(UpdateUserInfoBus::class.java)
            .subscribe(Consumer {
                // Registered through addRxBus so the view model holds the subscription. Any
                // user-info update event ends this page.
                finish()
            }))
    }

}
