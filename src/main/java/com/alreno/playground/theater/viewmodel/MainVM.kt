/*
 * Backs the main screen with a bindable command that opens the sign-in detail screen, and a
 * getUserInfo call that asks TheaterModel to load the user's info.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application

import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.ui.SignInDetailActivity

import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand

class MainVM(application: Application): BaseViewModel(application) {
    val onSingInCommand = BindingCommand<Any>(BindingAction { startActivity(SignInDetailActivity::class.java) })

    fun getUserInfo() {
        TheaterModel.getUserInfo()
    }
}
