/*
 * Fetches the theater category list on request and exposes it through lvCategory for the home
 * screen to observe. loadCategory calls TheaterModel.getTheaterCategory, binds the request to the
 * fragment lifecycle until DESTROY, and posts the returned list.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.trello.rxlifecycle4.android.FragmentEvent
import com.alreno.playground.theater.bean.PlayCategoryBean
import com.alreno.playground.theater.bean.PlayCategoryDataBean
import com.alreno.playground.theater.model.TheaterModel
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.goldze.mvvmhabit.utils.RxUtils

class PlaygroundHomeVM(application: Application) : BaseViewModel(application) {

    val lvCategory = MutableLiveData<List<PlayCategoryBean>?>()
    fun loadCategory() {
        TheaterModel.getTheaterCategory(null)
            .compose(RxUtils.bindToLifecycle(lifecycleProvider, FragmentEvent.DESTROY))
            .safeSubscribe(object:HttpSubscribeImpl<BaseResponse<PlayCategoryDataBean>>(this){
                override fun onBusinessSuccess(response: BaseResponse<PlayCategoryDataBean>) {
                    // A missing result or list leaves lvCategory unchanged instead of posting
                    // null, so observers keep the categories they already have.
                    response.result?.list?.apply {
                        lvCategory.value = this
                    }
                }
            })

    }
}
