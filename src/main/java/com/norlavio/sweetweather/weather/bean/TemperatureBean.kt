/*
 * Holds minimum, maximum and real-time temperature as plain integers and flattens them into a
 * Parcel so one instance can be passed between Android components.
 */
package com.norlavio.sweetweather.weather.bean

import android.os.Parcel
import android.os.Parcelable

import me.goldze.mvvmhabit.utils.NonProguard

@NonProguard
class TemperatureBean() : Parcelable {
    // 温度最小值
    var min = 0

    // 温度最大值
    var max = 0

    // 实时温度值
    var real = 0

    /**
     * Reads min, max, then real, the same order writeToParcel writes them; changing either order
     * alone would swap the values on arrival.
     */
    constructor(parcel: Parcel) : this() {
        min = parcel.readInt()
        max = parcel.readInt()
        real = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(min)
        parcel.writeInt(max)
        parcel.writeInt(real)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TemperatureBean> {
        override fun createFromParcel(parcel: Parcel): TemperatureBean {
            return TemperatureBean(parcel)
        }

        override fun newArray(size: Int): Array<TemperatureBean?> {
            return arrayOfNulls(size)
        }
    }
}
