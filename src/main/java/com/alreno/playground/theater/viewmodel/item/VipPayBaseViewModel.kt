/*
 * Base view model for a VIP purchase list: at construction it builds one VipPayItemVM per plan
 * from TheaterUserManager.getVipPayConf and preselects the first plan, and its adapter fills each
 * row's labels from that plan. Tapped items write their plan back into currentSelected, so that
 * field is the state shared between this list and whatever reads the choice.
 */
package com.alreno.playground.theater.viewmodel.item

import android.app.Application
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import com.brimeto.base.adapter.CommonBindingRecyclerAdapter
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.VipConfBean
import com.alreno.playground.theater.databinding.TheaterItemVipRechargeLayout2Binding
import com.alreno.playground.theater.network.TheaterUserManager
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.BaseViewModel
import me.tatarka.bindingcollectionadapter2.ItemBinding

open class VipPayBaseViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Must stay declared above obVipPayItems, because property initializers run in order and the
     * item builder below sets it.
     */
    var currentSelected = ObservableField<VipConfBean>()

    val obVipPayItems = ObservableArrayList<VipPayItemVM>().apply {
        // A null config leaves the list empty and currentSelected unset.
        TheaterUserManager.getVipPayConf()?.forEachIndexed { index, vipConfBean ->
            if (index == 0) {
                currentSelected.set(vipConfBean)
            }
            add(VipPayItemVM(this@VipPayBaseViewModel, vipConfBean))
        }
    }
    val obVipPayItemBinding =
        ItemBinding.of<VipPayItemVM>(BR.viewModel, R.layout.theater_item_vip_recharge_layout2)
    val vipPayAdapter = object : CommonBindingRecyclerAdapter<VipPayItemVM>() {
        override fun onBindBinding(
            binding: ViewDataBinding,
            variableId: Int,
            layoutRes: Int,
            position: Int,
            item: VipPayItemVM
        ) {
            super.onBindBinding(binding, variableId, layoutRes, position, item)
            val itemBinding = binding as TheaterItemVipRechargeLayout2Binding
            // Rows are labelled here in code rather than in the layout; for example, a time of 3
            // gives "3个月", and money and oriMoney are passed through toInt before formatting.
            itemBinding.tvRechargePackageTime.text = String.format("%s个月", item.vipPay.time)
            itemBinding.tvRmb.text =
                AppManager.getAppManager().currentActivity?.getString(
                    R.string.theater_rmb_format,
                    item.vipPay.money.toInt().toString()
                )
            itemBinding.tvRechargeDesc.text = AppManager.getAppManager().currentActivity?.getString(
                R.string.theater_rmb_format,
                item.vipPay.oriMoney.toInt().toString()
            )
            // The discount badge is hidden when give is null or empty; otherwise a give of 8 is
            // shown as "8折".
            if (TextUtils.isEmpty(item.vipPay.give)) {
                itemBinding.stvDiscount.visibility = View.GONE
            } else {
                itemBinding.stvDiscount.text = String.format("%s折", item.vipPay.give)
                itemBinding.stvDiscount.visibility = View.VISIBLE
            }

        }
    }

}
