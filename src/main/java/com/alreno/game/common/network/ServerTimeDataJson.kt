package com.alreno.game.common.network

/**
 * Only codes 200..299 make ServerTimeHelper store a difference.
 */
data class ServerTimeDataJson(
        var code:Int = 400,
        var msg:String?,
        var data:ServerTimeData?)
