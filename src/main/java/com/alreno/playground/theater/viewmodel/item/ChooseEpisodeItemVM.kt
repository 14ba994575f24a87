/*
 * Builds the display state for one episode cell in the episode picker and forwards taps elsewhere.
 * At construction it reads the episode's play and unlock values and the parent's video info to set
 * the lock layer, tip text, lock icon and VIP tag. A tap hands the episode to whatever function is
 * registered under the play-list activity's choose-episode key.
 */
package com.alreno.playground.theater.viewmodel.item

import android.view.View

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.brimeto.base.function.FunctionManager
import com.alreno.playground.theater._enum.UnLockType
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.ui.EpisodePlayListActivity
import com.alreno.playground.theater.viewmodel.ChooseEpisodeVM

import me.goldze.mvvmhabit.base.ItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand

class ChooseEpisodeItemVM(
    viewModel: ChooseEpisodeVM,
    val itemData: EpisodeInfoBean
) : ItemViewModel<ChooseEpisodeVM>(viewModel){

    val obItem = ObservableField<EpisodeInfoBean>()
    val obIsLock = ObservableInt()
    val obLockIconVisible = ObservableInt(View.GONE)
    val obLockTip = ObservableField<String>()
    val obVipTagVisible = ObservableInt(View.GONE)

    init {
        obItem.set(itemData)
        // A play value of 1 hides the lock layer. A value of 0 also sets the tip and icons below.
        // Any other value shows the lock layer but keeps the defaults: no tip, with the icon and
        // tag gone.
        obIsLock.set(if(itemData.play==1) {View.GONE} else {View.VISIBLE})
        if(itemData.play==0) {
            // Only vip values 2 or 3 on the parent's video info lead to the VIP-style tip. A null
            // videoInfo falls to the else branch, which shows the lock icon with an empty tip.
            if(viewModel.videoInfo?.vip==2 || viewModel.videoInfo?.vip==3) {
                if(itemData.unlock==UnLockType.WAITUNLOCK.type) {
                    obLockTip.set(viewModel.videoInfo?.unlockText)
                    obLockIconVisible.set(View.GONE)
                    obVipTagVisible.set(View.GONE)
                } else {
                    obLockTip.set("会员提前看")
                    obLockIconVisible.set(View.VISIBLE)
                    obVipTagVisible.set(View.VISIBLE)
                }
            } else {
                obLockTip.set("")
                obLockIconVisible.set(View.VISIBLE)
                obVipTagVisible.set(View.GONE)
            }
        }
    }

    fun onItem() {
        FunctionManager.getInstance().invokeFunc(EpisodePlayListActivity.FUNC_CHOOSE_EPISODE, itemData)
    }

    val onItemCommand = BindingCommand<Any>(BindingAction(this::onItem))
}
