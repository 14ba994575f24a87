/*
 * Declares the weather module's ARouter service contract, with both route paths built from one
 * shared prefix.
 */
package com.alreno.game.common.weather

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter

interface IWeatherService : IProvider {

    fun navToMain(context: Context, mainTabInt: Int, uri: Uri? = null)

    companion object {

        private const val WEATHER_PATH = "/weather"

        const val SERVICE_PATH = "$WEATHER_PATH/service"

        const val MAIN_PATH = "$WEATHER_PATH/main"

        @JvmStatic
        fun getInstance(): IWeatherService {
            // ARouter builds the service route and returns the registered provider, which is cast
            // to this interface.
            return ARouter.getInstance().build(SERVICE_PATH).navigation() as IWeatherService
        }
    }
}
