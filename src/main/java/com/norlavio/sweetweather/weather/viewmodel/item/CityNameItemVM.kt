/*
 * Item view model for one selectable city row, exposing the city, an already-added flag and, when
 * a keyword is given, the city name with that keyword highlighted. A click checks a ten-city cap
 * on the local city table, then stores the city, broadcasts the change over RxBus, logs analytics
 * and calls finish on the parent. The click uses the constructor arguments captured by its lambda,
 * not the observable fields.
 */
package com.norlavio.sweetweather.weather.viewmodel.item

import android.text.Spannable
import android.text.TextUtils

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.norlavio.sweetweather.weather.R
import com.norlavio.sweetweather.weather.bean.SearchCityBean
import com.norlavio.sweetweather.weather.bean.bus.ModifyLocalCityBus
import com.norlavio.sweetweather.weather.db.WeatherDB
import com.brimeto.base.utils.ResourceUtils
import com.brimeto.base.utils.SpannableUtils
import com.calsario.StatisticsUtils
import com.calsario.jiashu.UBTAgent

import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.ItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.utils.ToastUtils
import me.goldze.mvvmhabit.utils.Utils

class CityNameItemVM(
    parent: BaseViewModel,
    cityBean: SearchCityBean,
    hasIn: Boolean,
    keyword: String? = null
) : ItemViewModel<BaseViewModel>(parent) {

    val obHotCityBean: ObservableField<SearchCityBean> = ObservableField()

    val obHasIn = ObservableBoolean(false)

    val obSearchHightLightTxt = ObservableField<Spannable>()

    val onItemClickCommand = BindingCommand<Any>(BindingAction {
        // The count is read once before the insert, so it serves both the cap check and the
        // argument to convert; with 3 stored cities the new entity comes from convert(3).
        val count = WeatherDB.instance().localCityDao().count()
        if (count >= 10) {
            ToastUtils.showShort(R.string.main_over_city_limit)
            StatisticsUtils.onClickEvent(Utils.getContext(), "ToomanyCity_Toast_Show", null)
            return@BindingAction
        } else {
            val entity = cityBean.convert(count)
            WeatherDB.instance().localCityDao().insert(entity)
            RxBus.getDefault().post(ModifyLocalCityBus(cityBean))

            // A null keyword marks the hot-city path, which also posts the city name through
            // UBTAgent; any non-null keyword, even an empty one, logs only the choose-city event.
            if (keyword == null) {
                StatisticsUtils.onClickEvent(Utils.getContext(), "SelectCity_HotCity_Show", null)
                val jsonObject =  HashMap<String,Any>()
                jsonObject["city"] = entity.name
                UBTAgent.onEventPost("426", jsonObject)
            } else {
                StatisticsUtils.onClickEvent(Utils.getContext(), "SelectCity_ChooseCity_Show", null)
            }
            // Reached only after a successful insert; the over-limit branch leaves the parent
            // open.
            parent.finish()
        }

    })

    init {
        obHotCityBean.set(cityBean)
        obHasIn.set(hasIn)
        // Without a keyword the highlight field stays unset.
        if (!TextUtils.isEmpty(keyword)) {
            obSearchHightLightTxt.set(
                SpannableUtils.highLightText(
                    cityBean.name,
                    keyword,
                    ResourceUtils.getColor(R.color.main_color)
                )
            )
        }
    }

}
