/*
 * Immutable value pair of a source position and a target position.
 */
package com.norlavio.sweetweather.weather.bean.bus

data class ChangeItemPos(val fromPos: Int, val toPos: Int)
