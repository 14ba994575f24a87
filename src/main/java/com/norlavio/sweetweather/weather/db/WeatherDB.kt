/*
 * Room database for local_city at schema version 2, kept as one lazily built instance per process.
 * instance builds it once from Utils.getContext(), allows queries on the main thread and registers
 * the 1-to-2 migration. localCityDao gives access to the table.
 */
package com.norlavio.sweetweather.weather.db

import android.annotation.SuppressLint
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import me.goldze.mvvmhabit.utils.Utils

@Database(entities = [LocalCityEntity::class],version = 2,exportSchema = false)
abstract class WeatherDB : RoomDatabase(){
    companion object{
        private var database:WeatherDB? = null

        @SuppressLint("RestrictedApi")
        private val  MIGRATION_1_2 = object : Migration(1,2){
            override fun migrate(database: SupportSQLiteDatabase) {
                // Adds full_name to version 1 tables. Existing rows get an empty string in it.
                database.execSQL("ALTER TABLE local_city  ADD COLUMN full_name TEXT NULL DEFAULT ''")
            }
        }

        @JvmStatic
        fun instance(): WeatherDB{
            if(database == null){
                synchronized(WeatherDB::class.java){
                    // Checked again inside the lock, so two threads that both saw null build only
                    // one database.
                    if(database == null){
                        database = Room.databaseBuilder(Utils.getContext(),WeatherDB::class.java,"weather.db").allowMainThreadQueries().addMigrations(MIGRATION_1_2).build()
                    }
                }
            }
            return database!!
        }

    }

    abstract fun localCityDao() : LocalCityDao
}
