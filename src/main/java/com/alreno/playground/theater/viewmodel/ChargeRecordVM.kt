/*
 * Backs a paged list of charge records: loadData asks TheaterModel for the current page, wraps
 * each returned entry in a ChargeRecordItemVM inside obItems, and updates hasMore from the
 * server's total count. onItemBinding ties each item to its row layout, and adapter shows the top
 * spacer only on the first row. A refresh clears obItems before appending the new page, while
 * later pages only append.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import com.brimeto.base.adapter.CommonBindingRecyclerAdapter
import com.brimeto.base.viewmodel.LoadMoreViewModel
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.ChargeRecordDataBean
import com.alreno.playground.theater.databinding.TheaterItemChargeRecordLayoutBinding
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.viewmodel.item.ChargeRecordItemVM
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * 充值记录
 */
class ChargeRecordVM(application: Application) : LoadMoreViewModel(application) {

    val obItems = ObservableArrayList<ChargeRecordItemVM>()

    val onItemBinding: ItemBinding<ChargeRecordItemVM> =
        ItemBinding.of(BR.itemViewModel, R.layout.theater_item_charge_record_layout)

    val adapter = object : CommonBindingRecyclerAdapter<ChargeRecordItemVM>() {
        override fun onBindBinding(
            binding: ViewDataBinding,
            variableId: Int,
            layoutRes: Int,
            position: Int,
            item: ChargeRecordItemVM?
        ) {
            super.onBindBinding(binding, variableId, layoutRes, position, item)
            (binding as TheaterItemChargeRecordLayoutBinding).apply {
                // Only position 0 shows vTopMargin; because rows are recycled, the else branch
                // must hide it again for every other position.
                if (position == 0) {
                    vTopMargin.visibility = View.VISIBLE
                } else {
                    vTopMargin.visibility = View.GONE
                }
            }
        }
    }

    override fun loadData(isRefresh: Boolean) {
        super.loadData(isRefresh)
        // super.loadData runs first, so the request is built with whatever page value the base
        // class holds after that call.
        TheaterModel.getChargeRecordList(lifecycleProvider, page).safeSubscribe(object :
            HttpSubscribeImpl<BaseResponse<ChargeRecordDataBean>>(this) {
            // Emptiness is judged by obItems instead of the response body, so an empty later page
            // does not count as empty while earlier rows are still shown.
            override fun isEmpty(body: BaseResponse<ChargeRecordDataBean>?): Boolean {
                return obItems.isEmpty()
            }

            override fun onBusinessSuccess(response: BaseResponse<ChargeRecordDataBean>) {
                if (isRefresh) {
                    obItems.clear()
                }
                response.result?.apply {
                    list?.apply {
                        for (info in this) {
                            obItems.add(ChargeRecordItemVM(this@ChargeRecordVM, info))
                        }
                    }
                }
                // hasMore stays true while the server total exceeds the loaded rows: count 25 with
                // 20 rows loaded gives true, and after a further page of 5 it becomes false; a
                // missing result counts as 0, giving false.
                hasMore.value = (response.result?.count ?: 0) > obItems.size
            }
        })
    }

}
