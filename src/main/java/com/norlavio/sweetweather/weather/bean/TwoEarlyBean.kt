package com.norlavio.sweetweather.weather.bean

// 预告日期的天气
class TwoEarlyBean {
    // 温度变化
    var temperature: TemperatureBean? = null

    // 距离天数, 从 1 开始
    var days = 1

    // 天气类型
    var skycon = 1

    // 空气质量
    var airQuality = 1
}
