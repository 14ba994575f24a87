/*
 * Room row for a saved city, keyed by adCode, with names, a coordinate string, skycon, min, max
 * and a sort position. convert copies it into a SearchCityBean and leaves out position.
 */
package com.norlavio.sweetweather.weather.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.norlavio.sweetweather.weather.bean.SearchCityBean

import me.goldze.mvvmhabit.utils.NonProguard

@Entity(tableName = "local_city")
@NonProguard
data class LocalCityEntity(
    @PrimaryKey val adCode:Long,
    var name:String,
    @ColumnInfo(name = "full_name")
    var fullName:String?,
    var district: String? = "",
    var coordinate:String,
    var skycon:Int = 1,
    var min:Int = 0,
    var max:Int = 0,
    var position:Int = 0){

    fun convert() : SearchCityBean{
        return SearchCityBean().apply {
            this.adCode = this@LocalCityEntity.adCode
            // this.adCode here is the bean's, which was set on the line above. A code of 0
            // therefore uses fullName, or name if fullName is null.
            this.name = if(this.adCode == 0L) fullName?:this@LocalCityEntity.name else this@LocalCityEntity.name
            this.district = this@LocalCityEntity.district
            this.coordinate = this@LocalCityEntity.coordinate
            this.skycon = this@LocalCityEntity.skycon
            this.min = this@LocalCityEntity.min
            this.max = this@LocalCityEntity.max
        }
    }
}
