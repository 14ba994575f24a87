/*
 * Groups the realtime, two-day forecast, daily, hourly and city-name parts of one weather lookup;
 * every part is nullable and starts null.
 */
package com.norlavio.sweetweather.weather.bean

class WeatherDetailResponse {
    // 实时天气数据
    var realtime: WeatherRealTime? = null

    // 明天后天两天的预报
    var twoEarly: List<TwoEarlyBean>? = null

    // 每日数据
    var daily: List<DailyBean>? = null

    // 逐小时数据
    var hourly: HourlyBean? = null

    // 所在地名
    var cityName: String? = null
}
