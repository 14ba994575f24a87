/*
 * Holds one day's forecast, filled from JSON by Gson through the SerializedName keys and passed
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel must touch
 * the fields in the same order, with nested temperature and wind travelling as their own
 * Parcelables.
 */
package com.norlavio.sweetweather.weather.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class DailyBean() : Parcelable {
    var dateTime: String? = null
    var week: String? = null
    /**
     * skycon and airQuality start at 1, not 0, so a JSON reply that omits them keeps 1.
     */
    var skycon: Int = 1
    var airQuality: Int = 1
    var temperature: TemperatureBean? = null
    var wind: WindBean? = null
    var aqi: Int = 0
    @SerializedName(value = "aqi_tips")
    var airTips: String? = null

    @SerializedName(value = "ultraviolet_index")
    var ultravioletIndex: Int = 0

    @SerializedName(value = "ultraviolet_desc")
    var ultravioletDesc: String? = null
    @SerializedName(value = "comfort_index")
    var comfortIndex: Int = 0

    @SerializedName(value = "comfort_desc")
    var comfortesc: String? = null
    var sunrise: String? = null
    var sunset: String? = null

    /**
     * Reads in exactly the order writeToParcel writes; swapping two reads of the same type, such
     * as aqi and ultravioletIndex, would silently exchange their values.
     */
    constructor(parcel: Parcel) : this() {
        dateTime = parcel.readString()
        week = parcel.readString()
        skycon = parcel.readInt()
        airQuality = parcel.readInt()
        // A null temperature written by writeParcelable comes back as null here.
        temperature = parcel.readParcelable(TemperatureBean::class.java.classLoader)
        wind = parcel.readParcelable(WindBean::class.java.classLoader)
        aqi = parcel.readInt()
        airTips = parcel.readString()
        ultravioletIndex = parcel.readInt()
        ultravioletDesc = parcel.readString()
        comfortIndex = parcel.readInt()
        comfortesc = parcel.readString()
        sunrise = parcel.readString()
        sunset = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateTime)
        parcel.writeString(week)
        parcel.writeInt(skycon)
        parcel.writeInt(airQuality)
        parcel.writeParcelable(temperature, flags)
        parcel.writeParcelable(wind, flags)
        parcel.writeInt(aqi)
        parcel.writeString(airTips)
        parcel.writeInt(ultravioletIndex)
        parcel.writeString(ultravioletDesc)
        parcel.writeInt(comfortIndex)
        parcel.writeString(comfortesc)
        parcel.writeString(sunrise)
        parcel.writeString(sunset)
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Kotlin emits it as the static CREATOR field that Android looks up.
     */
    companion object CREATOR : Parcelable.Creator<DailyBean> {
        override fun createFromParcel(parcel: Parcel): DailyBean {
            return DailyBean(parcel)
        }

        override fun newArray(size: Int): Array<DailyBean?> {
            return arrayOfNulls(size)
        }
    }
}
