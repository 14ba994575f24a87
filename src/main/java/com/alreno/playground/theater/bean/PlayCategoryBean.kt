/*
 * Pairs an id that may be null with a name that defaults to an empty string.
 */
package com.alreno.playground.theater.bean

data class PlayCategoryBean(
    val id: String?,
    val name: String = ""
)
