/*
 * Row model whose keyword is stored as the user_name primary key of the play_record table, with an
 * update time that defaults to its creation time.
 */
package com.alreno.game.common.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import me.goldze.mvvmhabit.utils.NonProguard

@Entity(tableName = "play_record")
@NonProguard
data class SearchHistoryEntity(
    @PrimaryKey @ColumnInfo(name = "user_name")
    var keyword: String = "",
    var path: String? = null,
    var logo: String? = null,
    var name: String = "",
    @ColumnInfo(name = "update_time")
    var updateTime: Long = System.currentTimeMillis()
)
