/*
 * Backs a paged list of cost records: each loadData call fetches the current page from
 * TheaterModel, turns every entry into a CostRecordItemVM appended to obItems, and recomputes
 * hasMore against the server's total. Rows are bound through onItemBinding, and adapter reveals
 * the top spacer on the first row alone. Refreshing empties obItems first; loading further pages
 * keeps the existing rows.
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
import com.alreno.playground.theater.bean.CostRecordDataBean
import com.alreno.playground.theater.databinding.TheaterItemCostRecordLayoutBinding
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.viewmodel.item.CostRecordItemVM
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * 消费记录
 */
class CostRecordVM(application: Application) : LoadMoreViewModel(application) {

    val obItems = ObservableArrayList<CostRecordItemVM>()

    val onItemBinding: ItemBinding<CostRecordItemVM> =
        ItemBinding.of(BR.itemViewModel, R.layout.theater_item_cost_record_layout)

    val adapter = object : CommonBindingRecyclerAdapter<CostRecordItemVM>() {
        override fun onBindBinding(
            binding: ViewDataBinding,
            variableId: Int,
            layoutRes: Int,
            position: Int,
            item: CostRecordItemVM?
        ) {
            super.onBindBinding(binding, variableId, layoutRes, position, item)
            (binding as TheaterItemCostRecordLayoutBinding).apply {
                // The first row shows vTopMargin, and recycled views at every other position must
                // have it set back to GONE.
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
        // The base loadData call comes first, so page already reflects whatever that call leaves
        // in place when the request is built.
        TheaterModel.getCostRecordList(lifecycleProvider, page).safeSubscribe(object :
            HttpSubscribeImpl<BaseResponse<CostRecordDataBean>>(this) {
            // The empty state comes from the rows already listed, not from this response, so an
            // empty extra page keeps the list counted as non-empty.
            override fun isEmpty(body: BaseResponse<CostRecordDataBean>?): Boolean {
                return obItems.isEmpty()
            }

            override fun onBusinessSuccess(response: BaseResponse<CostRecordDataBean>) {
                if (isRefresh) {
                    obItems.clear()
                }
                response.result?.apply {
                    list?.apply {
                        for (info in this) {
                            obItems.add(CostRecordItemVM(this@CostRecordVM, info))
                        }
                    }
                }
                // Example: a count of 12 with 10 rows loaded leaves hasMore true; once 12 rows are
                // loaded it is false, and a null result counts as 0, so it is false too.
                hasMore.value = (response.result?.count ?: 0) > obItems.size
            }
        })
    }

}
