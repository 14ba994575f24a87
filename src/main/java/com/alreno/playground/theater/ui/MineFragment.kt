/*
 * Shows the user's page with coin balance, nickname and a VIP card whose images, colors and button
 * text follow the user's vipStatus. The first visible pass fills these from TheaterUserManager's
 * cached user. Later updates arrive as RxBus events: coin changes rewrite only the coin text, and
 * full user-info events rerun setUserInfo. The recharge button opens a RechargeDialog. When
 * payment succeeds, the page asks the view model for the order result and calls
 * TheaterModel.getUserInfo().
 */
package com.alreno.playground.theater.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.brimeto.base.base.BaseFragment
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.UserInfoBean
import com.alreno.playground.theater.bean.bus.UpdateUserInfoBus
import com.alreno.playground.theater.bean.bus.UserCoinChangeBean
import com.alreno.playground.theater.bean.bus.WhichMainPageShow
import com.alreno.playground.theater.databinding.TheaterMineFragmentBinding
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.network.TheaterUserManager
import com.alreno.playground.theater.ui.dialog.RechargeDialog
import com.alreno.playground.theater.viewmodel.MineVM
import com.alreno.playground.theater.viewmodel.item.RechargeValueItemVM

import io.reactivex.rxjava3.functions.Consumer

import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.utils.KLog
import me.goldze.mvvmhabit.utils.RxUtils
import me.goldze.mvvmhabit.utils.systembar.StatusBarUtil

class MineFragment : BaseFragment<TheaterMineFragmentBinding, MineVM>() {
    /**
     * Holds the dialog from the most recent click, so the success callback can read that dialog's
     * orderId; each click replaces it.
     */
    private var rechargeDialog: RechargeDialog? = null

    /**
     * Coin and nickname are always written, but the VIP card is styled only while gpVip is not
     * GONE. vipStatus 1 and 2 each get their own style, and any other value, such as 0, takes the
     * last branch.
     */
    private fun setUserInfo(userInfo: UserInfoBean) {
        // Puts the gold value in front of the suffix, so gold 120 gives "120k币". The coin bus
        // handler and onFirstUserVisible use the same format.
        binding.tvCoin.text = String.format("%sk币", userInfo.gold)
        binding.tvNickName.text = userInfo.nickName
        if (binding.gpVip.visibility != View.GONE) {
            if (userInfo.vipStatus == 1) {
                // 会员中
                binding.ivVipTag.setImageResource(R.mipmap.theater_ic_vip_avator_tag)
                binding.ivVipTag.visibility = View.VISIBLE
                binding.imageView2.setBackgroundResource(R.mipmap.theater_vip_name_bg)
                // Hex ARGB literals above 0x7FFFFFFF are Long in Kotlin, so toInt() is needed to
                // get the color Int that the view APIs take.
                binding.ivVipText.imageTintList = ColorStateList.valueOf(0xFF8A5D1E.toInt())
                // vipEndTime is inserted as it stands, with no date formatting here.
                binding.tvVipDesc.text = String.format("会员将于%s过期", userInfo.vipEndTime)
                binding.tvVipDesc.setTextColor(0xFF8A5D1E.toInt())
                binding.stvRechargeVip.setSolid(0xFF282723.toInt())
                binding.stvRechargeVip.text = "立即续费"
                binding.stvRechargeVip.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.theater_color_vip
                    )
                )
            } else if (userInfo.vipStatus == 2) {
                // 会员过期了
                binding.ivVipTag.setImageResource(R.mipmap.theater_ic_vip_avator_gray)
                binding.ivVipTag.visibility = View.VISIBLE
                binding.imageView2.setBackgroundResource(R.mipmap.theater_vip_name_bg_overtime)
                // Expired members get a white tint instead of the brown one used for active
                // members.
                binding.ivVipText.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white))
                binding.tvVipDesc.text = "开通会员，上百部剧立即免费看"
                binding.tvVipDesc.setTextColor(0xFFBCBCCC.toInt())
                binding.stvRechargeVip.setSolid(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.theater_color_vip
                    )
                )
                binding.stvRechargeVip.text = "立即续费"
                binding.stvRechargeVip.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.theater_color_dark_vip
                    )
                )
            } else {
                // 没成为会员
                binding.ivVipTag.visibility = View.GONE
                val vipColor = ContextCompat.getColor(requireContext(), R.color.theater_color_vip)
                binding.imageView2.setBackgroundResource(R.mipmap.theater_not_vip_name_bg)
                binding.ivVipText.imageTintList = ColorStateList.valueOf(vipColor)
                binding.tvVipDesc.text = "开通会员，上百部剧立即免费看"
                binding.tvVipDesc.setTextColor(vipColor)
                binding.stvRechargeVip.setSolid(vipColor)
                binding.stvRechargeVip.text = "立即开通"
                binding.stvRechargeVip.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.theater_color_dark_vip
                    )
                )
            }
        }
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.theater_mine_fragment
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        StatusBarUtil.setHeightAndPadding(context, binding.titleBar)

        // Each click builds a new dialog tagged "mine" and stores it in rechargeDialog.
        RxUtils.onMultiClick(binding.superTextView2) {
            rechargeDialog = RechargeDialog.show(requireContext(), null, null, "mine", object : RechargeDialog.RechargeCallback {
                // Cancelling, including the tryAgain case, does nothing on this page.
                override fun onCancel(rechargeValue: RechargeValueItemVM, tryAgain: Boolean) {

                }

                override fun onSuccess() {
                    // The order result is requested only when the dialog produced a non-empty
                    // orderId, which keeps the !! from throwing.
                    if (!TextUtils.isEmpty(rechargeDialog?.orderId)) {
                        viewModel.getOrderRet(rechargeDialog?.orderId!!)
                    }

                    // User info is refreshed after every success, even when there is no orderId.
                    TheaterModel.getUserInfo()
                }

                override fun onFailure(msg: String?) {
                    // Failures are only logged. The UI is not changed.
                    KLog.e("pay failed=$msg")
                }

            })
        }
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // Coin-only events update just tvCoin and leave the VIP card as it is.
        viewModel.addRxBus(RxBus.getDefault().toObservable(UserCoinChangeBean::class.java).subscribe(Consumer {
            binding.tvCoin.text = String.format("%sk币", it.coin)
        }))

        // Full user-info events restyle the whole card through setUserInfo.
        viewModel.addRxBus(RxBus.getDefault().toObservable(UpdateUserInfoBus::class.java).subscribe(Consumer {
            setUserInfo(it.userInfo)
        }))
    }

    override fun onUserVisible() {
        super.onUserVisible()
        // Posts WhichMainPageShow(3) each time the page becomes visible again.
        RxBus.getDefault().post(WhichMainPageShow(3))
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        // Posts the same page signal on the first visible pass.
        RxBus.getDefault().post(WhichMainPageShow(3))

        // With no cached user, setUserInfo is skipped and the card keeps its layout defaults.
        TheaterUserManager.getUserInfo()?.let {
            setUserInfo(it)
        }
        // Falls back to 0, so a missing user still shows "0k币". For a cached user, this repeats
        // what setUserInfo wrote.
        binding.tvCoin.text = String.format("%sk币", TheaterUserManager.getUserInfo()?.gold ?: 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
