/*
 * Room access to the local_city table, where adCode is the key. Inserts replace any row with the
 * same code. Reads return either one row or the first ten rows ordered by position. Updates
 * rewrite whole rows, or just positions through a partial entity.
 */
package com.norlavio.sweetweather.weather.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface LocalCityDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: LocalCityEntity)

    /**
     * Returns null when no row has this code.
     */
    @Query("SELECT * FROM local_city WHERE adCode = :code")
    fun queryOnce(code:Long) : LocalCityEntity?

    @Query("SELECT * FROM local_city ORDER BY position ASC LIMIT 10")
    fun queryAll() : List<LocalCityEntity>?

    @Query("DELETE FROM local_city WHERE adCode = :code")
    fun deleteByCode(code:Long)

    @Query("SELECT 1 FROM local_city WHERE adCode = :code LIMIT 1")
    fun has(code:Long):Int

    @Query("SELECT count(1) FROM local_city")
    fun count():Int

    @Update
    fun update(vararg entity: LocalCityEntity)

    /**
     * Partial update: each request finds its row by adCode and writes only its position. The
     * result is the number of rows changed.
     */
    @Update(entity = LocalCityEntity::class,onConflict = OnConflictStrategy.REPLACE)
    fun sort(vararg posRequest: LocalCityPositionRequest) :Int
}
