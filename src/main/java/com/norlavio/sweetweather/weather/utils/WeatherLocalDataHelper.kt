/*
 * Stores and reads the notice city code in MMKV, with -1 meaning no city is set.
 */
package com.norlavio.sweetweather.weather.utils

import me.goldze.mvvmhabit.utils.MMKVUtils

class WeatherLocalDataHelper {

    companion object {
        private const val autoLocationKey = "autoLocation"
        private const val noticeCityKey = "noticeCity"

        fun setNoticeCity( cityCode:Long) {
            // Passing -1 deletes the key, so a later read falls back to the -1 default.
            if(cityCode == -1L){
                MMKVUtils.getInstance().removeKey(noticeCityKey)
            }else{
                MMKVUtils.getInstance().encode(noticeCityKey,cityCode)
            }
        }

        fun getNoticeCityCode():Long{
            return MMKVUtils.getInstance().decodeLong(noticeCityKey,-1)
        }

    }
}
