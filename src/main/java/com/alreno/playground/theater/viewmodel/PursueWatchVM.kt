/*
 * Pages through the list returned by TheaterModel.getPursueWatchList and feeds it to a bound list
 * through obItems and onItemBinding. super.loadData runs first, so the request uses whatever page
 * the base class holds after that call; each response is then appended as PursueWatchItemVM items
 * and hasMore is updated.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import com.brimeto.base.viewmodel.LoadMoreViewModel
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.PursueWatchDataBean
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.viewmodel.item.PursueWatchItemVM
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.tatarka.bindingcollectionadapter2.ItemBinding

class PursueWatchVM(application: Application) : LoadMoreViewModel(application) {
    val obItems = ObservableArrayList<PursueWatchItemVM>()
    val onItemBinding = ItemBinding.of<PursueWatchItemVM>(
        BR.itemViewModel,
        R.layout.theater_collect_item_watching_layout
    )
    override fun loadData(reset: Boolean) {
        super.loadData(reset)
        TheaterModel.getPursueWatchList(lifecycleProvider, page).safeSubscribe(object :
            HttpSubscribeImpl<BaseResponse<PursueWatchDataBean>>(this) {
            override fun onBusinessSuccess(response: BaseResponse<PursueWatchDataBean>) {
                // On reset, old items are cleared only once the response arrives, so the list
                // stays visible while the request is in flight.
                if (reset) {
                    obItems.clear()
                }
                response.result?.list?.forEach {
                    obItems.add(PursueWatchItemVM(this@PursueWatchVM, it))
                }
                // Compares the server total with the items held: count 25 with 20 loaded gives
                // true, 20 with 20 gives false; a missing count is treated as 0.
                hasMore.value = (response.result?.count ?: 0) > obItems.size
            }

            // Emptiness is judged by the accumulated list, not the response, so an empty later
            // page does not mark the whole list empty.
            override fun isEmpty(body: BaseResponse<PursueWatchDataBean>?): Boolean {
                return obItems.size == 0
            }
        })
    }
}
