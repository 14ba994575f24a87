/*
 * Wraps a list of PlayCategoryBean entries; the list itself may be null.
 */
package com.alreno.playground.theater.bean

data class PlayCategoryDataBean(
    val list : List<PlayCategoryBean>?
)
