/*
 * Registers an IWeatherService with ARouter under /weather/service that opens the weather main
 * screen.
 */
package com.norlavio.sweetweather.weather

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.facade.annotation.Route
import com.norlavio.sweetweather.weather.ui.WeatherMainActivity
import com.alreno.game.common.weather.IWeatherService

@Route(path = "/weather/service")
class WeatherService : IWeatherService {

    /**
     * The context is ignored; the tab index and optional uri go straight to
     * WeatherMainActivity.startActivity.
     */
    override fun navToMain(context: Context, mainTabInt: Int, uri: Uri?) {
        WeatherMainActivity.startActivity(mainTabInt,uri)
    }

    override fun init(context: Context?) {
    }
}
