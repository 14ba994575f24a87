/*
 * Invokes the function registered under EpisodePlayListActivity.FUNC_BACK_CLICK through the shared
 * FunctionManager when a back click is bound.
 */
package com.alreno.playground.theater.viewmodel.item

import com.brimeto.base.function.FunctionManager
import com.alreno.playground.theater.ui.EpisodePlayListActivity
import me.goldze.mvvmhabit.binding.command.BindingAction

internal object BackClickCommandAction : BindingAction {
    override fun call() {
        FunctionManager.getInstance().invokeFunc(EpisodePlayListActivity.FUNC_BACK_CLICK)
    }
}
