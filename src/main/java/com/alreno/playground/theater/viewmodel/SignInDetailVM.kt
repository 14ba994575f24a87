/*
 * Runs two reward calls, the daily sign-in and the video double-gold bonus, and publishes each
 * non-null result on its own LiveData for the page to observe. After either call succeeds, the
 * user info is requested again through TheaterModel.getUserInfo().
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.alreno.playground.theater.bean.SignInDataBean
import com.alreno.playground.theater.bean.SignInVideoDoubleGoldDataBean
import com.alreno.playground.theater.model.TheaterModel
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.http.ResponseThrowable
import me.goldze.mvvmhabit.network.HttpSubscribeImpl

class SignInDetailVM(application: Application) : BaseViewModel(application) {

    val lvDoubleGold = MutableLiveData<SignInVideoDoubleGoldDataBean>()

    val lvDailySignIn = MutableLiveData<SignInDataBean>()

    fun signIn() {
        TheaterModel.signIn(lifecycleProvider).safeSubscribe(object : HttpSubscribeImpl<BaseResponse<SignInDataBean>>(this) {
            override fun onBusinessSuccess(response: BaseResponse<SignInDataBean>) {
                // A null result leaves lvDailySignIn unchanged, but the user info request below
                // still runs.
                response.result?.apply {
                    lvDailySignIn.value = this
                }
                TheaterModel.getUserInfo()
            }

            override fun onFailed(throwable: ResponseThrowable?) {
                super.onFailed(throwable)
                // A failed sign-in, whether a transport error or a business rejection, ends the
                // page through BaseViewModel's finish() after the default handling.
                finish()
            }

            override fun onBusinessFail(response: BaseResponse<SignInDataBean>?) {
                super.onBusinessFail(response)
                finish()
            }
        })
    }

    fun videoDoubleGold() {
        // Unlike signIn, failures here only get the default handling, and the page stays open.
        TheaterModel.videoDoubleGold(lifecycleProvider).safeSubscribe(object : HttpSubscribeImpl<BaseResponse<SignInVideoDoubleGoldDataBean>>(this) {
            override fun onBusinessSuccess(response: BaseResponse<SignInVideoDoubleGoldDataBean>) {
                response.result?.apply {
                    lvDoubleGold.value = this
                }
                TheaterModel.getUserInfo()
            }
        })
    }
}
