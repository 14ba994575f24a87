/*
 * Carries wind level and direction and writes them into a Parcel so an instance can be passed
 * between Android components.
 */
package com.norlavio.sweetweather.weather.bean

import android.os.Parcel
import android.os.Parcelable

class WindBean() : Parcelable {
    // 风级
    var speed = 0

    // 风向
    var direction: String? = null

    /**
     * Reads speed, then direction, matching writeToParcel's order; a null direction written with
     * writeString reads back as null.
     */
    constructor(parcel: Parcel) : this() {
        speed = parcel.readInt()
        direction = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(speed)
        parcel.writeString(direction)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WindBean> {
        override fun createFromParcel(parcel: Parcel): WindBean {
            return WindBean(parcel)
        }

        override fun newArray(size: Int): Array<WindBean?> {
            return arrayOfNulls(size)
        }
    }
}
