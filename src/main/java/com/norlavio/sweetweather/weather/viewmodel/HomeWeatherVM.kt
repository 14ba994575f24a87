/*
 * Backs the home weather screen. It opens the city manager and logs the tap through two analytics
 * calls, reads saved local cities from WeatherDB, and loads the article list into lvArticleList
 * for the UI to observe.
 */
package com.norlavio.sweetweather.weather.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.norlavio.sweetweather.weather.bean.ArticleListBean
import com.norlavio.sweetweather.weather.db.LocalCityEntity
import com.norlavio.sweetweather.weather.db.WeatherDB
import com.norlavio.sweetweather.weather.model.WellnessModel
import com.norlavio.sweetweather.weather.ui.city.CityManagerActivity
import com.calsario.StatisticsUtils
import com.calsario.jiashu.UBTAgent
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.http.BaseArrayResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.goldze.mvvmhabit.utils.Utils

class HomeWeatherVM(application: Application) : BaseViewModel(application) {
    /**
     * Filled only by a successful requestArticleList; stays empty until then.
     */
    val lvArticleList = MutableLiveData<List<ArticleListBean>>()

    /**
     * Both the city button and the header icon trigger this command, so a change here affects
     * both.
     */
    val onCityManagerCommand = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            startActivity(
                CityManagerActivity::class.java,
                null,
                200
            )
            StatisticsUtils.onClickEvent(Utils.getContext(), "Mainpage_City_Click")
            UBTAgent.onEventPost(
                "407",
                "406"
            )
        }

    })

    // The header action icon opens the city manager too.
    @JvmField
    val onIconClickCommand = onCityManagerCommand

    /**
     * Returns the DAO's queryAll result on the caller's thread.
     */
    fun loadLocalCityList(): List<LocalCityEntity>? =
        WeatherDB.instance().localCityDao().queryAll()

    /**
     * The value is posted only on business success; on a failure lvArticleList keeps its previous
     * value.
     */
    fun requestArticleList() {
        WellnessModel.getArticleList(null).safeSubscribe(object :
            HttpSubscribeImpl<BaseArrayResponse<ArticleListBean>>(null, false) {
            override fun onBusinessSuccess(response: BaseArrayResponse<ArticleListBean>) {
                // postValue lets the result arrive from a thread other than the main one.
                lvArticleList.postValue(response.result)
            }

        })
    }
}
