package com.alreno.game.common.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import me.goldze.mvvmhabit.utils.NonProguard

// 玩过的游戏记录列表使用
@Entity(tableName = "play_record")
@NonProguard
data class PlayRecordEntity(
    @PrimaryKey @ColumnInfo(name = "user_name")  // 用户名
    var userName: String = "",
    var path: String? = null,
    var logo: String? = null,
    var name: String = "",
    @ColumnInfo(name = "app_id")
    var appId: String = "",
    var scheme: String? = null,
    @ColumnInfo(name = "update_time")
    var updateTime: Long = System.currentTimeMillis()
)
