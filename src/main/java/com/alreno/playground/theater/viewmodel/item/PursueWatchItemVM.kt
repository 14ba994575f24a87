/*
 * Backs one row in the pursue-watch list. Tapping the row opens the episode play list at the
 * item's dramaNum. The more button shows a dialog; confirming it cancels the pursue-watch on the
 * server. On business success it removes this row from the parent's items and notifies callBack
 * with the vid. A VIP tag shows for vip values 2 or 3.
 */
package com.alreno.playground.theater.viewmodel.item

import android.view.View

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.brimeto.base.function.Func1
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.ui.EpisodePlayListActivity
import com.alreno.playground.theater.ui.dialog.PursueWatchMoreDialog
import com.alreno.playground.theater.viewmodel.PursueWatchVM

import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.ItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl

class PursueWatchItemVM(
    viewModel: PursueWatchVM,
    val itemData: EpisodeInfoBean
) : ItemViewModel<PursueWatchVM>(viewModel){

    /**
     * Optional listener set by the owner. It is invoked only after a successful cancel, with the
     * vid or an empty string.
     */
    var callBack: Func1<String>? = null

    val obItem = ObservableField<EpisodeInfoBean>()
    val obVipTagVisible = ObservableInt(View.GONE)

    fun onItemClick() {
        EpisodePlayListActivity.launch(itemData.vid?:"", itemData.dramaNum)
    }

    fun onMore() {
        // No dialog appears when there is no current activity.
        AppManager.getAppManager().currentActivity?.let {
            PursueWatchMoreDialog.show(it, object : Func1<String> {
                override fun run(parameter: String?) {
                    // The dialog's parameter is ignored, and a null vid is sent as an empty
                    // string.
                    TheaterModel.cancelPursueWatch(null, itemData.vid?:"").safeSubscribe(
                        object : HttpSubscribeImpl<Any>(null) {
                            override fun onBusinessSuccess(response: Any) {
                                this@PursueWatchItemVM.parentViewModel?.obItems?.remove(this@PursueWatchItemVM)
                                this@PursueWatchItemVM.callBack?.run(itemData.vid?:"")
                            }
                        }
                    )
                }
            })
        }
    }

    val onItemClickCommand = BindingCommand<Any>(BindingAction(this::onItemClick))
    val onMoreCommand = BindingCommand<Any>(BindingAction(this::onMore))


    init {
        obItem.set(itemData)
        if(itemData.vip==2 || itemData.vip==3) {
            obVipTagVisible.set(View.VISIBLE)
        } else {
            obVipTagVisible.set(View.GONE)
        }
    }


}
