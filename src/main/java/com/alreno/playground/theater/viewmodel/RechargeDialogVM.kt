/*
 * Backs the recharge dialog. On construction it decides whether to show the VIP prompt. When both
 * episode objects are given, it also builds the episode title and balance line. It then fills
 * obRechargeItems with one RechargeValueItemVM per pay configuration entry. The list is rendered
 * through obRechargeBinding and rechargeAdapter, whose binding override styles each row from its
 * PayConfBean and highlights rows tagged 特惠. The observable fields are read by data binding, and
 * the VIP command opens the VIP center.
 */
package com.alreno.playground.theater.viewmodel

import android.graphics.Color
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import com.brimeto.base.adapter.CommonBindingRecyclerAdapter
import com.brimeto.base.function.Func0
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.bean.PayConfBean
import com.alreno.playground.theater.databinding.TheaterItemChargeRmbLayoutBinding
import com.alreno.playground.theater.network.TheaterUserManager
import com.alreno.playground.theater.ui.VipCenterActivity
import com.alreno.playground.theater.ui.dialog.RechargeDialog
import com.alreno.playground.theater.viewmodel.item.RechargeValueItemVM
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.utils.DensityUtils
import me.goldze.mvvmhabit.utils.Utils
import me.tatarka.bindingcollectionadapter2.ItemBinding

class RechargeDialogVM(
    theaterInfo: EpisodeInfoBean?,
    theaterItemInfo: EpisodeInfoBean?,
    val source: String,
    val callBack:RechargeDialog.RechargeCallback,
    val rechargeCallback: Func0<Any>?
) {

    //开通vip提示
    val obRechargeVipVisible = ObservableField<Int>(View.GONE)
    //可选充值金额项列表
    val obRechargeItems = ObservableArrayList<RechargeValueItemVM>()
    //充值项绑定
     val obRechargeBinding = ItemBinding.of<RechargeValueItemVM>(BR.viewModel, R.layout.theater_item_charge_rmb_layout)
    //充值项适配器
     val rechargeAdapter = object :CommonBindingRecyclerAdapter<RechargeValueItemVM>(){
        // Runs the base binding, then restyles the row from item.item. Every branch sets
        // visibility, colors and stroke width explicitly, so a recycled row keeps no styling from
        // its previous item.
        override fun onBindBinding(
            binding: ViewDataBinding,
            variableId: Int,
            layoutRes: Int,
            position: Int,
            item: RechargeValueItemVM?
        ) {
            // While the adapter has no recyclerView, the row is not bound at all, not even by the
            // base class.
            if (recyclerView ==null){
                return
            }
            super.onBindBinding(binding, variableId, layoutRes, position, item)
            // Colors are resolved against the current activity; if there is none, the row keeps
            // only the base binding.
            AppManager.getAppManager().currentActivity?.let { activity->
                val binding = binding as TheaterItemChargeRmbLayoutBinding
                // Money is printed with no decimals, so 6.0 shows as 6元; gold is inserted as is,
                // so 600 shows as 600k币.
                binding.tvRmb.setText("%.0f元".format(item?.item?.money))
                binding.tvCoin.setText("%sk币".format(item?.item?.gold))
                // The bonus remark appears only for a non-empty giveMoney other than "0"; for
                // example, "5" gives 多送5元.
                if (!TextUtils.isEmpty(item?.item?.giveMoney)){
                    if ("0" != item?.item?.giveMoney){
                        binding.tvRemark.setVisibility(View.VISIBLE)
                        binding.tvRemark.setText("多送%s元".format(item?.item?.giveMoney))
                    }else{
                        binding.tvRemark.setVisibility(View.GONE)
                    }
                }else{
                    binding.tvRemark.setVisibility(View.GONE)
                }

                // Rows tagged 特惠 get a filled red background with no stroke, white text and the
                // first tag image.
                if ("特惠" == item?.item?.tag){
                    binding.stvBg.setSolid(ContextCompat.getColor(activity,R.color.theater_color_ff3852))
                    binding.stvBg.setStrokeWidth(0f)
                    binding.tvRmb.setTextColor(ContextCompat.getColor(activity, R.color.white))
                    binding.tvCoin.setTextColor(ContextCompat.getColor(activity, R.color.white))
                    binding.tvRemark.setTextColor(ContextCompat.getColor(activity, R.color.white))
                    binding.gpTag.setVisibility(View.VISIBLE)
                    binding.tvTag.setText(item?.item?.tag)
                    binding.tagBackgroundImage.setBackgroundResource(R.drawable.theater_ic_charge_tag)
                }else{
                    // Any other row gets a translucent background with a 1dp grey stroke, and its
                    // tag badge shows with the second image only when the tag is non-empty.
                    binding.stvBg.setSolid(ContextCompat.getColor(activity,R.color.translucent))
                    binding.stvBg.setStrokeColor(Color.parseColor("#ffdcdcdc"))
                    binding.stvBg.setStrokeWidth(DensityUtils.dp2px(1f).toFloat())
                    binding.tvRmb.setTextColor(ContextCompat.getColor(activity, R.color.textColor))
                    binding.tvCoin.setTextColor(ContextCompat.getColor(activity, R.color.textColor))
                    binding.tvRemark.setTextColor(ContextCompat.getColor(activity, R.color.theater_main_color))
                    if (TextUtils.isEmpty(item?.item?.tag)){
                        binding.gpTag.setVisibility(View.GONE)
                    }else{
                        binding.tvTag.setText(item?.item?.tag)
                        binding.tagBackgroundImage.setBackgroundResource(R.drawable.theater_ic_charge_tag2)
                        binding.gpTag.setVisibility(View.VISIBLE)
                    }
                }
            }
        }
    }

    //当前充值项
    var currentRechargeItem:PayConfBean? = null

    //当前充值订单id
    var currentOrderId:String? = null

    //充值标题
    val obRechargeTitle = ObservableField<String>()
    //账户余额
    val obAccountBalance = ObservableField<Spanned>()
    //顶部提示是否显示
    val obTitleVisible = ObservableField<Int>(View.GONE)

    //前往充值vip中心
    val onGotoRechargeVipCommand = BindingCommand<Any>(BindingAction {
        VipCenterActivity.launch()
    })

    init {
        val userInfo = TheaterUserManager.getUserInfo()
        // The VIP prompt is shown when there is no user info or when vipStatus is anything but 1.
        val visible = if (userInfo == null || userInfo.vipStatus != 1) View.VISIBLE else View.GONE
        obRechargeVipVisible.set(visible)

        // Title and balance are set only when both episode objects are given; otherwise the title
        // bar is hidden and obAccountBalance stays unset. The balance falls back to "0" when user
        // info or gold is null.
        if (null != theaterInfo && null != theaterItemInfo){
            obTitleVisible.set(View.VISIBLE)
            val title = "充值购买后可继续观看《%s》第%s集".format(theaterInfo.name, theaterItemInfo.dramaNum)
            obRechargeTitle.set(title)
            obAccountBalance.set(HtmlCompat.fromHtml(Utils.getContext().getString(R.string.theater_account_balance_format, TheaterUserManager.getUserInfo()?.gold?.toString() ?: "0"), HtmlCompat.FROM_HTML_MODE_LEGACY))
        }else{
            obTitleVisible.set(View.GONE)
        }

        // Each item gets this view model as its parent, and a null pay configuration leaves the
        // list empty.
        TheaterUserManager.getPayConf()?.forEach {
            obRechargeItems.add( RechargeValueItemVM(this@RechargeDialogVM,it))
        }
    }
}
