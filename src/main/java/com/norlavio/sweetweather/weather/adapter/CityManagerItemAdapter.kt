/*
 * Binds city-manager rows: each CityManagerItemVM's city data sets the row's name, district,
 * temperature range and weather background and icon, and marks the row if it matches the stored
 * notice city. An adCode of 0 marks the location-based city, which gets a location icon and its
 * own click events. Tapping a row opens the main screen and posts ChangeCityViewBus on RxBus with
 * that city's code and coordinate. noticeCityCode starts from WeatherLocalDataHelper and is
 * changed only through setNoticeCity, which also writes it back there.
 */
package com.norlavio.sweetweather.weather.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.norlavio.sweetweather.weather.R
import com.norlavio.sweetweather.weather._enum.SkyConEnum
import com.norlavio.sweetweather.weather.bean.bus.ChangeCityViewBus
import com.norlavio.sweetweather.weather.bean.bus.CreateNotifyBus
import com.norlavio.sweetweather.weather.databinding.WeatherCityManagerItemLayoutBinding
import com.norlavio.sweetweather.weather.db.WeatherDB
import com.norlavio.sweetweather.weather.utils.WeatherLocalDataHelper
import com.norlavio.sweetweather.weather.viewmodel.item.CityManagerItemVM
import com.brimeto.base.adapter.AbstractBindingAdapter
import com.brimeto.base.utils.ResourceUtils
import com.brimeto.base.utils.ViewClick
import com.calsario.StatisticsUtils
import com.calsario.jiashu.UBTAgent
import com.alreno.game.common.weather.IWeatherService
import me.goldze.mvvmhabit.bus.RxBus

class CityManagerItemAdapter(context: Context) : AbstractBindingAdapter<WeatherCityManagerItemLayoutBinding, CityManagerItemVM>(context) {


    /**
     * Read once when the adapter is created, so a change saved elsewhere through
     * WeatherLocalDataHelper shows only after setNoticeCity or a new adapter.
     */
    var noticeCityCode = WeatherLocalDataHelper.getNoticeCityCode()
        private set

    override fun onBindingView(binding: WeatherCityManagerItemLayoutBinding, cityInfoVM: CityManagerItemVM?, position: Int) {
        binding.viewModel = cityInfoVM
        // Missing data counts as adCode 0, so a row without data also shows the location icon.
        binding.ivLocation.visibility = if ((cityInfoVM?.data?.adCode ?: 0L) == 0L) View.VISIBLE else View.INVISIBLE
        binding.tvCityName.text = cityInfoVM?.data?.name ?: ""
        val zone = cityInfoVM?.data?.district
        // The district line is hidden for a null or empty district so the row does not keep an
        // empty gap.
        if (TextUtils.isEmpty(zone)) {
            binding.tvCityZone.visibility = View.GONE
        } else {
            binding.tvCityZone.text = cityInfoVM?.data?.district ?: ""
            binding.tvCityZone.visibility = View.VISIBLE
        }

        // Also uses the 0 fallback: if noticeCityCode is 0, the location row, or a row without
        // data, gets the tag.
        binding.stvTipTag.visibility = if (noticeCityCode == (cityInfoVM?.data?.adCode ?: 0L)) View.VISIBLE else View.GONE
        // A missing skycon is mapped as 0; the mapped entry supplies both the row background and
        // the icon.
        val skycon = SkyConEnum.mapOf(cityInfoVM?.data?.skycon ?: 0)
        binding.root.setBackgroundResource(skycon.itemBg)
        binding.weatherStatusIcon.setImageResource(skycon.icon)
        // The format string takes max first, then min, each 0 when missing.
        binding.tvCityTemp.text = ResourceUtils.getString(R.string.main_temperature_zone_format, cityInfoVM?.data?.max ?: 0, cityInfoVM?.data?.min
                ?: 0)
        ViewClick.onClick(binding.root) {
            (IWeatherService.getInstance()).navToMain(mContext, 0)
            RxBus.getDefault().post(ChangeCityViewBus(cityInfoVM?.data?.adCode ?: 0, cityInfoVM?.data?.coordinate))


            // Unlike the checks above, a null adCode is not equal to 0L here, so a row without
            // data is logged as a normal city.
            if (cityInfoVM?.data?.adCode == 0L) {
                StatisticsUtils.onClickEvent(mContext, "FocusCity_LocationCity_Click", null)
                UBTAgent.onEventPost("422")
            } else {
                StatisticsUtils.onClickEvent(mContext, "FocusCity_City_Click", null)
                val map = HashMap<String, Any>()
                map["city"] = cityInfoVM?.data?.name ?: ""
                UBTAgent.onEventPost("421", map)
            }

        }
    }

    /**
     * Saves the notice city but refreshes no rows; the caller must notify the adapter itself.
     */
    fun setNoticeCity(cityCode: Long) {
        this.noticeCityCode = cityCode
        WeatherLocalDataHelper.setNoticeCity(cityCode)
    }

    /**
     * With the default position of -1, every row is rebound so the old and new tag rows both
     * update; a position refreshes only that row.
     */
    fun setNoticeCity(city: Long, coordinate: String, position: Int = -1) {
        this.noticeCityCode = city
        WeatherLocalDataHelper.setNoticeCity(city)
        // The notify event is posted only when the dao's has(0) query returns 0.
        if (WeatherDB.instance().localCityDao().has(0) == 0) {
            RxBus.getDefault().post(CreateNotifyBus(city, coordinate, null))
        }
        if (position < 0) {
            notifyDataSetChanged()
        } else {
            notifyItemChanged(position)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.weather_city_manager_item_layout
    }

    fun addItem(item: CityManagerItemVM) {
        if (this.data == null) {
            this.data = ArrayList<CityManagerItemVM>()
        }
        this.data.add(item)
        notifyItemInserted(this.data.size - 1)
    }

    /**
     * A position greater than the list size is ignored with no insert and no notification; a
     * position equal to the size appends.
     */
    fun addItem(position: Int, item: CityManagerItemVM) {
        if (this.data == null) {
            this.data = ArrayList<CityManagerItemVM>()
        }
        if (position <= this.data.size) {
            this.data.add(position, item)
            notifyItemInserted(position)
        }
    }

    fun updateItem(position: Int, item: CityManagerItemVM) {
        if (this.data == null) {
            this.data = ArrayList<CityManagerItemVM>()
        }
        // Out-of-range positions are dropped without a change; a valid replace rebinds every row.
        if (position < this.data.size && this.data.size > 0) {
            this.data[position] = item
            notifyDataSetChanged()
        }
    }

    fun removeItem(position: Int) {
        this.data.removeAt(position)
        notifyItemRemoved(position)
    }
}
