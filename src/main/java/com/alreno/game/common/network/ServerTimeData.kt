package com.alreno.game.common.network

/**
 * Server time in milliseconds as text, read with toLong.
 */
data class ServerTimeData(var microtime: String?)
