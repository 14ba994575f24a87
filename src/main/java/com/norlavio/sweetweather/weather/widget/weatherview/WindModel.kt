/*
 * Mutable wind holder with an optional direction label and an integer speed.
 */
package com.norlavio.sweetweather.weather.widget.weatherview

class WindModel {
    var direction:String? = null
    var speed:Int = 0
}
