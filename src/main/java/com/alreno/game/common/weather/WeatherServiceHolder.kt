/*
 * Static accessor that delegates to the ARouter lookup in IWeatherService.
 */
package com.alreno.game.common.weather

object WeatherServiceHolder {

    @JvmStatic
    fun getService() : IWeatherService {
        return IWeatherService.getInstance()
    }

}
