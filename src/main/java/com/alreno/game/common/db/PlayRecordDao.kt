/*
 * Reads and writes rows of the play_record table, keyed by user_name; both inserts replace any row
 * with the same key, so saving a record again refreshes it instead of failing.
 */
package com.alreno.game.common.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.alreno.game.common.db.entity.PlayRecordEntity

@Dao
interface PlayRecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: PlayRecordEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBatch(entity: MutableList<PlayRecordEntity>)

    @Query("DELETE FROM play_record WHERE user_name = :userName")
    fun remove(userName: String)

    @Query("DELETE FROM play_record")
    fun removeAll()

    /**
     * Newest first by update_time; the two LIMIT 20 queries below, one of them observable through
     * LiveData, return only the 20 most recent rows.
     */
    @Query("SELECT * FROM play_record ORDER BY update_time DESC")
    fun queryAll(): MutableList<PlayRecordEntity>?

    @Query("SELECT * FROM play_record ORDER BY update_time DESC LIMIT 20")
    fun queryAllLimit(): MutableList<PlayRecordEntity>?

    @Query("SELECT * FROM play_record  ORDER BY update_time DESC LIMIT 20")
    fun getAllRecord(): LiveData<MutableList<PlayRecordEntity>>
}
