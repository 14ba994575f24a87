/*
 * Keeps a single Room database for play records, built on the first getInstance call from the
 * Utils context and allowed to run queries on the main thread.
 */
package com.alreno.game.common.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.alreno.game.common.db.entity.PlayRecordEntity

import me.goldze.mvvmhabit.utils.Utils

@Database(entities = [(PlayRecordEntity::class)], version = 1, exportSchema = false)
abstract class AppDB : RoomDatabase() {
    abstract fun getPlayRecordDao(): PlayRecordDao

    companion object {
        /**
         * Volatile so callers that skip the lock still see the built instance.
         */
        @Volatile
        private var instance: AppDB? = null

        @JvmStatic
        fun getInstance(): AppDB {
            if (instance == null) {
                synchronized(AppDB::class.java) {
                    // Re-checked under the lock so racing callers build only one database.
                    if (instance == null) {
                        instance = Room.databaseBuilder(
                            Utils.getContext(),
                            AppDB::class.java, "zx_game.db"
                        ).allowMainThreadQueries().build()
                    }
                }
            }

            return instance!!
        }
    }
}
