/*
 * Pages through the user's watch history ten records at a time and keeps every loaded record as a
 * WatchRecordItemVM in obItems for the list adapter. After each page it updates hasMore from
 * LoadMoreViewModel.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import com.brimeto.base.adapter.CommonBindingRecyclerAdapter
import com.brimeto.base.viewmodel.LoadMoreViewModel
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.PursueWatchDataBean
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.viewmodel.item.WatchRecordItemVM
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.tatarka.bindingcollectionadapter2.ItemBinding

class WatchRecordVM(application: Application) : LoadMoreViewModel(application) {
    val obItems = ObservableArrayList<WatchRecordItemVM>()
    /**
     * Rows bind to the layout's itemViewModel variable.
     */
    val onItemBinding = ItemBinding.of<WatchRecordItemVM>(BR.itemViewModel, R.layout.theater_item_watch_record_layout)

    override fun loadData(isRefresh: Boolean) {
        super.loadData(isRefresh)
        TheaterModel.getWatchRecordList(lifecycleProvider, page, 10)
            .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<PursueWatchDataBean>>(this) {
                override fun onBusinessSuccess(response: BaseResponse<PursueWatchDataBean>) {
                    // The old list is cleared only when the refreshed page arrives, so it stays
                    // visible while the request runs.
                    if (isRefresh) {
                        obItems.clear()
                    }
                    response.result?.list?.forEach {
                        obItems.add(WatchRecordItemVM(this@WatchRecordVM, it))
                    }
                    // More pages exist while the server's total count exceeds the rows held. With
                    // a count of 25, two pages give 20 rows and true, and a third gives 25 rows
                    // and false; a missing count is treated as 0.
                    hasMore.value = (response.result?.count ?: 0) > obItems.size
                }

                override fun isEmpty(body: BaseResponse<PursueWatchDataBean>?): Boolean {
                    // Emptiness is judged on the accumulated list, so an empty later page does not
                    // count as empty while earlier rows are shown.
                    return obItems.isEmpty()
                }
            })
    }

    val adapter = object : CommonBindingRecyclerAdapter<WatchRecordItemVM>() {
        override fun onBindBinding(
            binding: ViewDataBinding,
            variableId: Int,
            layoutRes: Int,
            position: Int,
            item: WatchRecordItemVM?
        ) {
            super.onBindBinding(binding, variableId, layoutRes, position, item)
        }
    }
}
