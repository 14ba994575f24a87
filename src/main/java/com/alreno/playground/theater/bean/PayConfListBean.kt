/*
 * Wraps a list of PayConfBean entries; the list itself may be null.
 */
package com.alreno.playground.theater.bean

data class PayConfListBean(
    val list: List<PayConfBean>?
)
