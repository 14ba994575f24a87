package com.norlavio.sweetweather.weather.bean

// 实时天气
class WeatherRealTime {
    // 当前温度, shown as text
    var temperature: String? = null

    // 天气类型
    var skycon = 1

    // 空气质量
    var airQuality = 1

    // 温馨提示, the last part of the share text
    var reminde: String? = null
}
