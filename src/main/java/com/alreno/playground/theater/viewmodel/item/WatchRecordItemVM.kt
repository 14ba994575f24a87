/*
 * Row model for one watch-history entry: init derives the follow button's enabled state and label
 * and the VIP tag visibility from the bean, and a tap opens the episode list. The follow command
 * calls TheaterModel.addPursueWatch and, on success, updates the button and posts
 * AddPursueWatchBus.
 */
package com.alreno.playground.theater.viewmodel.item

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.bean.bus.AddPursueWatchBus
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.ui.EpisodePlayListActivity
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.ItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.goldze.mvvmhabit.utils.ToastUtils

class WatchRecordItemVM(
    viewModel: BaseViewModel,
    val itemData: EpisodeInfoBean
) : ItemViewModel<BaseViewModel>(viewModel) {

    val obItem = ObservableField<EpisodeInfoBean>()
    val obPursueWatchBtnEnable = ObservableBoolean(true)
    val obPursueWatchedBtnTxt = ObservableField<String>()
    val obVipTagVisible = ObservableInt(View.GONE)

    init {
        obItem.set(itemData)
        // 设置已追剧状态
        obPursueWatchBtnEnable.set(itemData.isRack == 0)
        obPursueWatchedBtnTxt.set(
            if (itemData.isRack == 0)
                "追剧"
            else
                "已追剧"
        )
        // 设置vip
        if (itemData.vip == 2 || itemData.vip == 3)
            // Only vip values 2 and 3 show the tag; every other value hides it.
            obVipTagVisible.set(View.VISIBLE)
        else
            obVipTagVisible.set(View.GONE)
    }

    val onItemCommand = BindingCommand<Any>(BindingAction {
        // 跳转剧集列表
        EpisodePlayListActivity.launch(itemData.vid, -1)
    })

    val onPursueWatchCommand = BindingCommand<Any>(BindingAction {
        // Nothing is sent when vid is null, and the button changes only in onBusinessSuccess, so a
        // failed request leaves it enabled with its old label.
        itemData.vid?.let {
            TheaterModel.addPursueWatch(viewModel.lifecycleProvider, it)
                .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<*>>(viewModel) {
                    override fun onBusinessSuccess(response: BaseResponse<*>) {
                        ToastUtils.showShort("追剧成功")
                        obPursueWatchBtnEnable.set(false)
                        obPursueWatchedBtnTxt.set("已追剧")
                        // Posted after the local button state is updated, carrying the vid or an
                        // empty string if it is null.
                        RxBus.getDefault().post(
                            AddPursueWatchBus(itemData.vid?:"")
                        )
                    }
                })
        }
    })

}
