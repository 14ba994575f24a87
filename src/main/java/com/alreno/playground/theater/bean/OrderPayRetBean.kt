/*
 * Holds a status string, an integer gold amount and a message that may be null.
 */
package com.alreno.playground.theater.bean

data class OrderPayRetBean(
    val status: String,
    val gold: Int,
    val actMsg: String?
)
